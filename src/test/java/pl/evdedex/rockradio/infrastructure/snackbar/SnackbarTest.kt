/*
 * Checks that a message posted to the app's SnackbarManager shows up in MainActivity's Compose UI
 * and is cleared again once its display time runs out. The test launches MainActivity under
 * Robolectric and takes the manager from the Hilt-generated application component by reflection.
 * It posts a private subclass of SnackbarMessage, waits for the texts to appear and disappear, and
 * then checks the manager's flow. The file-level suppression allows that subclass, because
 * SnackbarMessage is sealed in another module.
 */
@file:Suppress("SEALED_INHERITOR_IN_DIFFERENT_MODULE")

package pl.evdedex.rockradio.infrastructure.snackbar

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import dagger.hilt.internal.GeneratedComponentManagerHolder
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.evdedex.rockradio.App
import pl.evdedex.rockradio.R
import pl.evdedex.rockradio.ui.activities.MainActivity

/** A message posted to SnackbarManager reaches MainScreen's host and is removed after it. */
@RunWith(RobolectricTestRunner::class)
class SnackbarTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The test does not look up the resource texts: shown() searches for the Polish text, and the
     * later check searches for "OK".
     */
    private class Notice : SnackbarMessage(R.string.ok, R.string.settings, R.drawable.ic_logo)

    private fun shown() = compose.onAllNodesWithText("Ustawienia").fetchSemanticsNodes().isNotEmpty()

    @Test
    fun postedMessageIsShownAndThenRemoved() {
        ActivityScenario.launch(MainActivity::class.java)
        // Nothing in the app posts a message yet: the test posts to the app's singleton manager.
        val component = (ApplicationProvider.getApplicationContext<App>() as GeneratedComponentManagerHolder).generatedComponent()
        // Hilt keeps the provider in a private field of the generated component, so the field is
        // made accessible and read; its get() returns the manager that the running activity
        // observes.
        val manager = component.javaClass.getDeclaredField("snackbarManagerProvider")
            .apply { isAccessible = true }.get(component).let { (it as Provider<*>).get() as SnackbarManager }
        manager.addMessage(Notice())
        compose.waitUntil(5_000) { shown() }
        compose.onNodeWithText("OK").assertExists()
        // Advancing the Compose clock by 5 s lets the snackbar's timed dismissal run without
        // waiting in real time; the following waitUntil then sees the text disappear.
        compose.mainClock.advanceTimeBy(5_000)
        compose.waitUntil(5_000) { !shown() }
        // After dismissal the manager's flow holds null, not the posted message.
        assertEquals(null, manager.snackbarMessages.value)
    }
}
