/*
 * Wraps a platform broadcast receiver for subclasses that turn broadcasts into values on a state
 * flow. Callers pair registerReceiver with unregisterReceiver, and each subclass supplies the
 * receiver object and the flow it writes.
 */
package pl.evdedex.rockradio.infrastructure.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.MutableStateFlow

abstract class BaseReceiver<T>(
    @ApplicationContext protected val context: Context,
    private val filter: IntentFilter
) {
    abstract val stateFlow: MutableStateFlow<T>
    /**
     * Created once, on first use, so that unregisterReceiver is handed the same object that was
     * registered.
     */
    private val receiver: BroadcastReceiver by lazy { createReceiver() }
    fun registerReceiver() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(receiver, filter)
        }
    }

    fun unregisterReceiver() {
        try {
            // Unregistering an object that was never registered throws IllegalArgumentException,
            // which is printed and otherwise ignored.
            context.unregisterReceiver(receiver)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    protected abstract fun createReceiver(): BroadcastReceiver
}
