/*
 * Shows one home-screen section as a full-width column. A header row that is clickable across its
 * whole width calls onClick, and the caller's content sits 8dp below it. The header puts the title
 * on the left and a forward arrow on the right, both in onPrimary.
 */
package pl.evdedex.rockradio.ui.composables.views.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import pl.evdedex.rockradio.R

/**
 * A home section: a clickable header row (title and arrow) above the section's content.
 */
@Composable
fun HomeSection(sectionTitle: String, onClick: () -> Unit, content: @Composable () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // clickable comes before padding, so the touch target includes the 12dp by 4dp padding
        // around the title and arrow.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onClick() }
                .padding(horizontal = 12.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = sectionTitle,
                color = MaterialTheme.colorScheme.onPrimary,
                fontSize = 15.5.sp,
                fontWeight = FontWeight.Medium
            )
            // With no content description, the arrow is treated as decorative, and the title text
            // labels the row.
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_forward),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.colorScheme.onPrimary
            )
        }
        // The content sits outside the clickable row, so taps on it do not call onClick.
        content()
    }
}
