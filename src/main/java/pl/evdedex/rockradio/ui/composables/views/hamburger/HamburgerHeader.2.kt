package pl.evdedex.rockradio.ui.composables.views.hamburger

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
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
fun HamburgerHeader(drawerAction: () -> Job) {
    // SpaceBetween puts the logo at the start and the close button at the end.
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // Color.Unspecified stops Icon from tinting the logo with the content color, so the
        // drawable keeps its own colors.
        Icon(
            painter = painterResource(id = R.drawable.ic_logo),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 16.dp)
                .size(64.dp),
            tint = Color.Unspecified,
        )
        // drawerAction returns a Job, but onClick expects Unit, so the lambda calls it and drops
        // the Job.
        IconButton(
            onClick = { drawerAction() }
        ) {
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.primary
            )
        }
    }
}
