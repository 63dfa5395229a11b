package pl.evdedex.rockradio.infrastructure.services.music

/**
 * WAIT_FOR_NEXT_PODCAST is set when a podcast ends; the view model then plays the next one.
 */
enum class MusicServiceState {
    NOT_INIT, PREPARE, PLAY, PAUSE, PAUSED_FROM_RECEIVERS, WAIT_FOR_NEXT_PODCAST
}
