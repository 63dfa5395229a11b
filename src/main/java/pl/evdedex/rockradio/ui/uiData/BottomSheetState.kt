/*
 * Lists which bottom sheet content is shown, with NONE meaning no sheet.
 */
package pl.evdedex.rockradio.ui.uiData

enum class BottomSheetState {
    MORE_VIEW, PLAYER_VIEW, NONE
}
