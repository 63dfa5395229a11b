/*
 * Groups compile-time constants used across the app: station API endpoints, web and social links,
 * timing values in milliseconds and an ad request URL.
 */
package pl.evdedex.rockradio.utils

object Consts {
    const val MAIN_CHANNEL = "https://fm.portal.example/api3/onStation?id=8&reader=true"
    /**
     * Equals the id query parameter in MAIN_CHANNEL, so keep the two in step.
     */
    const val MAIN_CHANNEL_ID = 8
    /**
     * Ten seconds in milliseconds, typed Int while the other durations here are Long.
     */
    const val REWIND_VALUE = 10 * 1000
    const val LIVE_TARGET_OFFSET_MS = 5000L
    const val ANIMATED_SLIDER_CARD_SIZE = 3
    const val BASE_URL = "https://site.portal.example/"
    /**
     * The query sends the literal text date as startDate and asks for 120 tracks with a jsonData
     * callback.
     */
    const val HISTORY = "https://fm.portal.example/api3/ez/history/rr?startDate=date&trackCount=120&callback=jsonData"
    const val CHANNELS_URL = "https://fm.portal.example/api3/ez/channels/rr"
    const val ON_RADIO_URL = "https://fm.portal.example/api3/ez/schedule/rr"
    const val PODCASTS_URL = "https://portal.example/api3/ez/getCurrentPodcastList/rr"

    const val GEMIUS_URL = "https://gapl.hit.gemius.pl"
    const val PROGRAMS_URL = "https://fm.portal.example/api3/ez/getPresenterList/rr"
    const val SITE = "https://site.portal.example/"
    const val FACEBOOK = "https://www.facebook.com/examplestation"
    const val INSTAGRAM = "https://www.instagram.com/example_station/"
    const val TIKTOK = "https://www.tiktok.com/@example_station"
    const val APP_LINK = "https://play.google.com/store/apps/details?id=pl.evdedex.rockradio&hl=pl"
    const val LINK_FROM_FCM = "url"
    const val UPDATE_DELAY = 10000L

    const val VAST_XML_TAG = "VAST_XML"
    /**
     * The request limits ad length to between 5000 and 30000 milliseconds.
     */
    const val VAST_LINK = "https://pubads.g.doubleclick.net/gampad/ads?iu=AD_UNIT_ID_PLACEHOLDER&msid=pl.evdedex.rockradio&&an=ExampleApp&url=https%3A%2F%2Fstation.example%2F&npa=0&ad_type=audio_video&sz=400x300%7C640x480%7C1x1&min_ad_duration=5000&max_ad_duration=30000&gdfp_req=1&output=vast&env=instream&unviewed_position_start=1&description_url=station.example&pvid=[AppSetID_value]&pvid_s=scope_app&correlator=[timestamp]&plcmt=1&vpmute=0"
}
