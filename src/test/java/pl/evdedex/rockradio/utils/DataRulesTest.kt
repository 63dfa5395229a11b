/*
 * Plain JUnit tests, without Robolectric, of data helpers: RDS reply parsing, unwrapping of the
 * history reply, choosing the program on air from a day's slots, and Polish relative-time text.
 * The history test builds the Retrofit stack by hand from the RetrofitModule provider functions,
 * in the order Hilt would chain them. It runs against the stub server and clears the API system
 * property afterwards.
 */
package pl.evdedex.rockradio.utils

import api.ApiStubServer
import java.io.File
import java.time.LocalTime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import pl.evdedex.rockradio.data.api.ApiResult
import pl.evdedex.rockradio.data.model.podcast.Image
import pl.evdedex.rockradio.data.model.swipedInfo.Program
import pl.evdedex.rockradio.data.model.swipedInfo.RadioProgramItem
import pl.evdedex.rockradio.infrastructure.hiltModules.RetrofitModule
import pl.evdedex.rockradio.infrastructure.repositories.ChannelsRepository

class DataRulesTest {

    @Test
    fun rdsRepliesAreParsedAndAnUnparseableOneGivesNull() {
        val rds = RDSHelper.parseRdsData("""{"now":{"artist":"A","title":"T"},"next1":{"title":"N"}}""")
        assertEquals("T", rds?.now?.title)
        assertEquals("N", rds?.next1?.title)
        assertNull(rds?.next2)
        assertNull(RDSHelper.parseRdsData("<html>502 Bad Gateway</html>"))
        // A reply without "now" gives null, just as non-JSON text and null input do.
        assertNull(RDSHelper.parseRdsData("""{"next1":{"title":"N"}}"""))
        assertNull(RDSHelper.parseRdsData(null))
    }

    @Test
    fun historyJsonpIsUnwrappedIntoTheSongsFromStartDate() = runBlocking {
        val port = ApiStubServer.start(File(javaClass.getResource("/api")!!.toURI()))
        System.setProperty("rockradio.api", "http://localhost:$port")
        try {
            val api = with(RetrofitModule) {
                provideApiService(provideRetrofitClient(provideOkHttp(), provideMoshiConverterFactory(provideMoshi(provideKotlinJsonAdapterFactory()))))
            }
            // With a start of 22:00 only the songs from 22 and 23 are returned.
            val songs = ChannelsRepository(api).getHistory("2024-05-01T22:00:00")
            assertEquals(listOf("Song 22", "Song 23"), (songs as ApiResult.Success).value.map { it.rds_title })
        } finally {
            System.clearProperty("rockradio.api")
        }
    }

    @Test
    fun programOnAirIsTheFirstSlotHoldingNow() {
        fun item(start: Int, end: Int, name: String) = RadioProgramItem(start, end, Program(name, Image("")), emptyList())
        val now = LocalTime.now().toSecondOfDay()
        // current spans now ± 60 s, clamped to 0…86400; elsewhere is a zero-length slot 12 h away,
        // so only current holds now.
        val current = item(maxOf(0, now - 60), minOf(86400, now + 60), "current")
        val elsewhere = item((now + 43200) % 86400, (now + 43200) % 86400, "elsewhere")
        // The first matching slot wins, so the "later" copy that also holds now is not returned.
        assertEquals(current, listOf(elsewhere, current, current.copy(program = Program("later", Image("")))).getActualInfoFromList())
        assertNull(listOf(elsewhere).getActualInfoFromList())
        // A slot whose start is after its end counts from its start to midnight.
        val overnight = item(79200, 7200, "overnight")
        // The slot runs from 22:00 (79200) to 02:00 (7200) but counts only from 22:00 to midnight:
        // at 01:00 the result is null, and at 23:00 it is overnight.
        assertEquals(if (now >= 79200) overnight else null, listOf(overnight).getActualInfoFromList())
    }

    @Test
    fun timeAgoUsesPolishPlurals() {
        val minute = 60_000L
        val hour = 60 * minute
        // The extra 5 s places each time just past a whole unit: ago(3 * minute) is 3 min 5 s,
        // giving "3 minuty".
        fun ago(ms: Long) = (System.currentTimeMillis() - ms - 5_000).toTimeAfterTimestamp()
        assertEquals("minutę temu", ago(0))
        // Polish uses the -y form for numbers ending in 2–4 except 12–14, hence 3 and 22 minuty
        // but 5 and 12 minut; hours follow the same rule.
        assertEquals("3 minuty temu", ago(3 * minute))
        assertEquals("5 minut temu", ago(5 * minute))
        assertEquals("12 minut temu", ago(12 * minute))
        assertEquals("22 minuty temu", ago(22 * minute))
        assertEquals("godzinę temu", ago(hour))
        assertEquals("14 godzin temu", ago(14 * hour))
        assertEquals("23 godziny temu", ago(23 * hour))
        // 30 hours is reported as "dzień temu", and 72 hours as "3 dni temu".
        assertEquals("dzień temu", ago(30 * hour))
        assertEquals("3 dni temu", ago(72 * hour))
    }
}
