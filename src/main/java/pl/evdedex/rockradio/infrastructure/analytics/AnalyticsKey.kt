/*
 * Names for where an analytics hit came from.
 */
package pl.evdedex.rockradio.infrastructure.analytics

enum class AnalyticsKey {
    SCREEN,
    VOTE_CHARTS,
    RESET_CONSENT
}
