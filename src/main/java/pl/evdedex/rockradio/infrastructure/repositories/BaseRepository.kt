/*
 * Runs network calls on the IO dispatcher and wraps the outcome either as a success carrying the
 * value or as a bare failure.
 */
package pl.evdedex.rockradio.infrastructure.repositories

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.evdedex.rockradio.data.api.ApiResult

abstract class BaseRepository {
    suspend fun <T> safeApiCall(
        apiCall: suspend () -> T
    ): ApiResult<out T> = withContext(Dispatchers.IO) {
        try {
            val result = apiCall()
            ApiResult.Success(result)
        } catch (throwable: Throwable) {
            throwable.message?.let { msg ->
                Log.d("Retrofit_error", msg)
            }
            ApiResult.Failure
        }
    }
}
