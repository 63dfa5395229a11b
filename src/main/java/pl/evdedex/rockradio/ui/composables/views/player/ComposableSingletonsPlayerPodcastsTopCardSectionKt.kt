/*
 * Holds three composable lambdas, for share, backward and forward, that each draw a drawable
 * resource as a 38 dp icon tinted with the theme's onPrimaryContainer color. Because each lambda
 * is created once and kept in an object, callers hand the same instance to their slots on every
 * recomposition.
 */
package pl.evdedex.rockradio.ui.composables.views.player

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import pl.evdedex.rockradio.R

object ComposableSingletonsPlayerPodcastsTopCardSectionKt {
  /**
   * With a null contentDescription, accessibility services treat the icon as decorative, so any
   * label has to come from the enclosing control.
   */
  internal val shareIcon: @Composable (() -> Unit) =
    @Composable {
      Icon(
        painter = painterResource(R.drawable.ic_share),
        contentDescription = null,
        modifier = Modifier.size(38.dp),
        tint = MaterialTheme.colorScheme.onPrimaryContainer)
    }

  internal val backwardIcon: @Composable (() -> Unit) =
    @Composable {
      Icon(
        painter = painterResource(R.drawable.ic_backward),
        contentDescription = null,
        modifier = Modifier.size(38.dp),
        tint = MaterialTheme.colorScheme.onPrimaryContainer)
    }

  internal val forwardIcon: @Composable (() -> Unit) =
    @Composable {
      Icon(
        painter = painterResource(R.drawable.ic_forward),
        contentDescription = null,
        modifier = Modifier.size(38.dp),
        tint = MaterialTheme.colorScheme.onPrimaryContainer)
    }
}
