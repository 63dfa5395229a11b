/*
 * Shows a sheet of recently played songs for an hour window that the user steps through with back
 * and forward arrows. PlayerLiveBottomSheet gets HistoryViewModel through Hilt and collects its
 * history list and hour window as lifecycle-aware state. It passes these to TimeRow and
 * SongsColumn. Arrow clicks call the view model, whose flows then emit new values and trigger
 * recomposition. SongsColumn picks a loading, empty or list layout from the history value, and
 * SongRow draws a single entry.
 */
package pl.evdedex.rockradio.ui.composables.views.player

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.rememberAsyncImagePainter
import pl.evdedex.rockradio.R
import pl.evdedex.rockradio.data.model.history.History
import pl.evdedex.rockradio.ui.theme.whiteTransparent
import pl.evdedex.rockradio.ui.viewModels.HistoryViewModel

@Composable
fun PlayerLiveBottomSheet() {
    val historyViewModel: HistoryViewModel = hiltViewModel()

    val historyState = historyViewModel.historyChannel.collectAsStateWithLifecycle()

    val timeSliderState =  historyViewModel.timeSliderState.collectAsStateWithLifecycle()

    // remember keeps the same lambda instances across recompositions, so TimeRow receives
    // unchanged function parameters each time this composable recomposes.
    val getActualHour = remember { { historyViewModel.getActualHour() } }

    val decreaseSliderTime = remember { { historyViewModel.decreaseSliderTime() } }

    val increaseSliderTime = remember { { historyViewModel.increaseSliderTime() } }

    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            modifier = Modifier.padding(top = 20.dp, bottom = 12.dp),
            text = stringResource(R.string.check_playlist).uppercase(),
            color = MaterialTheme.colorScheme.onPrimary,
            fontSize = 15.5.sp,
            fontWeight = FontWeight.Medium,
        )
        TimeRow(timeSliderState, getActualHour, decreaseSliderTime, increaseSliderTime)
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 10.dp),
            color = MaterialTheme.colorScheme.secondary,
        )
        SongsColumn(historyState)
    }
}

/**
 * The state pair holds the window's start hour first and its end hour second. Both buttons are
 * enabled or greyed out from those two hours and the current hour.
 */
@Composable
fun TimeRow(
    state: State<Pair<Int, Int>>,
    getActualHour: () -> Int,
    decreaseSliderTime: () -> Unit,
    increaseSliderTime: () -> Unit,
) {
    // Going back is only possible while the start hour is above 0, so a window of (0, 1) disables
    // the back arrow.
    val canGoBack= state.value.first > 0
    // getActualHour is called on every recomposition. At 14 o'clock, a window of (13, 14) passes
    // because 14 < 15, while (14, 15) fails because 15 < 15 is false. The start < 23 check
    // separately stops stepping past a window that starts at 23.
    val canGoForward = state.value.second < (getActualHour() + 1) && state.value.first < 23
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        IconButton(
            onClick = { decreaseSliderTime() },
            modifier = Modifier
                .padding(6.dp),
            enabled = canGoBack,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_back),
                contentDescription = null,
                tint = if(canGoBack)  MaterialTheme.colorScheme.onPrimary else whiteTransparent,
            )
        }
        // Hours are not zero-padded, so a window of (9, 10) reads "9:00 - 10:00".
        Text(
            text = "${state.value.first}:00 - ${state.value.second}:00",
            color = MaterialTheme.colorScheme.onPrimary,
            fontSize = 22.sp,
            fontWeight = FontWeight.Light,
        )
        IconButton(
            onClick = { increaseSliderTime() },
            modifier = Modifier
                .padding(6.dp),
            enabled = canGoForward,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_arrow_forward),
                contentDescription = null,
                tint = if(canGoForward)  MaterialTheme.colorScheme.onPrimary else whiteTransparent,
            )
        }
    }
}

/**
 * A null history means it has not been loaded yet and shows a spinner, while an empty list shows a
 * message. scrollable defaults to false, which leaves the song column without its own scroll
 * state, as in the call from PlayerLiveBottomSheet.
 */
@Composable
fun SongsColumn(historyState: State<List<History>?>, scrollable: Boolean = false) {
    val history = historyState.value
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        if (history == null) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(200.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .padding(20.dp),
                    color = MaterialTheme.colorScheme.primaryContainer,
                )
            }
        } else if (history.isEmpty()) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(250.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                Text(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(30.dp),
                    text = stringResource(R.string.history_empty),
                    color = MaterialTheme.colorScheme.onPrimary,
                    textAlign = TextAlign.Center,
                )
            }
        } else {
            // Both modifier variants are the same except for verticalScroll. defaultMinSize keeps
            // the list area at least 250dp tall even when it has only a few rows.
            Column(
                modifier = if (scrollable) Modifier
                    .fillMaxSize()
                    .defaultMinSize(minHeight = 250.dp)
                    .padding(8.dp)
                    .verticalScroll(rememberScrollState())
                else Modifier
                    .fillMaxSize()
                    .defaultMinSize(minHeight = 250.dp)
                    .padding(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Entries with an empty rds_artist are skipped, and the remaining songs are drawn
                // in the order the view model supplies them.
                history.filter {it.rds_artist.isNotEmpty()}.mapIndexed { _, song ->
                    SongRow(song)
                }
                // Adds 64dp of blank space below the last song row.
                Spacer(Modifier.height(64.dp))
            }
        }
    }
}

/**
 * Draws one history entry as a row: play time, cover image, then title above artist.
 */
@Composable
fun SongRow(history: History) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            modifier = Modifier
                .padding(12.dp),
            text = history.time ?: "",
            color = MaterialTheme.colorScheme.onPrimary,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        Image(
            painter = rememberAsyncImagePainter(model = history.img, placeholder = painterResource(R.drawable.logo)),
            contentDescription = null,
            modifier = Modifier.size(64.dp),
            contentScale = ContentScale.Crop,
        )
        Column(
            modifier = Modifier
                .padding(6.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Title and artist are each limited to one line and cut with an ellipsis, so long
            // names never change the row height.
            Text(
                text = history.rds_title,
                color = MaterialTheme.colorScheme.onPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Text(
                text = history.rds_artist,
                color = MaterialTheme.colorScheme.tertiary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}
