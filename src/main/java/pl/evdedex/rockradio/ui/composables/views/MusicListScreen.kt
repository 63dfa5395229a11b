package pl.evdedex.rockradio.ui.composables.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import pl.evdedex.rockradio.ui.composables.views.player.SongsColumn
import pl.evdedex.rockradio.ui.composables.views.player.TimeRow
import pl.evdedex.rockradio.ui.viewModels.HistoryViewModel

/**
 * Song history list with the time slider and its description as a header
 */
@Composable fun MusicListView() {
    // Header rows stay pinned above the song list, all aligned to the start edge.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // hiltViewModel() returns the instance held by the nearest ViewModelStoreOwner, so
        // recompositions keep the same model. Both flows are collected only while the lifecycle is
        // at least STARTED. The hour and time-change lambdas read the model when called, not when
        // composed.
        val model: HistoryViewModel = hiltViewModel()
        // Collect history data state
        val historyState = model.historyChannel.collectAsStateWithLifecycle()
        // Collect time slider state
        val timeSliderState = model.timeSliderState.collectAsStateWithLifecycle()
        // Time slider and its description
        TimeRow(
            state = timeSliderState,
            getActualHour = { model.getActualHour() },
            decreaseSliderTime = { model.decreaseSliderTime() },
            increaseSliderTime = { model.increaseSliderTime() }
        )
        // Divider between the time slider and the songs
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 12.dp),
            color = MaterialTheme.colorScheme.secondary
        )
        // List of music songs in a column
        SongsColumn(historyState, true)
    }
}
