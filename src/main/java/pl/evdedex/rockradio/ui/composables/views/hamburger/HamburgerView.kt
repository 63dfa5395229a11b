/*
 * Builds a full-size, vertically scrollable column on the primaryContainer colour that stacks a
 * header, a thin divider and then the content, passing the drawerAction callback to both header
 * and content.
 */
package pl.evdedex.rockradio.ui.composables.views.hamburger

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import kotlinx.coroutines.Job

@Composable
fun HamburgerView(drawerAction: () -> Job, navController: NavHostController, showConsent: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(MaterialTheme.colorScheme.primaryContainer),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header only receives drawerAction, while the navigation controller and the consent
        // callback go to the content below.
        HamburgerHeader(drawerAction)
        // The divider is 2 dp tall and shares the column's primaryContainer colour, so it
        // separates the parts as spacing rather than as a visible line.
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .height(2.dp),
            color = MaterialTheme.colorScheme.primaryContainer
        )
        HamburgerContent(navController, drawerAction, showConsent)
    }
}
