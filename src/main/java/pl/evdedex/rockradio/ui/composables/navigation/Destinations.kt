/*
 * Holds the route strings used as navigation keys, and each one must stay unique because a route
 * picks out one graph entry.
 */
package pl.evdedex.rockradio.ui.composables.navigation

object Destinations {
    /**
     * This is the start destination that AppFeaturesNavigation registers.
     */
    const val main = "mainFeatureScreen"
    const val splash = "splashView"
    const val home = "homeView"
    const val musicList = "musicListView"
    const val channels = "musicChannelsView"
    const val news = "newsView"
    const val hamburger = "hamburgerView"
    const val charts = "chartsView"
    const val onRadio = "onRadioView"
    const val podcast = "podcastView"
    const val contact = "contactView"
    const val ot = "ot"
}
