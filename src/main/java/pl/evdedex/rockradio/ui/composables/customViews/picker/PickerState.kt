/*
 * Holds a picker's current selection as observable Compose state, so composables reading it
 * recompose when it is set.
 */
package pl.evdedex.rockradio.ui.composables.customViews.picker

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class PickerState {
    val selectedItem: MutableState<String> = mutableStateOf("")
}
