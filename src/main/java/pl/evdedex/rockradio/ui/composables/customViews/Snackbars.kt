/*
 * Draws a Material 3 snackbar from a SnackbarMessage by resolving its drawable, title and
 * description resource ids into an icon beside two lines of text.
 */
package pl.evdedex.rockradio.ui.composables.customViews

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import pl.evdedex.rockradio.infrastructure.snackbar.SnackbarMessage

/**
 * Differs from the material3 Snackbar only in letter case, so the call inside resolves to the
 * library composable, not recursively to this one.
 */
@Composable
fun SnackBar(
    message: SnackbarMessage,
) {
    // The container uses the primary color, so both texts use onPrimary and the icon uses
    // primaryContainer for contrast against it.
    Snackbar(
        modifier = Modifier.padding(16.dp),
        containerColor = MaterialTheme.colorScheme.primary,
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null contentDescription makes accessibility services skip the icon, leaving the
            // title and description to carry the meaning.
            Icon(
                painter = painterResource(message.drawableId),
                contentDescription = null,
                modifier = Modifier.size(42.dp),
                tint = MaterialTheme.colorScheme.primaryContainer,
            )

            Spacer(Modifier.width(16.dp))

            // weight(1f) gives the column whatever width remains after the 42dp icon and 16dp
            // spacer, so long text wraps instead of widening the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start,
            ) {
                // The title is capped at two lines and ends in an ellipsis when cut.
                Text(
                    text = stringResource(message.titleId),
                    color = MaterialTheme.colorScheme.onPrimary,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )

                // The description has no maxLines, so long text grows the snackbar's height.
                Text(
                    text = stringResource(message.descriptionId),
                    color = MaterialTheme.colorScheme.onPrimary,
                    fontSize = 11.sp,
                    textAlign = TextAlign.Justify
                )
            }
        }
    }
}
