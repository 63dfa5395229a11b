/*
 * Describes an upcoming song; every field defaults to an empty string.
 */
package pl.evdedex.rockradio.data.model.rds

data class NextSong(
    val artist: String = "",
    val duration: String = "",
    val endDate: String = "",
    val id: String = "",
    val startDate: String = "",
    val title: String = ""
)
