/*
 * Maps each MusicServiceState and the current item onto the session's playback state and metadata,
 * and marks the session active on every update. The callback set here receives the session's play,
 * pause and play-from-id commands. release ends the session, so update must not run after it.
 */
package pl.evdedex.rockradio.infrastructure.services.music

import android.content.Context
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import pl.evdedex.rockradio.data.wrappers.PlayerMediaItemModel

/**
 * The media session that shows MusicService's state and item to the system and Android Auto.
 */
class MediaSessionService @Inject constructor(@ApplicationContext context: Context) {

    val session = MediaSessionCompat(context, "MusicService")

    fun setCallback(callback: MediaSessionCompat.Callback) = session.setCallback(callback)

    fun update(state: MusicServiceState, item: PlayerMediaItemModel, positionMs: Int) {
        session.isActive = true
        // Both pause states map to STATE_PAUSED, so controllers cannot tell a user pause from one
        // caused by headphones or Bluetooth.
        val playbackState = when (state) {
            MusicServiceState.NOT_INIT -> PlaybackStateCompat.STATE_NONE
            MusicServiceState.PREPARE -> PlaybackStateCompat.STATE_BUFFERING
            MusicServiceState.PLAY -> PlaybackStateCompat.STATE_PLAYING
            MusicServiceState.PAUSE, MusicServiceState.PAUSED_FROM_RECEIVERS -> PlaybackStateCompat.STATE_PAUSED
            MusicServiceState.WAIT_FOR_NEXT_PODCAST -> PlaybackStateCompat.STATE_SKIPPING_TO_NEXT
        }
        // Speed is 1 only in PLAY, so controllers move the shown position forward from positionMs
        // only while playing.
        session.setPlaybackState(
            PlaybackStateCompat.Builder()
                .setActions(ACTIONS)
                .setState(playbackState, positionMs.toLong(), if (state == MusicServiceState.PLAY) 1f else 0f)
                .build()
        )
        // The item keeps duration in seconds and metadata wants milliseconds: 1800 becomes
        // 1800000, and live channels keep 0.
        session.setMetadata(
            MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, item.nodeId?.toString())
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, item.title)
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, item.author)
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, item.imageUri)
                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, item.duration * 1000L)
                .build()
        )
    }

    fun release() = session.release()

    private companion object {
        // Only these four actions are offered, so controllers show no skip or seek controls.
        const val ACTIONS = PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_PAUSE or
            PlaybackStateCompat.ACTION_PLAY_PAUSE or PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID
    }
}
