// Stand-in for the OneTrust headless SDK (com.onetrust.otpublishers.headless), which no registry
// serves: only the members the app calls. The banner is a plain dialog; nothing is fetched.
package com.onetrust.otpublishers.headless.Public

import android.app.AlertDialog
import android.content.Context
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason
import com.onetrust.otpublishers.headless.Public.Response.OTResponse

/**
 * startSDK ignores its settings and decides success from connectivity alone; the banner's choice
 * goes to default shared preferences and then to every added listener.
 */
class OTPublishersHeadlessSDK(private val context: Context) {

    private val listeners = mutableListOf<OTEventListener>()

    /**
     * Answers on the main thread: onSuccess, or onFailure while the device is offline (the real SDK
     * cannot fetch its data then).
     */
    @Suppress("DEPRECATION", "UNUSED_PARAMETER")
    fun startSDK(
        storageLocation: String, domainIdentifier: String, languageCode: String,
        otSdkParams: Any?, loadOffline: Boolean, callback: OTCallback
    ) {
        val cm = context.getSystemService(ConnectivityManager::class.java)
        Handler(Looper.getMainLooper()).post {
            if (cm?.activeNetworkInfo?.isConnected == true) callback.onSuccess(OTResponse("ok"))
            else callback.onFailure(OTResponse("no network"))
        }
    }

    /** Accept writes `IABTCF_gdprApplies` 0, reject 1; either closes all views. */
    fun showBannerUI(activity: AppCompatActivity) {
        AlertDialog.Builder(activity)
            .setMessage("Consent")
            .setCancelable(false)
            .setPositiveButton("Accept") { _, _ -> dismissed(0) }
            .setNegativeButton("Reject") { _, _ -> dismissed(1) }
            .show()
    }

    fun addEventListener(listener: OTEventListener) {
        listeners += listener
    }

    private fun dismissed(gdprApplies: Int) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putInt("IABTCF_gdprApplies", gdprApplies).apply()
        // Of all the listener callbacks, this stub only ever calls allSDKViewsDismissed, and
        // always with "banner".
        listeners.toList().forEach { it.allSDKViewsDismissed("banner") }
    }
}

interface OTCallback {
    fun onSuccess(otSuccessResponse: OTResponse)
    fun onFailure(otErrorResponse: OTResponse)
}

abstract class OTEventListener {
    abstract fun allSDKViewsDismissed(interactionType: String)
    abstract fun onHideBanner()
    abstract fun onHidePreferenceCenter()
    abstract fun onHideVendorList()
    abstract fun onBannerClickedAcceptAll()
    abstract fun onBannerClickedRejectAll()
    abstract fun onPreferenceCenterAcceptAll()
    abstract fun onPreferenceCenterRejectAll()
    abstract fun onPreferenceCenterConfirmChoices()
    abstract fun onVendorConfirmChoices()
    abstract fun onShowVendorList()
    abstract fun onShowBanner(otuiDisplayReason: OTUIDisplayReason)
    abstract fun onShowPreferenceCenter(otuiDisplayReason: OTUIDisplayReason)
    abstract fun onPreferenceCenterPurposeConsentChanged(purposeId: String, status: Int)
    abstract fun onPreferenceCenterPurposeLegitimateInterestChanged(purposeId: String, status: Int)
    abstract fun onVendorListVendorConsentChanged(vendorId: String, status: Int)
    abstract fun onVendorListVendorLegitimateInterestChanged(vendorId: String, status: Int)
}
