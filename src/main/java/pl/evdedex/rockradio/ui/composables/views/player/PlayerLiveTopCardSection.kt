/*
 * Draws the top card of the live player: a progress bar held full, an uppercase live label, and a
 * row with a share button on the left and the play control in the middle. The composable keeps no
 * state of its own. It hands the service state straight to PlayerButton and passes the given
 * playerData to onPlayButton when that button is clicked. Sharing goes through the onShareButton
 * extension on the current context.
 */
package pl.evdedex.rockradio.ui.composables.views.player

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import pl.evdedex.rockradio.R
import pl.evdedex.rockradio.data.wrappers.PlayerMediaItemModel
import pl.evdedex.rockradio.infrastructure.services.music.MusicServiceState
import pl.evdedex.rockradio.utils.onShareButton

@Composable
fun PlayerLiveTopCardSection(
    serviceState: State<MusicServiceState>,
    playerData: PlayerMediaItemModel,
    onPlayButton: (PlayerMediaItemModel) -> Unit,
) {
    // The context is read during composition because a CompositionLocal can only be read there;
    // the share click lambda uses this captured value later.
    val context = LocalContext.current
    // The same colour fills the progress bar and tints the label, so the two always match the
    // theme together.
    val primaryColor = MaterialTheme.colorScheme.onPrimaryContainer
    val secondaryColor = MaterialTheme.colorScheme.secondary

    Column(
        modifier = Modifier.fillMaxSize().padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // LinearProgressIndicator with a determinate value (full)
        LinearProgressIndicator(
            progress = { 1f }, // Set progress to 100% (value between 0 and 1)
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp), // Add some padding below
            color = primaryColor, // Filled segment color
            trackColor = secondaryColor // Track color
        )

        // The resource text is uppercased in code, and Kotlin's uppercase() uses invariant locale
        // rules rather than the device locale.
        Text(
            text = stringResource(id = R.string.live_player).uppercase(),
            color = primaryColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
        )
        // The Box lets both children span the full width, so the play row is centred on the whole
        // card rather than on the space left beside the share button.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        ) {
            // Share button on the left side
            IconButton(
                onClick = {
                    context.onShareButton()
                },
                modifier = Modifier.align(Alignment.CenterStart),
                content = {
                    Icon(
                        imageVector = Icons.Filled.Share,
                        contentDescription = "Share",
                    )
                }
            )
            // Play/pause button at the center
            Row(
                modifier = Modifier.align(Alignment.Center),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // The lambda captures playerData, so a click always reports the item this card was
                // composed with.
                PlayerButton(
                    serviceState = serviceState,
                    onClick = { onPlayButton(playerData) },
                )
            }

        }
    }
}
