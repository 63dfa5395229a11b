package pl.evdedex.rockradio.utils

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import pl.evdedex.rockradio.data.model.rds.RdsData

object RDSHelper {
    private val rdsAdapter = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        .adapter(RdsData::class.java)

    /**
     * Reads an onStation reply; null when there is no reply or it is not RDS JSON.
     */
    fun parseRdsData(json: String?): RdsData? {
        return try {
            json?.let { rdsAdapter.fromJson(it) }
        } catch (e: Exception) {
            null
        }
    }
}
