/*
 * Passes on only the service states equal to WAIT_FOR_NEXT_PODCAST and drops every other state.
 */
package pl.evdedex.rockradio.ui.viewModels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

import pl.evdedex.rockradio.infrastructure.services.music.MusicServiceState

fun Flow<MusicServiceState>.observeForNextPodcastFilter() =
    filter { it == MusicServiceState.WAIT_FOR_NEXT_PODCAST }
