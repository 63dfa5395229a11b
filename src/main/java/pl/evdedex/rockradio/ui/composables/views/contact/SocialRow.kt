/*
 * Renders a centered column with a bold heading from a string resource above a row of four icon
 * buttons. Each button, when tapped, builds an ACTION_VIEW intent for a fixed web address and
 * passes it, with the context read during composition, to openUrl. The private ContactIcon helper
 * draws every button the same way, tinted with the theme's onPrimary color.
 */
package pl.evdedex.rockradio.ui.composables.views.contact

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import pl.evdedex.rockradio.R
import pl.evdedex.rockradio.utils.openUrl

@Composable
fun SocialRow(
) {
    // The context is read once here, in composable scope, and captured by each click lambda,
    // because LocalContext.current can only be read during composition and not inside a plain
    // onClick callback.
    val context = LocalContext.current

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = R.string.search_us),
            color = MaterialTheme.colorScheme.onPrimary,
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold
        )
        // The 12dp top padding sets the row apart from the heading. spacedBy adds 4dp only between
        // neighbouring buttons, so four buttons get three gaps, 12dp in all.
        Row(
            modifier = Modifier.padding(top = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The intent is built inside the lambda, so a new one is created on each tap and none
            // is created while composing; the same pattern repeats for all four buttons.
            ContactIcon(
                onClick = {
                    openUrl(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://www.instagram.com/sample_station/")
                        ),
                        context
                    )
                },
                painter = painterResource(id = R.drawable.ic_instagram)
            )

            ContactIcon(
                onClick = {
                    openUrl(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://www.facebook.com/samplestation")
                        ),
                        context
                    )
                },
                painter = painterResource(id = R.drawable.ic_facebook)
            )

            ContactIcon(
                onClick = {
                    openUrl(
                        Intent(Intent.ACTION_VIEW, Uri.parse("https://station.example/")),
                        context
                    )
                },
                painter = painterResource(id = R.drawable.ic_baseline_language_24)
            )

            ContactIcon(
                onClick = {
                    openUrl(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://www.tiktok.com/@sample_station")
                        ),
                        context
                    )
                },
                painter = painterResource(id = R.drawable.tik_tok)
            )
        }
    }
}

/**
 * Shows a painter at 28dp inside a standard IconButton, so all four icons keep the same size and
 * color whatever their drawable's own size is.
 */
@Composable
private fun ContactIcon(
    onClick: () -> Unit,
    painter: Painter
) {
    // The passed onClick is called with no arguments each time the button is tapped.
    IconButton(onClick = { onClick() }) {
        Icon(
            painter = painter,
            modifier = Modifier.size(28.dp),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onPrimary
        )
    }
}
