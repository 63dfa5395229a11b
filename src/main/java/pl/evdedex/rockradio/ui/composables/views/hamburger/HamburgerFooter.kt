/*
 * Draws a row of icon buttons, each of which opens a fixed web address outside the app. A single
 * remembered handler turns a URL into an ACTION_VIEW intent and hands it to openUrl with the
 * current context. FooterIcon only binds its own URL to that handler and draws a tinted 24 dp
 * icon.
 */
package pl.evdedex.rockradio.ui.composables.views.hamburger

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import pl.evdedex.rockradio.R
import pl.evdedex.rockradio.utils.openUrl

@Composable
fun HamburgerFooter() {
    val context = LocalContext.current
    // With no keys, remember keeps the context from the first composition and uses it for all
    // later clicks.
    val onUrlClick: (String) -> Unit = remember {
        { url: String ->
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            openUrl(intent = intent, context = context)
        }
    }
    Row {
        FooterIcon(onUrlClick, R.drawable.ic_instagram, "https://www.instagram.com/sample_station/")
        FooterIcon(onUrlClick, R.drawable.ic_facebook, "https://www.facebook.com/samplestation")
        FooterIcon(onUrlClick, R.drawable.ic_baseline_language_24, "https://station.example/")
        FooterIcon(onUrlClick, R.drawable.tik_tok, "https://www.tiktok.com/@sample_station")
    }
}

@Composable
private fun FooterIcon(
    onUrlClick: (String) -> Unit,
    painterId: Int,
    url: String
) {
    // The click lambda closes over url, so each button opens its own address through the shared
    // handler.
    IconButton(onClick = { onUrlClick(url) }) {
        Icon(
            painterResource(id = painterId),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colorScheme.onPrimaryContainer
        )
    }
}
