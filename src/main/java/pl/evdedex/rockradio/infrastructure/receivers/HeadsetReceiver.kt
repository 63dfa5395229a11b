/*
 * Reports wired headset plug and unplug broadcasts as HeadsetState values, ignoring the first
 * broadcast after the object is built.
 */
package pl.evdedex.rockradio.infrastructure.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

class HeadsetReceiver @Inject constructor(
    @ApplicationContext context: Context
) : BaseReceiver<HeadsetState>(context, filter = IntentFilter(Intent.ACTION_HEADSET_PLUG)) {

    override val stateFlow = MutableStateFlow(HeadsetState.IDLE)
    /**
     * Never reset by unregisterReceiver, so after re-registering, the first broadcast is published
     * like any other.
     */
    private var hasReceivedInitialEvent = false

    override fun createReceiver() = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The first event after registration only marks the receiver as initialized
            if (intent.getIntExtra("state", -1) == 1) {
                if (hasReceivedInitialEvent) stateFlow.value = HeadsetState.TURN_ON
                else hasReceivedInitialEvent = true
            } else {
                if (hasReceivedInitialEvent) stateFlow.value = HeadsetState.TURN_OFF
                else hasReceivedInitialEvent = true
            }
        }
    }
}
