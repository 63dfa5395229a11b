package pl.evdedex.rockradio.ui.advert

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The ads stand-in's advert slot: a plain placeholder, as there is no ad network here.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun AdvertViewBig(
    modifier: Modifier = Modifier,
    npa: Int = 1,
    needAdTitle: Boolean = false,
    advertId: Int = 0,
) {
    Box(modifier.fillMaxWidth().height(100.dp).background(Color.LightGray))
}
