/*
 * Lets the user pick an app language from a three-column grid, then routes on. English goes to
 * InnerEnglishLanguage; other languages go to MainActivity when the screen was opened with
 * FROM_HOME, or to OnBoardingMain otherwise. onCreate must call initialSetup first, because it
 * inflates the binding and records the network snapshot and the FROM_HOME flag that every later
 * step reads. Ad work is gated on consent, remote config flags and connectivity. Loads run on an
 * IO coroutine and hand results to shared PrinterApp holders on the main thread, where observers
 * on this screen display them. The adapter callback fills selectedLanguage and userActionCount,
 * which the confirm button then reads.
 */
package com.zalvotor.smart.print.ui.selectlanguage

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.zalvotor.smart.print.PrinterApp
import com.zalvotor.smart.print.R
import com.zalvotor.smart.print.adapter.LanguageAdapter
import com.zalvotor.smart.print.databinding.ActivityLanguageSelectBinding
import com.zalvotor.smart.print.model.AppLanguages
import com.zalvotor.smart.print.new_admob_ads.loadAndReturnAd
import com.zalvotor.smart.print.new_admob_ads.showSimpleInterstitial
import com.zalvotor.smart.print.new_admob_ads.native_ad.NativeAdConfig
import com.zalvotor.smart.print.new_admob_ads.native_ad.NativeAdHelper
import com.zalvotor.smart.print.ui.home.MainActivity
import com.zalvotor.smart.print.ui.onboarding.OnBoardingMain
import com.zalvotor.smart.print.utils.AdsConsentManager
import com.zalvotor.smart.print.utils.CommonKeysKotlin
import com.zalvotor.smart.print.utils.applyWindowInsetsWhenSupported
import com.zalvotor.smart.print.utils.hideSystemNavigationBar
import com.zalvotor.smart.print.utils.isNetworkAvailable
import com.zalvotor.smart.print.utils.makeViewGone
import com.zalvotor.smart.print.utils.makeViewVisible
import com.zalvotor.smart.print.utils.setCustomSystemBarsAppearance
import com.zalvotor.smart.print.utils.setOnSingleClickListener
import com.zalvotor.smart.print.utils.showToast
import com.zalvotor.smart.print.utils.language_select.PrefHelper
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LanguageSelectActivity : AppCompatActivity() {
    lateinit var binding: ActivityLanguageSelectBinding
    lateinit var prefHelper: PrefHelper

    /**
     * Stays null until the user taps a grid item; the confirm button branches on it.
     */
    var selectedLanguage: String? = null
    /**
     * Read from the FROM_HOME intent extra in initialSetup. Any method that reads it before
     * initialSetup runs sees false.
     */
    var isFromHome = false
    private var adapter: LanguageAdapter? = null
    /**
     * Counts every grid tap, not distinct languages. The first-action ad fires only when it
     * reaches exactly 1, and the confirm button's fallback needs it to be at least 1.
     */
    private var userActionCount = 0
    /**
     * Created by the showNativeAd observer. Until an ad reaches that observer it stays null, and
     * showNativeOnFirstUserAction then does nothing.
     */
    private var nativeHelper: NativeAdHelper? = null
    private val TAG = "LanguageSelectActivity"
    /**
     * A connectivity snapshot taken in initialSetup and refreshed in onResume. The ad loads in
     * onCreate run before onResume, so they see the initialSetup value.
     */
    var isInternetAvailable = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialSetup()
        checkConsentThenShowInter()
        // Three columns lay the eight languages out as rows of 3, 3 and 2. The layout manager is
        // set before setRecyclerView attaches the adapter.
        binding.recyclerViewLanguage.layoutManager = GridLayoutManager(this, 3)
        checkConsentThenPreloadFirstActionAd()
        checkConsentThenHandleNative()
        loadSubLanguageAd() // Load at activity start
        loadOnBoarding1Ads()
        setRecyclerView()
        bindViews()
    }

    private fun loadSubLanguageAd() {
        // The elvis operator binds tighter than ==, so an absent Native_Sub_Language flag counts
        // as off.
        if (AdsConsentManager.getConsentResult(this) &&
            CommonKeysKotlin.remoteConfigValues["Native_Sub_Language"] ?: false == true
        ) {
            if (isInternetAvailable) {
                // The load runs on IO, and a null ad is dropped. The value is set on Main so that
                // observers elsewhere receive it on the main thread.
                CoroutineScope(Dispatchers.IO).launch {
                    loadAndReturnAd(
                        this@LanguageSelectActivity,
                        getString(R.string.admob_language_native_id)
                    ) { ad ->
                        ad?.let {
                            CoroutineScope(Dispatchers.Main).launch {
                                PrinterApp.nativeAdSubLanguage.value = it
                            }
                        }
                    }
                }
            } else {
                Log.d(TAG, "checkConsentThenPreloadFirstActionAd: No Internet Connection")
            }
        }
    }

    private fun checkConsentThenShowInter() {
        Log.d(TAG, "checkConsentThenShowInter: check1")
        // Only a first run shows the interstitial: opening from home skips it. This method checks
        // the network live instead of using isInternetAvailable.
        if (!isFromHome &&
            AdsConsentManager.getConsentResult(this@LanguageSelectActivity) &&
            this@LanguageSelectActivity.isNetworkAvailable()
        ) {
            Log.d(TAG, "checkConsentThenShowInter: check2")
            // Unlike the native flags, an absent Splash_Inter flag defaults to showing the ad.
            if (CommonKeysKotlin.remoteConfigValues["Splash_Inter"] ?: true) {

                Log.d(TAG, "checkConsentThenShowInter: check3")
                showSimpleInterstitial(this@LanguageSelectActivity, getString(R.string.admob_inter_ids), {
                    Log.d(TAG, "Interstitial: Closed")
                }
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        isInternetAvailable = this.isNetworkAvailable()
    }

    private fun checkConsentThenPreloadFirstActionAd() {

        // An absent Native_Language flag counts as on here. The loaded ad goes to
        // nativeAdLanguageUserAction, which showNativeOnFirstUserAction observes.
        if (AdsConsentManager.getConsentResult(this) && CommonKeysKotlin.remoteConfigValues["Native_Language"] ?: true) {
            if (isInternetAvailable) {
                CoroutineScope(Dispatchers.IO).launch {
                    loadAndReturnAd(
                        this@LanguageSelectActivity,
                        getString(R.string.admob_language_native_id)
                    ) { ad ->
                        ad?.let {
                            CoroutineScope(Dispatchers.Main).launch {
                                PrinterApp.nativeAdLanguageUserAction.value = it
                            }

                        }
                    }
                }

            } else {
                Log.d(TAG, "checkConsentThenPreloadFirstActionAd: No Internet Connection")
            }
        }

    }


    private fun checkConsentThenHandleNative() {
        if (AdsConsentManager.getConsentResult(this) && CommonKeysKotlin.remoteConfigValues["Native_Language"] ?: true) {

            // A fresh ad is fetched only when the screen is opened from home. On a first run,
            // showNativeAd relies on whatever nativeAdLanguage already holds.
            if (isFromHome && isInternetAvailable) {
                Log.d("showNativeLog1", "isFromHome: $isFromHome ")
                CoroutineScope(Dispatchers.IO).launch {
                    loadAndReturnAd(
                        this@LanguageSelectActivity,
                        getString(R.string.admob_language_native_id)
                    ) { ad ->
                        ad?.let {
                            CoroutineScope(Dispatchers.Main).launch {
                                Log.d("Observer", "from Home")
                                PrinterApp.nativeAdLanguage.value = it
                            }

                        }
                    }
                }
            }
            // Runs whenever consent and the flag allow it, whether or not a fresh load was started
            // just above.
            showNativeAd()
        }else{
            binding.nativeAdOnLanguage.makeViewGone()
        }

    }

    /**
     * The ad container becomes visible before any ad arrives. Each non-null emission builds a new
     * NativeAdHelper with the large layout, binds it to flNative and the shimmer, and shows the
     * ad. Because the observer is tied to this activity, it stops when the activity is destroyed.
     */
    private fun showNativeAd() {
        if (isInternetAvailable) {
            binding.nativeAdOnLanguage.makeViewVisible()
            PrinterApp.nativeAdLanguage.observe(this) { it ->
                it?.let {
                    val config = NativeAdConfig(
                        getString(R.string.admob_language_native_id),
                        true,
                        true,
                        R.layout.native_ads_large_third
                    )
                    // This overwrites nativeHelper, so showNativeOnFirstUserAction always uses the
                    // helper from the latest emission.
                    nativeHelper = NativeAdHelper(this, this, config)
                    nativeHelper?.setNativeContentView(binding.flNative)
                    nativeHelper?.setShimmerLayoutView(binding.includeShimmer.shimmerContainerNative)
                    Log.d("Observer", "Original Observer")
                    nativeHelper?.showLoadedNativeAd(it)
                }
                Log.d("showNativeLog", "handleNativeAd: native is not null")
            }
        } else {
            Log.d(TAG, "loadNativeAd: No Internet")
            binding.nativeAdOnLanguage.makeViewGone()
        }
    }

    private fun initialSetup() {
        isInternetAvailable = this.isNetworkAvailable()
        // enableEdgeToEdge is called only on API 34 and above; older devices keep the default
        // window layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            enableEdgeToEdge()
        }
        setCustomSystemBarsAppearance()
        // Inflation must come before setContentView and before any method that touches binding.
        binding = ActivityLanguageSelectBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.applyWindowInsetsWhenSupported()
        hideSystemNavigationBar()
        prefHelper = PrefHelper(this)
        isFromHome = intent.getBooleanExtra("FROM_HOME", false)
    }

    private fun bindViews() {
        Log.d(TAG, "bindViews: ")
        binding.selectLanguageBtn.setOnSingleClickListener {
            // The flag is stored on every press, even when the toast is shown and nothing else
            // happens.
            prefHelper.putBoolean("isLanguageCheck", true)
            if (selectedLanguage != null) {
                // A tapped language is applied at once. English then passes through
                // InnerEnglishLanguage and forwards FROM_HOME, while other languages skip that
                // screen.
                LocaleManager.setLocale(this, selectedLanguage.toString())
                if (selectedLanguage == "en") {
                    val intent = Intent(
                        this@LanguageSelectActivity,
                        InnerEnglishLanguage::class.java
                    )
                    if (isFromHome) {
                        intent.putExtra("FROM_HOME", true)
                    }
                    startActivity(intent)
                    finish()
                } else {
                    if (isFromHome) {
                        val intent = Intent(this@LanguageSelectActivity, MainActivity::class.java)
                        // CLEAR_TASK with NEW_TASK discards the existing back stack, so
                        // MainActivity restarts under the new locale.
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                        finish()
                    } else {
                        startActivity(
                            Intent(
                                this@LanguageSelectActivity,
                                OnBoardingMain::class.java
                            )
                        )
                        finish()
                    }
                }
            } else {
                // This is reached only when selectedLanguage is null. With no tap yet, the press
                // just shows the toast.
                if (userActionCount >= 1) {
                    // The stored position is a string index that follows the same order as
                    // languageList. For example, "3" maps to "pt", and any unmatched value falls
                    // back to "en".
                    selectedLanguage = when (prefHelper.getStringDefault(
                        "languagePosition",
                        "0"
                    ).toString()) {
                        "0" -> "en"
                        "1" -> "fr"
                        "2" -> "es"
                        "3" -> "pt"
                        "4" -> "fil"
                        "5" -> "de"
                        "6" -> "hi"
                        "7" -> "ja"
                        else -> "en"
                    }
                    LocaleManager.setLocale(this, selectedLanguage.toString())
                    if (selectedLanguage == "en") {
                        val intent = Intent(
                            this@LanguageSelectActivity,
                            InnerEnglishLanguage::class.java
                        )
                        if (isFromHome) {
                            intent.putExtra("FROM_HOME", true)
                        }
                        startActivity(intent)
                        finish()
                    } else {
                        if (isFromHome) {
                            val intent =
                                Intent(this@LanguageSelectActivity, MainActivity::class.java)
                            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivity(intent)
                            finish()
                        } else {
                            startActivity(
                                Intent(
                                    this@LanguageSelectActivity,
                                    OnBoardingMain::class.java
                                )
                            )
                            finish()
                        }
                    }
                } else {
                    showToast("Please select 1 language")
                }

            }
        }
    }


    private fun setRecyclerView() {
        // Each entry's position argument, 0 to 7, matches its index in this list and the position
        // table in bindViews. Reordering one without the others changes which language a position
        // selects.
        val languageList = listOf(
            AppLanguages("English", resources.getDrawable(R.drawable.ic_icon_english), 0, "en"),
            AppLanguages("French", resources.getDrawable(R.drawable.ic_icon_french), 1, "fr"),
            AppLanguages("Spanish", resources.getDrawable(R.drawable.ic_icon_esspanol), 2, "es"),
            AppLanguages("Portugese", resources.getDrawable(R.drawable.ic_icon_portuguese), 3, "pt"),
            AppLanguages("Filipino", resources.getDrawable(R.drawable.ic_icon_filipino), 4, "fil"),
            AppLanguages("German", resources.getDrawable(R.drawable.ic_icon_germany), 5, "de"),
            AppLanguages("Hindi", resources.getDrawable(R.drawable.ic_icon_hindi), 6, "hi"),
            AppLanguages("Japenese", resources.getDrawable(R.drawable.ic_icon_japan), 7, "ja")
        )

        adapter = LanguageAdapter(languageList, this) { position ->
            userActionCount++
            binding.selectLanguageBtn.alpha = 1f
            // Only the first tap asks for the user-action ad; later taps change the selection
            // without touching ads.
            if (userActionCount == 1) {
                showNativeOnFirstUserAction()
            }
            // position indexes languageList directly, so the adapter must be built from this same
            // list.
            selectedLanguage = languageList[position].languageCode
            Log.e(TAG + " First", "selectedLanguage: $selectedLanguage")
        }
        binding.recyclerViewLanguage.adapter = adapter

    }

    private fun showNativeOnFirstUserAction() {
        // An absent Native_Language flag counts as off here, although
        // checkConsentThenPreloadFirstActionAd treats it as on. With the flag absent, the preload
        // can still run while this display step is skipped.
        if (
            AdsConsentManager.getConsentResult(this) &&
            this@LanguageSelectActivity.isNetworkAvailable() && CommonKeysKotlin.remoteConfigValues["Native_Language"] ?: false == true
        ) {
            // This reuses the helper built by showNativeAd, so the user-action ad replaces the ad
            // in the same container. Each first tap in a new activity instance adds its own
            // observer.
            PrinterApp.nativeAdLanguageUserAction.observe(this) { ad ->
                ad?.let {
                    nativeHelper?.showLoadedNativeAd(it)
                }
            }
        }

    }

    private fun loadOnBoarding1Ads() {
        // The load happens only on a first run with consent, the flag on and the
        // isInternetAvailable snapshot true. The result is parked in PrinterApp.nativeAdB1.
        if (
            !isFromHome &&
            AdsConsentManager.getConsentResult(this) &&
            CommonKeysKotlin.remoteConfigValues["Native_Onboarding1"] ?: false == true &&
                isInternetAvailable
        ) {
            CoroutineScope(Dispatchers.IO).launch {
                loadAndReturnAd(
                    this@LanguageSelectActivity,
                    getString(R.string.admob_onboarding1_native_id)
                ) { ad ->
                    ad?.let {
                        CoroutineScope(Dispatchers.Main).launch {
                            PrinterApp.nativeAdB1.value = it
                        }

                    }
                }
            }
        }

    }


    // Fetch onboarding finished status
    private fun onBoardingFinished(): Boolean {
        // A missing key reads as not finished.
        val sharedPref = getSharedPreferences("flashpref", Context.MODE_PRIVATE)
        // The preference file is private to the app.
        return sharedPref.getBoolean("finished", false)
    }

    override fun onBackPressed() {
        // Back navigation is disabled on this screen
    }


    /**
     * The new locale becomes the JVM default, so Locale-based formatting follows it. A fresh
     * Configuration holding only that locale is then applied to the given context's resources,
     * replacing the previous configuration fields with its values.
     */
    fun updateLocale(context: Context, languageCode: String) {
        val locale = Locale(languageCode)
        Locale.setDefault(locale)
        val config = Configuration()
        config.locale = locale
        context.resources.updateConfiguration(config, context.resources.displayMetrics)
    }


}
