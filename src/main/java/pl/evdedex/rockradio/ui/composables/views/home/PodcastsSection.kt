/*
 * Shows the home-screen podcast section: a titled HomeSection whose header click opens the
 * "podcastView" destination, with a body that depends on the podcasts ApiResult in the shared
 * MainUiState. While loading it shows a centered spinner, on failure an error message, and on
 * success a horizontally scrolling row of podcast cards. A card's play action turns its podcast
 * into media data with Podcast.toMediaData and passes it to onPlayButton. Reading
 * mainUiState.value during composition makes the section recompose whenever that state changes.
 */
package pl.evdedex.rockradio.ui.composables.views.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import pl.evdedex.rockradio.R
import pl.evdedex.rockradio.data.api.ApiResult
import pl.evdedex.rockradio.data.model.podcast.Podcast
import pl.evdedex.rockradio.data.wrappers.PlayerMediaItemModel
import pl.evdedex.rockradio.ui.composables.customViews.ErrorView
import pl.evdedex.rockradio.ui.composables.views.pocast.PodcastProgramCard
import pl.evdedex.rockradio.ui.uiData.MainUiState
import pl.evdedex.rockradio.utils.openDestination

@Composable
fun PodcastSection(navController: NavHostController,
                   onPlayButton: (PlayerMediaItemModel) -> Unit, mainUiState: State<MainUiState>){
    HomeSection(
        sectionTitle = stringResource(id = R.string.podcast),
        onClick = { navController.openDestination("podcastView") }) {

        val configuration = LocalConfiguration.current
        // Built once with no remember keys. The minimum height is the screen height divided by
        // 3.4, so a 680dp-tall screen gives 200dp.
        val containerModifier = remember {
            Modifier
                .fillMaxHeight()
                .width(configuration.screenWidthDp.dp)
                .defaultMinSize(minHeight = (configuration.screenHeightDp / 3.4).dp) }

        when(val uiState = mainUiState.value.podcasts){
            is ApiResult.Loading -> {
                Box(modifier = containerModifier) {
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center),
                        color = MaterialTheme.colorScheme.primaryContainer
                    )
                }
            }

            is ApiResult.Failure -> {
                // Unlike the loading container, this one sets no minimum height, so the error view
                // alone sets the height.
                val failureContainerModifier = Modifier
                    .fillMaxHeight()
                    .width(configuration.screenWidthDp.dp)
                Box(modifier = failureContainerModifier) { ErrorView(stringResource(id = R.string.retrofit_error),
                    Modifier
                        .width(250.dp)
                        .align(Alignment.Center)) }
            }

            is ApiResult.Success -> {
                // Keyed on uiState, so a new Success result gives a new list while recompositions
                // with the same result reuse it.
                val data = remember(uiState) { uiState.value.data }
                val context = LocalContext.current
                // A 400dp-wide screen gives 160dp per card, so about two and a half cards are
                // visible at once.
                val itemWidth = remember { configuration.screenWidthDp / 2.5 }
                LazyRow(
                    modifier = Modifier.fillMaxHeight(),
                    horizontalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // Empty edge items so the spacing also applies before the first and after the last card
                    item(content = ComposableSingletonsPodcastsSectionKt.leadingSpacer)
                    // LazyRow needs keys to be unique, so node_id values must not repeat within
                    // data; stable keys also keep each card's state when the list changes.
                    items(data.size, key = { data[it].node_id }) { index ->
                        Box(modifier = Modifier.width(itemWidth.dp)) {
                            val podcast = data[index]
                            // A podcast with no program or no image passes an empty link to the
                            // card.
                            val link = data[index].program?.image?.link ?: ""
                            val title = data[index].title
                            // Presenters are joined with ", ", and a presenter without a title
                            // shows the app name; an empty presenter list gives an empty string.
                            val presenters = data[index].presenter.joinToString(", ") { presenter ->
                                presenter.title ?: context.getString(R.string.app_name)
                            }
                            // The play callback builds the media data only when tapped, from the
                            // item at this index.
                            PodcastProgramCard(
                                { onPlayButton(Podcast.toMediaData(data[index])) },
                                link,
                                title,
                                presenters,
                                podcast
                            )
                        }
                    }
                    item(content = ComposableSingletonsPodcastsSectionKt.trailingSpacer)
                }
            }
        }
    }
}
