/*
 * Maps Bluetooth adapter power broadcasts to BluetoothState values on the inherited flow.
 */
package pl.evdedex.rockradio.infrastructure.receivers

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

class BluetoothReceiver @Inject constructor(
    @ApplicationContext context: Context
) : BaseReceiver<BluetoothState>(context, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)) {

    override val stateFlow = MutableStateFlow(BluetoothState.IDLE)

    override fun createReceiver() = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == BluetoothAdapter.ACTION_STATE_CHANGED) {
                // Int.MIN_VALUE as the default matches no adapter state, so a broadcast without
                // the extra changes nothing.
                when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, Int.MIN_VALUE)) {
                    // Transitional and final states map to the same value, so TURNING_ON followed
                    // by ON sets TURN_ON twice. The state flow ignores the equal second value, so
                    // collectors see a single change.
                    BluetoothAdapter.STATE_TURNING_ON, BluetoothAdapter.STATE_ON -> stateFlow.value = BluetoothState.TURN_ON
                    BluetoothAdapter.STATE_TURNING_OFF, BluetoothAdapter.STATE_OFF -> stateFlow.value = BluetoothState.TURN_OFF
                }
            }
        }
    }
}
