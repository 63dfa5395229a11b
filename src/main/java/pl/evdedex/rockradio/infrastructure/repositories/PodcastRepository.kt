/*
 * Fetches podcast programs and the latest podcasts through ApiService, wrapping each request in
 * safeApiCall to return an ApiResult. Latest podcasts keep only streamable entries, at most ten
 * newest per program.
 */
package pl.evdedex.rockradio.infrastructure.repositories

import javax.inject.Inject
import pl.evdedex.rockradio.data.api.ApiResult
import pl.evdedex.rockradio.data.api.ApiService
import pl.evdedex.rockradio.data.model.podcast.Podcasts
import pl.evdedex.rockradio.data.model.podcast.RadioPrograms

class PodcastRepository @Inject constructor(
    private val apiService: ApiService,
) : BaseRepository() {

    companion object {
        private const val PODCAST_PROGRAMS_URL = "https://fm.tuba.pl/api3/ez/getPresenterList/rr"
        private const val PODCASTS_URL = "https://tuba.pl/api3/ez/getCurrentPodcastList/rr"
    }

    suspend fun getProgramsOfPodcasts(): ApiResult<List<RadioPrograms>> {
        return safeApiCall { apiService.getPrograms(PODCAST_PROGRAMS_URL) }
    }

    suspend fun getLatestPodcasts(): ApiResult<Podcasts> {
        return safeApiCall {
            // Entries whose player has no stream are dropped before grouping, so they never count
            // toward a program's limit of ten.
            val podcasts = Podcasts(apiService.getLatestPodcasts(PODCASTS_URL).data.filter { podcast -> podcast.player.stream != null })
            filterForLatestByCategory(podcasts)
        }
    }

    private fun filterForLatestByCategory(podcasts: Podcasts): Podcasts {
        // Podcasts with a null program share one null-key group; e.g. a program with 15 items
        // keeps its 10 newest, then all groups are merged and sorted newest first.
        val mapedPodcasts = podcasts.data
            .groupBy { it.program?.node_id }
            .values
            .map { podcastGroup -> podcastGroup.sortedByDescending { it.published_date }.take(10) }
            .flatten()
            .sortedByDescending { it.published_date }
        return Podcasts(mapedPodcasts)
    }
}
