package pl.evdedex.rockradio.data.api

/**
 * State of one API load: Loading until it ends, then Success with the value or Failure.
 */
sealed class ApiResult<out T> {
    data object Loading : ApiResult<Nothing>()
    data object Failure : ApiResult<Nothing>()
    data class Success<out T>(val value: T) : ApiResult<T>()
}
