/*
 * Renders the on-air schedule from MainUiState.radioPrograms: a spinner while loading, an error
 * view on failure, and on success a scrollable column with morning, day and night sections.
 * Programs are split by their start value, in seconds since midnight, and the same actualInfo
 * result goes to each of the three sections.
 */
package pl.evdedex.rockradio.ui.composables.views.onRadio

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.evdedex.rockradio.R
import pl.evdedex.rockradio.data.api.ApiResult
import pl.evdedex.rockradio.data.model.swipedInfo.RadioProgramItem
import pl.evdedex.rockradio.ui.composables.customViews.ErrorView
import pl.evdedex.rockradio.ui.uiData.MainUiState
import pl.evdedex.rockradio.utils.getActualInfoFromList

// Program start times in seconds since midnight
private val MORNING_ON_RADIO_THRESHOLD = (6 * 3600 until 13 * 3600).toList()
/**
 * Day covers 46800 to 79199 inclusive, so a program starting at 50400 (14:00) lands here, while
 * morning covers 21600 to 46799.
 */
private val DAY_ON_RADIO_THRESHOLD = (13 * 3600 until 22 * 3600).toList()

@Composable
fun OnRadioView(mainUiState: State<MainUiState>) {

	Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
		// Each of the three ApiResult cases handled here puts a single child into the Box.
		when (val radioPrograms = mainUiState.value.radioPrograms) {
			is ApiResult.Loading -> {
				CircularProgressIndicator(
					modifier = Modifier.align(Alignment.Center),
					color = MaterialTheme.colorScheme.primaryContainer
				)
			}
			
			is ApiResult.Failure -> {
				ErrorView(
					text = stringResource(id = R.string.retrofit_error),
					modifier = Modifier.width(250.dp)
				)
			}
			
			is ApiResult.Success -> {
				val programs: List<RadioProgramItem> = radioPrograms.value
				val actualInfo = programs.getActualInfoFromList()
				// remember has no key, so each filtered list is built when this branch first
				// composes and reused on later recompositions.
				val morningPrograms =
					remember { programs.filter { MORNING_ON_RADIO_THRESHOLD.contains(it.start) } }
				val dayPrograms =
					remember { programs.filter { DAY_ON_RADIO_THRESHOLD.contains(it.start) } }
				// Everything that is neither morning nor day goes to the night section
				val nightPrograms =
					remember { programs.filterNot { it in morningPrograms || it in dayPrograms } }
				
				Column(
					modifier = Modifier
						.fillMaxSize()
						.verticalScroll(rememberScrollState())
				) {
					OnRadioSection(
						text = stringResource(R.string.morning_category),
						programs = morningPrograms,
						actualInfo = actualInfo
					)
					OnRadioSection(
						text = stringResource(R.string.day_category),
						programs = dayPrograms,
						actualInfo = actualInfo
					)
					OnRadioSection(
						text = stringResource(R.string.night_category),
						programs = nightPrograms,
						actualInfo = actualInfo
					)
					// Leaves 64 dp of empty space below the night section at the end of the
					// scroll.
					Spacer(modifier = Modifier.height(64.dp))
				}
			}
		}
	}
}
