package pl.evdedex.rockradio.infrastructure.receivers

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

class ReceiversManager @Inject constructor(
    private val headsetReceiver: HeadsetReceiver,
    private val bluetoothReceiver: BluetoothReceiver,
    private val bluetoothHeadsetReceiver: BluetoothHeadsetReceiver
) {
    private val receivers = listOf(headsetReceiver, bluetoothReceiver, bluetoothHeadsetReceiver)

    /**
     * Emits when headphones are unplugged, a Bluetooth headset disconnects or Bluetooth turns off.
     * Each flow's value at subscription is dropped, so only later changes count.
     */
    val pauseEvents: Flow<Unit> = merge(
        headsetReceiver.stateFlow.drop(1).filter { it == HeadsetState.TURN_OFF },
        bluetoothReceiver.stateFlow.drop(1).filter { it == BluetoothState.TURN_OFF },
        bluetoothHeadsetReceiver.stateFlow.drop(1).filter { it == BluetoothHeadsetState.TURN_OFF }
    ).map { }

    fun registerReceivers() = receivers.forEach { it.registerReceiver() }

    fun unregisterReceivers() = receivers.forEach { it.unregisterReceiver() }
}
