/*
 * Hosts the app's Compose screen and runs its startup: Gemius analytics, ads, the notification
 * permission prompt, push links and the consent banner. onCreate reads an "npa" extra (default 1)
 * before initializing ads, so the ads module and navigation both see that value. The consent
 * banner starts only through the reset callback given to navigation. When all its views are
 * dismissed, the activity finishes and relaunches itself with npa taken from the stored
 * IABTCF_gdprApplies value, so the whole onCreate sequence runs again. AppUI hands navigation the
 * callbacks for audience events, consent reset and ads.
 */
package pl.evdedex.rockradio.ui.activities

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import com.gemius.sdk.Config
import com.gemius.sdk.GemiusSdk
import com.gemius.sdk.audience.AudienceConfig
import com.gemius.sdk.audience.BaseEvent
import com.gemius.sdk.utils.Duration
import com.onetrust.otpublishers.headless.Public.OTCallback
import com.onetrust.otpublishers.headless.Public.OTEventListener
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason
import com.onetrust.otpublishers.headless.Public.Response.OTResponse
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import pl.evdedex.rockradio.R
import pl.evdedex.rockradio.infrastructure.AppPreferences
import pl.evdedex.rockradio.infrastructure.analytics.AnalyticsKey
import pl.evdedex.rockradio.infrastructure.analytics.GemiusEventAudienceManager
import pl.evdedex.rockradio.infrastructure.services.ads.AdsService
import pl.evdedex.rockradio.ui.composables.navigation.AppFeaturesNavigation
import pl.evdedex.rockradio.ui.theme.lightColorPalette
import pl.evdedex.rockradio.ui.viewModels.MainViewModel
import pl.evdedex.rockradio.utils.Consts
import pl.evdedex.rockradio.utils.openUrl

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    @Inject
    lateinit var adsService: AdsService

    @Inject
    lateinit var gemiusEventAudienceManager: GemiusEventAudienceManager

    @Inject
    lateinit var appPreferences: AppPreferences

    internal val mainViewModel: MainViewModel by viewModels()
    /**
     * Starts at 1 and is overwritten only from intent extras in onCreate, before ads are
     * initialized and before AppUI reads it.
     */
    private var npa = 1

    /**
     * Declared as a property initializer so it is registered while the activity is being created,
     * as the Activity Result API requires. Only RESULT_OK reports the VAST as ended; any other
     * result is ignored.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                adsService.onVastEnded()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Transparent status bar that is always treated as dark
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT) { true }
        )
        super.onCreate(savedInstanceState)
        // Gemius is configured before setContent, so the SDK is set up before the UI can fire
        // audience events.
        initGemius()
        intent.extras?.let {
            // Extras without "npa" (such as a push "url") keep the default 1.
            npa = it.getInt("npa", npa)
        }

        // Runs after the extras are read, so a relaunch from the consent flow initializes ads with
        // the stored GDPR flag rather than the default.
        adsService.adsModuleInitialization(npa)
        setContent {
            AppUI()
        }
        askForNotificationPermission()
        checkForFcmMessage()
        // Collection runs in lifecycleScope and stops when the activity is destroyed. The launcher
        // is passed along so a VAST activity's result comes back to resultLauncher.
        lifecycleScope.launch {
            adsService.observeForShowVast(this@MainActivity, resultLauncher)
        }
    }

    private fun initOneTrust() {
        // A new SDK instance is built on every call, so each consent reset starts the SDK again.
        val sdk = OTPublishersHeadlessSDK(this@MainActivity)
        sdk.startSDK(
            "cdn.cookielaw.org",
            "00000000-0000-0000-0000-000000000000",
            "pl",
            null,
            false,
            object : OTCallback {
                override fun onSuccess(otSuccessResponse: OTResponse) {
                    // The banner and listener are set up only after startSDK succeeds; onFailure
                    // below does nothing, so then no banner appears.
                    sdk.showBannerUI(this@MainActivity)
                    // Of the callbacks overridden here, only allSDKViewsDismissed does anything;
                    // the rest return Unit.
                    val eventListener = object : OTEventListener() {
                        // Restarts the activity with the stored GDPR flag as the npa extra
                        override fun allSDKViewsDismissed(identifier: String) {
                            val sharedPref =
                                PreferenceManager.getDefaultSharedPreferences(this@MainActivity)
                            // Falls back to 1 when the key is absent. For example, a stored 0
                            // relaunches the activity with npa = 0.
                            val npa = sharedPref.getInt("IABTCF_gdprApplies", 1)
                            // Finishing first and then starting a fresh MainActivity makes
                            // onCreate run again with the new npa extra.
                            this@MainActivity.finish()
                            val newIntent = Intent(this@MainActivity, MainActivity::class.java)
                            val extras = Bundle()
                            extras.putInt("npa", npa)
                            newIntent.putExtras(extras)
                            startActivity(newIntent)
                        }

                        override fun onBannerClickedAcceptAll() = Unit
                        override fun onBannerClickedRejectAll() = Unit
                        override fun onHideBanner() = Unit
                        override fun onHidePreferenceCenter() = Unit
                        override fun onHideVendorList() = Unit
                        override fun onPreferenceCenterAcceptAll() = Unit
                        override fun onPreferenceCenterConfirmChoices() = Unit
                        override fun onPreferenceCenterPurposeConsentChanged(
                            purposeId: String,
                            status: Int
                        ) = Unit

                        override fun onPreferenceCenterPurposeLegitimateInterestChanged(
                            purposeId: String,
                            status: Int
                        ) = Unit

                        override fun onPreferenceCenterRejectAll() = Unit
                        override fun onShowBanner(otuiDisplayReason: OTUIDisplayReason) = Unit
                        override fun onShowPreferenceCenter(otuiDisplayReason: OTUIDisplayReason) =
                            Unit

                        override fun onShowVendorList() = Unit
                        override fun onVendorConfirmChoices() = Unit
                        override fun onVendorListVendorConsentChanged(
                            vendorId: String,
                            status: Int
                        ) = Unit

                        override fun onVendorListVendorLegitimateInterestChanged(
                            vendorId: String,
                            status: Int
                        ) = Unit
                    }
                    sdk.addEventListener(eventListener)
                }

                override fun onFailure(otErrorResponse: OTResponse) = Unit
            })
    }

    private fun initGemius() {
        GemiusSdk.init(this)
        // Its versionName is reported to Gemius as the app version, next to the app name string.
        val pInfo = packageManager.getPackageInfo(packageName, 0)
        Config.setAppInfo(
            getString(R.string.gemius_app_name),
            pInfo.versionName
        )
        // Gemius waits up to 30 seconds for the consent platform, and useCmp(true) makes it rely
        // on that platform.
        Config.setCmpTimeout(Duration.of(30, TimeUnit.SECONDS))
        Config.useCmp(true)
        // Both values are set on the shared AudienceConfig singleton, so they apply to every later
        // audience hit.
        AudienceConfig.getSingleton().hitCollectorHost = Consts.GEMIUS_URL
        AudienceConfig.getSingleton().scriptIdentifier = getString(R.string.gemius_audience_id)
    }

    /**
     * Only on API 33 and above. The flag returned by isFirstLaunch is set to true before the
     * permission check. Once it reads true, later launches return early, so the system prompt is
     * attempted only while the flag is still false.
     */
    private fun askForNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            lifecycleScope.launch {
                if (appPreferences.isFirstLaunch.first()) {
                    return@launch
                } else {
                    appPreferences.setFirstLaunch(true)
                    if (ContextCompat.checkSelfPermission(
                            this@MainActivity,
                            Manifest.permission.POST_NOTIFICATIONS
                        )
                        != PackageManager.PERMISSION_GRANTED
                    ) {
                        ActivityCompat.requestPermissions(
                            this@MainActivity,
                            arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                            12211221
                        )
                    }
                }
            }
        }
    }

    /**
     * Runs on every onCreate. A relaunch from the consent flow carries only the npa extra, so the
     * link is not opened a second time.
     */
    private fun checkForFcmMessage() {
        intent.extras?.let {
            // If the extra is missing, nothing is opened.
            val url: String? = it.getString(Consts.LINK_FROM_FCM)
            url?.let { _ ->
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                openUrl(intent, this@MainActivity)
            }
        }
    }

    /**
     * Each call sends a full pageview with the screen key as origin and the destination supplied
     * by navigation.
     */
    private fun onNewAudienceEvent(destination: String) {
        gemiusEventAudienceManager.onNewAudienceEvent(
            hitOrigin = AnalyticsKey.SCREEN,
            destination = destination,
            eventType = BaseEvent.EventType.FULL_PAGEVIEW
        )
    }

    /**
     * Returns the launched Job. Because it runs in lifecycleScope, the ad request is cancelled if
     * the activity is destroyed first.
     */
    private fun showAd(onAdDismissed: () -> Unit) = lifecycleScope.launch {
        adsService.showAd(
            this@MainActivity,
            onAdDismissed
        )
    }

    /**
     * Starts the consent SDK, which shows its banner asynchronously, and right away logs a
     * RESET_CONSENT action whose destination is the string "true".
     */
    private fun resetConsentForm() {
        initOneTrust()
        gemiusEventAudienceManager.onNewAudienceEvent(
            hitOrigin = AnalyticsKey.RESET_CONSENT,
            destination = "true",
            eventType = BaseEvent.EventType.ACTION
        )
    }

    /**
     * Navigation receives npa as it is when AppUI is composed. A new value reaches the UI only
     * through the relaunch in the consent listener.
     */
    @Composable
    fun AppUI() {
        MaterialTheme(
            colorScheme = lightColorPalette
        ) {
            AppFeaturesNavigation(
                onNewAudienceEvent = { onNewAudienceEvent(it) },
                resetConsentForm = { resetConsentForm() },
                showAd = { onAdDismissed -> showAd(onAdDismissed)},
                mainViewModel = mainViewModel,
                npa = npa
            )
        }
    }
}
