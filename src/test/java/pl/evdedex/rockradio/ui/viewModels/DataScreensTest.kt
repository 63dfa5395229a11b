/*
 * Tests the data screens through MainActivity, its Hilt view models and the API stub server, with
 * each test choosing the stub's data directory when it launches. The tests read results from the
 * MainViewModel kept at launch and from the texts of the whole semantics tree. They cover the home
 * rows, podcast loading for a program, the channel grid, the day schedule, the hourly music list
 * and the error view. One test replaces the view model's private state flow by reflection so that
 * no intermediate state is lost to conflation.
 */
package pl.evdedex.rockradio.ui.viewModels

import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import api.ApiStubServer
import java.io.File
import java.time.LocalTime
import java.util.Calendar
import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import pl.evdedex.rockradio.data.api.ApiResult
import pl.evdedex.rockradio.ui.activities.MainActivity
import pl.evdedex.rockradio.ui.composables.views.channel.MusicChannelsView
import pl.evdedex.rockradio.ui.uiData.MainUiState

/**
 * Home, podcasts, channels, on radio and music list through MainActivity, its Hilt view models and
 * the API stand-in with test data.
 */
@RunWith(RobolectricTestRunner::class)
class DataScreensTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private lateinit var scenario: ActivityScenario<MainActivity>
    private lateinit var vm: MainViewModel

    private fun launch(data: String = "") {
        // The data argument picks a subdirectory of the /api resources;
        // apiFailureShowsTheErrorView passes "none".
        val dir = File(javaClass.getResource("/api")!!.toURI()).resolve(data)
        System.setProperty("rockradio.api", "http://localhost:${ApiStubServer.start(dir)}")
        scenario = ActivityScenario.launch(MainActivity::class.java)
        scenario.onActivity { vm = it.mainViewModel }
    }

    @After
    fun tearDown() {
        System.clearProperty("rockradio.api")
    }

    /** Idles the main looper between checks, where the view models' results arrive. */
    private fun until(condition: () -> Boolean) = compose.waitUntil(10_000) { compose.waitForIdle(); condition() }

    private fun waitFor(text: String) = until { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** Every text of every window, in tree order. */
    private fun texts(): List<String> {
        val out = mutableListOf<String>()
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            node.children.forEach(::walk)
        }
        // The true argument walks the unmerged tree, so texts that a merged node would join come
        // out one by one, from every window, dialogs included.
        compose.onAllNodes(isRoot(), true).fetchSemanticsNodes().forEach(::walk)
        return out
    }

    /**
     * Null while the podcasts have not loaded or have failed.
     */
    private fun podcastTitles() = (vm.mainUiState.value.podcasts as? ApiResult.Success)?.value?.data?.map { it.title }

    @Test
    fun homeShowsMainChannelRdsCurrentProgramAndLatestPodcasts() {
        launch()
        waitFor("Now Title")
        compose.onNodeWithText("Now Artist").assertExists()
        waitFor("A120")
        // At most 10 per program, newest first; A130 has no stream.
        assertEquals(listOf("A120", "A110", "A100", "A90", "A80", "A70", "A60", "B55", "A50", "A40", "A30"), podcastTitles())
        // A later list, as a program tap loads it, replaces the row's cards.
        vm.onProgramCard("102")
        waitFor("B55")
        val now = LocalTime.now().toSecondOfDay()
        // Each pair is a program's start in seconds of the day (21600 is 06:00, 79200 is 22:00).
        // The last start not after now is on air: at 11:00 (39600 s), for example, that is P10.
        val onAir = listOf(0 to "P0", 21600 to "P6", 36000 to "P10", 46800 to "P13", 64800 to "P18", 79200 to "P22")
            .last { now >= it.first }.second
        until { vm.mainUiState.value.radioProgram != null }
        assertEquals(onAir, vm.mainUiState.value.radioProgram?.program?.name)
    }

    @OptIn(ExperimentalForInheritanceCoroutinesApi::class)
    @Test
    fun programTapLoadsItsPodcastsOrToastsWhenItHasNone() {
        launch()
        compose.onAllNodesWithText("Podcasty")[0].performClick()
        waitFor("Prog A")
        // Every state the view model sets, with none lost to the StateFlow's conflation.
        val picked = mutableListOf<String?>()
        // _mainUiState is private, so it is read and replaced through reflection.
        val field = MainViewModel::class.java.getDeclaredField("_mainUiState").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST") val state = field.get(vm) as MutableStateFlow<MainUiState>
        // The replacement delegates everything to the original flow and records
        // pickedProgramPodcasts on each successful compareAndSet. Only updates that go through
        // compareAndSet, as MutableStateFlow.update does, are recorded. Inheriting from
        // MutableStateFlow is what needs the opt-in on this test.
        field.set(vm, object : MutableStateFlow<MainUiState> by state {
            override fun compareAndSet(expect: MainUiState, update: MainUiState) =
                state.compareAndSet(expect, update).also { if (it) picked += update.pickedProgramPodcasts }
        })
        compose.onNodeWithText("Prog A").performClick()
        until { podcastTitles()?.size == 10 }
        // (120 downTo 30 step 10) gives the ten titles A120, A110 … A30.
        assertEquals((120 downTo 30 step 10).map { "A$it" }, podcastTitles())
        // While loading, the picked id is "101"; after loading it is reset to null.
        assertTrue("spinner on the card while loading", "101" in picked)
        assertEquals(null, vm.mainUiState.value.pickedProgramPodcasts)

        compose.onNodeWithText("Prog Empty").performClick()
        // A program without podcasts gives only a toast.
        until { ShadowToast.getTextOfLatestToast() == "Brak podcastów tego programu" }
    }

    @Test
    fun channelsGridShowsAllButTheMainChannelReversedAndSpinsOnATap() {
        launch()
        // The activity content is replaced with the grid alone, bound to the view model's state,
        // so texts() sees nothing else.
        scenario.onActivity { it.setContent { MusicChannelsView(vm.mainUiState.collectAsState(), vm::onChannelCard) } }
        waitFor("Ch 11")
        // "Main" is kept in the filter so that its absence is checked along with the reversed
        // order.
        assertEquals(listOf("Ch 13", "Ch 12", "Ch 11"), texts().filter { it.startsWith("Ch ") || it == "Main" })
        compose.onNodeWithText("Ch 12").performClick()
        // The tapped id goes into channelsBar, and the card shows an indeterminate spinner.
        assertEquals("12", vm.mainUiState.value.channelsBar)
        compose.onNode(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)).assertExists()
    }

    @Test
    fun onRadioSplitsTheDayAndMarksTheProgramOnAir() {
        launch()
        compose.onAllNodesWithText("Na antenie")[0].performClick()
        waitFor("P22")
        // Keeps the section headers, program names, the on-air marker and the "hh:mm - …" time
        // rows.
        val shown = texts().filter { it.matches(Regex("Rano|Dzień|Noc|P\\d+|Teraz na antenie|\\d\\d:\\d\\d - .*")) }
        assertEquals(
            listOf("Rano", "P6", "P10", "Dzień", "P13", "P18", "Noc", "P0", "P22"),
            shown.filter { it.matches(Regex("Rano|Dzień|Noc|P\\d+")) }
        )
        // The time row text ends with a space.
        assertTrue("06:00 - 10:00 " in shown)
        // The marker stands in the row of the program on air, before its times and name.
        assertEquals(vm.mainUiState.value.radioProgram?.program?.name, shown[shown.indexOf("Teraz na antenie") + 2])
    }

    @Test
    fun musicListShowsTheHourWindowsSongsAndMovesWithinBounds() {
        launch()
        compose.onNodeWithText("Menu").performClick()
        waitFor("SPRAWDŹ PLAYLISTĘ")
        compose.onNodeWithText("SPRAWDŹ PLAYLISTĘ").performClick()
        // The hour header has no zero padding: at 14:xx it reads "14:00 - 15:00".
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        waitFor("Song %02d".format(hour))
        val arrows = compose.onAllNodes(hasClickAction() and hasAnySibling(hasText("$hour:00 - ${hour + 1}:00")))
        // Index 1 is the next-hour arrow, disabled at the current hour; at hour 0 the previous
        // arrow is disabled too, so the test ends there.
        arrows[1].assertIsNotEnabled()
        if (hour == 0) {
            arrows[0].assertIsNotEnabled()
            return
        }
        // Going back one hour swaps in that hour's songs and enables the next arrow again.
        arrows[0].performClick()
        waitFor("Song %02d".format(hour - 1))
        assertTrue(compose.onAllNodesWithText("Song %02d".format(hour)).fetchSemanticsNodes().isEmpty())
        compose.onAllNodes(hasClickAction() and hasAnySibling(hasText("${hour - 1}:00 - $hour:00")))[1].assertIsEnabled()
    }

    @Test
    fun apiFailureShowsTheErrorView() {
        // The "none" directory gives the stub no data to serve, so loading ends in the Failure
        // value.
        launch("none")
        waitFor("Nie udało się pobrać danych")
        assertEquals(ApiResult.Failure, vm.mainUiState.value.channels)
    }
}
