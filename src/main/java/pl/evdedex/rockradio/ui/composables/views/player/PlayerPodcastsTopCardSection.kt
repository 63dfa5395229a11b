/*
 * Renders the podcast player's top card: a seek slider, played and total time labels, and a row of
 * share, skip-back, play and skip-forward buttons. Position and item come in from the caller, and
 * the slider shows the position as a fraction of the item's duration. While isSeekCompleted is
 * false, the slider shows a locally held drag value instead of the live position, so position
 * updates do not move the thumb under the user's finger. User actions leave only through the
 * callbacks; apart from that drag value, the composables keep no playback state.
 */
package pl.evdedex.rockradio.ui.composables.views.player

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import pl.evdedex.rockradio.data.wrappers.PlayerMediaItemModel
import pl.evdedex.rockradio.infrastructure.services.music.MusicServiceActions
import pl.evdedex.rockradio.infrastructure.services.music.MusicServiceState
import pl.evdedex.rockradio.ui.uiData.MainUiState
import pl.evdedex.rockradio.utils.formatSeconds
import pl.evdedex.rockradio.utils.onShareButton

@Composable
fun PlayerPodcastsTopCardSection(
    mainUiState: State<MainUiState>,
    playerPositionState: State<Int>,
    serviceState: State<MusicServiceState>,
    playerData: PlayerMediaItemModel,
    onSeekEnded: () -> Unit,
    onSeek: (MusicServiceActions, Float) -> Unit,
    onPlayButton: (PlayerMediaItemModel) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Decides whether the slider follows the live position or the locally held drag value.
        val seekCompleted = mainUiState.value.isSeekCompleted

        // Keyed on playerData, so the total label is formatted again only when a different item is
        // passed in.
        val totalDurationTime = remember(playerData) { mutableStateOf(formatSeconds(playerData.duration)) }
        // Keyed on the position value, so each position change creates a new state holding a
        // freshly formatted label.
        val playedDurationTime = remember(playerPositionState.value) {
            mutableStateOf(formatSeconds(playerPositionState.value))
        }

        // The position is converted to Float so this is not integer division; for example,
        // position 90 with duration 360 gives 0.25. A duration of 0 yields NaN at position 0 and
        // Infinity after it.
        val progress = playerPositionState.value.toFloat() / playerData.duration
        // This has no key, so the dragged fraction survives recompositions; it starts at the
        // progress seen on first composition.
        val progressValue = remember { mutableFloatStateOf(progress) }
        // Copies the live progress into the held value only once seeking is complete, so the next
        // drag starts from the current position rather than a stale one.
        LaunchedEffect(progress, seekCompleted) {
            if (seekCompleted) {
                progressValue.floatValue = progress
            }
        }

        val value = if(!seekCompleted) { progressValue.floatValue } else { progress }
        // Each drag step calls onSeekEnded and stores the fraction in the default 0..1 range.
        // onSeek with REWIND_SEEK runs only when the drag finishes, and it sends the last stored
        // fraction.
        Slider(
            value = value,
            onValueChange = {
                onSeekEnded()
                progressValue.floatValue = it
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 2.dp),
            onValueChangeFinished = { onSeek(MusicServiceActions.REWIND_SEEK, progressValue.floatValue) },
            colors = SliderDefaults.colors(
                thumbColor = MaterialTheme.colorScheme.onPrimaryContainer,
                activeTrackColor = MaterialTheme.colorScheme.onPrimaryContainer
            )
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            TimeText(playedDurationTime)
            TimeText(totalDurationTime)
        }

        Spacer(modifier = Modifier.height(8.dp))
        // The lambda binds playerData here, so ButtonsBox can trigger play without knowing the
        // item.
        ButtonsBox(onSeek, serviceState) { onPlayButton(playerData) }
    }
}

@Composable
private fun TimeText(state: MutableState<String>) {
    Text(
        text = state.value,
        color = MaterialTheme.colorScheme.onPrimaryContainer,
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
    )
}

@Composable
private fun ButtonsBox(
    onSeek: (MusicServiceActions, Float) -> Unit,
    serviceState: State<MusicServiceState>,
    onPlayButton: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp)
    ) {
        // Read during composition because a composition local cannot be read inside the onClick
        // lambda.
        val context = LocalContext.current
        IconButton(
            modifier = Modifier.align(Alignment.CenterStart),
            onClick = { context.onShareButton() },
            content = ComposableSingletonsPlayerPodcastsTopCardSectionKt.shareIcon
        )

        // This full-width centred Row keeps the transport controls centred across the whole card,
        // while the share button overlays its start edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Fixed-step skips pass 0f because they carry no target position.
            IconButton(
                onClick = { onSeek(MusicServiceActions.REWIND_BACK, 0f) },
                content = ComposableSingletonsPlayerPodcastsTopCardSectionKt.backwardIcon
            )
            Spacer(modifier = Modifier.width(6.dp))
            PlayerButton(serviceState, onPlayButton)
            Spacer(modifier = Modifier.width(6.dp))
            IconButton(
                onClick = { onSeek(MusicServiceActions.REWIND_FORWARD, 0f) },
                content = ComposableSingletonsPlayerPodcastsTopCardSectionKt.forwardIcon
            )
        }
    }
}
