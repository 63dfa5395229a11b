/*
 * Picks what the channels area shows from the channels result in the UI state: a centered spinner
 * while loading, a centered error message on failure, or the channel grid on success.
 */
package pl.evdedex.rockradio.ui.composables.views.channel

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.evdedex.rockradio.R
import pl.evdedex.rockradio.data.api.ApiResult
import pl.evdedex.rockradio.data.model.channel.Channel
import pl.evdedex.rockradio.ui.composables.customViews.ErrorView
import pl.evdedex.rockradio.ui.uiData.MainUiState

/**
 * Reads mainUiState.value during composition, so it recomposes when the channels result changes;
 * onChannelCard is passed through to ChannelsGrid unchanged.
 */
@Composable fun MusicChannelsView(
    mainUiState: State<MainUiState>,
    onChannelCard: (Channel) -> Unit
) {
    // TopStart is the default child alignment; the spinner and the error override it with
    // align(Center), while the grid keeps it.
    Box(Modifier.fillMaxSize(), Alignment.TopStart) {
        // On Success the whole state holder, not the unwrapped channels, goes to ChannelsGrid.
        when (mainUiState.value.channels) {
            // Progress spinner in the center
            is ApiResult.Loading -> CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = MaterialTheme.colorScheme.primaryContainer
            )
            // Error message
            is ApiResult.Failure -> ErrorView(
                text = stringResource(R.string.retrofit_error),
                modifier = Modifier
                    .width(250.dp)
                    .align(Alignment.Center)
            )
            // List of channels
            is ApiResult.Success -> ChannelsGrid(mainUiState, onChannelCard)
        }
    }
}
