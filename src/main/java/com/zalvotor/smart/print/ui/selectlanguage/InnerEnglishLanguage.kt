/*
 * Shows a screen where the user picks one of six English variants from a three-column grid, then
 * leaves for the home screen or onboarding. onCreate runs initialSetup first, because it assigns
 * binding and the network flag that every later step reads. Two native ads come from observable
 * holders on PrinterApp. The first is observed and displayed at once through a NativeAdHelper. The
 * second is preloaded in the background, and the first grid tap hands it to that same helper. Back
 * presses are ignored, so the confirm button is the only way to leave the screen.
 */
package com.zalvotor.smart.print.ui.selectlanguage

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.zalvotor.smart.print.PrinterApp
import com.zalvotor.smart.print.R
import com.zalvotor.smart.print.adapter.InnerEnglishLangAdapter
import com.zalvotor.smart.print.databinding.ActivityInnerEnglishLanguageSelectBinding
import com.zalvotor.smart.print.model.AppLanguages
import com.zalvotor.smart.print.new_admob_ads.loadAndReturnAd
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale
import android.content.Context
import android.content.res.Configuration

/**
 * Needed for the deprecated getDrawable, Configuration.locale, updateConfiguration and
 * onBackPressed calls below.
 */
@Suppress("DEPRECATION")
@SuppressLint("ClickableViewAccessibility")
class InnerEnglishLanguage : AppCompatActivity() {

    /**
     * Assigned only in initialSetup; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityInnerEnglishLanguageSelectBinding
    private lateinit var adapter: InnerEnglishLangAdapter
    /**
     * Set from the FROM_HOME intent extra, defaulting to false; it decides where the confirm
     * button navigates.
     */
    var isFromHome: Boolean = false
    private val TAG = "InnerEnglishLanguage"
    /**
     * Counts grid taps so that only the first tap, when the count becomes 1, swaps in the
     * preloaded ad.
     */
    private var userActionCount = 0
    /**
     * Stays null until a grid item is tapped; the confirm button refuses to continue while it is
     * null.
     */
    var selectedLanguage: String? = null
    /**
     * Created only when showNativeAd receives a non-null ad; until then the first-tap ad swap does
     * nothing because of the safe call.
     */
    private var nativeHelper: NativeAdHelper? = null
    /**
     * Snapshot of connectivity, read by both ad setup methods during onCreate.
     */
    var isInternetAvailable = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before the lines below, since they use binding and isInternetAvailable.
        initialSetup()

        // Set GridLayoutManager with 3 columns
        binding.recyclerViewLanguage.layoutManager = GridLayoutManager(this, 3)
        checkConsentThenPreloadFirstActionAd()
        checkConsentThenHandleNative()
        setRecyclerView()
        bindViews()

    }

    override fun onResume() {
        super.onResume()
        isInternetAvailable = this.isNetworkAvailable()
    }

    private fun initialSetup() {
        isInternetAvailable = this.isNetworkAvailable()

        // Edge-to-edge is turned on only on API 34 and above; older devices keep the default
        // window layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            enableEdgeToEdge()
        }
        setCustomSystemBarsAppearance()

        binding = ActivityInnerEnglishLanguageSelectBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.applyWindowInsetsWhenSupported()
        hideSystemNavigationBar()

        // Retrieve the flag from intent
        isFromHome = intent.getBooleanExtra("FROM_HOME", false)

    }

    private fun bindViews() {
        Log.d(TAG, "bindViews: ")
        // From home, NEW_TASK with CLEAR_TASK empties the back stack so MainActivity becomes the
        // only activity; otherwise onboarding is started on top. Both paths finish this screen.
        binding.selectLanguageBtn.setOnSingleClickListener {
            if (selectedLanguage != null) {
                if (isFromHome) {
                    val intent = Intent(this, MainActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                    finish()
                } else {
                    startActivity(Intent(this, OnBoardingMain::class.java))
                    finish()
                }
            } else {
                // Shown when no grid item has been tapped yet.
                showToast("Please select 1 language")
            }
        }
    }

    private fun setRecyclerView() {
        val australianFlag = resources.getDrawable(R.drawable.ic_icon_australian)
        val britishFlag = resources.getDrawable(R.drawable.ic_icon_british)
        val americanFlag = resources.getDrawable(R.drawable.ic_icon_american)
        val canadianFlag = resources.getDrawable(R.drawable.ic_icon_canada)
        val philippineFlag = resources.getDrawable(R.drawable.ic_icon_philino)
        val scottishFlag = resources.getDrawable(R.drawable.ic_icon_scotish)

        // The third value of each entry matches its list index, and the adapter's callback
        // position indexes this list directly, so the order of the entries matters.
        val languageList = listOf(
            AppLanguages("Australian", australianFlag, 0, "en"),
            AppLanguages("British", britishFlag, 1, "en"),
            AppLanguages("American", americanFlag, 2, "en"),
            AppLanguages("Canadian", canadianFlag, 3, "en"),
            AppLanguages("Philippine", philippineFlag, 4, "en"),
            AppLanguages("Scottish", scottishFlag, 5, "en"),
        )


        // Each tap raises the button to full opacity and records the choice; repeat taps just
        // overwrite selectedLanguage.
        adapter = InnerEnglishLangAdapter(languageList, this) { languagePosition ->
            userActionCount++
            binding.selectLanguageBtn.alpha = 1f
            // The second tap gives a count of 2 and skips this, so the ad observer is registered
            // once.
            if (userActionCount == 1) {
                showNativeOnFirstUserAction()
            }
            // Every entry carries "en", so any tap stores "en".
            selectedLanguage = languageList[languagePosition].languageCode
            Log.e(TAG + " First", "selectedLanguage: ${selectedLanguage}")

        }
        binding.recyclerViewLanguage.adapter = adapter

    }


    /**
     * Preloads the ad for the first tap only when consent is given, the remote flag is on and the
     * network was up at setup. The load runs on IO and stores the result on the Main dispatcher; a
     * null ad leaves the holder untouched.
     */
    private fun checkConsentThenPreloadFirstActionAd() {
        if (AdsConsentManager.getConsentResult(this)) {
            // A missing key counts as enabled.
            val nativeSubLanguage = CommonKeysKotlin.remoteConfigValues["Native_Sub_Language"] ?: true
            if (nativeSubLanguage) {
                if (isInternetAvailable) {
                    CoroutineScope(Dispatchers.IO).launch {
                        loadAndReturnAd(this@InnerEnglishLanguage, getString(R.string.admob_language_native_id)) { ad ->
                            if (ad != null) {
                                CoroutineScope(Dispatchers.Main).launch {
                                    PrinterApp.nativeAdSubLanguageUserAction.value = ad
                                }
                            }
                        }
                    }
                } else {
                    Log.d(TAG, "checkConsentThenPreloadFirstActionAd: No Internet Connection")
                }

            }
        }
    }

    /**
     * Hides the ad container when consent is missing or the remote flag is off; otherwise
     * showNativeAd decides.
     */
    private fun checkConsentThenHandleNative() {

        if (AdsConsentManager.getConsentResult(this)) {
            val isRemoteConfigEnabled = CommonKeysKotlin.remoteConfigValues["Native_Sub_Language"] ?: true
            if (isRemoteConfigEnabled) {
                //LoadAndShowNative
                showNativeAd()
            } else {
                //RemoteConfig False
                binding.nativeAdOnLanguage.makeViewGone()
            }
        } else {
            // getConsent is False
            binding.nativeAdOnLanguage.makeViewGone()

        }
    }

    /**
     * Each non-null value the holder emits builds a new helper that is bound to the ad frame and
     * shimmer views, and then shows the ad. With no network, the container is hidden and no
     * observer is added.
     */
    private fun showNativeAd() {

        if (isInternetAvailable) {
            binding.nativeAdOnLanguage.makeViewVisible()
            // The observer is tied to this activity's lifecycle, so it stops when the activity is
            // destroyed.
            PrinterApp.nativeAdSubLanguage.observe(this) { ad ->
                if (ad != null) {
                    val nativeAdConfig = NativeAdConfig(
                        adUnitId = getString(R.string.admob_language_native_id),
                        shimmerEnabled = true,
                        loadOnce = true,
                        layoutId = R.layout.native_ads_large_third
                    )
                    nativeHelper = NativeAdHelper(this, this, nativeAdConfig)
                    nativeHelper?.setNativeContentView(binding.flNative)
                    nativeHelper?.setShimmerLayoutView(binding.includeShimmer.shimmerContainerNative)
                    Log.d("Observer", "Original Observer")
                    nativeHelper?.showLoadedNativeAd(ad)
                }
                Log.d("showNativeLog", "handleNativeAd: native is not null")
            }

        }else{
            Log.d(TAG, "loadNativeAd: No Internet")
            binding.nativeAdOnLanguage.makeViewGone()
        }
    }

    /**
     * Stricter than the preload: the flag must be exactly true, so a missing key shows nothing.
     * The network is checked live here rather than read from the snapshot.
     */
    private fun showNativeOnFirstUserAction() {
        if (AdsConsentManager.getConsentResult(this)) {
            if (isNetworkAvailable()) {
                if (CommonKeysKotlin.remoteConfigValues["Native_Sub_Language"] == true) {
                    PrinterApp.nativeAdSubLanguageUserAction.observe(this) { ad ->
                        if (ad != null) {
                            nativeHelper?.showLoadedNativeAd(ad)
                        }
                    }
                }
            }
        }
    }



    /**
     * Reads the "finished" flag from the "flashpref" preferences and returns false when it has
     * never been written.
     */
    private fun onBoardingFinished(): Boolean {
        val sharedPreferences = getSharedPreferences("flashpref", MODE_PRIVATE)
        return sharedPreferences.getBoolean("finished", false)
    }


    /**
     * For "en", builds Locale("en"), makes it the JVM default, and applies a fresh Configuration
     * that carries only that locale to the given context's resources.
     */
    fun updateLocale(context: Context, languageCode: String) {
        val locale = Locale(languageCode)
        Locale.setDefault(locale)

        val config = Configuration()
        config.locale = locale

        context.resources.updateConfiguration(config, context.resources.displayMetrics)
    }

    /**
     * Does not call super, so the system back action does nothing on this screen.
     */
    override fun onBackPressed() {
        //empty for disabling previous actions

    }

}
