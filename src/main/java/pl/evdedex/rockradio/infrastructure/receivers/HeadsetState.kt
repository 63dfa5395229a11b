/*
 * Wired headset plug states published by HeadsetReceiver, which stay at IDLE until a broadcast
 * after the first one arrives.
 */
package pl.evdedex.rockradio.infrastructure.receivers

enum class HeadsetState {
    IDLE, TURN_ON, TURN_OFF
}
