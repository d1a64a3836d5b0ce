/*
 * Shows a calendar image stored in the app's internal files directory, under a name passed in the
 * launching intent, and sends it to the Android print framework. onCreate inflates the view
 * binding first, then sets up a native ad and a collapsible banner depending on consent, network
 * state and remote config values, reads the file name and finally wires the buttons. Tapping print
 * may show an interstitial first, and both its dismissed and failed callbacks lead to
 * printCalenderFile. That method shows a loading dialog, which printImageDocument dismisses after
 * handing the file to PrintManager. fileName is the state that links the preview to printing.
 */
package com.zalvotor.smart.print.ui.calender

import android.app.Dialog
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.print.PrintAttributes
import android.print.PrintManager
import android.util.Log
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.zalvotor.smart.print.PrinterApp
import com.zalvotor.smart.print.R
import com.zalvotor.smart.print.adapter.ImageDocumentAdapter
import com.zalvotor.smart.print.databinding.ActivityPreviewCalenderBinding
import com.zalvotor.smart.print.new_admob_ads.showSimpleInterstitial
import com.zalvotor.smart.print.new_admob_ads.banner_ad.BannerAdConfig
import com.zalvotor.smart.print.new_admob_ads.banner_ad.BannerAdHelper
import com.zalvotor.smart.print.new_admob_ads.native_ad.NativeAdConfig
import com.zalvotor.smart.print.new_admob_ads.native_ad.NativeAdHelper
import com.zalvotor.smart.print.utils.AdsConsentManager
import com.zalvotor.smart.print.utils.CommonKeysKotlin
import com.zalvotor.smart.print.utils.applyWindowInsetsWhenSupported
import com.zalvotor.smart.print.utils.isNetworkAvailable
import com.zalvotor.smart.print.utils.makeViewGone
import com.zalvotor.smart.print.utils.makeViewVisible
import com.zalvotor.smart.print.utils.setCustomSystemBarsAppearance
import com.zalvotor.smart.print.utils.setOnSingleClickListener
import com.zalvotor.smart.print.utils.showLottieDialog
import com.zalvotor.smart.print.utils.showToast
import java.io.File

class PreviewCalenderActivity : AppCompatActivity() {
    lateinit var binding: ActivityPreviewCalenderBinding

    /**
     * Set only from the "PreviewCalenderKey" extra. If it stays null, printing shows the "image
     * does not exist" toast instead of printing.
     */
    var fileName: String? = null
    private val TAG = "PreviewCalenderActivity"
    private var lottieDialog: Dialog? = null
    lateinit var bannerAdHelperClass: BannerAdHelper
    lateinit var config: BannerAdConfig
    private var yearsList: List<String>? = null
    private var monthsList = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before the other steps, because it inflates the lateinit binding that every
        // later call reads; reading it earlier would throw UninitializedPropertyAccessException.
        initialSetup()

        checkConsentThenLoadAd()

        showBannerAd()

        receiveFileNameFromReplacePhotoAc()

        onClickListeners()
    }

    private fun onClickListeners() {

        binding.printWebBtn.setOnSingleClickListener {
            showInterThenPrint()
        }
        
        binding.backIV.setOnSingleClickListener {
            finish()
        }
    }

    private fun initialSetup() {
        // Edge-to-edge is enabled only on API 34 and above; older devices keep the default window
        // layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            enableEdgeToEdge()
        }
        setCustomSystemBarsAppearance()
        binding = ActivityPreviewCalenderBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.root.applyWindowInsetsWhenSupported()

         hideSystemNavigationBar()

        monthsList.addAll(
            listOf("January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December")
        )
        // The inclusive range 1980..2050 yields 71 year strings, from "1980" to "2050".
        yearsList = (1980..2050).map { it.toString() }
    }

    private fun receiveFileNameFromReplacePhotoAc() {
        // The file is looked up only when the extra exists. The name is resolved against filesDir,
        // so it must be a name inside the app's internal storage.
        if (intent.hasExtra("PreviewCalenderKey")){
            try {

                fileName = intent?.getStringExtra("PreviewCalenderKey")

            } catch (e: Exception) {
                Log.d(TAG, "recieveMonthYearFromCreateCalenderAc: ${e.message}")
            }

                // An extra that is present but null leaves fileName null, and the image view is
                // then left unchanged.
                fileName?.let {
                    val destinationFile = File(filesDir, it)
                    binding.mainImage.setImageURI(Uri.fromFile(destinationFile))
                }
            }
    }

    /**
     * Starts the system print flow. ImageDocumentAdapter is given the file's URI, and the empty
     * PrintAttributes leave paper and layout choices to the print dialog.
     */
    private fun printImageDocument(file: File) {
        val printManager = getSystemService(PRINT_SERVICE) as PrintManager

        try {
            printManager.print(
                "Image Document",
                ImageDocumentAdapter(this@PreviewCalenderActivity, file.toUri()),
                PrintAttributes.Builder().build()
            )

        } catch (e: Exception) {
            // A failure to start printing is only logged and reported with a toast; the activity
            // stays open.
            Log.d(TAG, "${e.message}")
            showToast("Can't read pdf file")
        }

        // The dismissal runs in its own try after the print attempt, so the loading dialog from
        // printCalenderFile is closed whether or not printing started.
        try {
            lottieDialog?.dismiss()
        } catch (e: Exception) {
            Log.d(TAG, "Exception in dismissing lottie dialogue: ${e.message}")
        }
    }

    private fun showInterThenPrint() {

        if (AdsConsentManager.getConsentResult(this)){
            // The elvis operator binds tighter than &&, so this reads as network available AND
            // (flag ?: true). A missing remote key therefore counts as enabled; with no network,
            // printing starts directly.
            if (this.isNetworkAvailable() && CommonKeysKotlin.remoteConfigValues["Print_Calender_Inter"] ?: true){

                Log.d(TAG, "checkConsentThenShowInter: check2")
                // Both the dismissed and failed callbacks continue to printing, so a failed ad
                // never blocks the print; the shown callback only logs.
                showSimpleInterstitial(
                    activity = this@PreviewCalenderActivity,
                    adUnitId = getString(R.string.admob_internal_inter_ids),
                    onAdDismissed = {
                        Log.d(TAG, "Interstitial: Closed")
                        printCalenderFile()
                    },
                    onAdFailed = {
                        Log.d(TAG, "Interstitial: Failed")
                        printCalenderFile()
                    },
                    onAdShowed = {
                        Log.d(TAG, "Interstitial: Showed")
                    }
                )
            } else {
                printCalenderFile()
            }
        } else {
            printCalenderFile()
        }

    }

    private fun printCalenderFile() {
        fileName?.let {
            val destinationFile = File(filesDir, it)
            // The dialog is kept in the field so that printImageDocument can dismiss it once the
            // print call returns.
            lottieDialog = showLottieDialog { }
            printImageDocument(destinationFile)

        } ?: run {
            showToast(getString(R.string.image_does_not_exist))


        }
    }

    private fun checkConsentThenLoadAd() {
        if (AdsConsentManager.getConsentResult(this)){

            // A missing remote value defaults to showing the native ad. The banner, by contrast,
            // needs an explicit true.
            if (CommonKeysKotlin.remoteConfigValues["Native_Preview_Calender"] ?: true){

                if (this.isNetworkAvailable()){
                    // The container is made visible before loading so the shimmer placeholder can
                    // appear. Every other branch hides it so no empty ad space remains.
                    binding.adView.makeViewVisible()

                    val nativeAdViewConfig =
                        NativeAdConfig(
                            adUnitId = getString(R.string.admob_native_internal),
                            shimmerEnabled = true,
                            loadOnce = true,
                            layoutId = R.layout.layout_admob_native_ad_small
                        )
                    val nativeAdHelper = NativeAdHelper(
                        activity = this@PreviewCalenderActivity,
                        lifecycleOwner = this@PreviewCalenderActivity,
                        config = nativeAdViewConfig
                    )
                    nativeAdHelper.setNativeContentView(binding.flNative)
                    nativeAdHelper.setShimmerLayoutView(binding.includeShimmer.shimmerContainerNative)
                    // The content view and shimmer view are attached to the helper before this
                    // call, so it has somewhere to render.
                    nativeAdHelper.loadAndShowNativeAd()
                } else {
                    Log.d(TAG, "loadNativeAd: No Internet")
                    binding.adView.makeViewGone()
                }

            } else {
                binding.adView.makeViewGone()
            }

        } else {
            binding.adView.makeViewGone()
        }
    }

    private fun showBannerAd() {

        // The banner is gated on PrinterApp.canLoadAndShowAds, not on the consent check used for
        // the native and interstitial ads.
        if (this.isNetworkAvailable() && PrinterApp.canLoadAndShowAds) {

            // Comparing with == true means a missing key, a false value or a non-Boolean value all
            // hide the banner.
            if (CommonKeysKotlin.remoteConfigValues["Collapsible_Banner_Preview_Calender"] == true){
                binding.flBanner.makeViewVisible()

                // config and bannerAdHelperClass are lateinit and assigned only on this path, so
                // reading them when the banner was skipped would throw.
                config = BannerAdConfig(
                    adUnitId = getString(R.string.admob_croplabel_banner_id),
                    showLoadedView = true,
                    collapsible = true,
                    shimmerEnable = true
                )
                bannerAdHelperClass = BannerAdHelper(this, this, config)
                bannerAdHelperClass.setMyView(binding.flBanner)
                bannerAdHelperClass.setShimmer(binding.shimer.shimmerContainerBanner)
                bannerAdHelperClass.loadAndShowCollapsibleBannerAd()

            } else {
                binding.flBanner.makeViewGone()
            }

        } else {
            binding.flBanner.makeViewGone()
        }
    }

    fun hideSystemNavigationBar() {
        // On API 30 and above the insets controller hides only the navigation bar, and a swipe
        // brings it back temporarily. Older versions use the deprecated immersive-sticky flags
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val insetsController = ViewCompat.getWindowInsetsController(window.decorView)
            insetsController?.apply {
                // Set behavior to work with full-screen apps
                systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

                // Hide only the navigation bar
                hide(WindowInsetsCompat.Type.navigationBars())
                val insets = window.decorView.rootWindowInsets
                insets?.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.navigationBars())
                window.setDecorFitsSystemWindows(true)
            }
        } else {
            // Fallback for older versions
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    )
        }
    }

}
