/*
 * Shows a web mail page in a WebView with an address bar, and prints what the WebView currently
 * shows as an A4 image. Each branch of the print button ends in takeScreenShotUpdate, which runs
 * after an interstitial closes or fails if one is shown. takeScreenShotUpdate copies the WebView's
 * drawing cache into a bitmap and passes it to saveBitmapToInternalStorage. That method writes a
 * PNG under filesDir and, after 600 ms, hands the file to printImageDocument. The shared
 * lottieDialog is opened in the save step and dismissed either in the print step or when the file
 * is missing. Banner and native ads load once at creation, and only when consent, network and
 * remote-config flags allow.
 */
package com.zalvotor.smart.print.ui.email

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.print.PrintAttributes
import android.print.PrintManager
import android.util.Log
import android.view.View
import android.view.Window
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.zalvotor.smart.print.PrinterApp
import com.zalvotor.smart.print.R
import com.zalvotor.smart.print.adapter.WebViewImageDocumentAdapter
import com.zalvotor.smart.print.databinding.ActivityEmailBinding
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
import com.zalvotor.smart.print.utils.makeViewInvisible
import com.zalvotor.smart.print.utils.makeViewVisible
import com.zalvotor.smart.print.utils.setCustomSystemBarsAppearance
import com.zalvotor.smart.print.utils.setOnSingleClickListener
import com.zalvotor.smart.print.utils.showLottieDialog
import com.zalvotor.smart.print.utils.showToast
import com.zalvotor.smart.print.utils.withDelay
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.hd.viewcapture.ViewCapture
import java.io.File
import java.io.FileOutputStream

class EmailActivity : AppCompatActivity() {


    /**
     * Assigned in initialSetup; every other method reaches the views through it, so nothing may
     * touch it before initialSetup runs.
     */
    lateinit var binding : ActivityEmailBinding
    /**
     * Assigned only inside showBannerAd when its conditions hold; reading it or config in any
     * other case throws UninitializedPropertyAccessException.
     */
    lateinit var bannerAdHelperClass: BannerAdHelper
    lateinit var config : BannerAdConfig


    private val TAG = "EmailActivity"
    /**
     * Keeps the dialog most recently built by showLoading so hideLoading can dismiss it.
     */
    private var progressDialog: Dialog? = null
    private var isInternetAvailable = ""
    private var globalView: WebView? = null


    /**
     * Shared between saveBitmapToInternalStorage, which shows it, and printImageDocument or the
     * missing-file branch, which dismiss it.
     */
    private var lottieDialog: Dialog? = null

    /**
     * initialSetup must come first because it inflates binding, which every later step reads. The
     * loading dialog is hidden by a fixed 2200 ms timer, not by page-load progress.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
       initialSetup()

        showBannerAd()
        checkConsentThenLoadAd()
        showLoading(getString(R.string.loading))
        setupWebView()
        setupSearchView()
        loadGoogleInitially()
        onClickListeners()
        withDelay(2200){
            hideLoading()
        }

    }

    private fun onClickListeners() {

        binding.printWebBtn.setOnSingleClickListener {


            // Ads are tried only with consent and a network connection. A missing
            // "Print_Email_Inter" key falls back to true through the elvis operator, so the
            // interstitial is skipped only when the flag is explicitly false.
            if (AdsConsentManager.getConsentResult(this) && this@EmailActivity.isNetworkAvailable()) {

                if (CommonKeysKotlin.remoteConfigValues["Print_Email_Inter"] ?: true){

                    Log.d(TAG, "checkConsentThenShowInter: check2")
                    showSimpleInterstitial(
                        adId = getString(R.string.admob_internal_inter_ids),

                        onAdDismissed = {
                            Log.d(TAG, "Interstitial: Closed")


                            takeScreenShotUpdate()

                        },
                        onAdFailed = {
                            Log.d(TAG, "Interstitial: Failed")
                            takeScreenShotUpdate()

                        },
                        onAdShowed = {
                            Log.d(TAG, "Interstitial: Showed")

                        }
                    )


                }
                else{
                    takeScreenShotUpdate()
                }

            } else {

                takeScreenShotUpdate()
            }

        }



        binding.backIV.setOnSingleClickListener {
            finish()

        }

    }

    private fun loadGoogleInitially() {

        val defaultUrl = if (isSignedIn()) {
            Log.d(TAG, "loadGoogle: true")
            "mail.google.com/mail/u/0/#inbox"
        } else {
            Log.d(TAG, "loadGoogle: false")
           "mail.google.com/mail/u/0/#inbox"
        }

        val address = if (defaultUrl.startsWith("http://") || defaultUrl.startsWith("https://")){
            defaultUrl
        }else{
            "https://$defaultUrl"
        }

        binding.webView.loadUrl(address)
        // post queues the query update on the view's message queue, so it runs after the current
        // onCreate work has finished.
        binding.searchView.post {
            binding.searchView.setQuery(defaultUrl,false)

        }

    }
    /**
     * True when GoogleSignIn has a cached last signed-in account on this device; no network call
     * is made.
     */
    private fun isSignedIn(): Boolean {
        val account = GoogleSignIn.getLastSignedInAccount(this)
        return account != null
    }

    /**
     * Edge-to-edge is enabled only on API 34 and above. The binding is inflated and set as the
     * content view before insets are applied and the navigation bar is hidden.
     */
    private fun initialSetup() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {

            enableEdgeToEdge()
        }
        setCustomSystemBarsAppearance()


        binding =  ActivityEmailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.root.applyWindowInsetsWhenSupported()

        hideSystemNavigationBar()
    }

    private fun setupWebView() {
        // JavaScript is turned on for the web mail page, and a plain WebViewClient keeps link
        // navigation inside this WebView instead of opening an external browser.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = WebViewClient()
    }

    private fun setupSearchView() {
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // A null query is ignored. Returning true marks the submit as handled, so SearchView
            // takes no default action.
            override fun onQueryTextSubmit(query: String?): Boolean {
                query?.let {
                    loadUrl(it)
                }
                return true
            }

            // Returning false leaves typing to SearchView's default behaviour; pages load only on
            // submit.
            override fun onQueryTextChange(newText: String?): Boolean {
                return false
            }
        })
    }
    private fun loadUrl(url: String) {
        // Ensure the URL starts with http:// or https://
        val modifiedUrl = if (!url.startsWith("http://") && !url.startsWith("https://")) {
            "https://$url"
        } else {
            url
        }
        binding.webView.loadUrl(modifiedUrl)
    }
    /**
     * Hides relativeLayout2 and whitens the background, captures binding.main through ViewCapture,
     * and restores both after 600 ms. The bitmap is saved at once, without waiting for the
     * restore.
     */
    private fun takeScreenshot() {

            binding.relativeLayout2.makeViewInvisible()
            binding.main.setBackgroundColor(resources.getColor(R.color.white))
            val bitmap = ViewCapture.with(binding.main)
                .getBitmap()
            withDelay(600){
                binding.main.setBackgroundColor(resources.getColor(R.color.screenBackColor))
                binding.relativeLayout2.makeViewVisible()

            }

            saveBitmapToInternalStorage(bitmap!!)

    }


    /**
     * Copies the WebView's current drawing cache. Bitmap.createBitmap makes a separate bitmap, so
     * the cache can be switched off straight after. The hidden layout and white background are
     * restored 600 ms later, while saving starts immediately.
     */
    internal fun takeScreenShotUpdate() {


        binding.relativeLayout2.makeViewInvisible()
        binding.main.setBackgroundColor(resources.getColor(R.color.white))
        binding.webView.isDrawingCacheEnabled = true
        binding.webView.buildDrawingCache()
        val bitmap = Bitmap.createBitmap(binding.webView.drawingCache)
        binding.webView.isDrawingCacheEnabled = false

        withDelay(600) {
            binding.main.setBackgroundColor(
                resources.getColor(
                    R.color.screenBackColor
                )
            )
            binding.relativeLayout2.makeViewVisible()

        }

        saveBitmapToInternalStorage(bitmap)
    }

    private fun takeScreenShotWithFalcon(){

        withDelay(600){

        }

    }


    /**
     * Draws the WebView onto a canvas after laying it out to a height derived from contentHeight
     * and the view's scale, then saves the bitmap through the same path as the other capture
     * methods.
     */
    private fun captureWebViewBitmap() {

            val webViewContentHeight = binding.webView.contentHeight
            val width = binding.webView.width
            val scale = (width / binding.webView.scale).toInt()
            val height = webViewContentHeight * scale

            val bitmap = Bitmap.createBitmap(
                (width * 0.5f).toInt(),
                (height * 0.5f).toInt(),
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            binding.webView.isDrawingCacheEnabled = true
            binding.webView.layout(0, 0, width, height)
            binding.webView.draw(canvas)
            binding.webView.isDrawingCacheEnabled = false

            // Save bitmap to internal storage
            saveBitmapToInternalStorage(bitmap)


    }
    /**
     * The millisecond timestamp gives each capture its own file name. A write failure only logs
     * and shows a toast; the dialog and the delayed existence check still run either way.
     */
    private fun saveBitmapToInternalStorage(bitmap: Bitmap) {
        val filename = "screenshot_${System.currentTimeMillis()}.png"
        val file = File(filesDir, filename)

        try {
            FileOutputStream(file).use { outputStream ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                outputStream.flush()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, "Error saving screenshot: ${e.message}", Toast.LENGTH_SHORT).show()
        }

        // The dialog stays open for the 600 ms wait and is closed by printImageDocument or the
        // else branch below.
        lottieDialog = this.showLottieDialog {

        }
        // The print step waits 600 ms and runs only if the file exists on disk; otherwise the
        // dialog is dismissed there.
        withDelay(600){
            if (file.exists()) {
                printImageDocument(file)
            } else {
                lottieDialog?.dismiss()
            }

        }
    }
    /**
     * Wraps the image file's Uri in WebViewImageDocumentAdapter and asks the system print service
     * for an A4 job with no margins. print returns after starting the system print flow, so the
     * dialog is dismissed straight away whether printing succeeded or threw.
     */
    internal fun printImageDocument(imageFile: File) {
        val printManager = getSystemService(Context.PRINT_SERVICE) as PrintManager
        try {

            val printAdapter =
                WebViewImageDocumentAdapter(this@EmailActivity, Uri.fromFile(imageFile))
            val builder: PrintAttributes.Builder = PrintAttributes.Builder()
                .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                .setMinMargins(PrintAttributes.Margins.NO_MARGINS)

            printManager.print("Image Document", printAdapter, builder.build())

        } catch (e: Exception) {
            Log.d(TAG, "${e.message}")
            showToast("Can't read pdf file")
        }

        try {
            lottieDialog?.dismiss()

        } catch (e: Exception) {
            Log.d(TAG, "Exception in dismissing lottie dialogue: ${e.message}")
        }
    }





    /**
     * Builds a new title-less dialog with a transparent background on each call and overwrites
     * progressDialog. Only the latest dialog can then be hidden by hideLoading. The dialog is
     * cancelable, so the user can close it before the 2200 ms timer.
     */
    protected fun showLoading(message: String) {
        val viewDialog = layoutInflater.inflate(R.layout.progress_dialogue_lyt, null)
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(viewDialog)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(true)
        progressDialog = dialog
        val textView = viewDialog.findViewById<TextView>(R.id.progress_message)
        textView.text = message
        progressDialog?.show()
    }

    /**
     * Dismissal is wrapped in a try block so an exception from the dialog's window is logged
     * instead of crashing the activity.
     */
    protected fun hideLoading() {
        try {
            progressDialog?.dismiss()
        } catch (e: Exception) {
            Log.d(TAG, "hideLoading: Exception in hiding a progress Dialogue ${e.message}")
        }
    }

    /**
     * Three nested gates apply: consent, then the "Native_Email" flag (missing key counts as
     * true), then network. When any gate fails, adView is set to GONE so it takes no layout space.
     * loadOnce is passed in the config to the native ad helper.
     */
    private fun checkConsentThenLoadAd() {
        if (AdsConsentManager.getConsentResult(this)) {
            if (CommonKeysKotlin.remoteConfigValues["Native_Email"] ?: true) {
                if (isNetworkAvailable()) {

                    binding.adView.makeViewVisible()
                    val config = NativeAdConfig(
                        adUnitId = getString(R.string.admob_native_internal),
                        shimmerEnabled = true,
                        loadOnce = true,
                        layoutId = R.layout.layout_admob_native_ad_small
                    )
                    val nativeAdHelper = NativeAdHelper(this, this, config = config)
                    nativeAdHelper.setNativeContentView(binding.flNative)
                    nativeAdHelper.setShimmerLayoutView(binding.includeShimmer.shimmerContainerNative)
                    nativeAdHelper.loadAndShowNativeAd()

                } else {
                    Log.d(TAG, "loadNativeAd: No Internet")
                    binding.adView.makeViewGone()
                }
            } else {
                binding.adView.makeViewGone()
            }

        } else
            binding.adView.makeViewGone()
    }

   /**
    * Unlike the native ad, this needs the "Collapsible_Banner_Email" flag to be exactly true, so a
    * missing key hides the banner. It also needs a network connection and
    * PrinterApp.canLoadAndShowAds. The helper is given the banner frame and the shimmer
    * placeholder before loading.
    */
   private fun showBannerAd() {
        if (

            this.isNetworkAvailable() && PrinterApp.canLoadAndShowAds && CommonKeysKotlin.remoteConfigValues["Collapsible_Banner_Email"] == true
        ) {
                binding.flBanner.makeViewVisible()
                config =BannerAdConfig(
                    adUnitId = getString(R.string.admob_croplabel_banner_id),
                    collapsible = true,
                    showLoadedView = true,
                    shimmerEnable = true
                )
                bannerAdHelperClass= BannerAdHelper(this, this, config)
                bannerAdHelperClass.setMyView(binding.flBanner)
                bannerAdHelperClass.setShimmer(binding.shimer.shimmerContainerBanner)
                bannerAdHelperClass.loadAndShowCollapsibleBannerAd()
            } else {
            binding.flBanner.makeViewGone()
        }
    }



    /**
     * On API 30 and above, the navigation bar is hidden and a swipe brings it back briefly. On
     * older versions, the flags HIDE_NAVIGATION and IMMERSIVE_STICKY give the same
     * sticky-immersive behaviour.
     */
    fun hideSystemNavigationBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ViewCompat.getWindowInsetsController(window.decorView)?.apply {
                systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                hide(WindowInsetsCompat.Type.navigationBars())

                if (window.decorView.rootWindowInsets != null) {
                    window.decorView.rootWindowInsets
                        .getInsetsIgnoringVisibility(WindowInsetsCompat.Type.navigationBars())
                }

                // Keeps content laid out inside the system bar areas after the navigation bar is
                // hidden.
                window.setDecorFitsSystemWindows(true)
            }
        } else {
            // Below API level 30
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            )
        }
    }

}
