/*
 * Shows a web page in a WebView with an address box and prints what the page shows. A print tap
 * may first show an interstitial ad, then captures the WebView as a bitmap and writes it as a PNG
 * in the app's files directory. After withDelay(600) it hands that file to the Android print
 * service as an A4 job with no margins. Native and banner ads load in separate panels, each gated
 * by consent, network and a remote-config flag. initialSetup must run before anything else,
 * because every other method reaches views through the lateinit binding.
 */
package com.zalvotor.smart.print.ui.webpages

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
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
import com.zalvotor.smart.print.databinding.ActivityWebPagesBinding
import com.zalvotor.smart.print.new_admob_ads.banner_ad.BannerAdConfig
import com.zalvotor.smart.print.new_admob_ads.banner_ad.BannerAdHelper
import com.zalvotor.smart.print.new_admob_ads.native_ad.NativeAdConfig
import com.zalvotor.smart.print.new_admob_ads.native_ad.NativeAdHelper
import com.zalvotor.smart.print.new_admob_ads.showSimpleInterstitial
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
import com.hd.viewcapture.ViewCapture
import java.io.File
import java.io.FileOutputStream

class WebPagesActivity : AppCompatActivity() {
    /**
     * Assigned in initialSetup; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityWebPagesBinding
    /**
     * Assigned, together with bannerAdHelperClass, only in the branch of showBannerAd that shows
     * the banner, so neither may be read when the banner is hidden.
     */
    lateinit var config: BannerAdConfig
    lateinit var bannerAdHelperClass: BannerAdHelper
    /**
     * Holds only the most recent dialog from showLoading, which is the one hideLoading dismisses.
     */
    private var progressDialog: Dialog? = null
    /**
     * Set in saveBitmapToInternalStorage and dismissed either there when no file exists or at the
     * end of printImageDocument.
     */
    private var lottieDialog: Dialog? = null
    private val TAG = "WebPagesActivity"
    private var isInternetAvailable = ""


    /**
     * The loading dialog is closed by the withDelay(2200) block whether or not the first page has
     * finished loading.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialSetup()
        checkConsentThenLoadAd()
        showBannerAd()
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
            showInterThenTakeScreenShot()
        }
        binding.backIV.setOnClickListener {
            finish()
        }
    }

    private fun loadGoogleInitially() {
        val defaultUrl = "www.google.com"
        val address = if (!defaultUrl.startsWith("http://") && !defaultUrl.startsWith("https://")) {
            "https://$defaultUrl"
        } else {
            defaultUrl
        }
        binding.webView.loadUrl(address)
        // View.post defers setQuery until the view has been processed through the message queue;
        // submit=false fills the box without firing onQueryTextSubmit, so the page is not loaded a
        // second time.
        binding.searchView.post {
            binding.searchView.setQuery(defaultUrl, false)
        }
    }

    private fun initialSetup() {
        // Edge-to-edge is enabled only from API 34 upward; older versions keep the default window
        // layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            enableEdgeToEdge()
        }
        setCustomSystemBarsAppearance()
        binding = ActivityWebPagesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.applyWindowInsetsWhenSupported()
        hideSystemNavigationBar()
    }

    private fun setupWebView() {
        // Assigning a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing URLs to another app.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = WebViewClient()
    }

    private fun setupSearchView() {
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // A null query is ignored; returning true marks the submit as handled, so SearchView
            // performs no default search action.
            override fun onQueryTextSubmit(query: String?): Boolean {
                query?.let {
                    loadUrl(it)
                }
                return true
            }

            // Returning false leaves text changes to SearchView's default handling; nothing loads
            // until submit.
            override fun onQueryTextChange(newText: String?): Boolean {
                return false
            }
        })
    }

    private fun loadUrl(url: String) {
        val address = if (!url.startsWith("http://") && !url.startsWith("https://")) {
            "https://$url"
        } else {
            url
        }
        binding.webView.loadUrl(address)
    }

    /**
     * Hides the top row and search box and whitens the background before capture, so the image
     * taken from binding.main shows only page content.
     */
    private fun takeScreenshot() {
        binding.relativeLayout2.makeViewInvisible()
        binding.searchView.makeViewInvisible()
        binding.main.setBackgroundColor(resources.getColor(R.color.white))
        val bitmap: Bitmap = ViewCapture.with(binding.main).bitmap


        // The bitmap is already taken, so restoring the views here does not change what is saved
        // below.
        withDelay(600) {
            binding.main.setBackgroundColor(resources.getColor(R.color.screenBackColor))
            binding.relativeLayout2.makeViewVisible()
            binding.searchView.makeViewVisible()
        }
        saveBitmapToInternalStorage(bitmap)
    }

    /**
     * Captures only binding.webView through its drawing cache, so the image covers the WebView's
     * area as currently rendered, not the whole scrollable page.
     */
    private fun takeScreenShotUpdate() {
        binding.relativeLayout2.makeViewInvisible()
        binding.searchView.makeViewInvisible()
        binding.main.setBackgroundColor(resources.getColor(R.color.white))
        binding.webView.isDrawingCacheEnabled = true
        binding.webView.buildDrawingCache()

        val bitmap = Bitmap.createBitmap(binding.webView.drawingCache)

        // The cache is turned off right after the bitmap is built from it, so it is not kept
        // enabled between captures.
        binding.webView.isDrawingCacheEnabled = false
        withDelay(600){
            binding.main.setBackgroundColor(resources.getColor(R.color.screenBackColor))
            binding.relativeLayout2.makeViewVisible()
            binding.searchView.makeViewVisible()
        }
        saveBitmapToInternalStorage(bitmap)
    }

    private fun saveBitmapToInternalStorage(bitmap: Bitmap) {
        // Each capture gets a new name of the form screenshot_<millis>.png; nothing in this class
        // deletes earlier files.
        val filename = "screenshot_${System.currentTimeMillis()}.png"
        val file = File(filesDir, filename)

        try {
            // use closes the stream even when compress throws; the quality value 100 has no effect
            // for lossless PNG.
            FileOutputStream(file).use { outputStream ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                outputStream.flush()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, "Error saving screenshot: ${e.message}", Toast.LENGTH_SHORT).show()
        }
        // Stored in the field so printImageDocument or the branch below can dismiss the same
        // dialog.
        lottieDialog = showLottieDialog {
        }

        withDelay(600) {
            // Printing goes ahead only if the file exists, so a failed open above does not reach
            // the print service. The Lottie dialog is then dismissed here.
            if (file.exists()) {
                printImageDocument(file)
            } else {
                lottieDialog?.dismiss()
            }
        }
    }

    /**
     * Passes the file's Uri to WebViewImageDocumentAdapter and starts a job named "Image
     * Document"; any exception while building or starting the job is logged and a toast is shown.
     */
    fun printImageDocument(file: File) {
        val printManager = getSystemService(Context.PRINT_SERVICE) as PrintManager
        try {
            val printAdapter = WebViewImageDocumentAdapter(this, Uri.fromFile(file))
            val printAttributes = PrintAttributes.Builder()
                .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                .build()

            printManager.print("Image Document", printAdapter, printAttributes)
        } catch (e: Exception) {
            Log.d(TAG, "${e.message}")
            showToast("Can't read pdf file")
        }
        // The Lottie dialog is dismissed once print() returns or fails, and a failure to dismiss
        // is only logged.
        try {
            lottieDialog?.dismiss()
        } catch (e: Exception) {
            Log.d(TAG, "Exception in dismissing lottie dialogue: ${e.message}")
        }

    }

    /**
     * Consent, network and the "Print_Web_Pages_Inter" flag must all pass for an interstitial; a
     * missing flag counts as true. Each other path captures at once, and the ad path captures from
     * both the dismissed and the failed callbacks.
     */
    private fun showInterThenTakeScreenShot() {
        if (AdsConsentManager.getConsentResult(this)) {
            if (isNetworkAvailable())
                if (CommonKeysKotlin.remoteConfigValues["Print_Web_Pages_Inter"] ?: true) {
                    Log.d(TAG, "checkConsentThenShowInter: check2")
                    this.showSimpleInterstitial(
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
                        })
                } else {
                    takeScreenShotUpdate()
                }
            else {
                takeScreenShotUpdate()
            }
        } else {
            takeScreenShotUpdate()
        }

    }

    /**
     * Every call inflates a new dialog and overwrites progressDialog; setCancelable(true) lets the
     * user close it with back before the timed hide.
     */
    protected fun showLoading(message: String) {
        val view = layoutInflater.inflate(R.layout.progress_dialogue_lyt, null)
        progressDialog = Dialog(this)
        progressDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        progressDialog!!.setContentView(view)
        progressDialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        progressDialog!!.setCancelable(true)
        val progressMessage = view.findViewById<TextView>(R.id.progress_message)
        progressMessage.text = message
        progressDialog!!.show()
    }


    /**
     * Guards against dismiss throwing, for example once the activity window is gone.
     */
    protected fun hideLoading() {
        try {
            progressDialog?.dismiss()
        } catch (e: Exception) {
            Log.d(TAG, "hideLoading: Exception in hiding a progress Dialogue ${e.message}")
        }
    }

    /**
     * On API 30+ the navigation bar is hidden through the insets controller and can be shown
     * briefly by swiping; if no controller is found, the method returns and leaves the bar
     * visible. Older versions use the immersive-sticky flags.
     */
    fun hideSystemNavigationBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowInsetsController =
                ViewCompat.getWindowInsetsController(window.decorView) ?: return
            // Configure the behavior of the hidden system bars
            windowInsetsController.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            // Hide the navigation bar
            windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars())

            window.decorView.rootWindowInsets
                ?.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.navigationBars())
            window.setDecorFitsSystemWindows(true)
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
    }

    /**
     * A missing "Native_WebPages" key counts as true, so the native ad loads whenever consent and
     * network allow; every failing check hides adView.
     */
    private fun checkConsentThenLoadAd() {
        if (AdsConsentManager.getConsentResult(this)) {
            if (CommonKeysKotlin.remoteConfigValues["Native_WebPages"] ?: true) {
                if (isNetworkAvailable()) {
                    binding.adView.makeViewVisible()
                    NativeAdHelper(
                        this, this, NativeAdConfig(
                            getString(R.string.admob_native_internal),
                            shimmerEnabled = true,
                            loadOnce = true,
                            layoutId = R.layout.layout_admob_native_ad_small
                        )
                    ).apply {
                        setNativeContentView(binding.flNative)
                        setShimmerLayoutView(binding.includeShimmer.shimmerContainerNative)
                        loadAndShowNativeAd()
                    }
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

    private fun showBannerAd(

    ) {
        // Unlike the other flags, "Collapsible_Banner_WebPages" must be exactly true: a missing
        // key yields null, which fails the comparison and hides the banner.
        if (isNetworkAvailable() && PrinterApp.canLoadAndShowAds && (CommonKeysKotlin.remoteConfigValues["Collapsible_Banner_WebPages"] == true)) {
            binding.flBanner.makeViewVisible()
            config = BannerAdConfig(
                getString(R.string.admob_croplabel_banner_id),
                showLoadedView = true,
                collapsible = true,
                shimmerEnable = true
            )
            bannerAdHelperClass = BannerAdHelper(
                this,
                this,
                config
            )
            bannerAdHelperClass.setMyView(binding.flBanner)
            bannerAdHelperClass.setShimmer(binding.shimer.shimmerContainerBanner)
            bannerAdHelperClass.loadAndShowCollapsibleBannerAd()
        } else {
            binding.flBanner.makeViewGone()
        }

    }
}
