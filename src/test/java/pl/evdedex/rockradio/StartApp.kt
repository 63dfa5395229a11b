/*
 * Starts a local HTTP server over stubs/api/data, points the app at it through the rockradio.api
 * system property, and then drives the launch under Robolectric. The intent that the splash screen
 * starts is caught by polling the main looper and is replayed into a MainActivity built by hand.
 * Its Compose tree is then printed and its decor view is drawn into a PNG.
 */
package pl.evdedex.rockradio

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ApplicationProvider
import api.ApiStubServer
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import pl.evdedex.rockradio.ui.activities.MainActivity
import pl.evdedex.rockradio.ui.activities.SplashActivity

/**
 * The README's start command, not a test: runs the API stand-in with the sample data of stubs/,
 * launches SplashActivity as the launcher would, accepts the consent banner, follows into
 * MainActivity and prints what is on its screen (and saves target/start-screen.png).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class StartApp {
    /**
     * The empty rule attaches to whatever Compose host starts later, which here is the
     * MainActivity built from the captured intent.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun start() {
        val port = ApiStubServer.start(File("stubs/api/data"))
        System.setProperty("rockradio.api", "http://127.0.0.1:$port")
        val app = ApplicationProvider.getApplicationContext<App>()

        // setup() takes the splash through create, start and resume. Robolectric records the
        // activity it starts but does not launch it.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val main = nextStartedActivity(app, acceptBanner = true)
        // Prints -1 when the intent carries no npa extra.
        println("started ${main.component?.className} with npa ${main.getIntExtra("npa", -1)}")
        val activity = Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
        compose.waitForIdle()
        // The real sleep gives work running off the main thread time to finish before the second
        // idle wait settles the UI.
        Thread.sleep(2000)
        compose.waitForIdle()

        println(compose.onRoot().printToString())
        // If the capture fails, for example because a zero-sized view makes createBitmap throw or
        // the target directory is missing, the failure is printed instead of failing the run.
        runCatching {
            val view = activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            File("target/start-screen.png").outputStream().use {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
            }
            println("screenshot: target/start-screen.png")
        }.onFailure { println("no screenshot: $it") }
    }

    /**
     * Polls up to 500 times, about five seconds of 10 ms sleeps plus looper idling. It presses the
     * positive button whenever the latest dialog is a showing AlertDialog, and returns the first
     * activity intent recorded on the application.
     */
    private fun nextStartedActivity(app: App, acceptBanner: Boolean): Intent {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            val banner = ShadowDialog.getLatestDialog() as? AlertDialog
            if (acceptBanner && banner?.isShowing == true) {
                println("consent banner shown: accepting")
                banner.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            }
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(10)
        }
        // error throws IllegalStateException, which fails the run.
        error("no activity started")
    }
}
