/*
 * Shows a black 56dp play or pause icon for a single podcast. Tapping it converts the podcast with
 * Podcast.toMediaData and passes the result to onPodcast, so the caller decides what to do. The
 * icon shown depends only on the two State values it reads.
 */
package pl.evdedex.rockradio.ui.composables.customViews.player

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import pl.evdedex.rockradio.R
import pl.evdedex.rockradio.data.model.podcast.Podcast
import pl.evdedex.rockradio.data.wrappers.PlayerMediaItemModel
import pl.evdedex.rockradio.infrastructure.services.music.MusicServiceState
import pl.evdedex.rockradio.ui.theme.black

@Composable
fun ColoredPlayPauseButton(
    onPodcast: (PlayerMediaItemModel) -> Unit,
    podcast: Podcast,
    playerData: State<PlayerMediaItemModel?>,
    serviceState: State<MusicServiceState>
) {
    IconButton(
        onClick = {
            onPodcast(Podcast.toMediaData(podcast))
        }
    ) {

        // Pause is shown only when the loaded item's uri equals this podcast's stream and the
        // service is PLAY or PREPARE. A different stream playing, or the same stream in any other
        // state, shows play.
        val icon =
            if (playerData.value?.uri == podcast.player.stream &&
                serviceState.value in listOf(MusicServiceState.PLAY, MusicServiceState.PREPARE)
            ) {
                painterResource(R.drawable.ic_pause_small)
            } else {
                painterResource(R.drawable.ic_play_small)
            }

        Icon(
            painter = icon,
            contentDescription = null,
            modifier = Modifier.size(56.dp),
            tint = black,
        )
    }
}
