/*
 * Chooses the player's top card from the current item's media type and builds the three centred
 * text lines shown for that item. Live items read the optional radio program in the main UI state
 * and fall back to the item's own fields when it is missing. Thematic channels and podcasts take
 * their text only from the item. Reading the State values inside composition means these
 * composables recompose when the service, position or main UI state changes.
 */
package pl.evdedex.rockradio.ui.composables.views.player

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import pl.evdedex.rockradio.R
import pl.evdedex.rockradio.infrastructure.services.music.MediaType
import pl.evdedex.rockradio.infrastructure.services.music.MusicServiceActions
import pl.evdedex.rockradio.infrastructure.services.music.MusicServiceState
import pl.evdedex.rockradio.data.wrappers.PlayerMediaItemModel
import pl.evdedex.rockradio.ui.uiData.MainUiState

/**
 * The when is used as an expression body with no else, so every MediaType constant needs a branch
 * here; adding a constant breaks compilation until one is added.
 */
@Composable
fun PlayerTopCardSection(
    // dynamic state
    playerData: PlayerMediaItemModel,
    serviceState: State<MusicServiceState>,
    playerPositionState: State<Int>,
    onSeekEnded: () -> Unit,
    mainUiState: State<MainUiState>,
    // callbacks
    onSeek: (actions: MusicServiceActions, position: Float) -> Unit,
    onPlayButton: (song: PlayerMediaItemModel) -> Unit
) =
// display podcast media
    when (playerData.mediaType) {
        // Only the podcast card gets the playback position and both seek callbacks; the live card
        // gets the service state, item and play callback, and the channels card also gets the main
        // UI state.
        MediaType.PODCAST -> {
            // Arguments are positional and in a different order from this function's parameters,
            // so they must match the callee's declared order.
            PlayerPodcastsTopCardSection(
                mainUiState, playerPositionState, serviceState, playerData,
                onSeekEnded, onSeek, onPlayButton
            )
        }
// display live media
        MediaType.MAIN_CHANNEL -> PlayerLiveTopCardSection(serviceState, playerData, onPlayButton)
// display thematic channels
        MediaType.CHANNELS -> PlayerChannelsTopCardSection(
            serviceState,
            playerData,
            onPlayButton,
            mainUiState
        )
    }

@Composable
fun PlayerTextTitles(mainUiState: State<MainUiState>, playerData: PlayerMediaItemModel) {
    // Only the top has padding (16dp), which separates the titles from the content above them.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 0.dp,
                top = 16.dp,
                end = 0.dp,
                bottom = 0.dp
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // mark type of current live channel
        Text(
            text = when (playerData.mediaType) {
                MediaType.MAIN_CHANNEL -> {
                    // A non-null radio program switches the label to the swiped_play string; when
                    // it is null, the actual_play string is shown instead.
                    if (mainUiState.value.radioProgram != null) stringResource(id = R.string.swiped_play)
                    else stringResource(id = R.string.actual_play)
                }

                // Channels put the subtitle in the small label and the title in the main line,
                // while podcasts below do the reverse.
                MediaType.CHANNELS -> playerData.subtitle
                MediaType.PODCAST -> playerData.title
            }.uppercase(),
            modifier = Modifier.padding(horizontal = 12.dp),
            color = MaterialTheme.colorScheme.onPrimaryContainer,
            fontSize = 12.sp,
            fontWeight = FontWeight.ExtraBold,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Spacer(modifier = Modifier.height(4.dp))

        // main player message
        Text(
            text = when (playerData.mediaType) {
                MediaType.PODCAST -> playerData.subtitle
                // If either radioProgram or its program is null, the main line falls back to the
                // item's own title.
                MediaType.MAIN_CHANNEL -> mainUiState.value.radioProgram?.program?.name
                    ?: playerData.title

                MediaType.CHANNELS -> playerData.title
            },
            modifier = Modifier.padding(horizontal = 12.dp),
            color = MaterialTheme.colorScheme.onPrimaryContainer,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
        // reporter info
        Text(
            text = when (playerData.mediaType) {
                // The people names are joined with commas, so "A" and "B" give "A, B". An empty
                // people list yields an empty string rather than null, so the author fallback
                // applies only when radioProgram or people is null.
                MediaType.MAIN_CHANNEL -> mainUiState.value.radioProgram?.people
                    ?.joinToString(", ") { it.name } ?: playerData.author

                MediaType.CHANNELS -> playerData.author
                MediaType.PODCAST -> playerData.author
            },
            modifier = Modifier.padding(horizontal = 12.dp),
            color = MaterialTheme.colorScheme.onPrimaryContainer,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
