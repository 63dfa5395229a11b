/*
 * Enumerates fixed entries, each pairing a string resource id with a destination string; the six
 * values keep declaration order in entries and ordinal.
 */
package pl.evdedex.rockradio.ui.composables.views.hamburger

import pl.evdedex.rockradio.R

enum class HamburgerItem(val stringResId: Int, val destination: String) {
    LIVE_RADIO(R.string.live_radio, "homeView"),
    PODCASTS(R.string.podcast, "podcastView"),
    ON_RADIO(R.string.onRadio, "onRadioView"),
    MUSIC_LIST(R.string.check_playlist, "musicListView"),
    INFO(R.string.info, "contactView"),
    OT(R.string.ot, "ot"),
}
