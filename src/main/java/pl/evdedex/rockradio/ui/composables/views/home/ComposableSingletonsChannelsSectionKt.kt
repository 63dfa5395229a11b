/*
 * Holds two fixed composable lambdas for the channels lazy list, each drawing one empty spacer
 * padded 2.dp on every side.
 */
package pl.evdedex.rockradio.ui.composables.views.home

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletonsChannelsSectionKt {
    // Small spacer item placed in the channels list
    internal val leadingSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.padding(2.dp))
    }

    /**
     * Same as leadingSpacer: a Spacer with no content and 2.dp padding on each side ends up 4.dp
     * wide and 4.dp tall.
     */
    internal val trailingSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.padding(2.dp))
    }
}
