/*
 * Adds podcast rows to an enclosing lazy list from the result of a podcast request. A single
 * loading or error item stands in while the result is not a success. On success, each podcast gets
 * one card that shares the player item, service state and play callback. The caller's lazy list
 * decides where these items sit among its other content.
 */
package pl.evdedex.rockradio.ui.composables.views.player

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State

import pl.evdedex.rockradio.data.api.ApiResult
import pl.evdedex.rockradio.data.model.podcast.Podcasts
import pl.evdedex.rockradio.data.wrappers.PlayerMediaItemModel
import pl.evdedex.rockradio.infrastructure.services.music.MusicServiceState
import pl.evdedex.rockradio.ui.composables.views.pocast.PodcastCard

fun LazyListScope.playerPodcastsBottomSheet(
    podcastsState: ApiResult<Podcasts>,
    playerData: State<PlayerMediaItemModel?>,
    serviceState: State<MusicServiceState>,
    onPlayButton: (song: PlayerMediaItemModel) -> Unit
) {
    // Loading and Failure are matched by equality as single objects, while Success is matched by
    // type so that its value can be read.
    when (podcastsState) {
        // display loading view
        ApiResult.Loading -> {
            item {
                DefaultLoadingSection()
            }
        }
        // display error view
        ApiResult.Failure -> {
            item {
                BottomSheetDataError()
            }
        }
        // display podcasts
        is ApiResult.Success -> {
            // An empty data list adds no items, so the sheet shows nothing in this part.
            val data = podcastsState.value.data
            // node_id must be unique across the list, because a lazy list throws when two items
            // share a key; keys let cards keep their state when the list changes.
            items(data.size, key = {
                data[it].node_id
            }) { index ->
                PodcastCard(
                    data[index],
                    playerData,
                    serviceState,
                    onPlayButton
                )
            }
        }
    }
}
