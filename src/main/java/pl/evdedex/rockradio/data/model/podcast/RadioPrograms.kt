/*
 * Holds one radio program with its presenters and image; podcasts default to an empty list when
 * not supplied.
 */
package pl.evdedex.rockradio.data.model.podcast

data class RadioPrograms(
    val airtime: String?=null,
    val desc: String,
    val group: Any?,
    val image: Image,
    val node_id: String,
    val podcast_count: String,
    val presenters: List<Presenter>,
    val producer: String?="",
    val title: String,
    val url: String,
    val podcasts: List<Podcast> = emptyList()
)
