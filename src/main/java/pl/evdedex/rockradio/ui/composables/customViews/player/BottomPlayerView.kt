/*
 * Draws a collapsed player bar inside a Card, showing artwork, a title and a subtitle, a play or
 * pause control, and an arrow that asks for the player sheet to open. Each displayed value comes
 * first from the current radio program in mainUiState, then from the player's media item, and last
 * from a built-in default. The service state decides whether the bar is drawn at all and which
 * control PlayButton shows. Clicks go back up through the callbacks: play hands over the current
 * media item, and the arrow requests BottomSheetState.PLAYER_VIEW.
 */
package pl.evdedex.rockradio.ui.composables.customViews.player

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.CardColors
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.coil.CoilImage
import com.skydoves.landscapist.components.rememberImageComponent

import kotlinx.coroutines.Job

import pl.evdedex.rockradio.R
import pl.evdedex.rockradio.data.wrappers.PlayerMediaItemModel
import pl.evdedex.rockradio.infrastructure.services.music.MusicServiceState
import pl.evdedex.rockradio.ui.uiData.BottomSheetState
import pl.evdedex.rockradio.ui.uiData.MainUiState

@Composable
fun BottomPlayerView(
    modifier: Modifier,
    drawerAction: (BottomSheetState) -> Job,
    playerDataState: State<PlayerMediaItemModel?>,
    mainUiState: State<MainUiState>,
    serviceState: State<MusicServiceState>,
    onPlayButton: (PlayerMediaItemModel) -> Unit
) {
    // Nothing is emitted while the service is NOT_INIT, so the bar takes no space until another
    // state arrives. It also means PlayButton is never called with NOT_INIT from here.
    if (serviceState.value == MusicServiceState.NOT_INIT) return
    // The disabled colours copy the enabled ones, so the card looks the same in either state.
    val cardColor = CardColors(
        containerColor = MaterialTheme.colorScheme.primaryContainer,
        contentColor = MaterialTheme.colorScheme.onPrimaryContainer,
        disabledContainerColor = MaterialTheme.colorScheme.primaryContainer,
        disabledContentColor = MaterialTheme.colorScheme.onPrimaryContainer
    )
    // Only the top two corners are rounded, each by 35 percent of the card's smaller side.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(topStartPercent = 35, topEndPercent = 35),
        colors = cardColor,
    ) {
        Row(
            modifier = Modifier.fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // The image source prefers the program's image link over the media item's imageUri. If
            // loading fails, the full app logo is drawn in its place.
            CoilImage(
                imageModel = {
                    mainUiState.value.radioProgram?.program?.image?.link ?: playerDataState.value?.imageUri
                },
                modifier = Modifier
                    .fillMaxHeight()
                    .width(64.dp),
                component = rememberImageComponent {
                },
                imageOptions = ImageOptions(
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Crop
                ),
                failure = {
                    Image(
                        modifier = Modifier
                            .fillMaxSize(),
                        painter = painterResource(R.drawable.logofull),
                        contentDescription = null,
                        contentScale = ContentScale.FillHeight,
                    )
                },
            )

            // The Row measures the 64dp artwork first, so this column gets 60 percent of the width
            // left after it. The rest goes to the controls.
            Column(
                modifier = Modifier
                    .fillMaxWidth(0.6f)
                    .fillMaxHeight()
                    .padding(6.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // The title falls through three sources. With no program and a media title "Song",
                // it reads "Song". With neither, it shows the app name.
                Text(
                    text = mainUiState.value.radioProgram?.program?.name ?: playerDataState.value?.title ?: stringResource(
                        R.string.app_name),
                    color = MaterialTheme.colorScheme.onPrimaryContainer,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Left,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // The subtitle row appears when a program exists or the author is not blank. A
                // program without a people list then falls back to the author, and after that to
                // an empty string.
                if (playerDataState.value?.author?.isNotBlank() == true || mainUiState.value.radioProgram != null) {
                    // Two people "A" and "B" are shown as "A, B". basicMarquee scrolls text that
                    // does not fit instead of cutting it off.
                    Text(
                        text = (mainUiState.value.radioProgram?.people
                            ?.joinToString(separator = ", ") { p -> p.name }
                            ?: playerDataState.value?.author
                            ?: ""),
                        modifier = Modifier.basicMarquee(),
                        color = MaterialTheme.colorScheme.onPrimaryContainer,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Light,
                        textAlign = TextAlign.Left,
                        maxLines = 1
                    )
                }
            }
            Row(
                modifier = Modifier
                    .fillMaxHeight(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(4.dp),

            ) {
                // A click does nothing while there is no media item, because onPlayButton needs a
                // non-null model.
                PlayButton(
                    onClick = {
                        playerDataState.value?.let { onPlayButton(it) }
                    },
                    serviceState = serviceState
                )
                // The Job returned by drawerAction is dropped. The click only starts the sheet
                // change.
                IconButton(
                    onClick = { drawerAction(BottomSheetState.PLAYER_VIEW) },
                ) {
                    Icon(
                        imageVector = Icons.Filled.KeyboardArrowUp,
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.onPrimaryContainer,
                        modifier = Modifier.size(32.dp)
                    )
                }
            }
        }
    }
}

/**
 * Wraps a drawable resource in a 32dp icon button with no content description. It is shared by all
 * of PlayButton's icon states.
 */
@Composable
private fun PlayerButton(onClick: () -> Unit, @DrawableRes painterId: Int) {
    IconButton(onClick = onClick) {
        Icon(
            painter = painterResource(painterId),
            contentDescription = null,
            modifier = Modifier.size(32.dp)
        )
    }
}

/**
 * Picks the control from the service state: a play icon for NOT_INIT and both paused states, a
 * pause icon for PLAY, and a spinner for PREPARE. Any other state draws nothing.
 */
@Composable
private fun PlayButton(onClick: () -> Unit, serviceState: State<MusicServiceState>) {
    when (serviceState.value) {
        MusicServiceState.NOT_INIT -> {
            PlayerButton(onClick, R.drawable.ic_play_small)
        }
        MusicServiceState.PAUSE, MusicServiceState.PAUSED_FROM_RECEIVERS -> {
            PlayerButton(onClick, R.drawable.ic_play_small)
        }
        MusicServiceState.PLAY -> {
            PlayerButton(onClick, R.drawable.ic_pause_small)
        }
        // While preparing, a progress spinner replaces the button, so there is nothing to tap
        // until preparation ends.
        MusicServiceState.PREPARE -> {
            CircularProgressIndicator(
                color = MaterialTheme.colorScheme.onPrimaryContainer
            )
        }
        else -> {}
    }
}
