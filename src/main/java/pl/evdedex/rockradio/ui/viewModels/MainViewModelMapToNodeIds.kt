/*
 * Maps each emitted media item to its node id, emitting null whenever the item itself is null.
 */
package pl.evdedex.rockradio.ui.viewModels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import pl.evdedex.rockradio.data.wrappers.PlayerMediaItemModel

fun Flow<PlayerMediaItemModel?>.mapToNodeIds() = flow {
    collect { mediaItem ->
        emit(mediaItem?.nodeId)
    }
}
