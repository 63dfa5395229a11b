/*
 * Shows the music channels as a grid of cards under an uppercase heading, inside a bottom sheet.
 * PlayerChannelsBottomSheet lays out the heading and passes the shared UI state and the click
 * callback on to ChannelsGrid. ChannelsGrid reads both the channel list and channelsBar from that
 * state. A tap on a card hands its Channel to onChannelCard.
 */
package pl.evdedex.rockradio.ui.composables.views.player

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import pl.evdedex.rockradio.R
import pl.evdedex.rockradio.data.api.ApiResult
import pl.evdedex.rockradio.data.model.channel.Channel
import pl.evdedex.rockradio.ui.composables.views.channel.ChannelCard
import pl.evdedex.rockradio.ui.uiData.MainUiState
import pl.evdedex.rockradio.utils.Consts

@Composable
fun PlayerChannelsBottomSheet(
    mainUiState: State<MainUiState>,
    onChannelCard: (Channel) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.music_channels).uppercase(),
            modifier = Modifier.padding(top = 20.dp, bottom = 12.dp),
            color = MaterialTheme.colorScheme.onPrimary,
            fontSize = 15.5.sp,
            fontWeight = FontWeight.Medium,
        )
        // The State holder itself is passed rather than its value, so ChannelsGrid reads
        // mainUiState.value inside its own composable scope.
        ChannelsGrid(mainUiState, onChannelCard)
    }
}

@Composable
private fun ChannelsGrid(
    mainUiState: State<MainUiState>,
    onChannelCard: (Channel) -> Unit,
) {
    // Renders nothing while channels are loading or failed. The rows are rebuilt when a later
    // Success brings a different list.
    if (mainUiState.value.channels is ApiResult.Success) {
        // Channel with node id 8 is left out; the rest are shown in reverse order, three per row
        val channels: List<List<Channel>> = remember(mainUiState.value.channels) {
            (mainUiState.value.channels as ApiResult.Success<List<Channel>>).value
                .filter { it.node_id != Consts.MAIN_CHANNEL_ID }
                .reversed()
                .chunked(3)
        }

        // Card width is the screen width in dp divided by 3.3. For example, a 360dp screen gives
        // cards of about 109dp, so three cards fill about 327dp and leave the rest for the gaps
        // between them.
        val configuration = LocalConfiguration.current
        // channelsBar is read once per recomposition, and every card's progressBarProvider lambda
        // returns this same captured value.
        val channelsBar = mainUiState.value.channelsBar

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            for (channelRow in channels) {
                // Because of chunked(3), only the last row can hold fewer than three cards. Full
                // rows use SpaceBetween to reach both edges, while a short row uses SpaceEvenly to
                // sit centred. For example, seven channels give rows of 3, 3 and 1.
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = if (channelRow.size == 3) Arrangement.Absolute.SpaceBetween else Arrangement.Absolute.SpaceEvenly,
                    verticalAlignment = Alignment.Top,
                ) {
                    for (channel: Channel in channelRow) {
                        // Each onChannel lambda captures the channel of its own loop pass, so a
                        // tap reports that card's Channel.
                        ChannelCard(
                            onChannel = {
                                onChannelCard(channel)
                            },
                            channel = channel,
                            progressBarProvider = { channelsBar },
                            modifier = Modifier.width(configuration.screenWidthDp.dp / 3.3f),
                        )
                    }
                }
            }
        }
    }
}
