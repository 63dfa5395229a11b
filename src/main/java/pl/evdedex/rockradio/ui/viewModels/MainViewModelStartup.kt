package pl.evdedex.rockradio.ui.viewModels

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launches the initial data loading tasks, each in its own coroutine
 */
fun MainViewModel.startLoading(scope: CoroutineScope) {
    // 1. Load channels
    scope.launch {
        // Each task gets its own coroutine, so they start together and the never-ending
        // observeForNextPodcast loop cannot hold back the loads.
        getChannels()
    }

    // 2. Load radio programs
    scope.launch {
        getRadioProgramsList()
    }

    // 3. Load RDS data
    scope.launch {
        updateRds()
    }

    // 4. Load podcast lists
    scope.launch {
        getPodcastsWithPrograms()
    }

    // 5. Observe for new podcasts
    scope.launch {
        observeForNextPodcast()
    }
}
