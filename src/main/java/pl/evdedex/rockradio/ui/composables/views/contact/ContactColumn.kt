/*
 * Lays out the contact header: a logo above four centred bold lines of text taken from
 * ContactData, stacked top-down in a full-width column.
 */
package pl.evdedex.rockradio.ui.composables.views.contact

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import pl.evdedex.rockradio.R

@Composable
fun ContactColumn() {
    // Arrangement.Top stacks children from the top with no extra spacing, and CenterHorizontally
    // centres each narrower child within the full width.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Color.Unspecified turns off tinting, so the logo keeps its own colours instead of being
        // painted in a single tint as Icon does by default.
        Icon(
            painter = painterResource(id = R.drawable.logo),
            contentDescription = null,
            modifier = Modifier.size(130.dp),
            tint = Color.Unspecified
        )
        // All four Text calls use the same onPrimary colour, 13 sp size and bold weight, so a
        // style change must be made in each of them.
        Text(
            text = ContactData.street,
            color = MaterialTheme.colorScheme.onPrimary,
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold
        )
        Text(
            text = ContactData.city,
            color = MaterialTheme.colorScheme.onPrimary,
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold
        )
        Text(
            text = ContactData.phoneFirst,
            color = MaterialTheme.colorScheme.onPrimary,
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold
        )
        Text(
            text = ContactData.phoneSecond,
            color = MaterialTheme.colorScheme.onPrimary,
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
