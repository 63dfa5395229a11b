/*
 * Starts the local API server over the test resources' /api and registers ShadowMediaPlayer infos
 * for every stream and podcast uri in that data. It then builds MusicService through Robolectric,
 * so its injected members are live. The tests drive the service directly, through a MainViewModel
 * bound to it, through its notification's PendingIntent, through broadcasts and through the media
 * session callback. With 100 ms of preparation, idle(200) is the step from PREPARE to PLAY.
 */
package pl.evdedex.rockradio.infrastructure.services.music

import android.app.Notification
import android.bluetooth.BluetoothAdapter
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Looper
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import android.widget.FrameLayout
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import api.ApiStubServer
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo
import org.robolectric.shadows.ShadowPowerManager
import org.robolectric.shadows.util.DataSource
import org.robolectric.util.ReflectionHelpers
import pl.evdedex.rockradio.App
import pl.evdedex.rockradio.R
import pl.evdedex.rockradio.data.api.ApiResult
import pl.evdedex.rockradio.data.model.channel.Channel
import pl.evdedex.rockradio.data.model.podcast.Podcast
import pl.evdedex.rockradio.data.wrappers.PlayerMediaItemModel
import pl.evdedex.rockradio.infrastructure.services.music.MusicServiceState.PAUSE
import pl.evdedex.rockradio.infrastructure.services.music.MusicServiceState.PAUSED_FROM_RECEIVERS
import pl.evdedex.rockradio.infrastructure.services.music.MusicServiceState.PLAY
import pl.evdedex.rockradio.infrastructure.services.music.MusicServiceState.PREPARE
import pl.evdedex.rockradio.ui.activities.MainActivity
import pl.evdedex.rockradio.ui.viewModels.MainViewModel
import pl.evdedex.rockradio.utils.auto.AndroidAutoDataProvider

/**
 * Playback and Android Auto browsing through the MusicService that Robolectric builds and the
 * app's Hilt graph injects.
 */
@RunWith(RobolectricTestRunner::class)
class MusicServiceTest {
    private val app = ApplicationProvider.getApplicationContext<App>()
    private lateinit var service: MusicService

    @Before
    fun setUp() {
        // The stand-in API with the data of the data layer's tests: channels s8 (main), s11..s13,
        // podcasts a30..a120 (newest first) of program 101.
        val dir = File(javaClass.getResource("/api")!!.toURI())
        System.setProperty("rockradio.api", "http://localhost:${ApiStubServer.start(dir)}")
        // Channels last an hour, so they never complete during a test. Podcasts last 30 s, so the
        // last test can reach the end of one.
        listOf("s8", "s11", "s12", "s13").forEach { media(it, 3_600_000) }
        (30..120 step 10).forEach { media("a$it", 30_000) }
        // The service is built after the media infos are registered, so every uri it may open is
        // already known.
        service = Robolectric.buildService(MusicService::class.java).create().get()
    }

    @After
    fun tearDown() {
        // Cleared so that later test classes do not inherit this class's server address.
        System.clearProperty("rockradio.api")
    }

    private fun media(uri: String, durationMs: Int) =
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(uri), MediaInfo(durationMs, 100))

    /**
     * With 0 ms, idleFor runs only the tasks that are already due.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Replies from the server arrive on other threads, so each round sleeps for real as well as
     * idling the looper. After 500 rounds, about five seconds, the final assert fails with "timed
     * out".
     */
    private fun waitUntil(condition: () -> Boolean) {
        repeat(500) {
            if (condition()) return
            idle()
            Thread.sleep(10)
        }
        assertTrue("timed out", condition())
    }

    /**
     * s8 has an hour of media info from setUp, so live playback does not end during a test.
     */
    private fun live() = PlayerMediaItemModel(uri = "s8", title = "Song", author = "Artist", mediaType = MediaType.MAIN_CHANNEL)

    private fun playLive() {
        service.play(live())
        idle(200)
        assertEquals(PLAY, service.serviceState.value)
    }

    @Test
    fun playsFromTheViewModelPausesSeeksAndPlaysTheNextPodcastAtTheEnd() {
        // Makes bindService for MusicService return this service's own binder, so the view model
        // in MainActivity controls the same instance the test inspects.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MusicService::class.java), service.onBind(Intent(app, MusicService::class.java))
        )
        lateinit var vm: MainViewModel
        ActivityScenario.launch(MainActivity::class.java).onActivity { vm = it.mainViewModel }
        // Both lists load from the API asynchronously, so the test polls until both are Success.
        waitUntil { vm.mainUiState.value.podcasts is ApiResult.Success && vm.mainUiState.value.channels is ApiResult.Success }
        val channels = (vm.mainUiState.value.channels as ApiResult.Success).value

        vm.onPlayButton(Channel.toMediaData(channels.first { it.node_id == 8 }, mediaItemType = MediaType.MAIN_CHANNEL))
        assertEquals(PREPARE, service.serviceState.value)
        idle(200)
        assertEquals(PLAY, vm.serviceState.value)
        assertEquals("Main", vm.playerMediaData.value?.title)
        // Pressing play on the item that is already current toggles it: first to PAUSE, then back
        // to PLAY.
        vm.onPlayButton(vm.playerMediaData.value!!)
        idle()
        assertEquals(PAUSE, vm.serviceState.value)
        vm.onPlayButton(vm.playerMediaData.value!!)
        idle()
        assertEquals(PLAY, vm.serviceState.value)

        vm.onChannelCard(channels.first { it.node_id == 12 })
        idle(200)
        assertEquals(PLAY to "s12", vm.serviceState.value to vm.playerMediaData.value?.uri)

        val podcasts = (vm.mainUiState.value.podcasts as ApiResult.Success).value.data
        // The first podcast lasts 30 s. After 5.2 s, minus 100 ms of preparation, the position is
        // 5 whole seconds. REWIND_SEEK at 0.5 gives 15, FORWARD adds 10 for 25, and BACK returns
        // to 15.
        vm.onPlayButton(Podcast.toMediaData(podcasts.first()))
        idle(5_200)
        assertEquals(PLAY to 5, vm.serviceState.value to vm.playerPositionState.value)
        vm.onSeek(MusicServiceActions.REWIND_SEEK, 0.5f)
        idle()
        assertEquals(15, vm.playerPositionState.value)
        vm.onSeek(MusicServiceActions.REWIND_FORWARD, 0f)
        idle()
        assertEquals(25, vm.playerPositionState.value)
        vm.onSeek(MusicServiceActions.REWIND_BACK, 0f)
        idle()
        assertEquals(15, vm.playerPositionState.value)

        // At its end the view model plays the next podcast of the list.
        idle(16_000)
        // From 15 s, 16 s more passes the 30 s end. The extra 200 ms covers the next podcast's
        // preparation.
        idle(200)
        assertEquals(PLAY to podcasts[1].player.stream, vm.serviceState.value to vm.playerMediaData.value?.uri)
    }

    @Test
    fun whilePlayingItIsForegroundWithSessionWakeLockAndAudioFocus() {
        playLive()
        // The foreground notification's title comes from the item's title, "Song".
        val notification: Notification = shadowOf(service).lastForegroundNotification!!
        assertEquals("Song", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        // A controller built on the session token reads the playback state that the service
        // publishes.
        val controller = MediaControllerCompat(app, service.sessionToken!!)
        assertEquals(PlaybackStateCompat.STATE_PLAYING, controller.playbackState.state)
        // Robolectric's MediaController does not read the session's metadata: read what the session holds.
        val session = ReflectionHelpers.getField<Any>(service.mediaSessionService.session, "mImpl")
        // The artist in the session metadata comes from the item's author.
        assertEquals("Artist", ReflectionHelpers.getField<MediaMetadataCompat>(session, "mMetadata").getString(MediaMetadataCompat.METADATA_KEY_ARTIST))
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld)

        // The notification's button sends PAUSE to the service through its PendingIntent.
        notification.contentView.apply(app, FrameLayout(app)).findViewById<View>(R.id.notification_button).performClick()
        idle()
        // The click only records the service intent. Passing it to onStartCommand by hand runs the
        // pause as the system would.
        service.onStartCommand(shadowOf(app).nextStartedService, 0, 1)
        assertEquals(PAUSE, service.serviceState.value)
        assertEquals(PlaybackStateCompat.STATE_PAUSED, controller.playbackState.state)
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld)
        // Pausing releases the wake lock and takes the service out of the foreground.
        assertTrue(shadowOf(service).isForegroundStopped)

        service.playPause()
        idle()
        assertEquals(PLAY, service.serviceState.value)
        val audioManager = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Robolectric keeps the last focus request. Calling its listener with AUDIOFOCUS_LOSS acts
        // as if another app took the focus.
        shadowOf(audioManager).lastAudioFocusRequest.listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS)
        idle()
        assertEquals(PAUSE, service.serviceState.value)
    }

    @Test
    fun headsetUnplugOrBluetoothOffPausesFromReceivers() {
        playLive()
        // The first plug event after registration only reports the starting state.
        app.sendBroadcast(Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1))
        idle()
        assertEquals(PLAY, service.serviceState.value)
        // An unplug gives PAUSED_FROM_RECEIVERS, a state separate from a user's PAUSE.
        app.sendBroadcast(Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0))
        idle()
        assertEquals(PAUSED_FROM_RECEIVERS, service.serviceState.value)

        service.playPause()
        idle()
        // playPause resumes first. Bluetooth off then pauses at once, because the adapter receiver
        // does not skip its first event.
        app.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF))
        idle()
        assertEquals(PAUSED_FROM_RECEIVERS, service.serviceState.value)
    }

    @Test
    fun androidAutoBrowsesTheChannelsAndPlaysFromAMediaId() {
        val root = service.onGetRoot("auto", 1, null)
        val children = runBlocking { service.androidAutoDataProvider.getChildren(root.rootId) }
        assertEquals(AndroidAutoDataProvider.ROOT_ID, root.rootId)
        // The main channel comes first and the others follow in reverse order. Media ids are node
        // ids and the titles come from the channel data.
        assertEquals(listOf("8" to "Main", "13" to "Ch 13", "12" to "Ch 12", "11" to "Ch 11"),
            children.map { it.mediaId to it.description.title.toString() })
        assertTrue(children.all { it.isPlayable })

        // Robolectric's MediaController does not reach the session: call the session's callback as the system does.
        val session = ReflectionHelpers.getField<Any>(service.mediaSessionService.session, "mImpl")
        // The callback looks up "12" through the provider, which may fetch first, so the test
        // polls for PREPARE. Channel 12 is not the main channel, so it plays as CHANNELS.
        ReflectionHelpers.callInstanceMethod<MediaSessionCompat.Callback>(session, "getCallback").onPlayFromMediaId("12", null)
        waitUntil { service.serviceState.value == PREPARE }
        idle(200)
        assertEquals(PLAY to "s12", service.serviceState.value to service.playerMediaData.value?.uri)
        assertEquals(MediaType.CHANNELS, service.playerMediaData.value?.mediaType)
    }
}
