/*
 * Picks the bottom sheet's content from the current BottomSheetState: nothing, the HamburgerView
 * menu, or the full PlayerView. It draws nothing itself. It passes the caller's state holders and
 * callbacks unchanged to the chosen view, so playback state and actions stay with the caller.
 */
package pl.evdedex.rockradio.ui.composables.customViews.drawer

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import kotlinx.coroutines.Job
import pl.evdedex.rockradio.data.model.channel.Channel
import pl.evdedex.rockradio.data.wrappers.PlayerMediaItemModel
import pl.evdedex.rockradio.infrastructure.services.music.MusicServiceActions
import pl.evdedex.rockradio.infrastructure.services.music.MusicServiceState
import pl.evdedex.rockradio.ui.composables.views.hamburger.HamburgerView
import pl.evdedex.rockradio.ui.composables.views.player.PlayerView
import pl.evdedex.rockradio.ui.uiData.BottomSheetState
import pl.evdedex.rockradio.ui.uiData.MainUiState

@Composable
fun DrawerContent(
    navController: NavHostController,
    bottomSheetState: State<BottomSheetState>,
    closeDrawer: () -> Job,
    playerDataState: State<PlayerMediaItemModel?>,
    serviceState: State<MusicServiceState>,
    mainUiState: State<MainUiState>,
    playerPositionState: State<Int>,
    onPlayButton: (PlayerMediaItemModel) -> Unit,
    onChannelCard: (Channel) -> Unit,
    onSeekEnded: () -> Unit,
    onSeek: (actions: MusicServiceActions, pos: Float) -> Unit,
    showConsent: () -> Unit
) {

    // Reading .value here ties this composable to the sheet state, so a change of state swaps the
    // content on the next recomposition.
    when (bottomSheetState.value) {
        BottomSheetState.NONE -> {
            // NONE still emits an empty full-width Box rather than no child at all, so the sheet
            // keeps a width-filling element.
            Box(modifier = Modifier.fillMaxWidth())
        }

        BottomSheetState.MORE_VIEW -> {
            HamburgerView(
                drawerAction = closeDrawer,
                navController = navController,
                showConsent = showConsent
            )
        }

        BottomSheetState.PLAYER_VIEW -> {
            // closeDrawer is passed as onClose, the same Job-returning lambda the MORE_VIEW branch
            // passes as drawerAction. The other arguments are forwarded under the same names,
            // apart from playerPositionState, which becomes playerPosition.
            PlayerView(
                onClose = closeDrawer,
                playerDataState = playerDataState,
                serviceState = serviceState,
                mainUiState = mainUiState,
                playerPosition = playerPositionState,
                onPlayButton = onPlayButton,
                onChannelCard = onChannelCard,
                onSeekEnded = onSeekEnded,
                onSeek = onSeek,
            )
        }
    }
}
