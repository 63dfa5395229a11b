/*
 * Lays out the contact screen in one scrolling column, centred horizontally, with 16dp padding and
 * 24dp between blocks. Its only input, resetConsent, is passed to the R.string.ot ButtonRow as
 * that row's action.
 */
package pl.evdedex.rockradio.ui.composables.views.contact

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pl.evdedex.rockradio.R

/**
 * Address lines, social links, the consent reset row and the push notice, top to bottom.
 */
@Composable
fun ContactView(resetConsent: () -> Unit) {
    // verticalScroll comes before padding, so the padding is part of the scrolled content and not
    // a fixed margin.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ContactColumn()
        SocialRow()
        ButtonRow(textRes = R.string.ot, action = resetConsent)
        Row(modifier = Modifier.fillMaxWidth(), content = pushAgreeText)
    }
}
