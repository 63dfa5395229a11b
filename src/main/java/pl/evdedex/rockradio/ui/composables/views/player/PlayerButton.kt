/*
 * Renders the player's main control from the music service state. It shows a play icon when the
 * service is not started or paused, a pause icon while playing, and a loading spinner with no
 * click handler while preparing or waiting for the next podcast. Both icon cases go through
 * ButtonView with the same onClick, so the caller decides what a tap does in each state.
 */
package pl.evdedex.rockradio.ui.composables.views.player

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import pl.evdedex.rockradio.R
import pl.evdedex.rockradio.infrastructure.services.music.MusicServiceState
import pl.evdedex.rockradio.ui.theme.white

@Composable
fun PlayerButton(serviceState: State<MusicServiceState>, onClick: () -> Unit) {
    // Reading serviceState.value during composition makes this button recompose whenever the
    // service state changes.
    when (serviceState.value) {
        MusicServiceState.NOT_INIT -> {
            ButtonView(painter = painterResource(id = R.drawable.ic_play_small), onClick)
        }

        MusicServiceState.PREPARE,
        MusicServiceState.WAIT_FOR_NEXT_PODCAST -> {
            // The spinner is 68 dp, a bit larger than the 64 dp button, and cannot be tapped while
            // loading.
            CircularProgressIndicator(
                modifier = Modifier.size(68.dp),
                color = white,
                trackColor = MaterialTheme.colorScheme.primaryContainer
            )
        }

        MusicServiceState.PLAY -> {
            ButtonView(painter = painterResource(id = R.drawable.ic_pause_small), onClick)
        }

        MusicServiceState.PAUSE,
        MusicServiceState.PAUSED_FROM_RECEIVERS -> {
            ButtonView(painter = painterResource(id = R.drawable.ic_play_small), onClick)
        }
    }
}

@Composable
private fun ButtonView(painter: Painter, onClick: () -> Unit) {
    IconButton(
        onClick = onClick,
        modifier = Modifier.size(64.dp)
    ) {
        Icon(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            tint = MaterialTheme.colorScheme.onPrimaryContainer
        )
    }
}
