/*
 * Draws one podcast as a padded, full-width row. On the left is an optional 64dp rounded image of
 * the program, in the middle a text column that takes the remaining width, and on the right a
 * ColoredPlayPauseButton. The button receives the podcast, the player's item and service-state
 * holders and onCardClicked. hideImage removes the image and lets the text start at the row's
 * edge.
 */
package pl.evdedex.rockradio.ui.composables.views.pocast

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import pl.evdedex.rockradio.R
import pl.evdedex.rockradio.data.model.podcast.Podcast
import pl.evdedex.rockradio.data.wrappers.PlayerMediaItemModel
import pl.evdedex.rockradio.infrastructure.services.music.MusicServiceState
import pl.evdedex.rockradio.ui.composables.customViews.player.ColoredPlayPauseButton

/**
 * One podcast row: program image (unless hidden), title and presenters, and its play/pause button.
 */
@Composable
fun PodcastCard(
    podcastInfo: Podcast,
    playerDataState: State<PlayerMediaItemModel?>,
    serviceState: State<MusicServiceState>,
    onCardClicked: (PlayerMediaItemModel) -> Unit,
    hideImage: Boolean = false
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (!hideImage) {
            // A missing program or image passes null as the model. The logo placeholder shows
            // until an image loads.
            Image(
                painter = rememberAsyncImagePainter(
                    model = podcastInfo.program?.image?.link,
                    placeholder = painterResource(id = R.drawable.logo)
                ),
                contentDescription = null,
                modifier = Modifier.size(64.dp).clip(RoundedCornerShape(8.dp)),
                contentScale = ContentScale.Crop
            )
        }
        // weight(1f) gives the text whatever width the image and button leave, so long text is
        // ellipsized instead of pushing the button out of the row.
        Column(modifier = Modifier.weight(1f).padding(horizontal = 8.dp)) {
            // A title takes at most two lines and then ends with an ellipsis.
            Text(
                text = podcastInfo.title,
                color = MaterialTheme.colorScheme.onPrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            // Presenters with a null title are left out, so titles ["A", null, "B"] give "A, B".
            // An empty or all-null list gives an empty line.
            Text(
                text = podcastInfo.presenter.mapNotNull { it.title }.joinToString(", "),
                color = MaterialTheme.colorScheme.tertiary,
                fontSize = 12.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        ColoredPlayPauseButton(onCardClicked, podcastInfo, playerDataState, serviceState)
    }
}
