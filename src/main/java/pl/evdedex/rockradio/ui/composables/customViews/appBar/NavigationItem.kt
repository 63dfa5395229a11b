/*
 * Lists the bottom bar items in display order. Each entry pairs a route with an icon, a label
 * string and an icon size in dp; the bar uses the route both to navigate and to decide selection.
 */
package pl.evdedex.rockradio.ui.composables.customViews.appBar

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import pl.evdedex.rockradio.R

enum class NavigationItem(val route: String, @DrawableRes val icon: Int, @StringRes val title: Int, val size: Int) {
    ON_RADIO("onRadioView", R.drawable.on_radio, R.string.onRadio, 32),
    PODCASTS("podcastView", R.drawable.ic_podcast, R.string.podcast, 32),
    HOME("homeView", R.drawable.ic_home, R.string.home, 32),
    HAMBURGER("hamburgerView", R.drawable.ic_menu, R.string.menu, 32),
}
