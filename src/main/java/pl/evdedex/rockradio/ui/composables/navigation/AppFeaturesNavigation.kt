/*
 * Builds a one-destination navigation graph that opens on the main route and passes the callbacks,
 * the view model and npa straight through to MainScreen.
 */
package pl.evdedex.rockradio.ui.composables.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import kotlinx.coroutines.Job
import pl.evdedex.rockradio.ui.composables.views.MainScreen
import pl.evdedex.rockradio.ui.viewModels.MainViewModel

@Composable
fun AppFeaturesNavigation(
    onNewAudienceEvent: (String) -> Unit,
    resetConsentForm: () -> Unit,
    showAd: ((() -> Unit) -> Job),
    mainViewModel: MainViewModel,
    npa: Int,
) {
    // Remembered so the same controller survives recomposition, which NavHost needs to keep its
    // back stack.
    val navController = rememberNavController()
    NavHost(
        navController = navController,
        startDestination = Destinations.main,
    ) {
        // This route must equal startDestination, or NavHost has no entry to open at launch.
        composable(Destinations.main) {
            MainScreen(
                onNewAudienceEvent = onNewAudienceEvent,
                resetConsent = resetConsentForm,
                showAd = showAd,
                mainViewModel = mainViewModel,
                npa = npa,
            )
        }
    }
}
