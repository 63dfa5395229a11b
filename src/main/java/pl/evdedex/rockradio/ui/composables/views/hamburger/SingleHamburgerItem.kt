/*
 * Draws one entry of the hamburger menu as a rounded Material 3 card that shows an uppercased
 * string resource. The colours come from the current MaterialTheme. A tap anywhere inside the card
 * is sent to one of two callbacks, depending only on the destination string. The caller supplies
 * both callbacks and decides what each of them does.
 */
package pl.evdedex.rockradio.ui.composables.views.hamburger

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The text parameter must be a valid string resource id. onClick receives the destination string
 * exactly as it was passed in.
 */
@Composable
fun SingleItem(
    @StringRes text: Int,
    onClick: (link: String) -> Unit,
    destination: String,
    showConsent: () -> Unit
) {
    // The disabled colours repeat the enabled ones, so the card looks the same in either state.
    val colors = CardColors(
        containerColor = MaterialTheme.colorScheme.primaryContainer,
        contentColor = MaterialTheme.colorScheme.onPrimaryContainer,
        disabledContainerColor = MaterialTheme.colorScheme.primaryContainer,
        disabledContentColor = MaterialTheme.colorScheme.onPrimaryContainer
    )
    // The first 4dp start padding sits outside the card and shifts it to the right. The Box adds a
    // second 4dp inset, so the clickable area and the label begin 4dp inside the card's edge.
    Card(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 4.dp)
            .height(42.dp),
        shape = RoundedCornerShape(12.dp),
        colors = colors,
        content = {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 4.dp)
                    .clickable {
                        // "ot" opens the consent screen instead of navigating
                        if (destination == "ot") {
                            showConsent.invoke()
                        } else {
                            // Every destination other than the consent value, including an empty
                            // one, is passed to onClick.
                            onClick.invoke(destination)
                        }
                    },
                contentAlignment = Alignment.CenterStart,
            ) {
                Row(
                    modifier = Modifier.fillMaxSize(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // uppercase() uses the device's default locale. A long label stays on one line
                    // and is cut off with an ellipsis.
                    Text(
                        text = stringResource(id = text).uppercase(),
                        color = MaterialTheme.colorScheme.onPrimaryContainer,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.ExtraBold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
        }
    )
}
