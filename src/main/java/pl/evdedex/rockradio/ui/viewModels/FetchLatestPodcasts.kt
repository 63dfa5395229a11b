/*
 * Asks the view model's podcast repository for the latest podcasts and returns its ApiResult
 * unchanged.
 */
package pl.evdedex.rockradio.ui.viewModels

import pl.evdedex.rockradio.data.api.ApiResult
import pl.evdedex.rockradio.data.model.podcast.Podcasts

internal suspend fun MainViewModel.fetchLatestPodcasts(): ApiResult<Podcasts> {
    return podcastRepository.getLatestPodcasts()
}
