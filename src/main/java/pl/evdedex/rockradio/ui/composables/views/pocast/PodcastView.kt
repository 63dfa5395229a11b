/*
 * Draws one scrolling podcast screen from the shared MainUiState: a horizontal strip of program
 * cards, then a vertical list of podcast cards, then empty space at the bottom. Each section
 * switches on its own ApiResult and shows a loading component, an error text or the loaded items.
 * This lets one section show its content while the other is still loading. Clicks go out through
 * the callback parameters, and the player and service states are passed down unchanged to every
 * podcast card.
 */
package pl.evdedex.rockradio.ui.composables.views.pocast

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import pl.evdedex.rockradio.R
import pl.evdedex.rockradio.data.api.ApiResult
import pl.evdedex.rockradio.data.wrappers.PlayerMediaItemModel
import pl.evdedex.rockradio.infrastructure.services.music.MusicServiceState
import pl.evdedex.rockradio.ui.advert.AdvertViewBig
import pl.evdedex.rockradio.ui.theme.white
import pl.evdedex.rockradio.ui.uiData.MainUiState

@Composable
fun PodcastView(mainUiState: State<MainUiState>,
                onPodcastCard: (PlayerMediaItemModel) -> Unit,
                onProgramCard: (String) -> Unit,
                serviceState: State<MusicServiceState>,
                playerDataState: State<PlayerMediaItemModel?>,
                npa: Int) {
    val context = LocalContext.current
    val configuration = LocalConfiguration.current
    // remember has no key, so this is computed once while the composable stays in composition. For
    // example, a 400 dp wide screen gives 160 dp per program card, so about two and a half cards
    // are visible.
    val width = remember {
        configuration.screenWidthDp / 2.5
    }
    // This value is compared with each program's node_id below, and only the matching card gets a
    // spinner over it.
    val pickedProgramPodcasts = mainUiState.value.pickedProgramPodcasts

    LazyColumn(modifier = Modifier.fillMaxSize()) {
        // The whole program strip is a single item of the outer list, holding its own LazyRow that
        // scrolls sideways independently.
        when (val programs = mainUiState.value.programs) {
            is ApiResult.Loading -> {
                item {
                    LoadingComponent()
                }
            }

            is ApiResult.Failure -> {
                item {
                    Text(text = "ERROR")
                }
            }

            is ApiResult.Success -> {
                item {
                    LazyRow(
                        modifier = Modifier.fillMaxWidth(),
                        contentPadding = PaddingValues(12.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        // Lazy list keys must be unique, so two programs sharing a node_id would
                        // fail at runtime.
                        items(programs.value.size, key = { i -> programs.value[i].node_id }) { index ->
                            Box(
                                modifier = Modifier.width(width.dp)
                            ) {
                                ProgramCard(
                                    onClick = {onProgramCard(programs.value[index].node_id)},
                                    imageUrl = programs.value[index].image.link,
                                    title = programs.value[index].title,
                                    author = programs.value[index]
                                        .presenters
                                        .joinToString(", ") {
                                            // A null presenter is shown as the app name. For
                                            // presenters [A, null] the text is "A, " followed by
                                            // the app name, and an empty presenter list gives an
                                            // empty string.
                                            it?.title ?: context.getString(R.string.app_name)
                                        },
                                    programId = programs.value[index].node_id
                                )
                                // The Box stacks the spinner on top of the card and centres it.
                                if (pickedProgramPodcasts == programs.value[index].node_id)
                                    CircularProgressIndicator(
                                        modifier = Modifier.align(Alignment.Center),
                                        color = white
                                    )
                            }
                        }
                    }
                }
            }
        }

        when (val podcasts = mainUiState.value.podcasts) {
            is ApiResult.Loading -> {
                item {
                    LoadingComponent()
                }
            }

            is ApiResult.Failure -> {
                item {
                    Text(text = "ERROR")
                }
            }

            is ApiResult.Success -> {
                // Podcasts are added as separate items of the outer LazyColumn, so each card is
                // composed only when it scrolls into view.
                items(podcasts.value.data.size, key = { i -> podcasts.value.data[i].node_id }) { index ->
                    Column {
                        // The advert sits inside the fourth podcast's item, above its card, and
                        // moves with that key. With fewer than four podcasts, no advert is shown.
                        if (index == 3)
                            AdvertViewBig(modifier = Modifier
                                .fillMaxWidth()
                                .padding(12.dp),
                                npa = npa,
                                needAdTitle = true)
                        PodcastCard(
                            podcastInfo = podcasts.value.data[index],
                            playerDataState = playerDataState,
                            serviceState = serviceState,
                            onCardClicked = onPodcastCard,
                            hideImage = true
                        )
                    }
                }
            }
        }

        // This adds 120 dp after the last entry whichever branches were taken, so the end of the
        // list can scroll past the bottom edge.
        item {
            Spacer(modifier = Modifier.height(120.dp))
        }
    }
}
