package pl.evdedex.rockradio.infrastructure.services.notification

import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.evdedex.rockradio.utils.Consts

/**
 * Receives push messages: the notification's title and body, and the link in the data's "url".
 */
@AndroidEntryPoint
class CloudMessageService : Hilt_CloudMessageService() {

    @Inject
    lateinit var firebaseNotificationService: FirebaseNotificationService

    override fun onMessageReceived(message: RemoteMessage) {
        firebaseNotificationService.showNotification(
            message.notification?.title,
            message.notification?.body,
            message.data[Consts.LINK_FROM_FCM]
        )
    }
}
