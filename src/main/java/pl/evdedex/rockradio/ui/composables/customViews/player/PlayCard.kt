/*
 * Draws the home screen's main-channel header: a gradient box that shows a loader, an error view
 * or a square card, depending on the channels request in the UI state. On success, PlayCardSection
 * loads the now-playing cover through Coil with a palette plugin. The plugin writes the loaded
 * Palette into a remembered state, and that state feeds back into the header gradient. PlayButton
 * picks an icon from the music service state and from whether the playing stream is the main
 * channel's. Its click builds a PlayerMediaItemModel for onPlayButton, while CardTitleZone prints
 * title and artist over a darkening overlay.
 */
package pl.evdedex.rockradio.ui.composables.customViews.player

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme.colorScheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.palette.graphics.Palette
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.coil.CoilImage
import com.skydoves.landscapist.components.rememberImageComponent
import com.skydoves.landscapist.palette.PaletteLoadedListener
import com.skydoves.landscapist.palette.PalettePlugin
import pl.evdedex.rockradio.R
import pl.evdedex.rockradio.data.api.ApiResult
import pl.evdedex.rockradio.data.model.channel.Channel
import pl.evdedex.rockradio.data.wrappers.PlayerMediaItemModel
import pl.evdedex.rockradio.infrastructure.services.music.MediaType
import pl.evdedex.rockradio.infrastructure.services.music.MusicServiceState
import pl.evdedex.rockradio.ui.composables.customViews.ErrorView
import pl.evdedex.rockradio.ui.theme.cardBlackTransparent
import pl.evdedex.rockradio.ui.theme.white
import pl.evdedex.rockradio.ui.theme.whiteTransparent
import pl.evdedex.rockradio.ui.uiData.MainUiState
import pl.evdedex.rockradio.utils.Consts

@Composable
fun PlayCardSection(
    mainUiState: State<MainUiState>,
    playerDataState: State<PlayerMediaItemModel?>,
    serviceState: State<MusicServiceState>,
    onPlayButton: (PlayerMediaItemModel) -> Unit
) {
    BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
        // Both sizes follow the available width. For example, a 360dp width gives a 300dp header
        // (360 / 1.2) and a 240dp card side (360 / 1.5), and size() makes the card square.
        val boxHeight = (maxWidth.value / 1.2).dp
        val mainChannelCardWidth = (maxWidth.value / 1.5).dp
        // Starts null, so the first frames use the primary color at both gradient ends, which is a
        // flat fill. Once the palette listener sets it, the header recomposes with the dominant
        // swatch on top.
        val paletteLoadedState = remember {
            mutableStateOf<Palette?>(null)
        }
        // Reading mainUiState.value here makes this composable recompose whenever the channels
        // result or the RDS data change.
        val channelsApiState = mainUiState.value.channels
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(height = boxHeight)
                .background(
                    brush = Brush.verticalGradient(
                        listOf(
                            Color(
                                paletteLoadedState.value?.dominantSwatch?.rgb
                                    ?: colorScheme.primary.toArgb()
                            ),
                            colorScheme.primary
                        )
                    )
                )
        ) {
            // Each branch fills the centre of the gradient box, so the loader, the error and the
            // card never show together.
            when (channelsApiState) {
                is ApiResult.Loading -> {
                    CircularProgressIndicator(
                        color = colorScheme.primaryContainer,
                        modifier = Modifier.align(alignment = Alignment.Center)
                    )
                }

                is ApiResult.Failure -> {
                    ErrorView(
                        text = stringResource(id = R.string.retrofit_error),
                        Modifier
                            .width(width = 250.dp)
                            .align(alignment = Alignment.Center)
                    )
                }

                is ApiResult.Success -> {
                    // The main channel is the one with node id 8
                    val mainChannelData = remember {
                        // first throws if no channel carries the main id. remember has no keys, so
                        // the match is computed once and kept across recompositions of this
                        // branch.
                        channelsApiState.value.first {
                            it.node_id == Consts.MAIN_CHANNEL_ID
                        }
                    }
                    // rdsData can be null, in which case every now-playing field below is null and
                    // the card shows no title, no artist and no cover URL.
                    val mainRdsData = mainUiState.value.rdsData
                    val rdsNowResponse = mainRdsData?.now
                    Card(
                        modifier = Modifier
                            .size(mainChannelCardWidth)
                            .align(alignment = Alignment.Center),
                        shape = RoundedCornerShape(16.dp),
                        elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
                    ) {
                        Box(modifier = Modifier.fillMaxSize().background(color = colorScheme.primary)) {
                            // Keyed on mainRdsData, so a fresh lambda, and with it a new image
                            // request, is created only when the metadata object changes.
                            val imageModel = remember(mainRdsData) {
                                { mainRdsData?.now?.img }
                            }
                            val imageComponent = rememberImageComponent {
                                // Remembered so recomposition does not create a new listener. On
                                // each palette load it stores the palette in paletteLoadedState,
                                // which recolours the outer header gradient.
                                val paletteListener = remember { PaletteLoadedListener {
                                            paletteLoadedState.value = it
                                        }
                                    }
                                +PalettePlugin(listener = paletteListener)
                            }
                            // Crop fills the square card without letterboxing. When loading fails,
                            // the failure slot draws the empty-image drawable at the same size.
                            CoilImage(
                                imageModel = imageModel,
                                imageOptions = ImageOptions(
                                    alignment = Alignment.Center,
                                    contentScale = ContentScale.Crop,
                                ),
                                component = imageComponent,
                                modifier = Modifier.fillMaxSize(),
                                failure = {
                                    Image(
                                        painter = painterResource(id = R.drawable.ic_empty_img),
                                        contentDescription = null,
                                        modifier = Modifier.fillMaxSize(),
                                        contentScale = ContentScale.Crop
                                    )
                                }
                            )

                            // Children of a Box are drawn in order, so this overlay sits above the
                            // cover but below the button and the text. The dark lower end keeps
                            // the white title readable.
                            Box(modifier = Modifier.fillMaxSize().background(
                                Brush.verticalGradient(listOf(whiteTransparent, cardBlackTransparent))
                            ))
                            // The click handler reads mainRdsData when it runs, building media
                            // data from the main channel plus the current title and artist. copy
                            // then sets imageUri to the cover URL.
                            PlayButton(
                                state = serviceState,
                                onClick = {
                                    val playerData = Channel.toMediaData(
                                        channelData = mainChannelData,
                                        title = mainRdsData?.now?.title,
                                        author = mainRdsData?.now?.artist,
                                        mediaItemType = MediaType.MAIN_CHANNEL
                                    ).copy(
                                        imageUri = mainRdsData?.now?.img
                                    )
                                    onPlayButton(playerData)
                                },
                                playerDataState,
                                modifier = Modifier
                                    .align(Alignment.Center)
                                    .size(64.dp),
                                mainChannelData
                            )

                            // Arguments are positional, so the order artist, then title, must
                            // match CardTitleZone's parameter order.
                            CardTitleZone(
                                modifier = Modifier.align(alignment = Alignment.BottomStart).padding(10.dp).fillMaxWidth(),
                                rdsNowResponse?.artist,
                                rdsNowResponse?.title
                            )
                        }
                    }
                }
            }
        }
    }
}


@Composable
private fun PlayButton(
    state: State<MusicServiceState>,
    onClick: () -> Unit,
    playerDataState: State<PlayerMediaItemModel?>,
    modifier: Modifier,
    mainChannelData: Channel
) {
    val playerState = state.value
    val mediaData = playerDataState.value
    // True only when the player's current item uri equals the main channel's stream. This tells a
    // playing main channel apart from another channel that is playing.
    val isMediaItemEqual = mediaData?.uri == mainChannelData.player.stream
    // Branches are checked top to bottom. For example, PLAY with another channel's stream fails
    // the third test and falls to else, showing play. The pause icon appears only while the main
    // channel itself plays.
    when {
        playerState == MusicServiceState.NOT_INIT -> {
            PlayerButton(modifier, R.drawable.play_main, onClick)
        }
        playerState == MusicServiceState.PAUSE || playerState == MusicServiceState.PAUSED_FROM_RECEIVERS -> {
            PlayerButton(modifier, R.drawable.play_main, onClick)
        }
        playerState == MusicServiceState.PLAY && isMediaItemEqual -> {
            PlayerButton(modifier, R.drawable.pause_player_main, onClick)
        }
        playerState == MusicServiceState.PREPARE -> {
            // During PREPARE the spinner replaces the button, so no click is possible. This holds
            // whichever item is preparing.
            CircularProgressIndicator(
                color = colorScheme.primaryContainer,
                modifier = modifier.size(64.dp)
            )
        }
        else -> {
            // Covers PLAY of a different item and any other service state, offering to start the
            // main channel.
            PlayerButton(modifier, R.drawable.play_main, onClick)
        }
    }
}

@Composable
private fun PlayerButton(modifier: Modifier, @DrawableRes painterId: Int, onClick: () -> Unit) {
    // Every icon shares the same onClick, so play and pause differ only in the drawable. What a
    // click does is decided by the onPlayButton receiver.
    IconButton(
        onClick = onClick,
        modifier = modifier
    ) {
        // Color.Unspecified skips tinting, so the drawable keeps its own colours.
        Icon(
            painter = painterResource(id = painterId),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            tint = Color.Unspecified
        )
    }
}

@Composable
private fun CardTitleZone(modifier: Modifier, artist: String?, title: String?) {
    Column(
        modifier = modifier
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Small label badge. includeFontPadding = false drops the platform's extra font
            // padding so the 8sp text sits evenly inside the 2dp vertical padding.
            Card(shape = RoundedCornerShape(4.dp)){
                Text(
                    modifier = Modifier.padding(vertical = 2.dp, horizontal = 4.dp),
                    text = stringResource(id = R.string.lp),
                    color = white,
                    fontSize = 8.sp,
                    fontWeight = FontWeight.SemiBold,
                    style = LocalTextStyle.current.merge(
                        TextStyle(
                            platformStyle = PlatformTextStyle(
                                includeFontPadding = false
                            )
                        )
                    )
                )
            }

            // Header line beside the badge, bold and slightly larger than the track lines below.
            Text(
                text = stringResource(R.string.actual_play),
                color = white,
                fontSize = 11.sp,
                fontWeight = FontWeight.Bold
            )
        }

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth()
        ){
            // Limits the text column to 80% of the row width, so long names ellipsize before
            // reaching the card's right edge.
            Column(modifier = Modifier.fillMaxWidth(0.8f)) {
                // A null title draws nothing, but the spacer below is still added, leaving a 6dp
                // gap.
                title?.let {
                    Text(
                        title,
                        color = white,
                        modifier = Modifier.padding(top = 4.dp),
                        fontSize = 12.sp,
                        lineHeight = 15.sp,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }

                Spacer(modifier = Modifier.height(6.dp))
                // Artist may wrap to two lines before being ellipsized, unlike the single-line
                // title.
                artist?.let {
                    Text(
                        artist,
                        color = white,
                        fontSize = 11.sp,
                        lineHeight = 13.sp,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }
        }
    }
}
