/*
 * Contract for player analytics: a new program item and typed player events.
 */
package pl.evdedex.rockradio.infrastructure.analytics

import pl.evdedex.rockradio.data.wrappers.PlayerMediaItemModel

interface IAnalyticsPlayerManager<T> {

    fun onNewProgram(mediaItem: PlayerMediaItemModel)

    fun onNewPlayerEvent(eventType: T)
}
