/*
 * Models a channel from the channel list and turns it into a player item. The stream becomes the
 * uri and the logo the image. The node id fills both nodeId and the RDS query URL.
 */
package pl.evdedex.rockradio.data.model.channel

import pl.evdedex.rockradio.data.wrappers.PlayerMediaItemModel
import pl.evdedex.rockradio.infrastructure.services.music.MediaType

data class Channel(
    val node_id: Int,
    val title: String,
    val logo: Logo?,
    val player: Player
) {
    /**
     * For node_id 7 the rds URL ends in id=7&reader=true, and the subtitle is always the channel
     * title.
     */
    companion object {
        /**
         * Without RDS title and author, the item shows the channel title and no author.
         */
        fun toMediaData(
            channelData: Channel,
            title: String? = null,
            author: String? = null,
            mediaItemType: MediaType = MediaType.CHANNELS
        ) = PlayerMediaItemModel(
            nodeId = channelData.node_id,
            uri = channelData.player.stream,
            title = title ?: channelData.title,
            subtitle = channelData.title,
            author = author ?: "",
            imageUri = channelData.logo?.default,
            mediaType = mediaItemType,
            rds = "https://fm.portal.example/api3/onStation?id=${channelData.node_id}&reader=true"
        )
    }
}

/**
 * default is nullable, so a channel without one gives an item with a null imageUri.
 */
data class Logo(val default: String?)

data class Player(val stream: String)
