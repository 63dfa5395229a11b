/*
 * Holds the immutable state of the main screen. Fields backed by requests start as
 * ApiResult.Loading, while selections and RDS data start as null until they are set. Because it is
 * a data class, updates come from copy.
 */
package pl.evdedex.rockradio.ui.uiData

import pl.evdedex.rockradio.data.api.ApiResult
import pl.evdedex.rockradio.data.model.channel.Channel
import pl.evdedex.rockradio.data.model.podcast.Podcasts
import pl.evdedex.rockradio.data.model.podcast.RadioPrograms
import pl.evdedex.rockradio.data.model.rds.RdsData
import pl.evdedex.rockradio.data.model.swipedInfo.RadioProgramItem

/**
 * isSeekCompleted defaults to true, so a fresh state reports no seek in progress.
 */
data class MainUiState(
    val channels: ApiResult<List<Channel>> = ApiResult.Loading,
    val programs: ApiResult<List<RadioPrograms>> = ApiResult.Loading,
    val podcasts: ApiResult<Podcasts> = ApiResult.Loading,
    val channelsBar: String? = null,
    val radioProgram: RadioProgramItem? = null,
    val radioPrograms: ApiResult<List<RadioProgramItem>> = ApiResult.Loading,
    val rdsData: RdsData? = null,
    val activeRdsData: RdsData? = null,
    val currentProgramPodcasts: ApiResult<Podcasts> = ApiResult.Loading,
    val pickedProgramPodcasts: String? = null,
    val isSeekCompleted: Boolean = true
)
