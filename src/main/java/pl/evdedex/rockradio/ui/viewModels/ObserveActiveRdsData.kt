/*
 * Polls RDS now-playing data for a channel media item while the given scope stays active, stores
 * each parsed result in the main UI state, and passes an updated copy of the item to
 * onTrackChanged when the RDS title differs from the item's title.
 */
package pl.evdedex.rockradio.ui.viewModels

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive

import pl.evdedex.rockradio.data.model.rds.RdsData
import pl.evdedex.rockradio.data.wrappers.PlayerMediaItemModel
import pl.evdedex.rockradio.infrastructure.services.music.MediaType
import pl.evdedex.rockradio.utils.Consts
import pl.evdedex.rockradio.utils.RDSHelper

internal suspend fun MainViewModel.observeActiveRdsData(mediaItem: PlayerMediaItemModel, scope: CoroutineScope){
    while(scope.isActive) {
        if (mediaItem.rds != null && mediaItem.mediaType == MediaType.CHANNELS){
            val rdsJson = channelsRepository.getRds(mediaItem.rds)
            val rdsData: RdsData? = RDSHelper.parseRdsData(rdsJson)
            // A null parse result is written too, so it clears any earlier activeRdsData.
            _mainUiState.update { it.copy(activeRdsData = rdsData) }
                // The non-null check on now lets the copy below read its fields without safe
                // calls.
                if (mediaItem.title!=rdsData?.now?.title && rdsData?.now!=null) {
                    // Update track info from the RDS data
                    val updatedMediaItem = mediaItem.copy(
                        title = rdsData.now.title,
                        author = rdsData.now.artist,
                        imageUri = rdsData.now.img
                    )
                    onTrackChanged(updatedMediaItem)
                }
        }else{
            activeRdsJob?.cancel()
        }
        // One RDS request every Consts.UPDATE_DELAY (10 seconds).
        delay(Consts.UPDATE_DELAY)
    }
}
