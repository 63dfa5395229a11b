/*
 * Shows a fixed error block inside the caller's modifier: a large error icon, a bold title from
 * resources, then the caller's message, stacked from the top and centered horizontally.
 */
package pl.evdedex.rockradio.ui.composables.customViews

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import pl.evdedex.rockradio.R

@Composable
fun ErrorView(
    text: String,
    modifier: Modifier = Modifier,
) {

    // Positional arguments are modifier, vertical arrangement and horizontal alignment, so callers
    // set size and padding while children stay centered.
    Column(modifier, Arrangement.Top, Alignment.CenterHorizontally){
        // Decorative icon: a null contentDescription hides it from accessibility services, and the
        // fourth argument is its tint.
        Icon(
            painterResource(R.drawable.ic_baseline_error),
            contentDescription = null,
            Modifier.size(64.dp),
            MaterialTheme.colorScheme.primaryContainer
        )
        Text(stringResource(R.string.error_view_title),
            color= MaterialTheme.colorScheme.onPrimary,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold
        )
        // TextAlign.Center keeps a wrapped multi-line message centered under the title.
        Text(text,
            color= MaterialTheme.colorScheme.onPrimary,
            fontSize = 15.sp,
            fontWeight = FontWeight.Light,
            textAlign = TextAlign.Center
        )

    }



}
