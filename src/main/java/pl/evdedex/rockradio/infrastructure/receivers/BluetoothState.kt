/*
 * Adapter power states published by BluetoothReceiver, where IDLE means no change has been seen
 * yet.
 */
package pl.evdedex.rockradio.infrastructure.receivers

enum class BluetoothState {
    IDLE, TURN_ON, TURN_OFF
}
