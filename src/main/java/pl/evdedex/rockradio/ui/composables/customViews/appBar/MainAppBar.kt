/*
 * Draws the app's top bar from the navigation controller's current route. MainAppBar maps the
 * route to a pair of title string and icon resources, and to a flag for the back arrow. It hands
 * both to AppBarContent. That function shows a logo-only bar when there is no title, and a centred
 * Material 3 bar with a title otherwise. The back arrow pops the navigation back stack, and both
 * derived values are rebuilt whenever the route changes.
 */
package pl.evdedex.rockradio.ui.composables.customViews.appBar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.TopAppBar
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import pl.evdedex.rockradio.R
import pl.evdedex.rockradio.ui.theme.main
import pl.evdedex.rockradio.ui.theme.secondary
import pl.evdedex.rockradio.ui.theme.transparent

@Composable
fun MainAppBar(
    navController: NavHostController,
) {
    // Collecting the back stack entry as state recomposes this bar on every navigation; the route
    // is null when no entry exists yet.
    val currentRoute = navController.currentBackStackEntryAsState().value?.destination?.route
    // Keyed on the route, so the derived flag is recreated on each route change; only these four
    // routes get a back arrow, so for example homeView, onRadioView, podcastView and newsView show
    // none.
    val showBackButton = remember(currentRoute) {
        derivedStateOf {
            currentRoute in setOf(
                "musicChannelsView",
                "chartsView",
                "musicListView",
                "contactView"
            )
        }
    }

    // Yields a pair (title resource, icon resource); homeView, a null route and any unmatched
    // route all give a null title, which later selects the logo-only bar.
    val appBarResources = remember(currentRoute) {
        // Any other route whose text contains newsView also maps to the news title, while an
        // unmatched route gives null to null.
        when (currentRoute) {
            "homeView" -> null to R.drawable.ic_logo

            "chartsView" -> R.string.charts to R.drawable.ic_logo

            "onRadioView" -> R.string.onRadio to R.drawable.ic_logo

            "musicChannelsView" -> R.string.music_channels to R.drawable.ic_logo

            "podcastView" -> R.string.podcast to R.drawable.ic_logo

            "contactView" -> R.string.info to R.drawable.ic_logo

            "musicListView" -> R.string.playlist_title to R.drawable.ic_logo

            "newsView" -> R.string.news to R.drawable.ic_logo

            else -> if (currentRoute?.contains("newsView") == true) R.string.news to R.drawable.ic_logo
            else null to null
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(secondary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The outer bar only hosts the content slot; for titled screens a second, centred bar is
        // drawn inside it.
        TopAppBar(
            backgroundColor = secondary,
            ) {
            // The back callback pops the stack without checking whether anything was popped.
            AppBarContent(appBarResources.first, appBarResources.second, showBackButton) {
                navController.popBackStack()
            }
        }
    }
}

@Composable
private fun AppBarContent(title: Int?, icon: Int?, showBackButton: State<Boolean>, onBackClick: () -> Unit) {
    // Only the title decides the layout; the icon argument is ignored on the home branch, because
    // HomeAppBar always draws the logo.
    when (title) {
        null -> {
            HomeAppBar()
        }
        else -> {
            ScreensAppBar(title, icon, showBackButton, onBackClick)
        }
    }
}

@Composable
private fun HomeAppBar() {
    Row(
        modifier = Modifier
            .fillMaxSize()
            .background(main)
            .padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // An unspecified tint keeps the logo drawable's own colours instead of applying the
        // content colour.
        Icon(
            painter = painterResource(id = R.drawable.ic_logo),
            contentDescription = null,
            modifier = Modifier
                .fillMaxHeight()
                .padding(start = 4.dp),
            tint = Color.Unspecified,
        )
    }
}
/**
 * Takes the back flag as a State and reads its value inside the navigation slot, so that slot
 * reads the current value when it composes.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScreensAppBar(
    titleRes: Int,
    iconRes: Int?,
    showBackButton: State<Boolean>,
    onBack: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(main),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // A transparent container lets the Row's main background show behind the title and arrow.
        CenterAlignedTopAppBar(
            title = {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                )  {
                    Text(text = stringResource(id = titleRes),
                        fontWeight = FontWeight.Bold, fontSize = 18.sp)
                   // The icon is optional here; when it is null only the title text is shown,
                   // although every titled route in MainAppBar passes the logo.
                   iconRes?.let {
                       Icon(
                           painter = painterResource(id = iconRes),
                           contentDescription = null,
                           modifier = Modifier.fillMaxHeight(),
                           tint = Color.Unspecified
                       )
                   }
                }
            },
            navigationIcon = {
                if (showBackButton.value) {
                    // When the flag is false the navigation slot stays empty, so nothing takes the
                    // arrow's place.
                    IconButton(onClick = { onBack() }) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_arrow_back),
                            contentDescription = "back button",
                        )
                    }
                }

            },
            windowInsets = TopAppBarDefaults.windowInsets,
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = transparent,
                navigationIconContentColor = MaterialTheme.colorScheme.onPrimaryContainer,
                titleContentColor = MaterialTheme.colorScheme.onPrimaryContainer,

                ),
        )
    }
}
