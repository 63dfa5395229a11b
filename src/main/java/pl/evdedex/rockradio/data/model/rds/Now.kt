/*
 * Describes the current song; every field defaults to an empty string.
 */
package pl.evdedex.rockradio.data.model.rds

data class Now(
    val artist: String = "",
    val duration: String = "",
    val id: String = "",
    val img: String = "",
    val startDate: String = "",
    val title: String = ""
)
