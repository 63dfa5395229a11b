/*
 * Draws the player's top card: a full-width bar, a share button, the play button for the given
 * media item and, when RDS data has an upcoming song, the next two songs side by side.
 * PlayerChannelsTopCardSection reads the active RDS data from the main UI state and passes each
 * song to NextPreviousSong through a lambda. Pressing the play button sends playerData to the
 * onPlayButton callback, and the service state goes straight to PlayerButton.
 */
package pl.evdedex.rockradio.ui.composables.views.player

import androidx.compose.animation.AnimatedVisibility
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import pl.evdedex.rockradio.data.model.rds.NextSong
import pl.evdedex.rockradio.data.wrappers.PlayerMediaItemModel
import pl.evdedex.rockradio.infrastructure.services.music.MusicServiceState
import pl.evdedex.rockradio.ui.uiData.MainUiState
import pl.evdedex.rockradio.utils.onShareButton

@Composable
fun PlayerChannelsTopCardSection(
    serviceState: State<MusicServiceState>,
    playerData: PlayerMediaItemModel,
    onPlayButton: (player: PlayerMediaItemModel) -> Unit,
    mainUiState: State<MainUiState>
) {

    Column(modifier = Modifier
        .fillMaxSize()
        .padding(8.dp)) {

        val context = LocalContext.current
        // This is read from mainUiState.value during composition, so a change to that state
        // recomposes the section. When it is null, the upcoming-songs row below is hidden.
        val activeRdsData = mainUiState.value.activeRdsData

        // Progress is fixed at 1.0f, so the bar always shows full and acts as a coloured divider,
        // not as a playback position.
        LinearProgressIndicator(
            progress = { 1.0f },
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp),
            color = MaterialTheme.colorScheme.onPrimaryContainer,
            trackColor = MaterialTheme.colorScheme.secondary,
        )

        // The share button is aligned to the start inside the Box, while the Row fills the whole
        // width and centres its content. This keeps the play button centred on the card, whatever
        // the share button's size.
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            IconButton(
                onClick = { context.onShareButton() },
                modifier = Modifier.align(alignment = Alignment.CenterStart),
            ) {
                Icon(
                    imageVector = Icons.Default.Share,
                    contentDescription = "share",
                    tint = MaterialTheme.colorScheme.onPrimaryContainer,
                    modifier = Modifier
                )
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
            ) {
                PlayerButton(serviceState = serviceState, onClick = { onPlayButton(playerData) })
            }
        }

        // Visibility depends only on next1. If next1 is present but next2 is null, the right
        // column still keeps its width but shows no text.
        AnimatedVisibility(
            visible = activeRdsData?.next1 != null,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(12.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {

                NextPreviousSong(songProvider = { activeRdsData?.next1 })
                Spacer(modifier = Modifier.padding(12.dp))

                VerticalDivider(
                    modifier = Modifier
                        .width(2.dp)
                        .height(32.dp),
                    color = MaterialTheme.colorScheme.onPrimaryContainer,
                )

                Spacer(modifier = Modifier.padding(12.dp))
                NextPreviousSong(songProvider = { activeRdsData?.next2 })
            }
        }
    }
}

/**
 * Shows one upcoming song as an upper-cased title above the artist. Each line is cut to a single
 * line with an ellipsis.
 */
@Composable
private fun NextPreviousSong(
    songProvider: () -> NextSong?
) {

    val configuration = LocalConfiguration.current
    val song = songProvider()

    // The width is a third of the screen width in dp. For example, a 360 dp screen gives 120 dp
    // per column, so the two columns take 240 dp and leave the rest for the spacers and the
    // divider.
    Column(
        modifier = Modifier.width((configuration.screenWidthDp / 3f).dp)
    ) {
        // The provider is called a second time here. When it returns null, the column still takes
        // its width but stays empty, so the divider does not shift.
        if(songProvider() != null) {
            Text(
                text = song?.title?.uppercase() ?: "",
                color = MaterialTheme.colorScheme.onPrimaryContainer,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1)
            Text(
                text = song?.artist ?: "",
                color = MaterialTheme.colorScheme.onPrimaryContainer,
                fontSize = 15.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1)
        }
    }
}
