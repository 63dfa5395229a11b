/*
 * Defines a reusable composable lambda that runs inside a Row and shows the push_agree string
 * resource in black at 15 sp; it holds no state.
 */
package pl.evdedex.rockradio.ui.composables.views.contact

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import pl.evdedex.rockradio.R
import pl.evdedex.rockradio.ui.theme.black

internal val pushAgreeText: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.push_agree),
        color = black,
        fontSize = 15.sp,
        fontWeight = FontWeight.Medium
    )
}
