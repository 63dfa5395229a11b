/*
 * Contract for reporting an audience event, generic over the SDK's event-type form.
 */
package pl.evdedex.rockradio.infrastructure.analytics

interface IAnalyticsAudienceManager<T> {

    fun onNewAudienceEvent(hitOrigin: AnalyticsKey, destination: String, eventType: T)

}
