/*
 * Builds the app's screen graph: one navigation host maps six string routes to screen composables
 * and hands each screen only the shared state holders and callbacks it uses, passed down unchanged
 * from the caller.
 */
package pl.evdedex.rockradio.ui.composables.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.compose.ui.Modifier
import pl.evdedex.rockradio.data.model.channel.Channel
import pl.evdedex.rockradio.data.wrappers.PlayerMediaItemModel
import pl.evdedex.rockradio.infrastructure.services.music.MusicServiceState
import pl.evdedex.rockradio.ui.composables.views.MusicListView
import pl.evdedex.rockradio.ui.composables.views.channel.MusicChannelsView
import pl.evdedex.rockradio.ui.composables.views.contact.ContactView
import pl.evdedex.rockradio.ui.composables.views.home.HomeView
import pl.evdedex.rockradio.ui.composables.views.onRadio.OnRadioView
import pl.evdedex.rockradio.ui.composables.views.pocast.PodcastView
import pl.evdedex.rockradio.ui.uiData.MainUiState

/**
 * The State parameters are passed on as holders, not read here, so each screen reads the value
 * itself and recomposes on change.
 */
@Composable
fun Navigation(
    navController: NavHostController,
    resetConsent: () -> Unit,
    mainUiState: State<MainUiState>,
    serviceState: State<MusicServiceState>,
    onChannelCard: (Channel) -> Unit,
    onPlayButton: (PlayerMediaItemModel) -> Unit,
    playerDataState: State<PlayerMediaItemModel?>,
    onProgramCard: (String)-> Unit,
    npa: Int
) {
    // The host opens on homeView and paints the theme's primary color behind every screen. A route
    // string passed to navController.navigate must match one declared below.
    NavHost(
        navController = navController,
        startDestination = "homeView",
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.primary)
    ) {
        // HomeView is the only screen given navController, so from the shown code only it can move
        // to other routes.
        composable(route = "homeView") {
            HomeView(
                navController,
                mainUiState,
                onChannelCard,
                onPlayButton,
                playerDataState,
                serviceState,
                npa
            )
        }
        // Arguments are positional here, so their order must match PodcastView's parameter order.
        composable(route = "podcastView") {
            PodcastView(mainUiState,onPlayButton,onProgramCard,serviceState,playerDataState,npa)
        }
        composable(route = "musicChannelsView") {
            MusicChannelsView(mainUiState,onChannelCard)
        }
        // Only this screen receives resetConsent.
        composable(route = "contactView"){
            ContactView(resetConsent)
        }
        // MusicListView takes no arguments, so it gets none of the shared state.
        composable(route = "musicListView"){
            MusicListView()
        }
        composable(route = "onRadioView"){
            OnRadioView(mainUiState)
        }
    }

}
