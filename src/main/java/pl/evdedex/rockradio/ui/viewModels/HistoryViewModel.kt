package pl.evdedex.rockradio.ui.viewModels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import pl.evdedex.rockradio.data.api.ApiResult
import pl.evdedex.rockradio.data.model.history.History
import pl.evdedex.rockradio.infrastructure.repositories.ChannelsRepository

/**
 * Songs played today in an hour window, (start hour, end hour), that starts at the current hour.
 * historyChannel is null while the window loads; a failed load gives an empty list.
 */
@HiltViewModel
class HistoryViewModel @Inject constructor(
    private val channelsRepository: ChannelsRepository
) : ViewModel() {

    private val _historyChannel = MutableStateFlow<List<History>?>(null)
    val historyChannel: StateFlow<List<History>?> = _historyChannel

    private val _timeSliderState = MutableStateFlow(getActualHour() to getActualHour() + 1)
    val timeSliderState: StateFlow<Pair<Int, Int>> = _timeSliderState

    private var historyJob: Job? = null

    init {
        loadHistory()
    }

    fun getActualHour(): Int = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)

    fun decreaseSliderTime() = moveWindow(-1)

    fun increaseSliderTime() = moveWindow(1)

    private fun moveWindow(hours: Int) {
        _timeSliderState.value = timeSliderState.value.let { (start, end) -> start + hours to end + hours }
        loadHistory()
    }

    private fun loadHistory() {
        historyJob?.cancel()
        _historyChannel.value = null
        val (start, end) = timeSliderState.value
        val startDate = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, start) }.time
        historyJob = viewModelScope.launch {
            val history = channelsRepository.getHistory(
                SimpleDateFormat("yyyy-MM-dd'T'HH:00:00", Locale.US).format(startDate)
            )
            // The reply may run past the window's end, so only the window's songs are kept.
            _historyChannel.value = (history as? ApiResult.Success)?.value
                ?.filter { it.time?.substringBefore(":")?.toIntOrNull() in start until end }
                ?: emptyList()
        }
    }
}
