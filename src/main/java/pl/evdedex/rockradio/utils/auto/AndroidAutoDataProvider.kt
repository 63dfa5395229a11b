/*
 * Builds the media items that a MediaBrowserServiceCompat hands out for browsing, and finds one
 * again by media id when playback is requested. getChildren fetches the channels from
 * ChannelsRepository, rebuilds the cached items list and turns it into playable browse entries.
 * getItem reads that same cache and fills it first if it is empty, so the two methods share items
 * as their only state.
 */
package pl.evdedex.rockradio.utils.auto

import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import androidx.core.net.toUri
import androidx.media.MediaBrowserServiceCompat
import javax.inject.Inject
import pl.evdedex.rockradio.data.api.ApiResult
import pl.evdedex.rockradio.data.model.channel.Channel
import pl.evdedex.rockradio.data.wrappers.PlayerMediaItemModel
import pl.evdedex.rockradio.infrastructure.repositories.ChannelsRepository
import pl.evdedex.rockradio.infrastructure.services.music.MediaType
import pl.evdedex.rockradio.utils.Consts

/**
 * Android Auto's browse tree: the root holds the main channel, then the music channels in the
 * order of the app's grid. A media id is the channel's node id.
 */
class AndroidAutoDataProvider @Inject constructor(private val channelsRepository: ChannelsRepository) {

    companion object {
        const val ROOT_ID = "root"
    }

    private var items: List<PlayerMediaItemModel> = emptyList()

    fun getRoot() = MediaBrowserServiceCompat.BrowserRoot(ROOT_ID, null)

    suspend fun getChildren(parentId: String): MutableList<MediaBrowserCompat.MediaItem> {
        // Only the root has children, so any other parent id gets an empty list and the tree stays
        // one level deep.
        if (parentId != ROOT_ID) return mutableListOf()
        // A failed result becomes an empty list, which leaves items empty, so the next getItem
        // call fetches again.
        val channels = (channelsRepository.getChannels() as? ApiResult.Success)?.value.orEmpty()
        val (main, others) = channels.partition { it.node_id == Consts.MAIN_CHANNEL_ID }
        // Each call replaces the cache. If the main channel is 8 and the others arrive as 11, 12,
        // 13, the order becomes 8, 13, 12, 11.
        items = (main + others.reversed()).map {
            val type = if (it.node_id == Consts.MAIN_CHANNEL_ID) MediaType.MAIN_CHANNEL else MediaType.CHANNELS
            Channel.toMediaData(it, mediaItemType = type)
        }
        return items.map {
            val description = MediaDescriptionCompat.Builder()
                .setMediaId(it.nodeId.toString())
                .setTitle(it.title)
                .setIconUri(it.imageUri?.toUri())
                .build()
            MediaBrowserCompat.MediaItem(description, MediaBrowserCompat.MediaItem.FLAG_PLAYABLE)
        }.toMutableList()
    }

    /**
     * Loads the tree first when a play request comes before any browsing.
     */
    suspend fun getItem(mediaId: String): PlayerMediaItemModel? {
        if (items.isEmpty()) getChildren(ROOT_ID)
        // Ids are compared as the string form of nodeId, and an unknown id gives null.
        return items.find { it.nodeId.toString() == mediaId }
    }
}
