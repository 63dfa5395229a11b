/*
 * Builds the one notification that represents the music player and posts it under a fixed id.
 * getNotification makes sure the low-importance channel exists on API 26 and later, fills the
 * radio_notification layout from the item and the service state, and wraps the layout in a
 * NotificationCompat notification. notify() then posts that result, and each post replaces the one
 * before it rather than adding another.
 */
package pl.evdedex.rockradio.infrastructure.services.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import pl.evdedex.rockradio.R
import pl.evdedex.rockradio.data.wrappers.PlayerMediaItemModel
import pl.evdedex.rockradio.infrastructure.services.music.MusicService
import pl.evdedex.rockradio.infrastructure.services.music.MusicServiceActions
import pl.evdedex.rockradio.infrastructure.services.music.MusicServiceState
import pl.evdedex.rockradio.utils.getPendingIntent

/**
 * Builds MusicService's notification on the radio_notification layout; its button sends PLAY or
 * PAUSE back to the service.
 */
class RadioNotificationService @Inject constructor(
    @ApplicationContext private val context: Context,
    private val notificationManager: NotificationManager
) {
    companion object {
        /**
         * Every post uses this id, so a new post updates the existing notification in place.
         */
        const val NOTIFICATION_ID = 1
        private const val CHANNEL_ID = "radio_channel"
    }

    fun getNotification(item: PlayerMediaItemModel, state: MusicServiceState): Notification {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from API 26 (O). Creating a channel with an id that already
            // exists adds no second channel, so this can repeat on every build.
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    CHANNEL_ID,
                    context.getString(R.string.radio_channel_name),
                    NotificationManager.IMPORTANCE_LOW
                ).apply { description = context.getString(R.string.radio_channel_description) }
            )
        }
        val isPlaying = state == MusicServiceState.PLAY
        // The button offers the opposite of playing. In PLAY it sends PAUSE, and in every other
        // state, PREPARE included, it sends PLAY.
        val action = if (isPlaying) MusicServiceActions.PAUSE else MusicServiceActions.PLAY
        val views = RemoteViews(context.packageName, R.layout.radio_notification).apply {
            // An empty subtitle shows the app_name string instead.
            setTextViewText(R.id.notification_channel_name, item.subtitle.ifEmpty { context.getString(R.string.app_name) })
            setTextViewText(R.id.track_title, item.title)
            setTextViewText(R.id.track_author, item.author)
            setImageViewResource(R.id.notification_button, if (isPlaying) R.drawable.ic_pause_small else R.drawable.ic_play_small)
            // A spinner stands in for the button while the stream prepares.
            val preparing = state == MusicServiceState.PREPARE
            setViewVisibility(R.id.notification_progress, if (preparing) View.VISIBLE else View.GONE)
            setViewVisibility(R.id.notification_button, if (preparing) View.GONE else View.VISIBLE)
            // The intent's action is the enum's name, for example "PAUSE" while playing.
            setOnClickPendingIntent(
                R.id.notification_button,
                Intent(context, MusicService::class.java).setAction(action.name).getPendingIntent(context)
            )
        }
        // setOnlyAlertOnce keeps later updates under the same id from sounding or vibrating again.
        return NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_logo)
            .setContentTitle(item.title)
            .setContentText(item.author)
            .setCustomContentView(views)
            .setOnlyAlertOnce(true)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .build()
    }

    /**
     * Because it posts under NOTIFICATION_ID, this overwrites whatever notification this class
     * posted before.
     */
    fun notify(notification: Notification) = notificationManager.notify(NOTIFICATION_ID, notification)
}
