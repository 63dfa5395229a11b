/*
 * Creates MusicService with Robolectric and plays items whose uris either have or lack a
 * ShadowMediaPlayer media info. The tests then advance the main looper's clock so that
 * preparation, scheduled errors and completion take place. After each step they check the service
 * state, the wake lock and the foreground status.
 */
package pl.evdedex.rockradio.infrastructure.services.music

import android.media.MediaPlayer
import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo
import org.robolectric.shadows.ShadowPowerManager
import org.robolectric.shadows.util.DataSource
import pl.evdedex.rockradio.data.wrappers.PlayerMediaItemModel
import pl.evdedex.rockradio.infrastructure.services.music.MusicServiceState.PAUSE
import pl.evdedex.rockradio.infrastructure.services.music.MusicServiceState.PLAY
import pl.evdedex.rockradio.infrastructure.services.music.MusicServiceState.PREPARE
import pl.evdedex.rockradio.infrastructure.services.music.MusicServiceState.WAIT_FOR_NEXT_PODCAST

/** MusicService's state on player errors and at the end of what it plays. */
@RunWith(RobolectricTestRunner::class)
class MusicServiceRulesTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own service.
     */
    private val service = Robolectric.buildService(MusicService::class.java).create().get()

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * MediaInfo takes a duration and a preparation delay. Every info here uses 100 ms, so
     * idle(200) moves the player past preparation.
     */
    private fun media(uri: String, info: MediaInfo) = ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(uri), info)

    private fun item(uri: String, type: MediaType = MediaType.CHANNELS) = PlayerMediaItemModel(uri = uri, mediaType = type)

    @Test
    fun aPlayerErrorPausesTheItemAndAPlayPreparesItAgain() {
        // No media info: the player cannot open the stream.
        service.play(item("s1"))
        // The failed open keeps the item as the current media, which lets playPause retry the same
        // uri.
        assertEquals(PAUSE to "s1", service.serviceState.value to service.playerMediaData.value?.uri)
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld)
        assertTrue(shadowOf(service).isForegroundStopped)

        // An error after a second of playback.
        media("s1", MediaInfo(3_600_000, 100).apply { scheduleErrorAtOffset(1_000, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0) })
        // s1 now has media info. Preparation takes 100 ms, so the player plays at 200 ms. The
        // error comes a second into playback, which falls inside the next 1000 ms.
        service.playPause()
        assertEquals(PREPARE, service.serviceState.value)
        idle(200)
        assertEquals(PLAY, service.serviceState.value)
        idle(1_000)
        assertEquals(PAUSE, service.serviceState.value)
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld)
        service.playPause()
        assertEquals(PREPARE, service.serviceState.value)
    }

    @Test
    fun aPodcastsEndWaitsForTheNextOneAndAStreamsEndPauses() {
        // The 2 s podcast ends within 2.5 s of clock time: 100 ms of preparation plus 2000 ms of
        // playback.
        media("p1", MediaInfo(2_000, 100))
        service.play(item("p1", MediaType.PODCAST))
        idle(2_500)
        assertEquals(WAIT_FOR_NEXT_PODCAST, service.serviceState.value)

        media("s2", MediaInfo(2_000, 100))
        // A MAIN_CHANNEL item that reaches its end goes to PAUSE rather than waiting, and
        // playPause prepares it again.
        service.play(item("s2", MediaType.MAIN_CHANNEL))
        idle(2_500)
        assertEquals(PAUSE, service.serviceState.value)
        service.playPause()
        assertEquals(PREPARE, service.serviceState.value)
    }
}
