/*
 * Builds CloudMessageService under Robolectric and hands it a RemoteMessage made from a bundle
 * shaped like an FCM notification message. It reads back the single notification posted and the
 * intent inside its content PendingIntent. That intent then starts MainActivity, and every
 * ACTION_VIEW intent the activity starts is collected. A url in the message data should give
 * exactly one opened link, and no url should give none.
 */
package pl.evdedex.rockradio.infrastructure.services.notification

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import api.ApiStubServer
import com.google.firebase.messaging.RemoteMessage
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.evdedex.rockradio.App
import pl.evdedex.rockradio.ui.activities.MainActivity

/** A push message through CloudMessageService, its notification, and its tap. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    private val app = ApplicationProvider.getApplicationContext<App>()

    @Before
    fun setUp() {
        val dir = File(javaClass.getResource("/api")!!.toURI())
        // Each test starts a server and points the app at it before any service or activity is
        // built.
        System.setProperty("rockradio.api", "http://localhost:${ApiStubServer.start(dir)}")
    }

    @After
    fun tearDown() {
        System.clearProperty("rockradio.api")
    }

    /** Delivers a message as FCM hands it over; returns the shown notification's tap intent. */
    private fun push(url: String?): Intent {
        // gcm.n.e set to "1" marks the bundle as carrying a notification payload, and the title
        // and body go under gcm.n keys. The url is a plain data key and is left out when null.
        val message = Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Title")
            putString("gcm.n.body", "Body")
            url?.let { putString("url", it) }
        }
        Robolectric.buildService(CloudMessageService::class.java).create().get()
            .onMessageReceived(RemoteMessage(message))
        // single() fails if no notification, or more than one, was posted.
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Title", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Body", shown.extras.getString(Notification.EXTRA_TEXT))
        // The shadow of the PendingIntent gives back the intent it wraps. That intent must target
        // MainActivity.
        return shadowOf(shown.contentIntent).savedIntent.also {
            assertEquals(MainActivity::class.java.name, it.component?.className)
        }
    }

    /** What MainActivity, opened by the tap, starts as a link (the permission prompt aside). */
    private fun opened(tap: Intent): List<Uri?> {
        val main = Robolectric.buildActivity(MainActivity::class.java, tap).setup().get()
        // The tap carries no consent flag, so the ads keep the default npa 1.
        assertEquals(1, MainActivity::class.java.getDeclaredField("npa").apply { isAccessible = true }.get(main))
        // generateSequence stops at the first null, so this drains every activity start recorded.
        // Only the ACTION_VIEW starts are kept.
        return generateSequence { shadowOf(main).nextStartedActivity }
            .filter { it.action == Intent.ACTION_VIEW }.map { it.data }.toList()
    }

    @Test
    fun pushWithUrlShowsNotificationWhoseTapOpensTheUrl() {
        assertEquals(listOf(Uri.parse("https://site.example/news")), opened(push("https://site.example/news")))
    }

    @Test
    fun pushWithoutUrlOpensNothing() {
        assertEquals(emptyList<Uri>(), opened(push(null)))
    }
}
