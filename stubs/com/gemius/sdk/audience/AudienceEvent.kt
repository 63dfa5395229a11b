// Stand-in for the Gemius SDK's audience classes (not served): an event is logged with
// android.util.Log (tag "GemiusSdk"), nothing is sent.
package com.gemius.sdk.audience

import android.content.Context
import android.util.Log
import com.gemius.sdk.Config

/**
 * sendEvent logs the event type and extra parameters, with Config.app and the AudienceConfig
 * singleton's fields, in one line.
 */
class AudienceConfig private constructor() {
    var hitCollectorHost: String? = null
    var scriptIdentifier: String? = null

    companion object {
        private val singleton = AudienceConfig()

        @JvmStatic
        fun getSingleton() = singleton
    }
}

open class BaseEvent {
    enum class EventType { FULL_PAGEVIEW, ACTION }

    private var eventType: EventType? = null
    private val extraParameters = linkedMapOf<String, String>()

    fun setEventType(type: EventType) {
        eventType = type
    }

    fun addExtraParameter(key: String, value: String) {
        extraParameters[key] = value
    }

    fun sendEvent() {
        val config = AudienceConfig.getSingleton()
        Log.i("GemiusSdk", "$eventType $extraParameters (${Config.app}, " +
            "${config.hitCollectorHost}, ${config.scriptIdentifier})")
    }
}

@Suppress("UNUSED_PARAMETER")
class AudienceEvent(context: Context) : BaseEvent()
