package pl.evdedex.rockradio.data.model.history

/**
 * One played song; time is the hour and minute it started, as "HH:mm".
 */
data class History(
    val rds_artist: String,
    val rds_title: String,
    val time: String?,
    val img: String?
)
