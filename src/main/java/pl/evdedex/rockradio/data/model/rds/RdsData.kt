/*
 * Pairs the current song with two upcoming songs that may be null.
 */
package pl.evdedex.rockradio.data.model.rds

data class RdsData(
    val now: Now,
    val next1: NextSong?,
    val next2: NextSong?
)
