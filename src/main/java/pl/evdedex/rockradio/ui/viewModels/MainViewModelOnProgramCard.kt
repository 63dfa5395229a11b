/*
 * Shows a short toast with the no-presenter string from the view model's context, switching to the
 * main dispatcher so any coroutine can call it.
 */
package pl.evdedex.rockradio.ui.viewModels

import android.widget.Toast

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import pl.evdedex.rockradio.R

suspend fun MainViewModel.showNoPresenterToast() {
    withContext(Dispatchers.Main) {
        Toast.makeText(
            context,
            context.getString(R.string.no_presenter),
            Toast.LENGTH_SHORT
        )
            .show()
    }
}
