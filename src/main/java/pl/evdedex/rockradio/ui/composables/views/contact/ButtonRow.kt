/*
 * Draws a full-width tappable row with a localized label on the left and a forward-arrow icon
 * pushed to the right edge; tapping anywhere on the row calls the given action.
 */
package pl.evdedex.rockradio.ui.composables.views.contact

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import pl.evdedex.rockradio.R

@Composable
fun ButtonRow(@StringRes textRes: Int, action: () -> Unit) {
    // clickable comes after fillMaxWidth, so the whole stretched row is the touch target,
    // including the gap that SpaceBetween leaves between text and icon.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { action() },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(id = textRes),
            color = MaterialTheme.colorScheme.onPrimary,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )
        // The icon has no content description, so accessibility services read only the label text;
        // label and icon share the onPrimary colour.
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_forward),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colorScheme.onPrimary
        )
    }
}
