/*
 * Renders a schedule section of radio programs: a red header card holding the given text, followed
 * by a vertical list of rows. OnRadioSection works out one thumbnail size from the screen width
 * and passes it to every OnRadioCard, so all rows share the same square image size. Each row loads
 * its program image asynchronously and shows the start–end time, the program name and the names of
 * its people. ActualPosition supplies the play icon and label that a row shows before its time
 * when its item equals the current one.
 */
package pl.evdedex.rockradio.ui.composables.views.onRadio

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import pl.evdedex.rockradio.R
import pl.evdedex.rockradio.data.model.swipedInfo.RadioProgramItem
import pl.evdedex.rockradio.ui.theme.red
import pl.evdedex.rockradio.ui.theme.secondText
import pl.evdedex.rockradio.ui.theme.white
import pl.evdedex.rockradio.utils.TimeHelper

/**
 * Shows a header with the text, then one row per program item in list order, with the marker on
 * actualInfo.
 */
@Composable
fun OnRadioSection(
    text: String,
    programs: List<RadioProgramItem>,
    actualInfo: RadioProgramItem?
) {
    Column(modifier = Modifier
        .fillMaxSize()
        .padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        val configuration = LocalConfiguration.current
        // remember has no keys, so this value is computed only once, when the section first enters
        // composition, and is kept as long as it stays there. Int divided by Double gives a
        // Double: a 360 dp wide screen gives 360 / 3.4 ≈ 105.9.
        val cardSize = remember {
            configuration.screenWidthDp / 3.4
        }

        Card(
            shape = RoundedCornerShape(4.dp),
            colors = CardColors(
                containerColor = red,
                contentColor = white,
                disabledContainerColor = red,
                disabledContentColor = white,
            )) {
            Text(
                text = text,
                modifier = Modifier.padding(6.dp),
                color = white,
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold)
        }
        Column(modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(20.dp)) {
            // The rows go into a plain Column rather than a lazy list, so every item is composed
            // at once, in list order.
            programs.forEach {
                OnRadioCard(it, cardSize, actualInfo)
            }
        }
    }
}

@Composable
private fun OnRadioCard(
    programItem: RadioProgramItem,
    cardSize: Double,
    currentItem: RadioProgramItem?
) {
    Row(modifier = Modifier
        .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
        ) {
        // Coil loads the image from the program's link, and the app logo drawable is shown if that
        // load fails.
        val painter = rememberAsyncImagePainter(
            model = programItem.program.image.link,
            error = painterResource(id = R.drawable.logo)
        )
        // The same Double becomes both height and width, so for a 105.9 value the thumbnail is a
        // 105.9 dp square. FillBounds stretches the image to that square without keeping its
        // aspect ratio.
        val size = cardSize.toFloat().dp
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .height(size)
                .width(size)
                .clip(RoundedCornerShape(10.dp)),
            contentScale = ContentScale.FillBounds
        )
        // Inside the Row, fillMaxSize takes the width left over after the thumbnail.
        Column(modifier = Modifier
            .fillMaxSize()
            .padding(12.dp), verticalArrangement = Arrangement.Center) {
            Row(modifier = Modifier.fillMaxWidth(),
                horizontalArrangement =  Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically ) {
                // == calls equals, so the marker shows on any item equal to currentItem. A null
                // currentItem marks no row, because programItem is never null here.
                if(programItem == currentItem) {
                    ActualPosition()
                }
                // Both ends go through the same TimeHelper formatter and are joined with " - ",
                // with a trailing space after the end time.
                val time =
                    "${TimeHelper.formatSecondsToTime(programItem.start)} - ${
                        TimeHelper.formatSecondsToTime(
                            programItem.end
                        )
                    } "
                Text(
                    text = time,
                    fontWeight = FontWeight.Medium,
                    fontSize = 15.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            // padding on an empty Spacer pads every side, so this gap is 6 dp tall.
            Spacer(modifier = Modifier.padding(3.dp))
            Text(
                text = programItem.program.name,
                fontSize = 15.5.sp,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
                )
            Spacer(modifier = Modifier.padding(2.dp))
            // Each person's name gets its own line. An empty people list gives an empty string,
            // and this Text sets no maxLines, so all names are shown.
            val peopleNames = programItem.people.joinToString(separator = "\n") { it.name }
            Text(
                text = peopleNames,
                color = secondText,
                fontSize = 13.5.sp,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

@Composable
private fun ActualPosition() {
    Row(horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically) {
        // Color.Unspecified keeps the drawable's own colours instead of tinting it with the
        // content colour.
        Icon(painter = painterResource(id = R.drawable.play_main),
            contentDescription = null,
            modifier = Modifier.size(32.dp),
            tint = Color.Unspecified)
        Text(text = stringResource(R.string.actual_on_radio_pos),
            fontWeight = FontWeight.Medium,
            fontSize = 15.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1)
    }

}
