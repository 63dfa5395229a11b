/*
 * Holds the app's screen data in one MainUiState flow and mirrors the music service's state,
 * current item and playback position in three separate flows. Construction binds MusicService and
 * hands viewModelScope to startLoading. Once the service is bound, three coroutines copy its flows
 * into this view model, and another coroutine restarts RDS polling whenever
 * playerMediaData.mapToNodeIds() yields a new value. Player callbacks act through the bound
 * service and do nothing while it is unbound. onCleared unbinds the service.
 */
package pl.evdedex.rockradio.ui.viewModels

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pl.evdedex.rockradio.data.api.ApiResult
import pl.evdedex.rockradio.data.model.channel.Channel
import pl.evdedex.rockradio.data.model.podcast.Podcast
import pl.evdedex.rockradio.data.model.podcast.Podcasts
import pl.evdedex.rockradio.data.wrappers.PlayerMediaItemModel
import pl.evdedex.rockradio.infrastructure.repositories.ChannelsRepository
import pl.evdedex.rockradio.infrastructure.repositories.PodcastRepository
import pl.evdedex.rockradio.infrastructure.services.ads.AdsService
import pl.evdedex.rockradio.infrastructure.services.music.MediaType
import pl.evdedex.rockradio.infrastructure.services.music.MusicService
import pl.evdedex.rockradio.infrastructure.services.music.MusicServiceActions
import pl.evdedex.rockradio.infrastructure.services.music.MusicServiceState
import pl.evdedex.rockradio.ui.uiData.MainUiState
import pl.evdedex.rockradio.utils.Consts
import pl.evdedex.rockradio.utils.RDSHelper
import pl.evdedex.rockradio.utils.getActualInfoFromList

/**
 * Loads the screens' data and mirrors the bound MusicService's state, item and position.
 */
@HiltViewModel
class MainViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    private val adsService: AdsService,
    val channelsRepository: ChannelsRepository,
    val podcastRepository: PodcastRepository,
) : ViewModel() {

    /**
     * Internal, so code in this module can write it. Screens read the read-only mainUiState.
     */
    internal val _mainUiState = MutableStateFlow(MainUiState())
    val mainUiState: StateFlow<MainUiState> = _mainUiState

    /**
     * Stays NOT_INIT until the service connects and its first state is collected.
     */
    private val _serviceState = MutableStateFlow(MusicServiceState.NOT_INIT)
    val serviceState: StateFlow<MusicServiceState> = _serviceState

    /**
     * Null until the service reports an item. PlayerView shows nothing while it is null.
     */
    private val _playerMediaData = MutableStateFlow<PlayerMediaItemModel?>(null)
    val playerMediaData: StateFlow<PlayerMediaItemModel?> = _playerMediaData

    private val _playerPositionState = MutableStateFlow(0)
    val playerPositionState: StateFlow<Int> = _playerPositionState

    /**
     * The init collector cancels this job before starting a new one, so item changes do not stack
     * polls.
     */
    internal var activeRdsJob: Job? = null
    /**
     * Null before binding completes and after a disconnect. onPlayButton and onSeek then do
     * nothing.
     */
    private var musicService: MusicService? = null
    private val serviceIntent = Intent(context, MusicService::class.java)

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            // A binder of any other type leaves musicService unset and starts no collectors.
            val service = (binder as? MusicService.MusicBinder)?.service ?: return
            musicService = service
            // States go through onServiceState so that leaving PREPARE can clear the channel
            // spinner.
            viewModelScope.launch { service.serviceState.collect { onServiceState(it) } }
            viewModelScope.launch { service.playerMediaData.collect { _playerMediaData.value = it } }
            viewModelScope.launch { service.positionState.collect { _playerPositionState.value = it } }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            musicService = null
        }
    }

    init {
        // BIND_AUTO_CREATE creates the service for this binding, but only startService in
        // onPlayButton keeps it running on its own.
        context.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE)
        startLoading(viewModelScope)
        // Each new item restarts the RDS polling of the active channel.
        viewModelScope.launch {
            // A new item with the same node ids keeps the current poll running.
            playerMediaData.mapToNodeIds().distinctUntilChanged().collect {
                activeRdsJob?.cancel()
                // Reads the whole current item, which the poll needs. A null item cancels polling
                // and starts nothing.
                playerMediaData.value?.let { item ->
                    activeRdsJob = viewModelScope.launch { observeActiveRdsData(item, this) }
                }
            }
        }
    }

    /**
     * The loaded item toggles play/pause; any other item starts playing.
     */
    fun onPlayButton(item: PlayerMediaItemModel) {
        val service = musicService ?: return
        // Items are matched by uri, so tapping the button of the podcast that is playing pauses
        // it.
        if (item.uri == playerMediaData.value?.uri) {
            service.playPause()
            return
        }
        // The list a podcast is played from is the one its next podcast comes from.
        if (item.mediaType == MediaType.PODCAST) {
            // This copies the list shown now. Later changes to podcasts, for example from
            // onProgramCard, do not change what plays next.
            _mainUiState.update { it.copy(currentProgramPodcasts = it.podcasts) }
        }
        // A started service outlives the binding, so playback continues after this view model is
        // cleared and unbinds.
        context.startService(serviceIntent)
        service.play(item)
    }

    /**
     * The channel card shows a spinner until the service leaves PREPARE.
     */
    fun onChannelCard(channel: Channel) {
        // The node id is stored as a String. onServiceState clears it when any state other than
        // PREPARE arrives.
        _mainUiState.update { it.copy(channelsBar = channel.node_id.toString()) }
        onPlayButton(Channel.toMediaData(channel))
    }

    fun onSeek(action: MusicServiceActions, value: Float) {
        musicService?.seek(action, value)
        // Setting isSeekCompleted to true returns the slider to the reported position.
        _mainUiState.update { it.copy(isSeekCompleted = true) }
    }

    /**
     * Called on every drag step of the podcast slider: the slider shows the dragged value until
     * onSeek.
     */
    fun onSeekEnded() {
        _mainUiState.update { it.copy(isSeekCompleted = false) }
    }

    /**
     * Loads the program's podcasts into the podcast list, with a spinner on its card meanwhile.
     */
    fun onProgramCard(programId: String) {
        viewModelScope.launch {
            // Marks the program whose card shows a spinner. Both outcomes clear it afterwards.
            _mainUiState.update { it.copy(pickedProgramPodcasts = programId) }
            // The latest podcasts are fetched again, and only those whose program node_id equals
            // programId are kept. A failed fetch gives null.
            val podcasts = (fetchLatestPodcasts() as? ApiResult.Success)?.value?.data
                ?.filter { it.program?.node_id == programId }
            // Null or empty leaves podcasts unchanged and shows the toast.
            if (podcasts.isNullOrEmpty()) {
                showNoPresenterToast()
            } else {
                // Only podcasts is replaced, so a podcast already playing still advances through
                // the list it was started from.
                _mainUiState.update { it.copy(podcasts = ApiResult.Success(Podcasts(podcasts))) }
            }
            _mainUiState.update { it.copy(pickedProgramPodcasts = null) }
        }
    }

    internal fun onTrackChanged(item: PlayerMediaItemModel) {
        // The service collector overwrites this value on the service's next emission.
        _playerMediaData.value = item
    }

    internal suspend fun getChannels() {
        val channels = channelsRepository.getChannels()
        // The result is stored whatever its outcome, so the screen can show a failure.
        _mainUiState.update { it.copy(channels = channels) }
    }

    internal suspend fun getRadioProgramsList() {
        val programs = channelsRepository.getRadioPrograms()
        _mainUiState.update {
            // A failed load leaves radioProgram null.
            it.copy(radioPrograms = programs, radioProgram = (programs as? ApiResult.Success)?.value?.getActualInfoFromList())
        }
    }

    /**
     * Polls the main channel's RDS every Consts.UPDATE_DELAY and follows the program on air.
     */
    internal suspend fun updateRds() {
        // Loops until the calling coroutine is cancelled. delay is a cancellation point between
        // polls.
        while (true) {
            val rdsData = RDSHelper.parseRdsData(channelsRepository.getRds(Consts.MAIN_CHANNEL))
            // radioProgram is recomputed from the stored list on every round, so the program on
            // air changes without reloading the schedule.
            _mainUiState.update {
                it.copy(
                    rdsData = rdsData,
                    radioProgram = (it.radioPrograms as? ApiResult.Success)?.value?.getActualInfoFromList()
                )
            }
            delay(Consts.UPDATE_DELAY)
        }
    }

    /**
     * The two fetches run one after the other, and both results go out in a single update.
     */
    internal suspend fun getPodcastsWithPrograms() {
        val programs = fetchRadioPrograms()
        val podcasts = fetchLatestPodcasts()
        _mainUiState.update { it.copy(programs = programs, podcasts = podcasts) }
    }

    /**
     * At the end of a podcast, plays the one after it in the list it was played from.
     */
    internal suspend fun observeForNextPodcast() {
        // Each state that passes observeForNextPodcastFilter triggers the lookup below.
        serviceState.observeForNextPodcastFilter().collect {
            // Without a successfully loaded source list, there is nothing to advance to.
            val podcasts = (mainUiState.value.currentProgramPodcasts as? ApiResult.Success)?.value?.data
                ?: return@collect
            // With the current podcast at index 2 of 5, index 3 plays next. The last podcast, or
            // an unmatched uri (-1), plays nothing.
            val index = podcasts.indexOfFirst { it.player.stream == playerMediaData.value?.uri }
            // The next podcast has a different uri, so onPlayButton starts it rather than
            // toggling. It also copies podcasts into currentProgramPodcasts again.
            if (index >= 0) podcasts.getOrNull(index + 1)?.let { onPlayButton(Podcast.toMediaData(it)) }
        }
    }

    private fun onServiceState(state: MusicServiceState) {
        _serviceState.value = state
        // Any state except PREPARE clears channelsBar, which ends the channel card's spinner.
        if (state != MusicServiceState.PREPARE) _mainUiState.update { it.copy(channelsBar = null) }
    }

    override fun onCleared() {
        // Removes the binding made in init. A service that was started keeps running.
        context.unbindService(serviceConnection)
    }
}
