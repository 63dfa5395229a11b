/*
 * Holds one partial wake lock, acquired when playback starts and released when it stops.
 */
package pl.evdedex.rockradio.infrastructure.services.music

import android.os.PowerManager
import javax.inject.Inject

/**
 * Keeps the CPU awake while the player plays.
 */
class LockService @Inject constructor(powerManager: PowerManager) {

    /**
     * Not reference counted, so one release frees any number of acquires.
     */
    private val wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "Radio:MusicService")
        .apply { setReferenceCounted(false) }

    fun acquire() = wakeLock.acquire()

    fun release() {
        if (wakeLock.isHeld) wakeLock.release()
    }
}
