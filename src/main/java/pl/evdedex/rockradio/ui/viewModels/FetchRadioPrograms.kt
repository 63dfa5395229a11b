/*
 * Hands back the podcast repository's list of radio programs, still wrapped in its ApiResult.
 */
package pl.evdedex.rockradio.ui.viewModels

import pl.evdedex.rockradio.data.api.ApiResult
import pl.evdedex.rockradio.data.model.podcast.RadioPrograms

internal suspend fun MainViewModel.fetchRadioPrograms(): ApiResult<List<RadioPrograms>> {
    return podcastRepository.getProgramsOfPodcasts()
}
