/*
 * Holds at most one current snackbar message in a state flow that observers read, and clearing it
 * sets the flow back to null.
 */
package pl.evdedex.rockradio.infrastructure.snackbar

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

@Singleton
class SnackbarManager @Inject constructor() : ISnackManager {

    private val _snackbarMessages = MutableStateFlow<SnackbarMessage?>(null)
    val snackbarMessages = _snackbarMessages.asStateFlow()

    override fun addMessage(message: SnackbarMessage) {
        // A new message replaces any current one.
        _snackbarMessages.value = message
    }

    override fun removeMessage() {
        _snackbarMessages.value = null
    }

}
