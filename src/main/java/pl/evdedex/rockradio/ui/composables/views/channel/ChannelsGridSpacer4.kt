/*
 * Adds a fixed 4 dp vertical gap between lazy grid items.
 */
package pl.evdedex.rockradio.ui.composables.views.channel

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * As a LazyGridItemScope extension it can only be called inside a grid item's content.
 */
@Composable internal fun LazyGridItemScope.ChannelsGridSpacer4() {
    Spacer(modifier = Modifier.height(4.dp))
}
