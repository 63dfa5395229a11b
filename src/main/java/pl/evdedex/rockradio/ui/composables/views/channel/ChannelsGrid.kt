/*
 * Draws the channel list from the main UI state as a three-column lazy grid of clickable cards,
 * each showing a channel logo and title. ChannelsGrid reads the channels result and the
 * channelsBar value from the state and draws only a Success result, with the main channel removed
 * and the order reversed. Each card gets a click callback bound to its own channel and a provider
 * returning channelsBar. A card whose node_id, as a string, equals that value shows a centred
 * spinner.
 */
package pl.evdedex.rockradio.ui.composables.views.channel

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.rememberAsyncImagePainter

import pl.evdedex.rockradio.R
import pl.evdedex.rockradio.data.api.ApiResult
import pl.evdedex.rockradio.data.model.channel.Channel
import pl.evdedex.rockradio.ui.uiData.MainUiState
import pl.evdedex.rockradio.utils.Consts

@Composable
fun ChannelsGrid(mainUiState: State<MainUiState>, onChannelCard: (Channel) -> Unit) {

    // Read here, so a change to it recomposes the grid. Every card's provider lambda returns this
    // one value.
    val channelsBar = mainUiState.value.channelsBar
    val channels = mainUiState.value.channels
    // Any result other than Success draws nothing at all, not even an empty grid.
    when (channels) {

        is ApiResult.Success -> {
            // The entry whose node_id equals Consts.MAIN_CHANNEL_ID is dropped before reversing.
            // For example, [main, A, B] becomes [B, A].
            val channelsSorted: List<Channel> = channels.value
                .filter { it.node_id != Consts.MAIN_CHANNEL_ID }
                .reversed()

            LazyVerticalGrid(
                modifier = Modifier.fillMaxSize(),
                columns = GridCells.Fixed(3),
                contentPadding = PaddingValues(12.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {

                // No item keys are given, so grid items are tracked by position.
                channelsSorted.forEach { channel ->
                    item(span = { GridItemSpan(1) }) {
                        ChannelCard(onChannel = { onChannelCard(channel) },
                            progressBarProvider = { channelsBar },
                            channel = channel

                        )
                    }
                }

                // maxCurrentLineSpan is the number of columns left on the current row. With 4
                // channels, the last row holds one card, so this item spans the remaining 2
                // columns and the next item spans a full row of 3.
                item(span = { GridItemSpan(maxCurrentLineSpan) }) { ChannelsGridSpacer4() }
                item(span = { GridItemSpan(maxCurrentLineSpan) }) { ChannelsGridSpacer60() }
            }
        }

        else -> {}
    }
}








@Composable
fun ChannelCard(
    onChannel: () -> Unit,
    channel: Channel,
    progressBarProvider: () -> String?,
    modifier: Modifier = Modifier
) {
    // The disabled colours match the enabled ones, so the card looks the same in either state.
    Card(
        modifier = modifier,
        colors = CardColors(
            MaterialTheme.colorScheme.secondary,
            MaterialTheme.colorScheme.onSecondary,
            MaterialTheme.colorScheme.secondary,
            MaterialTheme.colorScheme.onSecondary
        ), shape = RoundedCornerShape(8.dp)

    ) {
        // The constraints give the card's width, which sizes the logo as a square of that width.
        BoxWithConstraints(
            Modifier
                .fillMaxSize()
                .clickable { onChannel() }
        ) {
            val maxWidth = this.maxWidth
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // If loading the logo fails, the bundled R.drawable.logo is drawn instead.
                Image(
                    painter = rememberAsyncImagePainter(
                        model = channel.logo?.default,
                        error = painterResource(R.drawable.logo)
                    ),
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .size(maxWidth)
                        .clip(RoundedCornerShape(8.dp))
                )


                // The fixed 40dp height and two-line limit give every title the same height,
                // whether it has one or two lines. Longer titles end with an ellipsis.
                Text(
                    modifier = Modifier.padding(6.dp).height(40.dp),
                    text = channel.title,
                    color = MaterialTheme.colorScheme.onSecondary,
                    fontSize = 12.5.sp,
                    overflow = TextOverflow.Ellipsis,
                    fontWeight = FontWeight.W500,
                    textAlign = TextAlign.Left,
                    maxLines = 2

                )


            }
            // Compares the string form of node_id, so a channelsBar of null never matches. Because
            // the spinner is drawn after the Column, it sits on top of the logo and title.
            if (progressBarProvider() != null && progressBarProvider() == channel.node_id.toString()){
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center), color = MaterialTheme.colorScheme.primaryContainer)
            }

        }

    }
}
