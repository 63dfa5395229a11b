/*
 * Builds the home screen as one vertically scrolling column holding the player card, the podcast
 * list, a large advert and a blank space at the bottom, in that order. The caller's state holders
 * and callbacks are passed straight to the child sections. onPlayButton goes to both the player
 * card and the podcast section, so a play request from either one reaches the same handler.
 */
package pl.evdedex.rockradio.ui.composables.views.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import pl.evdedex.rockradio.data.model.channel.Channel
import pl.evdedex.rockradio.data.wrappers.PlayerMediaItemModel
import pl.evdedex.rockradio.infrastructure.services.music.MusicServiceState
import pl.evdedex.rockradio.ui.advert.AdvertViewBig
import pl.evdedex.rockradio.ui.composables.customViews.player.PlayCardSection
import pl.evdedex.rockradio.ui.uiData.MainUiState

/**
 * Takes State holders rather than plain values and passes them on without reading them, so the
 * children read .value; advertId goes only to AdvertViewBig.
 */
@Composable
fun HomeView(
    navController: NavHostController,
    mainUiState: State<MainUiState>,
    onChannelCard: (channel: Channel) -> Unit,
    onPlayButton: (item: PlayerMediaItemModel) -> Unit,
    playerDataState: State<PlayerMediaItemModel?>,
    serviceState: State<MusicServiceState>,
    advertId: Int,
) {
    // A column arranging the three sections vertically
    // Here we use verticalScroll to enable scrolling
    // if necessary
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Player section
        PlayCardSection(mainUiState,playerDataState,serviceState,onPlayButton)

        // Podcasts section
        PodcastSection(navController,onPlayButton,mainUiState)

        // Advert section
        AdvertViewBig(advertId = advertId)

        // spacedBy also puts an 8.dp gap before this spacer, so the advert ends 72.dp above the
        // bottom of the scrolled content.
        Spacer(Modifier.height(64.dp))
    }
}
