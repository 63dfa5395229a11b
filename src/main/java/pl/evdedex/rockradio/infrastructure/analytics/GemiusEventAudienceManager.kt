/*
 * Sends Gemius audience events: each call builds a fresh AudienceEvent from the application
 * context, sets its type, then sends it.
 */
package pl.evdedex.rockradio.infrastructure.analytics

import android.content.Context
import com.gemius.sdk.audience.AudienceEvent
import com.gemius.sdk.audience.BaseEvent
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GemiusEventAudienceManager @Inject constructor(
    @ApplicationContext private val context: Context) : IAnalyticsAudienceManager<BaseEvent.EventType> {

    override fun onNewAudienceEvent(hitOrigin: AnalyticsKey, destination: String, eventType: BaseEvent.EventType) {
        with(AudienceEvent(context)) {
            setEventType(eventType)
            // The parameter key is the enum constant's name, e.g. VOTE_CHARTS, and its value is
            // the destination.
            addExtraParameter(hitOrigin.name, destination)
            sendEvent()
        }
    }
}
