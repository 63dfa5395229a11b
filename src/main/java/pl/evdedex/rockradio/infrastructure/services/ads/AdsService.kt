package pl.evdedex.rockradio.infrastructure.services.ads

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The ads stand-in: there is no ad network here, so no ad or VAST is ever shown and every
 * dismissal callback runs at once.
 */
@Singleton
class AdsService @Inject constructor() {

    @Suppress("UNUSED_PARAMETER")
    fun adsModuleInitialization(npa: Int) = Unit

    @Suppress("UNUSED_PARAMETER")
    fun showAd(activity: Activity, onAdDismissed: () -> Unit) = onAdDismissed()

    /** No VAST is ever due, so there is nothing to launch. */
    @Suppress("UNUSED_PARAMETER")
    fun observeForShowVast(activity: Activity, launcher: ActivityResultLauncher<Intent>) = Unit

    fun onVastEnded() = Unit
}
