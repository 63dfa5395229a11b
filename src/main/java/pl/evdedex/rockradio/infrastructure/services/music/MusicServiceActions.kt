package pl.evdedex.rockradio.infrastructure.services.music

/**
 * REWIND_* are seek actions from the player; PLAY and PAUSE are the notification button's intent
 * actions.
 */
enum class MusicServiceActions {
    REWIND_SEEK, REWIND_BACK, REWIND_FORWARD, PLAY, PAUSE
}
