/*
 * Draws the drawer's top bar as a full-width box with the app logo at the start and a close button
 * at the end. The button calls onDrawerItemClicked and ignores the Job it returns, so the header
 * neither waits for nor cancels what that call starts.
 */
package pl.evdedex.rockradio.ui.composables.views.hamburger

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Job
import pl.evdedex.rockradio.R

@Composable
fun HamburgerHeader(
    onDrawerItemClicked: () -> Job
) {
    // CenterEnd is the default for children, so the close button lands at the end, while the logo
    // overrides it with its own align.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.CenterEnd
    ) {
        // The logo sits at the start; Color.Unspecified stops Icon from tinting it, so the
        // drawable keeps its own colors.
        Icon(
            painter = painterResource(id = R.drawable.ic_logo),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = 16.dp)
                .size(64.dp),
            tint = Color.Unspecified,
        )
        IconButton(onClick = { onDrawerItemClicked() }) {
            // The end padding sits on the icon inside the button, so it shifts the glyph within
            // the touch area rather than moving the button.
            Icon(
                painterResource(id = R.drawable.ic_close),
                contentDescription = null,
                modifier = Modifier.padding(end = 16.dp),
                tint = MaterialTheme.colorScheme.onPrimaryContainer
            )
        }
    }
}
