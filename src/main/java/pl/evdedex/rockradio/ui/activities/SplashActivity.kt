/*
 * Launch screen that settles an npa value and passes it to MainActivity. A value already stored in
 * AppPreferences skips straight ahead. Otherwise the consent SDK is started and its banner is
 * shown, and once all its views close the value is read from default shared preferences, saved and
 * forwarded. If the SDK fails to start, 1 is forwarded without being saved. Each exit goes through
 * startMainActivity, which also finishes this activity.
 */
package pl.evdedex.rockradio.ui.activities

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import com.onetrust.otpublishers.headless.Public.OTCallback
import com.onetrust.otpublishers.headless.Public.OTEventListener
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason
import com.onetrust.otpublishers.headless.Public.Response.OTResponse
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import pl.evdedex.rockradio.infrastructure.AppPreferences

@AndroidEntryPoint
internal class SplashActivity : Hilt_SplashActivity() {

    @Inject
    lateinit var appPreferences: AppPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        // Status bar always uses the dark-mode style
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT) { true }
        )
        // Must run before super.onCreate, as the splash screen library requires, so the splash
        // theme is applied before the window is set up.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        startSplash()
    }

    private fun startSplash() {
        // The listener returns true, so it never holds back drawing.
        findViewById<View>(android.R.id.content).viewTreeObserver.addOnPreDrawListener { true }

        lifecycleScope.launch {
            // Only the first emitted value is read; an empty flow gives null.
            val npa = appPreferences.isOneTrustInitialized.firstOrNull()
            // Null or -1 means no value has been saved yet, so consent must be collected; for
            // example, a stored 0 goes straight to MainActivity with npa 0.
            if (npa != null && npa != -1) {
                startMainActivity(npa)
            } else {
                initOneTrust()
            }
        }
    }

    private fun initOneTrust() {
        val sdk = OTPublishersHeadlessSDK(this)
        // Captures the activity, because this inside the anonymous callbacks refers to the
        // callback object.
        val appCompatContext = this
        sdk.startSDK(
            "cdn.cookielaw.org",
            "YOUR_ONETRUST_APP_ID",
            "pl",
            null,
            false,
            object : OTCallback {
                override fun onSuccess(otSuccessResponse: OTResponse) {
                    // The banner is shown only after the SDK has started successfully.
                    sdk.showBannerUI(appCompatContext)
                    sdk.addEventListener(object : OTEventListener() {
                        override fun allSDKViewsDismissed(uiType: String) {
                            val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(appCompatContext)
                            // Reads the IAB TCF gdprApplies key, defaulting to 1 when nothing was
                            // written there.
                            val npa = sharedPreferences.getInt("IABTCF_gdprApplies", 1)

                            // Persisted so that later launches skip the consent flow; the save
                            // runs in a coroutine while navigation goes ahead at once.
                            lifecycleScope.launch { appPreferences.setOneTrustInitialized(npa) }

                            startMainActivity(npa)
                        }

                        override fun onHideBanner() {
                        }

                        override fun onHidePreferenceCenter() {
                        }

                        override fun onBannerClickedAcceptAll() {
                        }

                        override fun onBannerClickedRejectAll() {
                        }

                        override fun onPreferenceCenterAcceptAll() {
                        }

                        override fun onPreferenceCenterRejectAll() {
                        }

                        override fun onPreferenceCenterConfirmChoices() {
                        }

                        override fun onVendorConfirmChoices() {
                        }

                        override fun onShowVendorList() {
                        }

                        override fun onHideVendorList() {
                        }

                        override fun onShowPreferenceCenter(reason: OTUIDisplayReason) {
                        }

                        override fun onShowBanner(initalBannerType: OTUIDisplayReason) {
                        }

                        override fun onPreferenceCenterPurposeConsentChanged(
                            purposeId: String,
                            consent: Int
                        ) {
                        }

                        override fun onPreferenceCenterPurposeLegitimateInterestChanged(
                            purposeId: String,
                            legitimateInterest: Int
                        ) {
                        }

                        override fun onVendorListVendorConsentChanged(vendorId: String, consent: Int) {
                        }

                        override fun onVendorListVendorLegitimateInterestChanged(
                            vendorId: String,
                            legitimateInterest: Int
                        ) {
                        }
                    })
                }

                override fun onFailure(otErrorResponse: OTResponse) {
                    // On start failure, 1 is passed on and nothing is saved, so the SDK is tried
                    // again on the next launch.
                    startMainActivity(1)
                }
            }
        )
    }

    /**
     * Sends npa to MainActivity as an Int extra under the key npa.
     */
    private fun startMainActivity(npa: Int) {
        val mainActivityIntent = Intent(this, MainActivity::class.java)
        val extras = Bundle()
        extras.putInt("npa", npa)
        mainActivityIntent.putExtras(extras)
        startActivity(mainActivityIntent)
        // Finishing removes the splash from the back stack, so Back does not return to it.
        finish()
    }
}
