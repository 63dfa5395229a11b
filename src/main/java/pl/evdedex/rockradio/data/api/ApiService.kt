package pl.evdedex.rockradio.data.api

import okhttp3.ResponseBody
import pl.evdedex.rockradio.data.model.channel.Channel
import pl.evdedex.rockradio.data.model.podcast.Podcasts
import pl.evdedex.rockradio.data.model.podcast.RadioPrograms
import pl.evdedex.rockradio.data.model.swipedInfo.RadioProgramItem
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * Every call takes its full URL; RDS and history come back raw (RDSHelper and the JSONP unwrapping
 * read them).
 */
interface ApiService {
    @GET
    suspend fun getPrograms(@Url url: String): List<RadioPrograms>

    @GET
    suspend fun getLatestPodcasts(@Url url: String): Podcasts

    @GET
    suspend fun getChannels(@Url url: String): List<Channel>

    @GET
    suspend fun getRds(@Url url: String): ResponseBody

    @GET
    suspend fun getRadioPrograms(@Url url: String): List<RadioProgramItem>

    @GET
    suspend fun getHistory(@Url url: String): ResponseBody
}
