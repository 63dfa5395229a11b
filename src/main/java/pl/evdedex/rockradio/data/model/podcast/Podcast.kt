/*
 * Podcast list models, and their mapping to a PODCAST player item that carries the program's title
 * and image and the presenters' names.
 */
package pl.evdedex.rockradio.data.model.podcast

import pl.evdedex.rockradio.data.wrappers.PlayerMediaItemModel
import pl.evdedex.rockradio.infrastructure.services.music.MediaType

/**
 * published_date is in epoch milliseconds; player.duration in seconds.
 */
data class Podcast(
    val node_id: String,
    val title: String,
    val published_date: Long,
    val program: PodcastProgram?,
    val presenter: List<Presenter>,
    val player: PodcastPlayer
) {
    companion object {
        /**
         * node_id is a string here, so a non-numeric id gives a null nodeId. Presenters with null
         * titles are dropped, so [A, null, B] gives "A, B". With no program, the subtitle is empty
         * and there is no image.
         */
        fun toMediaData(podcast: Podcast) = PlayerMediaItemModel(
            nodeId = podcast.node_id.toIntOrNull(),
            uri = podcast.player.stream,
            title = podcast.title,
            subtitle = podcast.program?.title ?: "",
            author = podcast.presenter.mapNotNull { it.title }.joinToString(", "),
            imageUri = podcast.program?.image?.link,
            duration = podcast.player.duration,
            mediaType = MediaType.PODCAST
        )
    }
}

data class Podcasts(val data: List<Podcast>)

data class PodcastProgram(val node_id: String?, val title: String?, val image: Image?)

/**
 * A null stream leaves the item without a uri, and duration defaults to 0.
 */
data class PodcastPlayer(val stream: String?, val duration: Int = 0)

data class Image(val link: String)

data class Presenter(val title: String?)
