/*
 * Builds the navigation drawer body, a padded column with one entry per HamburgerItem followed by
 * the footer. Every entry shares one click handler that opens the item's destination through the
 * NavHostController and then runs drawerAction, and showConsent is passed through to each entry
 * unchanged.
 */
package pl.evdedex.rockradio.ui.composables.views.hamburger

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import kotlinx.coroutines.Job
import pl.evdedex.rockradio.utils.openDestination

@Composable
fun HamburgerContent(
    controller: NavHostController,
    drawerAction: () -> Job,
    showConsent: () -> Unit
) {
    Column(
        modifier = Modifier.padding(start = 20.dp, end = 20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // remember has no keys, so this lambda is kept from the first composition and goes on
        // using the controller and drawerAction passed then.
        val onItemClick: (String) -> Unit = remember {
            { destination: String ->
                controller.openDestination(destination = destination)
                drawerAction()
            }
        }
        // Entries are drawn in the enum's declaration order.
        HamburgerItem.entries.forEach { item ->
            SingleItem(
                text = item.stringResId,
                onClick = onItemClick,
                destination = item.destination,
                showConsent = showConsent
            )
        }
        HamburgerFooter()
    }
}
