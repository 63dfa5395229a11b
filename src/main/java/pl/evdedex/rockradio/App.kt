/*
 * Application class; its base class injects the ads service during onCreate.
 */
package pl.evdedex.rockradio

import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import pl.evdedex.rockradio.infrastructure.services.ads.AdsService

@HiltAndroidApp
class App : Hilt_App() {
    @Inject
    lateinit var adsService: AdsService
}
