/*
 * Runs playback as a small state machine. play, resume, pause and seek drive RadioPlayer, and each
 * state change goes through setState. setState updates the media session, the notification,
 * foreground status and a once-per-second position ticker. Focus loss, receiver events,
 * notification intents and session callbacks all lead into the same resume and pause paths. The
 * state, item and position are StateFlows that bound clients observe.
 */
package pl.evdedex.rockradio.infrastructure.services.music

import android.content.Intent
import android.content.pm.ServiceInfo
import android.media.AudioManager
import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaSessionCompat
import androidx.core.app.ServiceCompat
import androidx.media.AudioAttributesCompat
import androidx.media.AudioFocusRequestCompat
import androidx.media.AudioManagerCompat
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import pl.evdedex.rockradio.data.wrappers.PlayerMediaItemModel
import pl.evdedex.rockradio.infrastructure.player.RadioPlayer
import pl.evdedex.rockradio.infrastructure.receivers.ReceiversManager
import pl.evdedex.rockradio.infrastructure.services.notification.RadioNotificationService
import pl.evdedex.rockradio.utils.Consts
import pl.evdedex.rockradio.utils.auto.AndroidAutoDataProvider

/**
 * Plays one PlayerMediaItemModel at a time. MainViewModel binds to it through MusicBinder; Android
 * Auto browses it as a MediaBrowserService and controls it through the media session.
 */
@AndroidEntryPoint
class MusicService : Hilt_MusicService() {

    /**
     * These are filled in by the base class before this class's onCreate body runs; reading one
     * earlier throws.
     */
    @Inject lateinit var notificationService: RadioNotificationService
    @Inject lateinit var mediaSessionService: MediaSessionService
    @Inject lateinit var player: RadioPlayer
    @Inject lateinit var receiversManager: ReceiversManager
    @Inject lateinit var audioManager: AudioManager
    @Inject lateinit var androidAutoDataProvider: AndroidAutoDataProvider

    /**
     * Returns the service itself, so clients in the same process call its methods and read its
     * flows directly.
     */
    inner class MusicBinder : Binder() {
        val service: MusicService get() = this@MusicService
    }

    private val binder = MusicBinder()
    /**
     * Main.immediate keeps player and state changes on the main thread. SupervisorJob stops one
     * child's failure from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * Each setState cancels the ticker held here before it may start a new one.
     */
    private var positionJob: Job? = null

    /**
     * Starts as NOT_INIT; only setState writes it.
     */
    private val _serviceState = MutableStateFlow(MusicServiceState.NOT_INIT)
    val serviceState: StateFlow<MusicServiceState> = _serviceState

    private val _playerMediaData = MutableStateFlow<PlayerMediaItemModel?>(null)
    val playerMediaData: StateFlow<PlayerMediaItemModel?> = _playerMediaData

    /**
     * Seconds, like the item's duration that the player sheet sets it against.
     */
    private val _positionState = MutableStateFlow(0)
    val positionState: StateFlow<Int> = _positionState

    /**
     * The request is lazy because its listener calls pause. The same object serves every request
     * and the abandon call in onDestroy.
     */
    private val focusRequest by lazy {
        AudioFocusRequestCompat.Builder(AudioManagerCompat.AUDIOFOCUS_GAIN)
            .setAudioAttributes(
                AudioAttributesCompat.Builder()
                    .setUsage(AudioAttributesCompat.USAGE_MEDIA)
                    .setContentType(AudioAttributesCompat.CONTENT_TYPE_MUSIC)
                    .build()
            )
            .setOnAudioFocusChangeListener { focusChange ->
                if (focusChange == AudioManager.AUDIOFOCUS_LOSS || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                    // Only full or transient loss pauses. Duck losses and focus regain do nothing,
                    // so playback never resumes by itself.
                    pause(MusicServiceState.PAUSE)
                }
            }
            .build()
    }

    override fun onCreate() {
        super.onCreate()
        // The token must be set here, before media browsers such as Android Auto connect.
        sessionToken = mediaSessionService.session.sessionToken
        mediaSessionService.setCallback(object : MediaSessionCompat.Callback() {
            override fun onPlay() = resume()
            override fun onPause() = pause(MusicServiceState.PAUSE)
            override fun onPlayFromMediaId(mediaId: String, extras: Bundle?) {
                // The lookup suspends, so it runs in the service scope; an unknown media id plays
                // nothing.
                scope.launch { androidAutoDataProvider.getItem(mediaId)?.let { play(it) } }
            }
        })
        receiversManager.registerReceivers()
        // Collected for the service's whole life. pause acts only in PLAY, so an unplug while
        // paused changes nothing.
        scope.launch {
            receiversManager.pauseEvents.collect { pause(MusicServiceState.PAUSED_FROM_RECEIVERS) }
        }
    }

    /**
     * Media browser binds get the superclass binder; any other intent gets MusicBinder.
     */
    override fun onBind(intent: Intent): IBinder? = super.onBind(intent) ?: binder

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Notification button intents arrive here; a null intent or any other action only returns.
        when (intent?.action) {
            MusicServiceActions.PLAY.name -> resume()
            MusicServiceActions.PAUSE.name -> pause(MusicServiceState.PAUSE)
        }
        return START_NOT_STICKY
    }

    override fun onGetRoot(clientPackageName: String, clientUid: Int, rootHints: Bundle?) =
        androidAutoDataProvider.getRoot()

    override fun onLoadChildren(parentId: String, result: Result<MutableList<MediaBrowserCompat.MediaItem>>) {
        // detach lets the result be sent after onLoadChildren returns, once the suspending lookup
        // finishes.
        result.detach()
        scope.launch { result.sendResult(androidAutoDataProvider.getChildren(parentId)) }
    }

    fun play(item: PlayerMediaItemModel) {
        // The item and a zero position are published before PREPARE, so setState has an item to
        // show.
        _playerMediaData.value = item
        _positionState.value = 0
        setState(MusicServiceState.PREPARE)
        AudioManagerCompat.requestAudioFocus(audioManager, focusRequest)
        // On error, RadioPlayer has already released itself, so the next resume goes through play
        // and prepares the item again.
        player.play(
            item.uri.orEmpty(),
            onStarted = { setState(MusicServiceState.PLAY) },
            onCompletion = {
                if (item.mediaType == MediaType.PODCAST) {
                    // The player stays prepared at its end, and the state tells observers to start
                    // the next podcast.
                    setState(MusicServiceState.WAIT_FOR_NEXT_PODCAST)
                } else {
                    // A live stream that ends is played again from a fresh player on resume.
                    player.release()
                    setState(MusicServiceState.PAUSE)
                }
            },
            onError = { setState(MusicServiceState.PAUSE) }
        )
    }

    fun playPause() {
        // Every state other than PLAY resumes. In PREPARE the player is not yet prepared, so
        // resume restarts preparation from scratch.
        if (_serviceState.value == MusicServiceState.PLAY) pause(MusicServiceState.PAUSE) else resume()
    }

    /**
     * REWIND_SEEK takes a fraction 0..1 of the duration; REWIND_BACK and REWIND_FORWARD move by
     * Consts.REWIND_VALUE and ignore [value].
     */
    fun seek(action: MusicServiceActions, value: Float) {
        val target = when (action) {
            // Duration 200000 ms with value 0.25 gives a target of 50000 ms.
            MusicServiceActions.REWIND_SEEK -> (player.duration * value).toInt()
            // Before preparation both position and duration are 0, so any target is clamped to 0.
            MusicServiceActions.REWIND_BACK -> player.position - Consts.REWIND_VALUE
            MusicServiceActions.REWIND_FORWARD -> player.position + Consts.REWIND_VALUE
            else -> return
        }
        // seekTo returns the clamped target, stored in whole seconds: 50000 ms becomes 50.
        _positionState.value = player.seekTo(target) / 1000
        _playerMediaData.value?.let { mediaSessionService.update(_serviceState.value, it, player.position) }
    }

    private fun resume() {
        // With no item, nothing has been played yet and there is nothing to resume.
        val item = _playerMediaData.value ?: return
        // After an error or a finished live stream the player was released, so the item is loaded
        // again through play.
        if (player.isPrepared) {
            AudioManagerCompat.requestAudioFocus(audioManager, focusRequest)
            player.start()
            setState(MusicServiceState.PLAY)
        } else {
            play(item)
        }
    }

    /**
     * Only a playing item is paused.
     */
    private fun pause(state: MusicServiceState) {
        // The guard stops focus loss or unplug events from overwriting PREPARE, PAUSE or
        // WAIT_FOR_NEXT_PODCAST.
        if (_serviceState.value != MusicServiceState.PLAY) return
        player.pause()
        setState(state)
    }

    /**
     * The state, the media session and the notification change together; the service is in the
     * foreground while an item prepares or plays.
     */
    private fun setState(state: MusicServiceState) {
        // The flow changes even with no item; the session and notification are touched only once
        // an item exists.
        _serviceState.value = state
        val item = _playerMediaData.value ?: return
        mediaSessionService.update(state, item, player.position)
        val notification = notificationService.getNotification(item, state)
        // In the other states the notification is detached instead of removed, so it stays shown,
        // and notify refreshes it with the new state.
        if (state == MusicServiceState.PLAY || state == MusicServiceState.PREPARE) {
            ServiceCompat.startForeground(
                this, RadioNotificationService.NOTIFICATION_ID, notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
            )
        } else {
            ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_DETACH)
            notificationService.notify(notification)
        }
        // The ticker is cancelled on every change and restarted only for PLAY, so at most one runs
        // and the position stays still otherwise.
        positionJob?.cancel()
        if (state == MusicServiceState.PLAY) {
            positionJob = scope.launch {
                while (isActive) {
                    // Whole seconds: 61500 ms shows as 61.
                    _positionState.value = player.position / 1000
                    delay(1000)
                }
            }
        }
    }

    override fun onDestroy() {
        // Cancelling first stops the receiver collector and the ticker before the player and
        // session they use are released.
        scope.cancel()
        receiversManager.unregisterReceivers()
        player.release()
        AudioManagerCompat.abandonAudioFocusRequest(audioManager, focusRequest)
        mediaSessionService.release()
        super.onDestroy()
    }
}
