package pl.evdedex.rockradio.infrastructure.player

import android.media.AudioAttributes
import android.media.MediaPlayer
import javax.inject.Inject
import pl.evdedex.rockradio.infrastructure.services.music.LockService

/**
 * One MediaPlayer per played uri; the wake lock is held while it plays.
 */
class RadioPlayer @Inject constructor(private val lockService: LockService) {

    private var mediaPlayer: MediaPlayer? = null

    var isPrepared = false
        private set

    /** Milliseconds; 0 until prepared. */
    val position: Int get() = if (isPrepared) mediaPlayer?.currentPosition ?: 0 else 0

    /** Milliseconds; 0 until prepared. */
    val duration: Int get() = if (isPrepared) mediaPlayer?.duration ?: 0 else 0

    /**
     * Releases the previous player and prepares [uri] asynchronously; it starts when prepared.
     * A failure releases the player and calls [onError], at once or later.
     */
    fun play(uri: String, onStarted: () -> Unit, onCompletion: () -> Unit, onError: () -> Unit) {
        release()
        val player = MediaPlayer()
        mediaPlayer = player
        player.setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build()
        )
        player.setOnPreparedListener {
            isPrepared = true
            start()
            onStarted()
        }
        player.setOnCompletionListener {
            lockService.release()
            onCompletion()
        }
        // Returning true keeps MediaPlayer from calling the completion listener as well.
        player.setOnErrorListener { _, _, _ ->
            release()
            onError()
            true
        }
        try {
            player.setDataSource(uri)
            player.prepareAsync()
        } catch (e: Exception) {
            e.printStackTrace()
            release()
            onError()
        }
    }

    fun start() {
        mediaPlayer?.start()
        lockService.acquire()
    }

    fun pause() {
        if (isPrepared) mediaPlayer?.pause()
        lockService.release()
    }

    /**
     * Returns the position sought, in milliseconds; MediaPlayer reaches it asynchronously.
     */
    fun seekTo(positionMs: Int): Int {
        val target = positionMs.coerceAtMost(duration).coerceAtLeast(0)
        if (isPrepared) mediaPlayer?.seekTo(target)
        return target
    }

    fun release() {
        mediaPlayer?.release()
        mediaPlayer = null
        isPrepared = false
        lockService.release()
    }
}
