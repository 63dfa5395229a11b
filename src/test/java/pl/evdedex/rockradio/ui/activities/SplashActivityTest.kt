/*
 * Checks that a consent value already stored as 0 makes SplashActivity skip the banner, start
 * MainActivity with "npa" 0 and finish itself. The loop idles the main looper up to 200 times
 * without sleeping. It reads the application's next started activity and stops at the first one.
 * If none arrives, started stays null and the !! on the first assertion throws.
 */
package pl.evdedex.rockradio.ui.activities

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.evdedex.rockradio.App
import pl.evdedex.rockradio.infrastructure.AppPreferences

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Test
    fun storedConsentStartsMainActivityWithItsNpa() {
        val app = ApplicationProvider.getApplicationContext<App>()
        runBlocking { AppPreferences(app).setOneTrustInitialized(0) }

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var started: Intent? = null
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            // The elvis operator with continue skips the break while no intent has been started
            // yet.
            started = shadowOf(app).nextStartedActivity ?: continue
            break
        }

        assertEquals(MainActivity::class.java.name, started!!.component!!.className)
        assertEquals(0, started.getIntExtra("npa", -1))
        assertTrue(splash.isFinishing)
    }
}
