/*
 * Values published by BluetoothHeadsetReceiver, which stay at IDLE until the first connect is
 * reported.
 */
package pl.evdedex.rockradio.infrastructure.receivers

enum class BluetoothHeadsetState {
    IDLE, TURN_ON, TURN_OFF
}
