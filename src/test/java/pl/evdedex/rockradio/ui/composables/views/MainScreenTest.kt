/*
 * Drives MainActivity's Compose UI by clicks against the API stub server, with playback going
 * through a MusicService built by Robolectric. setUp registers fake media sources, hands that
 * service's binder to bindService, launches the activity, keeps its MainViewModel and waits for
 * the first data to appear. Screen changes are read back from the GemiusSdk log lines, started
 * intents from the shadow application, and player state from the view model. Because every click,
 * idle and wait goes through the main looper, timed player steps advance only when a test idles
 * the looper.
 */
package pl.evdedex.rockradio.ui.composables.views

import android.app.AlertDialog
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import api.ApiStubServer
import java.io.File
import java.time.Duration
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import pl.evdedex.rockradio.App
import pl.evdedex.rockradio.data.api.ApiResult
import pl.evdedex.rockradio.infrastructure.services.music.MusicService
import pl.evdedex.rockradio.infrastructure.services.music.MusicServiceState.PAUSE
import pl.evdedex.rockradio.infrastructure.services.music.MusicServiceState.PLAY
import pl.evdedex.rockradio.infrastructure.services.music.MusicServiceState.PREPARE
import pl.evdedex.rockradio.ui.activities.MainActivity
import pl.evdedex.rockradio.ui.composables.views.contact.ContactData
import pl.evdedex.rockradio.ui.viewModels.MainViewModel
import pl.evdedex.rockradio.utils.Consts

/**
 * The bars, contact, menu, player and share through MainActivity, clicked as a user would, on the
 * API stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<App>()
    private lateinit var vm: MainViewModel

    @Before
    fun setUp() {
        val dir = File(javaClass.getResource("/api")!!.toURI())
        System.setProperty("rockradio.api", "http://localhost:${ApiStubServer.start(dir)}")
        listOf("s8", "s11", "s12", "a120").forEach {
            // Each source gets MediaInfo(30_000, 100): a duration of 30 000 ms and a preparation
            // delay of 100 ms. This is why the player shows "0:30", and why idling 200 ms moves
            // PREPARE to PLAY.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(it), ShadowMediaPlayer.MediaInfo(30_000, 100))
        }
        val service = Robolectric.buildService(MusicService::class.java).create().get()
        // The activity's bindService receives this instance's binder, so no real service has to
        // start.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MusicService::class.java), service.onBind(Intent(app, MusicService::class.java))
        )
        ActivityScenario.launch(MainActivity::class.java).onActivity { vm = it.mainViewModel }
        waitFor("Now Title")
        // Intents started during launch are dropped, so later nextStartedActivity calls return
        // only what the test's clicks start.
        shadowOf(app).clearNextStartedActivities()
    }

    @After
    fun tearDown() {
        System.clearProperty("rockradio.api")
    }

    private fun waitFor(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun waitGone(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty() }

    /**
     * Advances the main looper's clock by ms, which runs delayed work such as the player's
     * preparation, and then lets Compose settle.
     */
    private fun idle(ms: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        compose.waitForIdle()
    }

    /** The routes and sheets sent as audience events, in order. */
    private fun screens() = ShadowLog.getLogsForTag("GemiusSdk")
        .mapNotNull { Regex("SCREEN=([^}]*)").find(it.msg)?.groupValues?.get(1) }

    /**
     * Bottom-bar items are selectable, which tells a tab apart from a screen title with the same
     * text.
     */
    private fun tab(label: String) = compose.onNode(hasText(label) and isSelectable()).performClick()

    private fun menuItem(label: String) {
        tab("Menu")
        waitFor(label)
        compose.onNodeWithText(label).performClick()
        // The menu is taken as closed once its "RADIO NA ŻYWO" item is gone.
        waitGone("RADIO NA ŻYWO")
    }

    /** Clickable nodes beside a text, in screen order. */
    private fun buttonsBeside(text: String) = compose.onAllNodes(hasClickAction() and hasAnySibling(hasText(text)))

    /**
     * Throws if no current program has been loaded yet.
     */
    private fun programName() = vm.mainUiState.value.radioProgram!!.program.name

    /** Opens the player sheet with the bar's arrow. */
    private fun openPlayer() {
        // The last clickable node beside the program name is the arrow; the first one is
        // play/pause.
        buttonsBeside(programName()).onLast().performClick()
        compose.waitForIdle()
    }

    /** The player sheet's list (the sheet is a dialog window). */
    private fun sheet() = compose.onNode(hasScrollToIndexAction() and hasAnyAncestor(isDialog()))

    @Test
    fun bottomBarNavigatesAndEachScreenChangeSendsOneAudienceEvent() {
        tab("Na antenie")
        waitFor("Rano")
        // Once the tab is open, a non-selectable "Na antenie" is the screen title.
        compose.onNode(hasText("Na antenie") and !isSelectable()).assertExists()
        tab("Podcasty")
        waitFor("Prog A")
        tab("Start")
        waitGone("Prog A")
        tab("Menu")
        waitFor("RADIO NA ŻYWO")
        // Five events come from four taps: the first homeView is sent at launch, and each tap then
        // sends one more, with Menu giving MORE_VIEW.
        assertEquals(listOf("homeView", "onRadioView", "podcastView", "homeView", "MORE_VIEW"), screens())
        // Top-level screens have no back arrow.
        compose.onNode(hasContentDescription("back button")).assertDoesNotExist()
    }

    @Test
    fun hamburgerItemsNavigateAndCloseTheSheetAndTheBackArrowReturns() {
        listOf(
            "PODCASTY" to "podcastView", "NA ANTENIE" to "onRadioView", "SPRAWDŹ PLAYLISTĘ" to "musicListView",
            "RADIO NA ŻYWO" to "homeView", "INFORMACJE" to "contactView"
        ).forEach { (item, route) ->
            menuItem(item)
            // Opening the menu sends MORE_VIEW and the item then sends its route, so the last two
            // events are checked; the item label names the failing case.
            assertEquals(item, listOf("MORE_VIEW", route), screens().takeLast(2))
        }
        compose.onNode(hasText("Informacje") and !isSelectable()).assertExists()
        compose.onNode(hasContentDescription("back button")).performClick()
        compose.waitForIdle()
        // The back arrow on the Informacje screen returns to homeView.
        assertEquals("homeView", screens().last())
    }

    @Test
    fun contactShowsTheAddressOpensTheFourLinksAndResetsConsent() {
        menuItem("INFORMACJE")
        listOf(ContactData.street, ContactData.city, ContactData.phoneFirst, ContactData.phoneSecond)
            .forEach { compose.onNodeWithText(it).assertExists() }
        val links = listOf(
            "https://www.instagram.com/sample_station/", "https://www.facebook.com/samplestation",
            "https://station.example/", "https://www.tiktok.com/@sample_station"
        )
        // The four clickable nodes beside "Znajdź nas" come in the same order as links, and each
        // click's VIEW intent is popped before the next click.
        links.indices.forEach { i ->
            buttonsBeside("Znajdź nas")[i].performScrollTo().performClick()
            val started = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW to links[i], started.action to started.dataString)
        }
        compose.onNodeWithText("Ustawienia prywatności").performScrollTo().performClick()
        // Gives the consent dialog the few milliseconds it needs to be posted and shown.
        idle(10)
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing)
        assertTrue(ShadowLog.getLogsForTag("GemiusSdk").any { "ACTION {RESET_CONSENT=true}" in it.msg })
    }

    @Test
    fun playerBarFollowsTheStateAndTheSheetShowsTheLiveAndChannelCards() {
        // The first clickable node beside the RDS title is play, and the state stays PREPARE until
        // the 100 ms preparation delay has passed.
        buttonsBeside("Now Title")[0].performClick()
        compose.waitForIdle()
        assertEquals(PREPARE, vm.serviceState.value)
        val spinner = hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate) and hasAnySibling(hasText(programName()))
        compose.onNode(spinner).assertExists()
        // 200 ms covers the 100 ms delay, so the player reaches PLAY and the spinner in the bar is
        // replaced.
        idle(200)
        assertEquals(PLAY, vm.serviceState.value)
        compose.onNode(spinner).assertDoesNotExist()
        // The same first button now pauses.
        buttonsBeside(programName())[0].performClick()
        compose.waitForIdle()
        assertEquals(PAUSE, vm.serviceState.value)

        openPlayer()
        waitFor("NA ŻYWO")
        sheet().performScrollToIndex(1)
        // The list for the current hour is checked: at 14:xx, for example, it must contain "Song
        // 14".
        waitFor("Song %02d".format(Calendar.getInstance().get(Calendar.HOUR_OF_DAY)))
        sheet().performScrollToIndex(0)
        compose.onNode(hasContentDescription("Share")).performClick()
        // Sharing goes through a chooser that wraps the actual send intent in EXTRA_INTENT.
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Consts.APP_LINK, shared.getStringExtra(Intent.EXTRA_TEXT))

        val channels = (vm.mainUiState.value.channels as ApiResult.Success).value
        // Switches the sheet to channel 12 through the view model directly; first throws if the
        // stub returns no such channel.
        vm.onChannelCard(channels.first { it.node_id == 12 })
        idle(200)
        // The channel card's share button has the lower-case description, unlike the live card's
        // "Share".
        compose.onNode(hasContentDescription("share")).assertExists()
        compose.onNodeWithText("CH 12").assertExists()
        sheet().performScrollToIndex(1)
        waitFor("KANAŁY MUZYCZNE")
        compose.onNodeWithText("Ch 11").performClick()
        idle(200)
        // Tapping "Ch 11" in the channel list plays the "s11" source registered in setUp.
        assertEquals(PLAY to "s11", vm.serviceState.value to vm.playerMediaData.value?.uri)
    }

    @Test
    fun podcastSheetSeeksAndSkipsThroughTheViewModel() {
        waitFor("A120")
        compose.onNodeWithText("A120").performClick()
        idle(200)
        assertEquals(PLAY to "a120", vm.serviceState.value to vm.playerMediaData.value?.uri)
        openPlayer()
        // "0:30" is the 30 000 ms duration registered in setUp, and it shows once the sheet is
        // open.
        waitFor("0:30")
        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))
            .performSemanticsAction(SemanticsActions.SetProgress) { it(0.5f) }
        idle(0)
        assertEquals(15, vm.playerPositionState.value)
        // Beside the times: close, share, -10 s, play/pause, +10 s.
        buttonsBeside("0:30")[4].performScrollTo().performClick()
        idle(0)
        assertEquals(25, vm.playerPositionState.value)
        buttonsBeside("0:30")[2].performScrollTo().performClick()
        idle(0)
        assertEquals(15, vm.playerPositionState.value)
        // Below the card: the podcasts of the list it was played from.
        sheet().performScrollToIndex(2)
        compose.onNode(hasText("A110") and hasAnyAncestor(isDialog())).assertExists()
    }
}
