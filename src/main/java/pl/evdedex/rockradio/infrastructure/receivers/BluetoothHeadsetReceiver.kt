/*
 * Turns headset-profile connection broadcasts into BluetoothHeadsetState values on the inherited
 * flow, and drops a disconnect that arrives before any other event.
 */
package pl.evdedex.rockradio.infrastructure.receivers

import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

class BluetoothHeadsetReceiver @Inject constructor(
    @ApplicationContext context: Context
) : BaseReceiver<BluetoothHeadsetState>(context, filter = IntentFilter(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)) {

    override val stateFlow = MutableStateFlow(BluetoothHeadsetState.IDLE)
    /**
     * Stays false until the first connect or disconnect broadcast, so that a first disconnect does
     * not report TURN_OFF.
     */
    private var hasReceivedInitialEvent = false

    override fun createReceiver() = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A missing extra reads as -1 and matches neither branch, so intermediate states such
            // as connecting leave the flow unchanged.
            when (intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1)) {
                BluetoothProfile.STATE_CONNECTED -> {
                    stateFlow.value = BluetoothHeadsetState.TURN_ON
                    if (!hasReceivedInitialEvent) {
                        hasReceivedInitialEvent = true
                    }
                }
                // Example: after registration, a DISCONNECTED broadcast only sets the flag. A
                // later CONNECTED emits TURN_ON, and the next DISCONNECTED emits TURN_OFF.
                BluetoothProfile.STATE_DISCONNECTED -> {
                    if (hasReceivedInitialEvent) {
                        stateFlow.value = BluetoothHeadsetState.TURN_OFF
                    } else {
                        hasReceivedInitialEvent = true
                    }
                }
            }
        }
    }
}
