/*
 * Two composable cards show a square cropped image above a two-line title and a two-line author,
 * on a rounded card in the theme's secondary colour. The cards differ only in what a tap reports:
 * PodcastProgramCard passes the whole Podcast, while ProgramCard passes a program id string. Each
 * card fills its parent and reads the available width through BoxWithConstraints so that the image
 * can be as tall as it is wide. Coil loads the image asynchronously and shows the app logo until
 * it arrives.
 */
package pl.evdedex.rockradio.ui.composables.views.pocast

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import pl.evdedex.rockradio.R
import pl.evdedex.rockradio.data.model.podcast.Podcast

/**
 * The podcast argument is never shown on screen; it is only handed back through onClick. The
 * caller supplies imageUrl, title and author separately.
 */
@Composable
fun PodcastProgramCard(
    onClick: (Podcast) -> Unit,
    imageUrl: String,
    title: String,
    author: String,
    podcast: Podcast
) {
    // The clickable modifier covers the whole card, so a tap anywhere fires the callback. The
    // disabled colours repeat the enabled ones, so the card looks the same in either state.
    Card(
        modifier = Modifier
            .fillMaxSize()
            .clickable { onClick(podcast) },
        shape = RoundedCornerShape(8.dp),
        colors = CardColors(
            containerColor = MaterialTheme.colorScheme.secondary,
            contentColor = MaterialTheme.colorScheme.onSecondary,
            disabledContainerColor = MaterialTheme.colorScheme.secondary,
            disabledContentColor = MaterialTheme.colorScheme.onSecondary
        ),
    ){
        // BoxWithConstraints gives access to maxWidth from the constraints the parent passes in.
        // That width is what keeps the image square.
        BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
            // Square image sized to the width measured on first composition
            val width = remember { this.maxWidth }
            Column(modifier = Modifier
                .fillMaxSize()
            ) {

                // Passing one value to size sets both width and height, which makes the image
                // square. ContentScale.Crop fills the square and cuts off any overflow, and the
                // 8dp clip matches the card's corner radius. A null contentDescription marks the
                // image as decorative for accessibility services.
                Image(
                    painter = rememberAsyncImagePainter(
                        model = imageUrl,
                        placeholder = painterResource(id = R.drawable.logo)
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .size(
                            width,
                        )
                        .clip(RoundedCornerShape(8.dp)),
                    contentScale = ContentScale.Crop
                )

                // The text sits below the image with 8dp of padding on every side and takes the
                // remaining space.
                Column(modifier = Modifier
                    .fillMaxSize()
                    .padding(8.dp)
                ) {

                    // With softWrap false, the title is laid out as one unwrapped line that ends
                    // in an ellipsis. Setting minLines equal to maxLines still reserves two lines,
                    // 2 × 20sp = 40sp, so cards with short titles keep the same height in a grid.
                    Text(text = title,
                        color = MaterialTheme.colorScheme.onPrimary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight(500),
                        textAlign = TextAlign.Left,
                        lineHeight = 20.sp,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 2,
                        minLines = 2,

                        )

                    // This adds a fixed 4dp gap between the title and the author.
                    Spacer(modifier = Modifier.height(4.dp))

                    // The author line is smaller and bolder, in tertiaryContainer colour. It also
                    // reserves two lines, 2 × 18sp = 36sp, so every card's text block has the same
                    // height.
                    Text(text = author,
                        color = MaterialTheme.colorScheme.tertiaryContainer,
                        fontSize = 12.sp,
                        fontWeight = FontWeight(700),
                        textAlign = TextAlign.Left,
                        lineHeight = 18.sp,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 2,
                        minLines = 2,
                    )

                }
            }
        }
    }
}




/**
 * This card has the same layout as PodcastProgramCard, but a tap reports only programId. That lets
 * the caller work from an id without holding a Podcast object.
 */
@Composable
fun ProgramCard(
    onClick: (String) -> Unit,
    imageUrl: String,
    title: String,
    author: String,
    programId: String
) {
    // The card is clickable as a whole, and its disabled colours match the enabled ones, just as
    // in the card above.
    Card(
        modifier = Modifier
            .fillMaxSize()
            .clickable { onClick(programId) },
        shape = RoundedCornerShape(8.dp),
        colors = CardColors(
            containerColor = MaterialTheme.colorScheme.secondary,
            contentColor = MaterialTheme.colorScheme.onSecondary,
            disabledContainerColor = MaterialTheme.colorScheme.secondary,
            disabledContentColor = MaterialTheme.colorScheme.onSecondary
        ),
    ){
        BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
            // Square image sized to the width measured on first composition
            val width = remember { this.maxWidth }
            Column(modifier = Modifier
                .fillMaxSize()
            ) {

                // Here too, one size value makes the image a square as wide as the card, cropped
                // to fill and clipped to rounded corners.
                Image(
                    painter = rememberAsyncImagePainter(
                        model = imageUrl,
                        placeholder = painterResource(id = R.drawable.logo)
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .size(
                            width,
                        )
                        .clip(RoundedCornerShape(8.dp)),
                    contentScale = ContentScale.Crop
                )

                Column(modifier = Modifier
                    .fillMaxSize()
                    .padding(8.dp)
                ) {

                    // The title again reserves two 20sp lines, giving equal card heights whatever
                    // the title's length.
                    Text(text = title,
                        color = MaterialTheme.colorScheme.onPrimary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight(500),
                        textAlign = TextAlign.Left,
                        lineHeight = 20.sp,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 2,
                        minLines = 2,

                        )

                    Spacer(modifier = Modifier.height(4.dp))

                    // The author again reserves two 18sp lines, in the same colour and weight as
                    // in PodcastProgramCard.
                    Text(text = author,
                        color = MaterialTheme.colorScheme.tertiaryContainer,
                        fontSize = 12.sp,
                        fontWeight = FontWeight(700),
                        textAlign = TextAlign.Left,
                        lineHeight = 18.sp,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 2,
                        minLines = 2,
                    )

                }
            }
        }
    }
}
