package pl.evdedex.rockradio.infrastructure.repositories

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import javax.inject.Inject
import pl.evdedex.rockradio.data.api.ApiResult
import pl.evdedex.rockradio.data.api.ApiService
import pl.evdedex.rockradio.data.model.channel.Channel
import pl.evdedex.rockradio.data.model.history.History
import pl.evdedex.rockradio.data.model.swipedInfo.RadioProgramItem
import pl.evdedex.rockradio.utils.Consts

class ChannelsRepository @Inject constructor(
    private val apiService: ApiService,
) : BaseRepository() {

    private val historyAdapter: JsonAdapter<List<History>> = Moshi.Builder()
        .add(KotlinJsonAdapterFactory()).build()
        .adapter(Types.newParameterizedType(List::class.java, History::class.java))

    suspend fun getChannels(): ApiResult<List<Channel>> {
        return safeApiCall { apiService.getChannels(Consts.CHANNELS_URL) }
    }

    suspend fun getRadioPrograms(): ApiResult<List<RadioProgramItem>> {
        return safeApiCall { apiService.getRadioPrograms(Consts.ON_RADIO_URL) }
    }

    /**
     * The raw RDS reply of an onStation URL, for RDSHelper.parseRdsData; null when the call fails.
     */
    suspend fun getRds(url: String): String? {
        return (safeApiCall { apiService.getRds(url).string() } as? ApiResult.Success)?.value
    }

    /**
     * Songs played from startDate on. HISTORY answers JSONP, jsonData([...]), so the callback
     * wrapper is cut off before the array is read.
     */
    suspend fun getHistory(startDate: String): ApiResult<List<History>> {
        return safeApiCall {
            val jsonp = apiService.getHistory(Consts.HISTORY.replace("startDate=date", "startDate=$startDate")).string()
            historyAdapter.fromJson(jsonp.substringAfter("(").substringBeforeLast(")"))!!
        }
    }
}
