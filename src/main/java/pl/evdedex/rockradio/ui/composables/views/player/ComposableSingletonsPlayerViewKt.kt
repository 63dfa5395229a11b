/*
 * Keeps single instances of composable slot lambdas for the player view: a lazy-list item that
 * renders PlayerLiveBottomSheet, a collapse icon, and a failure slot that shows the app logo.
 */
package pl.evdedex.rockradio.ui.composables.views.player

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import pl.evdedex.rockradio.R

import com.skydoves.landscapist.coil.CoilImageState

object ComposableSingletonsPlayerViewKt {
  /**
   * The LazyItemScope receiver lets this lambda be passed directly as the content of a lazy list
   * item.
   */
  internal val liveBottomSheet: @Composable (LazyItemScope.() -> Unit) =
    @Composable {
    PlayerLiveBottomSheet()
    }

  internal val collapseIcon: @Composable (() -> Unit) =
    @Composable {
      Icon(
        painter = painterResource(R.drawable.ic_colapse),
        contentDescription = null,
        modifier = Modifier,
        tint = MaterialTheme.colorScheme.onPrimaryContainer)
    }

  // Fallback logo shown when the image fails to load
  internal val fallbackLogo: @Composable (BoxScope.(CoilImageState.Failure) -> Unit) =
    @Composable {
          // matchParentSize makes the logo fill the image's Box without making that Box grow to
          // fit the logo.
          Image(
            painter = painterResource(R.drawable.logo),
            contentDescription = null,
            modifier = Modifier.matchParentSize())
    }
}
