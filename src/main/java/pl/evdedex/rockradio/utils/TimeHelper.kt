package pl.evdedex.rockradio.utils

object TimeHelper {
    /**
     * Seconds since midnight as "HH:mm": 21600 gives "06:00".
     */
    fun formatSecondsToTime(seconds: Int): String {
        return String.format("%02d:%02d", seconds / 3600, seconds % 3600 / 60)
    }
}
