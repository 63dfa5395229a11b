/*
 * Kind of item played; a finished PODCAST waits for the next one.
 */
package pl.evdedex.rockradio.infrastructure.services.music

enum class MediaType {
    PODCAST, MAIN_CHANNEL, CHANNELS
}
