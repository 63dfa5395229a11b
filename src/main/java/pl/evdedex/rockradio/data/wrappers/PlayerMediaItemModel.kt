package pl.evdedex.rockradio.data.wrappers

import pl.evdedex.rockradio.infrastructure.services.music.MediaType

/**
 * What the player plays and shows. duration is in seconds; rds is the channel's RDS URL.
 */
data class PlayerMediaItemModel(
    val nodeId: Int? = null,
    val uri: String? = null,
    val title: String = "",
    val subtitle: String = "",
    val author: String = "",
    val imageUri: String? = null,
    val duration: Int = 0,
    val mediaType: MediaType,
    val rds: String? = null
)
