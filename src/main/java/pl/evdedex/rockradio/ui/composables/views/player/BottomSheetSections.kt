/*
 * Provides the bottom sheet's two fallback states. DefaultLoadingSection reuses LoadingComponent's
 * spinner. BottomSheetDataError centres the retrofit_error text in a 250dp-wide ErrorView inside a
 * full-width box padded by 20dp.
 */
package pl.evdedex.rockradio.ui.composables.views.player

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.evdedex.rockradio.R
import pl.evdedex.rockradio.ui.composables.customViews.ErrorView
import pl.evdedex.rockradio.ui.composables.views.pocast.LoadingComponent

@Composable
fun DefaultLoadingSection() = LoadingComponent()

@Composable
fun BottomSheetDataError() {
    Box(modifier = Modifier.fillMaxWidth().padding(20.dp), contentAlignment = Alignment.Center) {
        ErrorView(text = stringResource(id = R.string.retrofit_error), modifier = Modifier.width(250.dp))
    }
}
