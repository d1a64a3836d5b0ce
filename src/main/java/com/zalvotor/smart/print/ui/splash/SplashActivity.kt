/*
 * Runs the launch screen. It shows a timed progress bar and rotating status text, loads Firebase
 * Remote Config flags into CommonKeysKotlin.remoteConfigValues, and asks the consent manager
 * whether ads may be requested. It then sends the user to the language picker on a first open, or
 * to the home screen otherwise. onCreate starts the visual timer and the config fetch at once, but
 * everything else hangs off the consent callback: reading the stored open count, setting up
 * billing and the language, loading ads, and scheduling the move after splashTime. All timed work
 * goes through loadTextHandler, which onDestroy clears.
 */
package com.zalvotor.smart.print.ui.splash

import android.animation.ObjectAnimator
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.zalvotor.smart.print.BuildConfig
import com.zalvotor.smart.print.PrinterApp
import com.zalvotor.smart.print.R
import com.zalvotor.smart.print.databinding.ActivitySplashBinding
import com.zalvotor.smart.print.new_admob_ads.loadAndReturnAd
import com.zalvotor.smart.print.new_admob_ads.loadSimpleAdmobInterstitial
import com.zalvotor.smart.print.new_admob_ads.canShowAppOpen
import com.zalvotor.smart.print.new_admob_ads.OpenApp
import com.zalvotor.smart.print.ui.home.MainActivity
import com.zalvotor.smart.print.ui.selectlanguage.LanguageSelectActivity
import com.zalvotor.smart.print.ui.selectlanguage.LocaleManager
import com.zalvotor.smart.print.ui.subscription.BillingClientConnectionListener
import com.zalvotor.smart.print.ui.subscription.DataWrappers
import com.zalvotor.smart.print.ui.subscription.IapConnector
import com.zalvotor.smart.print.ui.subscription.SubscriptionServiceListener
import com.zalvotor.smart.print.utils.AdsConsentManager
import com.zalvotor.smart.print.utils.CommonKeysKotlin
import com.zalvotor.smart.print.utils.Constants
import com.zalvotor.smart.print.utils.applyWindowInsetsWhenSupported
import com.zalvotor.smart.print.utils.hideSystemNavigationBar
import com.zalvotor.smart.print.utils.isNetworkAvailable
import com.zalvotor.smart.print.utils.setCustomSystemBarsAppearance
import com.zalvotor.smart.print.utils.language_select.PrefHelper
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import kotlin.random.Random

class SplashActivity : AppCompatActivity() {

    /**
     * Created in initBilling from beforeSplash, so it is uninitialized until the consent callback
     * has run.
     */
    private lateinit var billingServiceConnector: IapConnector
    lateinit var adsConsentManager: AdsConsentManager
    /**
     * Assigned in beforeSplash before initBilling, because the billing listeners write the
     * purchase flag through it.
     */
    lateinit var prefHlp: PrefHelper
    /**
     * Stays null until the consent callback reads the stored open count; 0 selects the first-open
     * path, any larger value the returning-user path.
     */
    var thisTimeOpeningApp: Int? = null
    /**
     * Set only by initializeForceUpdateConfig; getAndSetRemoteConfiguration uses its own local
     * instance, and fetchForceUpdate does nothing while this is null.
     */
    var remoteConfig: FirebaseRemoteConfig? = null
    /**
     * Captured once in initialSetup; loadAppOpen and loadInterstitialAd use this snapshot, while
     * loadLanguageNativeAd checks the network again.
     */
    var isInternetAvailable: Boolean = false
    var binding: ActivitySplashBinding? = null
    /**
     * Overwritten by the consent result before beforeSplash schedules navigation.
     */
    var canRequest: Boolean = true
    private val TAG = "SplashActivity"
    var currentIndex = 0
    private val loadTextHandler = Handler(Looper.getMainLooper())
    /**
     * Posted immediately from initialSetup, so the first run already moves the index to 1 and
     * "Loading" at index 0 is never shown by it; it reposts itself every second until onDestroy
     * removes it.
     */
    private val runnable = object : Runnable {
        override fun run() {
            currentIndex++
            setProgressText(currentIndex)
            loadTextHandler.postDelayed(this, 1000) // Post it again after 1000ms
        }
    }
    /**
     * Replaced in initialSetup by getRandomSplashTime before the progress animator and the
     * navigation delay read it, so both use the same value.
     */
    private var splashTime: Int = 6000

    /**
     * Every entry is 8000, so the random pick always yields 8000 ms.
     */
    private var splashTimeArray = listOf(8000, 8000, 8000)

    /**
     * initialSetup must come first because it creates the binding and the consent manager that the
     * later calls use.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initialSetup()

        getAndSetRemoteConfiguration()

        getConsentAndMove()

        onClickListeners()


    }

    private fun onClickListeners() {
        // Lets the user skip the wait through the same beginSplash call the timed move uses.
        binding!!.goNext.setOnClickListener {
            Log.d(TAG, "isUpdateRequired: false ")
            beginSplash(canRequest, thisTimeOpeningApp!!)
        }
    }

    private fun getConsentAndMove() {
        // All work after consent runs inside this callback, so ad loading and navigation
        // scheduling depend on it firing; the result is kept both in PrinterApp and in the field
        // the button reads.
        adsConsentManager.requestUMP { canRequest ->
            PrinterApp.canLoadAndShowAds = canRequest
            binding!!.lottieAnimationView.playAnimation()
            loadInterstitialAd(canRequest)
            this.canRequest = canRequest
            beforeSplash(canRequest)
        }
    }

    private fun beforeSplash(canRequest: Boolean) {
        prefHlp = PrefHelper(this)
        initBilling()
        try {
            // A failure to read the count is treated like a first open, with the count set to 0.
            thisTimeOpeningApp = prefHlp.getInt(PrefHelper.appOpenedCountKey)
        } catch (e: Exception) {
            Log.d(TAG, "onClickListeners: " + e.message)
            thisTimeOpeningApp = 0
        }

        // Returning users get their saved language applied; first-time users pick one on the next
        // screen.
        if (thisTimeOpeningApp!! > 0) {
            setLanguageInitially()
        }


        // Passing the count means the ad is only requested on the first open, when the language
        // screen follows.
        loadLanguageNativeAd(thisTimeOpeningApp!!)

        // The delay starts when the consent callback runs, not in onCreate, so navigation can
        // happen after the progress bar has already reached 100. onDestroy drops it.
        loadTextHandler.postDelayed({
            // Delay the execution for the determined time
            binding?.lottieAnimationView?.cancelAnimation()
            // The button becomes usable only once the timer has expired, right before the same
            // navigation runs automatically.
            binding?.goNext?.alpha = 1.0f
            binding?.goNext?.isEnabled = true
            Log.d(TAG, "isUpdateRequired: false ")
            beginSplash(canRequest, thisTimeOpeningApp!!)
        }, splashTime.toLong())
    }


    /**
     * Both paths call loadAppOpen first. Only the home path finishes this activity, so with a
     * count of 0 the splash stays on the back stack under the language screen.
     */
    private fun beginSplash(canRequest: Boolean, thisTimeOpeningApp: Int) {

        if (thisTimeOpeningApp == 0) {
            loadAppOpen()
            moveToLanguageScreen()
        } else {
            loadAppOpen()
            openHomeScreen()
        }

    }

    private fun moveToLanguageScreen() {


        val intent = Intent(this, LanguageSelectActivity::class.java)
        startActivity(intent)
    }

    private fun openHomeScreen() {

        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("SplashToHomeKey", true)
        startActivity(intent)
        finish()
    }

    private fun setLanguageInitially() {
        // Maps the stored position to a language code; for example "3" gives "pt", and any value
        // outside "0" to "7" keeps the default "en".
        var position = prefHlp.getStringDefault("languagePosition", "0").toString()
        var languageCode = "en"
        when (position) {
            "0" -> {
                languageCode = "en"
            }

            "1" -> {
                languageCode = "fr"
            }

            "2" -> {
                languageCode = "es"
            }

            "3" -> {
                languageCode = "pt"
            }

            "4" -> {
                languageCode = "fil"
            }

            "5" -> {
                languageCode = "de"
            }

            "6" -> {
                languageCode = "hi"
            }

            "7" -> {
                languageCode = "ja"
            }
        }
        LocaleManager.setLocale(this, languageCode)

    }

    private fun loadAppOpen() {

        // AppOpenAd must be exactly true, so a key missing from the map disables this, unlike the
        // "?: true" checks elsewhere. It also relies on the connectivity snapshot from
        // initialSetup.
        if (CommonKeysKotlin.remoteConfigValues["AppOpenAd"] == true && isInternetAvailable && PrinterApp.canLoadAndShowAds) {
            Log.d(TAG, "Remote Config App Open: True")
            PrinterApp.myAppInstance?.let { OpenApp.initialize(it) }
            canShowAppOpen = false
            OpenApp.disabledOnUserAction = false

        } else {
            Log.d(TAG, "Remote Config App Open: false")

        }
    }

    private fun loadLanguageNativeAd(thisTimeOpeningApp: Int) {
        if (isNetworkAvailable(this) && PrinterApp.canLoadAndShowAds && thisTimeOpeningApp == 0) {
            // A missing Native_Language key counts as enabled.
            if (CommonKeysKotlin.remoteConfigValues["Native_Language"] ?: true) {
                loadAndReturnAd(
                    this, getString(R.string.admob_language_native_id)
                ) {
                    // A null ad is dropped, leaving nativeAdLanguage at its previous value.
                    it?.let {
                        PrinterApp.nativeAdLanguage.value = it
                    }
                }
            }
        }
    }

    private fun loadInterstitialAd(canRequest: Boolean) {
        // Uses the consent result passed in rather than PrinterApp.canLoadAndShowAds, though both
        // hold the same value when the consent callback calls this.
        if (isInternetAvailable && canRequest) {
            if (CommonKeysKotlin.remoteConfigValues["Splash_Inter"] ?: true) {
                Log.d(TAG, "loadInterstitialAd: ")
                loadSimpleAdmobInterstitial(
                    this,
                    getString(R.string.admob_inter_ids)
                )
            } else {
                Log.d(TAG, "Remote Default Value Used ")
            }
        }
    }

    private fun initializeForceUpdateConfig() {
        // Remote Config Settings
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600) // 1 hour
            .build()

        // getInstance() and Firebase.remoteConfig return the same default instance, so the
        // one-hour minimum set here replaces the zero interval from getAndSetRemoteConfiguration
        // if it runs afterwards.
        remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig?.setConfigSettingsAsync(configSettings)
    }

    private fun isUpdateRequired(): Boolean {
        // Requires a fetched version above this build's VERSION_CODE together with the
        // PerformUpdate flag being explicitly true.
        return CommonKeysKotlin.fetchedCodeVersion != 0 && CommonKeysKotlin.fetchedCodeVersion > BuildConfig.VERSION_CODE && CommonKeysKotlin.remoteConfigValues["PerformUpdate"] == true
    }

    private fun fetchForceUpdate() {
        remoteConfig?.fetchAndActivate()?.addOnCompleteListener() { task ->
            if (task.isSuccessful) {
                try {
                    // The version arrives as a string, so "42" becomes 42. An empty or non-numeric
                    // value throws and falls back to 0, which isUpdateRequired treats as no
                    // update.
                    CommonKeysKotlin.fetchedCodeVersion = remoteConfig?.getString("CurrentVersionCode")!!.toInt()
                    Log.d(
                        TAG, "fetchForceUpdate: in Sucess" + CommonKeysKotlin.fetchedCodeVersion
                    )
                } catch (ex: Exception) {

                    CommonKeysKotlin.fetchedCodeVersion = 0
                }
            } else {
                CommonKeysKotlin.fetchedCodeVersion = 0
                // handle the failure
                Log.d(TAG, "fetchForceUpdate: in failed" + CommonKeysKotlin.fetchedCodeVersion)
            }
        }
    }

    private fun getAndSetRemoteConfiguration() {
        // Shadows the field; all values below are read from this default instance.
        val remoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig

        // reset() deletes the settings and defaults too, so it runs before they are set.
        remoteConfig.reset()

        remoteConfig.setConfigSettingsAsync(remoteConfigSettings {
            // A zero interval makes every fetch go to the server instead of returning cached
            // values.
            minimumFetchIntervalInSeconds = 0
        })

        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)


        // This races with the consent callback. Until it completes, remoteConfigValues may lack a
        // key, and the "?: true" checks then load ads. The listener is bound to this activity's
        // lifecycle. A failed fetch leaves the defaults (or the last activated values) in force.
        remoteConfig.fetchAndActivate().addOnCompleteListener(this) { task ->
            if (task.isSuccessful) {
                val updated = task.result
                Log.d(TAG, "Fetch and activate succeeded: $updated")
            } else {
                // Handle the case where the fetch and activate failed
                Log.d("Config", "Fetch failed")
            }

                // Retrieve and store all boolean values
                CommonKeysKotlin.keys.let { keys ->
                    keys.forEach { key ->
                        val value = remoteConfig.getBoolean(key.toString())
                        // Runs whether or not the fetch succeeded, so every key gets a value:
                        // fetched, previously activated, or from the XML defaults. getBoolean
                        // returns false for a key with none of these.
                        CommonKeysKotlin.remoteConfigValues[key] = value

                        Log.d("Config", "$key: $value")
                    }
                }
        }

    }

    private fun showUpdateDialogue() {
        // setCancelable(false) stops the back button and outside taps from closing the dialog; the
        // only button opens the store listing.
        AlertDialog.Builder(this).setTitle("Update required")
            .setMessage("To continue using this app, you must update to a later version.")
            .setPositiveButton("Update") { _, _ ->
                openPlayStorePage()
            }.setCancelable(false).create().show()
    }

    private fun openPlayStorePage() {

        try {
            Log.d(TAG, "openPlayStorePage: $packageName")
            // Builds the store URL from this app's package name. If nothing handles the
            // ACTION_VIEW intent, the exception is caught and only logged.
            startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
            )
        } catch (e: ActivityNotFoundException) {
            Log.d(TAG, "not found exception: " + e.message)
        }
    }

    private fun initialSetup() {

        adsConsentManager = AdsConsentManager(this)
        isInternetAvailable = isNetworkAvailable(this)
        // Edge-to-edge is enabled only on API 34 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            enableEdgeToEdge()
        }
        setCustomSystemBarsAppearance()


        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        binding?.root?.applyWindowInsetsWhenSupported()
        hideSystemNavigationBar(this)

        // Must run before the animator is built, because the animator's duration comes from
        // splashTime.
        getRandomSplashTime()

        // The bar goes from 0 to 100 over splashTime. The navigation delay starts only when
        // consent returns, so the bar can be full before the move happens.
        val progressAnimator: ObjectAnimator = ObjectAnimator.ofInt(
            binding?.linearProgressIndicator, "progress", 0, 100
        )
        progressAnimator.duration = splashTime.toLong()
        progressAnimator.start()

        loadTextHandler.post(runnable)

    }

    private fun setProgressText(pos: Int) {
        val loadingTextList = listOf(
            "Loading", "Fetching data", "Fetching settings", "Fetching metadata", "May Contain Ads"
        )

        // With five entries, any index of 4 or above shows "May Contain Ads". The runnable reaches
        // index 4 about three seconds after launch, so the text stops changing there, although the
        // runnable keeps ticking.
        if (currentIndex >= loadingTextList.size - 1) {
            binding?.loadingTvText?.text = loadingTextList[loadingTextList.size - 1]
        } else {
            binding?.loadingTvText?.text = loadingTextList[pos]
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the repeating text runnable and the pending move to the next screen, so neither
        // runs after the activity is gone.
        loadTextHandler.removeCallbacksAndMessages(null)
    }


    /**
     * Registers three subscription product ids with the connector.
     */
    private fun initBilling() {
        billingServiceConnector = IapConnector(
            context = this,
            subscriptionKeys = listOf("SUB_HALF_YEAR_PACK", "SUB_MONT_PACK", "SUB_YEARLY_PACK"),
            key = Constants.bilingKey
        )

        billingServiceConnector.addBillingClientConnectionListener(object : BillingClientConnectionListener {
            override fun onConnected(status: Boolean, billingResponseCode: Int) {



                Log.e("billing", "onConnected: ")
            }
        })
        billingServiceConnector.addSubscriptionListener(object : SubscriptionServiceListener {
            override fun onPricesUpdated(iapKeyPrices: Map<String, List<DataWrappers.ProductDetails>>) {
                // list of available products will be received here, so you can update UI with prices if needed
            }

            override fun onSubscriptionPurchased(purchaseInfo: DataWrappers.PurchaseInfo) {
                // handle purchase event here
            }

            // A restored subscription stores IS_Purchased_Key as true and an empty purchase list
            // stores false, so the flag follows what the connector reports.
            override fun onSubscriptionRestored(purchaseInfo: DataWrappers.PurchaseInfo) {
                // handle subscription restored event here
                prefHlp.putBoolean("IS_Purchased_Key", true)

            }

            override fun onEmptyPurchasedList() {
                // handle no active purchase event here
                prefHlp.putBoolean("IS_Purchased_Key", false)
            }
        })
    }

    /**
     * Random.nextInt(size) yields an index from 0 to size - 1, so any entry can be chosen; with
     * three equal values the result is always 8000.
     */
    fun getRandomSplashTime() {

        val randomIndex = Random.nextInt(splashTimeArray.size)
        splashTime = splashTimeArray[randomIndex]
    }


}
