/*
 * Draws the bottom navigation bar with one item per NavigationItem entry, in enum order. An item
 * is marked selected when the current back stack destination route contains its route, so the
 * highlight follows actual navigation rather than the tap. A tap on the menu item opens the
 * more-view bottom sheet through drawerAction, and any other tap hands navigation to showAd as a
 * callback.
 */
package pl.evdedex.rockradio.ui.composables.customViews.appBar

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import kotlinx.coroutines.Job
import pl.evdedex.rockradio.ui.theme.black
import pl.evdedex.rockradio.ui.theme.red
import pl.evdedex.rockradio.ui.uiData.BottomSheetState
import pl.evdedex.rockradio.utils.openDestination

/**
 * Both callbacks return a Job that the click handler drops, so the bar neither waits on that work
 * nor cancels it.
 */
@Composable
fun MainBottomBar(navController: NavHostController, drawerAction: (BottomSheetState) -> Job,
                  showAd: (() -> Unit) -> Job) {

    NavigationBar(
        containerColor = MaterialTheme.colorScheme.primary,
        tonalElevation = 4.dp,
    ) {
        // Starts as null, so no item is selected until the first back stack entry arrives.
        val backStackEntry by navController.currentBackStackEntryFlow.collectAsStateWithLifecycle(
            initialValue = null,
        )
        // Null when there is no entry or the entry has no route, which leaves every item
        // unselected.
        val currentDestination = backStackEntry?.destination?.route

        // Selection uses contains rather than equality, so a destination route of homeView/{id}
        // still selects HOME.
        NavigationItem.entries.forEach { navigationItem ->
            val selected = currentDestination?.contains(navigationItem.route) == true

            // A transparent indicator removes the shape behind the selected icon, so the red tint
            // is the only sign of selection.
            val colors =  NavigationBarItemDefaults.colors(
                selectedIconColor = red,
                selectedTextColor = red,
                indicatorColor = Color.Transparent,
                unselectedIconColor = black,
                unselectedTextColor = black)

            // Keyed on the item and all three callbacks, so onClick stays the same lambda across
            // recompositions until one of them changes.
            val onClickAction = remember<() -> Unit>(navigationItem, drawerAction, showAd, navController) {
                {
                    // The menu item opens the bottom sheet instead of navigating
                    if (navigationItem.route == "hamburgerView") {
                        drawerAction(BottomSheetState.MORE_VIEW)
                    } else {
                        // Navigation is passed in as a callback, so it runs only if showAd invokes
                        // it.
                        showAd {
                            navController.openDestination(navigationItem.route)
                        }
                    }
                }
            }

            NavigationBarItem(
                selected = selected,
                onClick = onClickAction,
                icon = { Icon(
                    painterResource(navigationItem.icon),
                    contentDescription = stringResource(navigationItem.title),
                    modifier = Modifier
                        .size(navigationItem.size.dp)
                        .padding(top = 4.dp)
                ) },
                modifier = Modifier.wrapContentHeight(),
                label = {
                    Text(
                        text = stringResource(navigationItem.title),
                        fontSize = 9.sp,
                        fontWeight = FontWeight.Medium,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                },
                alwaysShowLabel = true,
                colors = colors
            )
        }
    }
}
