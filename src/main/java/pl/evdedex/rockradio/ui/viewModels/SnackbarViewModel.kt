/*
 * Exposes the snackbar manager's message flow to the UI unchanged and forwards removal requests
 * back to that same manager, so the view model holds no message state of its own.
 */
package pl.evdedex.rockradio.ui.viewModels

import androidx.lifecycle.ViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.StateFlow

import pl.evdedex.rockradio.infrastructure.snackbar.SnackbarManager
import pl.evdedex.rockradio.infrastructure.snackbar.SnackbarMessage

@HiltViewModel
class SnackbarViewModel @Inject constructor(
    private val snackbarManager: SnackbarManager
) : ViewModel() {

    val snackbarMessages: StateFlow<SnackbarMessage?> = snackbarManager.snackbarMessages

    fun removeMessage() {
        snackbarManager.removeMessage()
    }
}
