/*
 * Registers the app's HeadsetReceiver, BluetoothHeadsetReceiver and BluetoothReceiver on the
 * application context, sends them real broadcasts, and checks the value in each stateFlow
 * afterwards. The tests pin down which first events are ignored, and which intermediate states or
 * missing extras leave the state unchanged.
 */
package pl.evdedex.rockradio.infrastructure.receivers

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothProfile
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.evdedex.rockradio.App

/** The receivers' first-event rules, through real registrations and broadcasts. */
@RunWith(RobolectricTestRunner::class)
class ReceiversTest {
    private val app = ApplicationProvider.getApplicationContext<App>()

    /**
     * Broadcasts are delivered on the main looper. Without idle, the assertions would read the
     * state before onReceive has run.
     */
    private fun send(intent: Intent) {
        app.sendBroadcast(intent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun plug(state: Int) = send(Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", state))

    /**
     * A null state leaves the extra out entirely, which tests an intent that carries no state.
     */
    private fun headset(state: Int?) = send(
        Intent(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED).apply { state?.let { putExtra(BluetoothProfile.EXTRA_STATE, it) } }
    )

    private fun adapter(state: Int?) = send(
        Intent(BluetoothAdapter.ACTION_STATE_CHANGED).apply { state?.let { putExtra(BluetoothAdapter.EXTRA_STATE, it) } }
    )

    @Test
    fun headsetPlugSkipsOnlyTheFirstEventEvenAcrossRegistrations() {
        // The 0 sent right after registration is swallowed, so the state stays IDLE. After that, 1
        // maps to TURN_ON and 0 maps to TURN_OFF.
        val receiver = HeadsetReceiver(app).apply { registerReceiver() }
        plug(0)
        assertEquals(HeadsetState.IDLE, receiver.stateFlow.value)
        plug(1)
        assertEquals(HeadsetState.TURN_ON, receiver.stateFlow.value)
        plug(0)
        assertEquals(HeadsetState.TURN_OFF, receiver.stateFlow.value)
        // While the receiver is unregistered the 1 is not delivered, so TURN_OFF remains.
        // Registering again does not restore the skip, because the next 1 counts.
        receiver.unregisterReceiver()
        plug(1)
        assertEquals(HeadsetState.TURN_OFF, receiver.stateFlow.value)
        receiver.registerReceiver()
        plug(1)
        assertEquals(HeadsetState.TURN_ON, receiver.stateFlow.value)
    }

    @Test
    fun bluetoothHeadsetSkipsAFirstDisconnectButNotAFirstConnect() {
        val receiver = BluetoothHeadsetReceiver(app).apply { registerReceiver() }
        // The first DISCONNECTED is dropped but the second one counts. CONNECTING and a missing
        // extra both keep TURN_OFF.
        headset(BluetoothProfile.STATE_DISCONNECTED)
        assertEquals(BluetoothHeadsetState.IDLE, receiver.stateFlow.value)
        headset(BluetoothProfile.STATE_DISCONNECTED)
        assertEquals(BluetoothHeadsetState.TURN_OFF, receiver.stateFlow.value)
        headset(BluetoothProfile.STATE_CONNECTING)
        headset(null)
        assertEquals(BluetoothHeadsetState.TURN_OFF, receiver.stateFlow.value)
        receiver.unregisterReceiver()

        // A new receiver takes a first CONNECTED at once; only a first disconnect is skipped.
        val fresh = BluetoothHeadsetReceiver(app).apply { registerReceiver() }
        headset(BluetoothProfile.STATE_CONNECTED)
        assertEquals(BluetoothHeadsetState.TURN_ON, fresh.stateFlow.value)
        headset(BluetoothProfile.STATE_DISCONNECTED)
        assertEquals(BluetoothHeadsetState.TURN_OFF, fresh.stateFlow.value)
    }

    @Test
    fun bluetoothAdapterCountsItsFirstEventAndTurningStatesAsTheirEnd() {
        val receiver = BluetoothReceiver(app).apply { registerReceiver() }
        // The adapter receiver skips nothing. TURNING_OFF already reads as TURN_OFF, TURNING_ON
        // reads as TURN_ON, and an intent without the extra keeps the last value.
        adapter(BluetoothAdapter.STATE_TURNING_OFF)
        assertEquals(BluetoothState.TURN_OFF, receiver.stateFlow.value)
        adapter(BluetoothAdapter.STATE_TURNING_ON)
        assertEquals(BluetoothState.TURN_ON, receiver.stateFlow.value)
        adapter(null)
        assertEquals(BluetoothState.TURN_ON, receiver.stateFlow.value)
    }
}
