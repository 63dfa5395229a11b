/*
 * Robolectric tests of the consent flow in SplashActivity and MainActivity, with the app pointed
 * at a local API stub server. setUp resets the stored consent values and starts the stub; its port
 * is passed through the "rockradio.api" system property, which tearDown clears. The helpers run
 * the main looper until a dialog or a started intent appears, press banner buttons, and pop the
 * MainActivity intent so its "npa" extra can be checked. The tests also check the IAB value in
 * default SharedPreferences, the GemiusSdk log lines and the notification permission request.
 */
package pl.evdedex.rockradio.ui.activities

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performClick
import androidx.preference.PreferenceManager
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import api.ApiStubServer
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import pl.evdedex.rockradio.App
import pl.evdedex.rockradio.R
import pl.evdedex.rockradio.infrastructure.AppPreferences

/** Consent at launch, the consent reset and the notification-permission prompt. */
@RunWith(RobolectricTestRunner::class)
class ConsentTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<App>()
    /**
     * Both wrap the same application context, so values written here are the ones the activities
     * read.
     */
    private val prefs = AppPreferences(app)

    @Before
    fun setUp() {
        // DataStore keeps one instance per process, so earlier tests' values are cleared here.
        runBlocking { prefs.setOneTrustInitialized(-1); prefs.setFirstLaunch(false) }
        // The stub server serves the files of the /api test resource directory.
        val dir = File(javaClass.getResource("/api")!!.toURI())
        System.setProperty("rockradio.api", "http://localhost:${ApiStubServer.start(dir)}")
    }

    @After
    fun tearDown() {
        System.clearProperty("rockradio.api")
    }

    /**
     * Polls up to 400 times, sleeping 25 ms between rounds (about 10 s plus idle time), and idles
     * the main looper before each check so that posted work runs; fails the test if the check is
     * never true.
     */
    private fun until(check: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(25)
        }
        fail("timed out")
    }

    /**
     * nextStartedActivity removes the intent it returns, so each started activity is checked only
     * once.
     */
    private fun startedMain(activity: android.app.Activity): Intent {
        until { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity.also {
            assertEquals(MainActivity::class.java.name, it.component?.className)
        }
    }

    /**
     * Null until some AlertDialog has been shown.
     */
    private fun banner() = ShadowAlertDialog.getLatestAlertDialog()

    /** Presses a banner button; the dialog hands the click over through the main looper. */
    private fun press(button: Int) {
        banner().getButton(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun firstLaunchBannerChoiceIsStoredAndPassedAsNpaAndLaterLaunchesSkipIt() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        until { banner() != null }
        press(AlertDialog.BUTTON_POSITIVE)

        // Accepting stores 0 under "IABTCF_gdprApplies"; the -1 default would mean the key was
        // never written.
        assertEquals(0, PreferenceManager.getDefaultSharedPreferences(app).getInt("IABTCF_gdprApplies", -1))
        assertEquals(0, startedMain(splash).getIntExtra("npa", -1))
        assertTrue(splash.isFinishing)
        // The DataStore write happens asynchronously, so it is polled instead of read once.
        until { runBlocking { prefs.isOneTrustInitialized.first() } == 0 }

        // A second splash goes straight to MainActivity, and the count of shown dialogs stays at
        // 1, the banner from the first launch.
        startedMain(Robolectric.buildActivity(SplashActivity::class.java).setup().get())
        assertEquals(1, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun consentSdkFailureGoesOnWithNpa1AndStoresNothing() {
        // With no active network the consent step fails, as the test name states.
        @Suppress("DEPRECATION")
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        // On that failure the app falls back to npa 1, shows no banner and leaves the -1 written
        // in setUp unchanged.
        assertEquals(1, startedMain(splash).getIntExtra("npa", -1))
        assertNull(banner())
        assertEquals(-1, runBlocking { prefs.isOneTrustInitialized.first() })
    }

    @Test
    fun menuConsentResetReopensBannerSendsEventAndRestartsWithTheNewNpa() {
        lateinit var main: MainActivity
        // onActivity runs synchronously here, so main is set before the next line.
        ActivityScenario.launch(MainActivity::class.java).onActivity { main = it }
        compose.onNodeWithText(app.getString(R.string.menu)).performClick()
        // The menu shows this label in upper case, and text matching is exact.
        val item = app.getString(R.string.ot).uppercase()
        compose.waitUntil(10_000) { compose.onAllNodesWithText(item).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(item).performScrollTo().performClick()
        until { banner() != null }
        // Resetting consent also logs a Gemius event with RESET_CONSENT=true.
        assertTrue(ShadowLog.getLogsForTag("GemiusSdk").any { "ACTION {RESET_CONSENT=true}" in it.msg })

        // Declining gives npa 1, and MainActivity restarts itself: it starts a new MainActivity
        // and finishes.
        press(AlertDialog.BUTTON_NEGATIVE)
        assertEquals(1, startedMain(main).getIntExtra("npa", -1))
        assertTrue(main.isFinishing)
    }

    @Test
    fun notificationPermissionIsAskedOnlyOnTheFirstLaunch() {
        // The first MainActivity asks for POST_NOTIFICATIONS alone.
        val first = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        until { shadowOf(first).lastRequestedPermission != null }
        assertArrayEquals(
            arrayOf(Manifest.permission.POST_NOTIFICATIONS),
            shadowOf(first).lastRequestedPermission.requestedPermissions
        )

        val second = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The test waits a fixed 20 rounds (about 500 ms) instead of calling until, because it
        // checks that something does not happen.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }
        assertNull(shadowOf(second).lastRequestedPermission)
    }
}
