/*
 * Call phases, starting from IDLE before any call is seen.
 */
package pl.evdedex.rockradio.infrastructure.receivers

enum class CallState {
    IDLE, STARTED, ENDED
}
