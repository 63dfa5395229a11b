/*
 * Builds the app's root screen by collecting the view model's service, media, position and UI
 * state flows and passing those state holders, plus delegates that forward to the view model, to
 * the navigation graph, the bottom player and a modal bottom sheet. Any caller of openSheet picks
 * which sheet is shown: it sets selectedBottomSheet and then expands, and closeSheet hides first
 * and then resets it to NONE. Snackbar messages come from SnackbarViewModel, are shown one at a
 * time and removed once shown. DestinationTracker turns each back stack entry into a route string
 * with its arguments filled in and reports it through onNewAudienceEvent.
 */
package pl.evdedex.rockradio.ui.composables.views

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import pl.evdedex.rockradio.data.model.channel.Channel
import pl.evdedex.rockradio.data.wrappers.PlayerMediaItemModel
import pl.evdedex.rockradio.infrastructure.services.music.MusicServiceActions
import pl.evdedex.rockradio.ui.composables.customViews.SnackBar
import pl.evdedex.rockradio.ui.composables.customViews.appBar.MainAppBar
import pl.evdedex.rockradio.ui.composables.customViews.appBar.MainBottomBar
import pl.evdedex.rockradio.ui.composables.customViews.drawer.DrawerContent
import pl.evdedex.rockradio.ui.composables.customViews.player.BottomPlayerView
import pl.evdedex.rockradio.ui.composables.navigation.Navigation
import pl.evdedex.rockradio.ui.uiData.BottomSheetState
import pl.evdedex.rockradio.ui.viewModels.MainViewModel
import pl.evdedex.rockradio.ui.viewModels.SnackbarViewModel

/**
 * showAd takes a callback for when the ad is dismissed and returns the Job running it; it and npa
 * are only passed through to MainBottomBar and Navigation.
 */
@Composable
fun MainScreen(
    onNewAudienceEvent: (String) -> Unit,
    resetConsent: () -> Unit,
    showAd: (onAdDismissed: () -> Unit) -> Job,
    mainViewModel: MainViewModel,
    npa: Int,
) {
    // safeDrawing insets keep all content, the sheet included, clear of system bars and display
    // cutouts.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.safeDrawing)
    ) {
        //mainNavController
        val mainNavController = rememberNavController()
        // Reports the route of every screen change, and is wired here so it shares the same
        // controller as the bars and the navigation graph.
        DestinationTracker(mainNavController, onNewAudienceEvent)

        // SnackBar
        val scope = rememberCoroutineScope()
        val snackbarViewModel = hiltViewModel<SnackbarViewModel>()
        // Holds the message currently waiting to be shown, or null when there is none; the effect
        // at the end of the screen reacts to each change of it.
        val snackbarMessageState = snackbarViewModel.snackbarMessages.collectAsStateWithLifecycle()
        val snackbarHostState = remember { SnackbarHostState() }

        // BottomSheet
        val modalBottomSheetState =
            rememberModalBottomSheetState(skipPartiallyExpanded = true)

        // PlayerState
        val playerServiceState = mainViewModel.serviceState.collectAsStateWithLifecycle()

        // PlayerMediaState
        val playerMediaState = mainViewModel.playerMediaData.collectAsStateWithLifecycle()

        // PlayerPositionState
        val playerPositionState = mainViewModel.playerPositionState.collectAsStateWithLifecycle()

        // MainUiState
        val mainUiState = mainViewModel.mainUiState.collectAsStateWithLifecycle()

        //BottomSheetState
        val selectedBottomSheet = remember {
            // NONE means no sheet is composed at all, since the ModalBottomSheet below exists only
            // while this holds another value.
            mutableStateOf(BottomSheetState.NONE)
        }

        // The sheet name is reported as an audience event before opening. The value is set before
        // expand() so the sheet is in composition when the animation runs; the Job is returned so
        // callers can wait on or cancel the opening.
        val openSheet: (BottomSheetState) -> Job = { value ->
            onNewAudienceEvent(value.name)
            scope.launch {
                selectedBottomSheet.value = value
                modalBottomSheetState.expand()
            }
        }

        // Hiding runs to the end before the state is reset, so the sheet slides out first;
        // resetting first would remove it from composition mid-animation.
        val closeSheet: () -> Job = {
            scope.launch {
                modalBottomSheetState.hide()
                selectedBottomSheet.value = BottomSheetState.NONE
            }
        }


        ///DELEGATES
        val onPlayButton: (PlayerMediaItemModel) -> Unit = {
            mainViewModel.onPlayButton(it)
        }

        val onChannelCard: (Channel) -> Unit = {
            mainViewModel.onChannelCard(it)
        }
        // Forwards seek actions from the sheet's player controls; onSeekEnded below is the
        // matching call for when the gesture stops.
        val onSeek: (action: MusicServiceActions, value: Float) -> Unit = { action, value ->
            mainViewModel.onSeek(action, value)
        }
        val onSeekEnded: () -> Unit = {
            mainViewModel.onSeekEnded()
        }
        val onProgramCard: (String) -> Unit = {
            mainViewModel.onProgramCard(it)
        }

        // MAIN UI CONTENT
        Scaffold(
            topBar = { MainAppBar(navController = mainNavController) },
            bottomBar = {
                MainBottomBar(
                    mainNavController,
                    openSheet,
                    showAd
                )
            },
            snackbarHost = {
                SnackbarHost(hostState = snackbarHostState) {
                    // The custom SnackBar draws the current message from state rather than from
                    // the host's data, which is why showSnackbar below gets an empty text; when
                    // the message is null nothing is drawn.
                    snackbarMessageState.value?.let {
                        SnackBar(it)
                    }
                }

            },
        ) { padding ->
            Box(
                modifier = Modifier.padding(padding)
            ) {
                // State holders are passed rather than their values, so screens read them
                // themselves and only they recompose on change.
                Navigation(
                    mainNavController,
                    resetConsent,
                    mainUiState,
                    playerServiceState,
                    onChannelCard,
                    onPlayButton,
                    playerMediaState,
                    onProgramCard,
                    npa
                )

                // Composed after Navigation in the same Box, so the 64 dp player overlays the
                // bottom of the navigation content.
                BottomPlayerView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(64.dp)
                        .align(Alignment.BottomCenter),
                    drawerAction = openSheet,
                    playerDataState = playerMediaState,
                    mainUiState = mainUiState,
                    serviceState = playerServiceState,
                    onPlayButton = onPlayButton
                )

                if (selectedBottomSheet.value != BottomSheetState.NONE) {
                    // A swipe or scrim tap leaves the sheet hidden, so onDismissRequest only
                    // resets the state, which removes the sheet from composition.
                    ModalBottomSheet(
                        onDismissRequest = {
                            selectedBottomSheet.value = BottomSheetState.NONE
                        },
                        modifier = Modifier.fillMaxSize(),
                        sheetState = modalBottomSheetState,
                        shape = RectangleShape,
                        containerColor = MaterialTheme.colorScheme.primaryContainer,
                        dragHandle = {}
                    ) {
                        // Gets the mutable selectedBottomSheet itself, so the drawer can switch
                        // which sheet it shows without closing.
                        DrawerContent(
                            navController = mainNavController,
                            bottomSheetState = selectedBottomSheet,
                            closeDrawer = closeSheet,
                            playerDataState = playerMediaState,
                            serviceState = playerServiceState,
                            mainUiState = mainUiState,
                            playerPositionState = playerPositionState,
                            onPlayButton = onPlayButton,
                            onChannelCard = onChannelCard,
                            onSeekEnded = onSeekEnded,
                            onSeek = onSeek,
                            showConsent = resetConsent,
                        )
                    }
                }
                //SNACKBAR EFFECTS
                LaunchedEffect(snackbarMessageState.value) {
                    // showSnackbar suspends until the snackbar times out or is dismissed, using
                    // the message's own duration; if a new message arrives meanwhile, the effect
                    // restarts and the current one is cancelled.
                    snackbarMessageState.value?.let {
                        snackbarHostState.showSnackbar(
                            message = "",
                            duration = it.duration
                        )
                    }
                    // Runs even when the value is null. Removing the message changes the key and
                    // restarts the effect, so queued messages are shown one after another.
                    snackbarViewModel.removeMessage()
                }
            }
        }
    }
}

@Composable
private fun DestinationTracker(controller: NavController, onNewAudienceEvent: (String) -> Unit) {
    // Keyed on the controller, so collection starts once and lasts as long as that controller is
    // remembered.
    LaunchedEffect(controller) {
        controller.currentBackStackEntryFlow
            .map { backStackEntry ->
                var route = backStackEntry.destination.route
                // Each {key} placeholder in the route is replaced by its argument, e.g. route
                // "channel/{id}" with id="5" becomes "channel/5"; arguments that getString cannot
                // read as strings become empty text.
                val arguments = backStackEntry.arguments
                val placeholders =
                    arguments?.keySet()?.associateWith { backStackEntry.arguments?.getString(it) }
                        ?: emptyMap()
                placeholders.forEach { (k, v) ->
                    route = route?.replace("{$k}", v ?: "")
                }
                // Destinations without a route fall back to their numeric id as text.
                route ?: backStackEntry.destination.id.toString()
            }
            .distinctUntilChanged()
            .filterNot {
                // The filter runs after distinctUntilChanged, so the sequence A, newsView, A
                // reports A twice.
                it == "newsView"
            }
            .collect { route ->
                onNewAudienceEvent(route)
            }
    }
}
