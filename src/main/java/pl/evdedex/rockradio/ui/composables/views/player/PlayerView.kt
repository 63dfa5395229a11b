/*
 * Renders the player sheet as a single LazyColumn on the primary colour. A header item on
 * primaryContainer holds the close button, the artwork, the titles and the top card, and items
 * chosen by the current item's MediaType follow it. playerDataState is read once per composition,
 * and the function returns before drawing anything while it is null, so every branch can use
 * playerData without null checks. All callbacks are only passed down to child composables or the
 * close button.
 */
package pl.evdedex.rockradio.ui.composables.views.player

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.coil.CoilImage
import kotlinx.coroutines.Job
import pl.evdedex.rockradio.data.model.channel.Channel
import pl.evdedex.rockradio.data.wrappers.PlayerMediaItemModel
import pl.evdedex.rockradio.infrastructure.services.music.MediaType
import pl.evdedex.rockradio.infrastructure.services.music.MusicServiceActions
import pl.evdedex.rockradio.infrastructure.services.music.MusicServiceState
import pl.evdedex.rockradio.ui.uiData.MainUiState

/**
 * The player sheet: close button, artwork, titles and the top card for the item's MediaType, then
 * the history (live), the current program's podcasts (podcast) or the channels (channel).
 * Shows nothing while no item has been played.
 */
@Composable
fun PlayerView(
    onClose: () -> Job,
    playerDataState: State<PlayerMediaItemModel?>,
    serviceState: State<MusicServiceState>,
    mainUiState: State<MainUiState>,
    playerPosition: State<Int>,
    onPlayButton: (PlayerMediaItemModel) -> Unit,
    onChannelCard: (Channel) -> Unit,
    onSeekEnded: () -> Unit,
    onSeek: (actions: MusicServiceActions, pos: Float) -> Unit,
) {
    // An early return emits neither the list nor its background, so the sheet stays empty rather
    // than showing a coloured blank.
    val playerData = playerDataState.value ?: return
    LazyColumn(modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.primary)) {
        item {
            Column(
                modifier = Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.primaryContainer),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // onClose returns a Job, and this lambda ignores it.
                IconButton(
                    onClick = { onClose() },
                    modifier = Modifier.align(Alignment.End),
                    content = ComposableSingletonsPlayerViewKt.collapseIcon
                )
                // The live channel shows the current program's image, like the player bar.
                CoilImage(
                    imageModel = {
                        if (playerData.mediaType == MediaType.MAIN_CHANNEL) {
                            // With no current program, or no image link on it, the item's own
                            // imageUri is used.
                            mainUiState.value.radioProgram?.program?.image?.link ?: playerData.imageUri
                        } else playerData.imageUri
                    },
                    modifier = Modifier.fillMaxWidth(0.6f).aspectRatio(1f).clip(RoundedCornerShape(8.dp)),
                    imageOptions = ImageOptions(alignment = Alignment.Center, contentScale = ContentScale.Crop),
                    failure = ComposableSingletonsPlayerViewKt.fallbackLogo
                )
                // The children receive State holders rather than values and read them themselves.
                PlayerTextTitles(mainUiState, playerData)
                PlayerTopCardSection(
                    playerData, serviceState, playerPosition, onSeekEnded, mainUiState, onSeek, onPlayButton
                )
            }
        }
        // Each branch adds list items after the header, chosen by the item's MediaType.
        when (playerData.mediaType) {
            MediaType.MAIN_CHANNEL -> item(content = ComposableSingletonsPlayerViewKt.liveBottomSheet)
            // Called on the LazyColumn's scope, so it adds its own items. The list comes from
            // currentProgramPodcasts, which MainViewModel fills when a podcast starts playing.
            MediaType.PODCAST -> playerPodcastsBottomSheet(
                mainUiState.value.currentProgramPodcasts, playerDataState, serviceState, onPlayButton
            )
            // The channels section gets the whole UI state together with the card callback.
            MediaType.CHANNELS -> item { PlayerChannelsBottomSheet(mainUiState, onChannelCard) }
        }
    }
}
