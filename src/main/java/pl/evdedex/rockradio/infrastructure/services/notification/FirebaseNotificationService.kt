/*
 * Each call registers the channel on Android O and later, then builds a custom-layout notification
 * with the title and body. It posts that notification with an id taken from the current time. The
 * same id serves as the PendingIntent's request code.
 */
package pl.evdedex.rockradio.infrastructure.services.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import pl.evdedex.rockradio.R
import pl.evdedex.rockradio.ui.activities.MainActivity
import pl.evdedex.rockradio.utils.Consts

/**
 * Shows a push message as a notification whose tap opens MainActivity with the message's url
 * (none when the message had none).
 */
class FirebaseNotificationService @Inject constructor(
    @ApplicationContext private val context: Context,
    private val notificationManager: NotificationManager,
) {

    fun showNotification(title: String?, body: String?, url: String?) {
        // Channels exist only from Android O on; creating an existing channel again keeps the
        // user's settings for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    CHANNEL_ID,
                    context.getString(R.string.firebase_channel_name),
                    NotificationManager.IMPORTANCE_DEFAULT
                ).apply { description = context.getString(R.string.firebase_channel_description) }
            )
        }
        // Each message gets its own id, so a new one neither replaces an earlier one nor its url.
        val id = System.currentTimeMillis().toInt()
        // CLEAR_TOP closes any activities above a running MainActivity, so the url reaches it
        // without stacking more screens.
        val intent = Intent(context, MainActivity::class.java)
            .putExtra(Consts.LINK_FROM_FCM, url)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val views = RemoteViews(context.packageName, R.layout.fcm_notification).apply {
            setTextViewText(R.id.fcm_title, title)
            setTextViewText(R.id.fcm_desc, body)
        }
        // The title and text are also set as the standard fields besides the custom view.
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_logo)
            .setContentTitle(title)
            .setContentText(body)
            .setCustomContentView(views)
            .setAutoCancel(true)
            .setContentIntent(
                PendingIntent.getActivity(
                    context, id, intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            )
            .build()
        // toInt keeps only the low 32 bits of the time, so the id can be negative; two messages in
        // the same millisecond share an id, and the later one replaces the earlier.
        notificationManager.notify(id, notification)
    }

    private companion object {
        const val CHANNEL_ID = "firebase_channel"
    }
}
