/*
 * Shows a print preview of label stickers and prints it. A CropImagesModel read from the intent
 * picks a shape type and a 1-based size selection, and these set the grid's rows and columns and
 * how many stickers to add. Every sticker shows the same shared CommonKeysKotlin.croppedBitmap.
 * Pressing next may first show an interstitial ad; the grid is then drawn into a bitmap, saved as
 * a PNG in the app's files directory and handed to the system print service. The steps in onCreate
 * depend on their order: binding must exist before any view is touched, and the model must be read
 * before the grid is sized.
 */
package com.zalvotor.smart.print.ui.labels

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.print.PrintAttributes
import android.print.PrintManager
import android.util.Log
import android.view.View
import android.widget.GridLayout
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

import com.zalvotor.smart.print.PrinterApp
import com.zalvotor.smart.print.R
import com.zalvotor.smart.print.adapter.ImageDocumentAdapter2
import com.zalvotor.smart.print.databinding.ActivityPreviewLabelBinding
import com.zalvotor.smart.print.model.CropImagesModel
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
import com.zalvotor.smart.print.utils.withDelay
import com.zalvotor.smart.print.utils.StickerView

import java.io.File
import java.io.FileOutputStream

/**
 * Native, banner and interstitial ads are each gated separately on consent, network and
 * remote-config flags, so any of them can be skipped while the preview still works.
 */
class PreviewLabelActivity : AppCompatActivity() {
    /**
     * Assigned in initialSetup; any method that reaches it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityPreviewLabelBinding
    /**
     * Assigned only when showBannerAd's conditions all hold; otherwise it stays uninitialized and
     * must not be read.
     */
    lateinit var bannerAdHelperClass: BannerAdHelper
    lateinit var config: BannerAdConfig
    /**
     * Set just before the delayed print step and dismissed either after printing starts or when
     * the saved file is missing.
     */
    private var lottieDialog: Dialog? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs first because it inflates binding, which every later step uses.
        initialSetup()
        checkConsentThenLoadAd()
        showBannerAd()
        // The model must be loaded before the next two calls, which both read it and fall back to
        // defaults when it is null.
        getSelectedImageFromCropImageAc()
        getSheetsPerPage()
        computeColumnAndRowForSticker()
        setImageToCrop()
        onClickListeners()
    }
    /**
     * Stays null when the intent lacks the extra; setImageToCrop then shows a toast and closes the
     * activity.
     */
    private var receivedSelectedImageModel: CropImagesModel? = null
    private var numberOfRows = 6
    private var numberOfColumns = 6
    /**
     * The -1 placeholder is always replaced by getSheetsPerPage; a range of 0 until -1 would add
     * no stickers.
     */
    private var sheetPerPage = -1
    private var sheetPerPageList = ArrayList<Int>()
    private val TAG = "PreviewLabelActivity"
    private var isInternetAvailable=""

    /**
     * Maps shape type and selection to grid dimensions. Pairs not listed, including a null model,
     * keep the 6 by 6 defaults. For shape 2 with selection 5 this gives 4 columns by 5 rows, or 20
     * cells, matching entry 20 in getSheetsPerPage's list for that shape.
     */
    private fun computeColumnAndRowForSticker() {
        val selected = receivedSelectedImageModel?.selectedItemsPerSheet
             when(receivedSelectedImageModel?.shapeType){
                   1->{
                       when (selected){
                           1->{
                               numberOfColumns=2
                               numberOfRows=3
                           }
                           2->{
                               numberOfColumns=2
                               numberOfRows=4
                           }
                           3->{
                               numberOfColumns=2
                               numberOfRows=5
                           }
                           4->{
                               numberOfColumns=2
                               numberOfRows=7
                           }
                           5->{
                               numberOfColumns=2
                               numberOfRows=10
                           }
                           6->{
                               numberOfColumns=3
                               numberOfRows=8
                           }

                       }
                   }
                   2->{
                       when (selected){
                           1->{
                               numberOfColumns=2
                               numberOfRows=2
                           }
                           2->{
                               numberOfColumns=2
                               numberOfRows=3
                           }
                           3->{
                               numberOfColumns=3
                               numberOfRows=3
                           }
                           4->{
                               numberOfColumns=3
                               numberOfRows=4
                           }
                           5->{
                               numberOfColumns=4
                               numberOfRows=5
                           }
                           6->{
                               numberOfColumns=5
                               numberOfRows=6
                           }

                       }
                   }

                   3->{
                       when (selected){
                           1->{
                               numberOfColumns=2
                               numberOfRows=3
                           }
                           2->{
                               numberOfColumns=2
                               numberOfRows=4
                           }
                           3->{
                               numberOfColumns=2
                               numberOfRows=5
                           }
                           4->{
                               numberOfColumns=3
                               numberOfRows=6
                           }
                           5->{

                               numberOfColumns=3
                               numberOfRows=8
                           }
                           6->{

                               numberOfColumns=3
                               numberOfRows=8
                           }
                       }

                   }
                   4->{
                       when (selected){
                           1->{
                               numberOfColumns=2
                               numberOfRows=3
                           }
                           2->{
                               numberOfColumns=2
                               numberOfRows=4
                           }
                           3->{
                               numberOfColumns=2
                               numberOfRows=5
                           }
                           4->{
                               numberOfColumns=2
                               numberOfRows=6
                           }
                           5->{
                               numberOfColumns=4
                               numberOfRows=5
                           }
                           6->{
                               numberOfColumns=4
                               numberOfRows=6
                           }
                       }
                   }

             }
    }

    /**
     * Chooses the sticker count for each shape type; the list position matches the selection used
     * in computeColumnAndRowForSticker.
     */
    private fun getSheetsPerPage() {
        when(receivedSelectedImageModel?.shapeType){

            1->{
                sheetPerPageList = arrayListOf<Int>(6,8,10,14,20,24
                )
            }
            2->{
                sheetPerPageList = arrayListOf<Int>(4,6,9,12,20
                ,30
                )
            }
            3->{
                sheetPerPageList = arrayListOf<Int>(6,8,10,18
                ,24
                )
            }
            4->{
                sheetPerPageList = arrayListOf<Int>(6,8,10,14,20
                ,24
                )
            }
        }
        // selection is 1-based, the list is 0-based
        val selectionIndex = receivedSelectedImageModel?.selectedItemsPerSheet?.minus(1)?:0

                 // getOrNull returns null for a negative index, for an index past the end and for
                 // the empty default list, and 30 is used in each of those cases. Shape 2 with
                 // selection 3 gives index 2, which yields 9. Shape 3 with selection 6 gives index
                 // 5, which is past its five entries, so 30 is used.
                 sheetPerPage = sheetPerPageList.getOrNull(selectionIndex) ?: 30



    }





    /**
     * Row and column counts are set before any child is added. The stickers themselves are created
     * only inside the withDelay block.
     */
    private fun setImageToCrop() {
        binding.stickerGrid.rowCount = numberOfRows
        binding.stickerGrid.columnCount = numberOfColumns
        withDelay(800){
            if (receivedSelectedImageModel!=null) {
                Log.d(TAG, "setImageToCrop: "+sheetPerPage)
                // Adds one StickerView for each counted sticker, all showing the same bitmap.
                for (index in 0 until sheetPerPage) {
                    val sticker = StickerView(this@PreviewLabelActivity)
                    try {
                        // croppedBitmap is shared static state. If it is null, the !! throws, the
                        // exception is caught and the whole block returns. The bitmap is the same
                        // on every pass, so this happens on the first sticker, which leaves the
                        // grid empty while the activity stays open.
                        sticker.setImage(CommonKeysKotlin.croppedBitmap!!)
                    }catch (e:Exception){
                        Log.d(TAG, "Exception in setImageToCrop: "+e.message)
                        return@withDelay
                    }

                    // Type 4 and any other value, including null, draw as SQUARE.
                    sticker.shapeType = when(receivedSelectedImageModel?.shapeType){
                        1 -> StickerView.ShapeType.RECTANGLE
                        2 -> StickerView.ShapeType.CIRCLE

                        3 -> StickerView.ShapeType.OVAL
                        else ->  StickerView.ShapeType.SQUARE
                    }
                    val layoutParams = GridLayout.LayoutParams()
                    when {
                        // selectedItemsPerSheet must be non-null here, because this !! sits
                        // outside the try. Selections 1 to 3 get larger cells: 400 by 190 pixels
                        // for rectangle and oval, 300 by 300 otherwise.
                        receivedSelectedImageModel!!.selectedItemsPerSheet!! <= 3 -> {
                            if(receivedSelectedImageModel?.shapeType==1
                                || receivedSelectedImageModel?.shapeType==3) {
                                when (receivedSelectedImageModel?.shapeType) {
                                    1 -> {
                                        layoutParams.width = 400
                                        layoutParams.height = 190
                                    }
                                    3 -> {
                                        layoutParams.width = 400
                                        layoutParams.height = 190
                                    }
                                }
                            }
                            else{

                                    layoutParams.width = 300
                                    layoutParams.height = 300


                            }

                        }
                        else -> {
                            // For selections above 3, rectangles are 240 by 170 and ovals 240 by
                            // 155. Every other shape gets 190 by 190 in both inner branches.
                            if(receivedSelectedImageModel?.shapeType==1
                                || receivedSelectedImageModel?.shapeType==3){
                                when(receivedSelectedImageModel?.shapeType){
                                    1->{
                                        layoutParams.width = 240
                                        layoutParams.height = 170
                                    }
                                    3->{
                                        layoutParams.width = 240
                                        layoutParams.height = 155
                                    }
                                }
                            }

                    else{
                        if(receivedSelectedImageModel?.shapeType==2 && receivedSelectedImageModel?.selectedItemsPerSheet==6){
                            layoutParams.width = 190
                            layoutParams.height = 190
                        }
                    else {
                            layoutParams.width = 190
                            layoutParams.height = 190
                        }

                }
                        }
                    }



                    sticker.layoutParams = layoutParams
                    // The margins still take effect after the params are assigned because it is
                    // the same object, and they are set before addView. Each cell gains 16 pixels
                    // of width and 8 of height.
                    layoutParams.setMargins(8,
                        4,
                        8,
                        4)

                    // No row or column spec is given, so GridLayout places each child in the next
                    // free cell.
                    binding.stickerGrid.addView(sticker)
                }
            }else {
                // Reached only when no model came with the intent.
                showToast("Failed to get Image please Try Again")
                finish()
            }
        }
    }


    /**
     * Captures the grid at its current laid-out size. If the width or height is 0, createBitmap
     * throws IllegalArgumentException. ARGB_8888 uses 4 bytes per pixel, so a 1080 by 1600 grid
     * takes about 6.9 MB.
     */
    fun takeScreenshot() {

        val grid = binding.stickerGrid
        val bitmap = Bitmap.createBitmap(
            binding.stickerGrid.width,
            binding.stickerGrid.height,
            Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(bitmap)
        // Only the grid and its children are drawn, not the window behind them, so areas the grid
        // leaves transparent stay transparent in the bitmap.
        grid.draw(canvas)
        saveBitmapToInternalStorage(bitmap)
    }


    private fun getSelectedImageFromCropImageAc() {
        if (intent.hasExtra("PreviewLabelKey")){
            // The value stays null if the extra is missing or cannot be read as a CropImagesModel.
            receivedSelectedImageModel = intent.getParcelableExtra<CropImagesModel>("PreviewLabelKey")
        }
    }

    private fun onClickListeners() {
        binding.backIV.setOnSingleClickListener {
            finish()
        }

        binding.nextBtn.setOnSingleClickListener {
           // Printing always goes through the ad check, which ends in takeScreenshot on every path
           // except an ad that shows and never closes.
           showInterThenTakeScreenShot()
        }
    }

    private fun initialSetup() {
        // Edge-to-edge is enabled only on API 34 and above; hideSystemNavigationBar, which runs
        // later, adjusts the window afterwards.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            enableEdgeToEdge()
        }
        setCustomSystemBarsAppearance()
        binding = ActivityPreviewLabelBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.applyWindowInsetsWhenSupported()
        hideSystemNavigationBar()
    }

    private fun saveBitmapToInternalStorage(
        bitmap: Bitmap

    ) {
        // The millisecond timestamp keeps repeated prints from overwriting one another inside the
        // app-private filesDir.
        val fileName = "screenshot_${System.currentTimeMillis()}.png" // Unique name
        val file = File(filesDir, fileName)

        try {
            // use closes the stream even when compress throws. PNG is lossless, so the quality
            // value of 100 has no effect.
            FileOutputStream(file).use { out ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                out.flush() // Ensure all data is written
            }


        } catch (e: Exception) {
            e.printStackTrace()
            // Even after a failed write, the loading dialog still shows. Printing then runs only
            // if the file exists after the 600 ms delay; otherwise the dialog is dismissed.
            Toast.makeText(this, "Error saving screenshot: ${e.message}", Toast.LENGTH_SHORT).show()
        }
        lottieDialog = showLottieDialog {  }
        // file.exists() is true as soon as FileOutputStream has opened the file, even if nothing
        // was written to it, so a write that fails partway can still reach printing.
        withDelay(600) {
            if (file.exists()) {
                printImageDocument(file)
            } else {
                lottieDialog?.dismiss()
            }
        }
    }
    /**
     * Starts a system print job named "Image Document". ImageDocumentAdapter2 reads the PNG
     * through a file Uri, and the job uses default print attributes.
     */
    private fun printImageDocument(file: File) {
        val printManager = getSystemService(PRINT_SERVICE) as PrintManager
        try {
            printManager.print("Image Document", ImageDocumentAdapter2(
                this,
                Uri.fromFile(file)
            ), PrintAttributes.Builder().build())
        }catch (e:Exception){
            Log.d(TAG, "${e.message}")
            // Any failure in starting the job is only logged and shown as a toast; the saved file
            // is not removed.
            showToast("Can't read pdf file")

        }
        
        try {
            // print() returns once the job is handed to the system, so the dialog is dismissed
            // whether or not the job started.
            lottieDialog?.dismiss()
        }catch (e:Exception){
            Log.d(TAG, "Exception in dismissing lottie dialogue: "+e.message)
        }

    }
    /**
     * The native ad needs consent, a network and the Native_Preview_Label flag. If the flag key is
     * missing, it counts as on. In every path that does not load an ad, the placeholder is hidden.
     */
    private fun checkConsentThenLoadAd() {
        if (AdsConsentManager.getConsentResult(this)) {

            // A missing key counts as true through the elvis operator.
            if (CommonKeysKotlin.remoteConfigValues["Native_Preview_Label"] ?: true) {
                if (isNetworkAvailable()) {

                    binding.adView.makeViewVisible() // show placeholder
                    val nativeAdConfig = NativeAdConfig(

                        getString(R.string.admob_native_internal),
                        true,
                        true,
                        R.layout.layout_admob_native_ad_small
                    )
                    val nativeAdHelper = NativeAdHelper(this, this, nativeAdConfig)


                    // The content and shimmer containers are handed to the helper before
                    // loadAndShowNativeAd is called.
                    nativeAdHelper.setNativeContentView(
                        binding.flNative
                    )
                    nativeAdHelper.setShimmerLayoutView(
                        binding.includeShimmer.shimmerContainerNative
                    )
                    nativeAdHelper.loadAndShowNativeAd()


                } else {
                    Log.d(TAG, "loadNativeAd: No Internet")
                    binding.adView.makeViewGone()

                }


            } else {


                binding.adView.makeViewGone()
            }
        }
        else{
            binding.adView.makeViewGone()
        }
    }





    private fun showBannerAd() {
        // Unlike the native ad and the interstitial, a missing Collapse_Preview_Label key hides
        // the banner, because only an explicit true passes the check. It also requires
        // PrinterApp.canLoadAndShowAds instead of checking consent directly.
        if (isNetworkAvailable() && PrinterApp.canLoadAndShowAds && CommonKeysKotlin.remoteConfigValues["Collapse_Preview_Label"] == true) {
            binding.flBanner.makeViewVisible()
            config = BannerAdConfig(
                getString(R.string.admob_croplabel_banner_id),
                true,
                true,
                true
            )
            bannerAdHelperClass = BannerAdHelper(this, this, config)
            bannerAdHelperClass.setMyView(binding.flBanner)
            bannerAdHelperClass.setShimmer(binding.shimer.shimmerContainerBanner)
            bannerAdHelperClass.loadAndShowCollapsibleBannerAd()
        } else {

            binding.flBanner.makeViewGone()
        }
    }
    /**
     * Without consent or a network, the screenshot is taken at once. Otherwise the
     * Print_Labels_Inter flag, which counts as on when missing, decides whether an interstitial is
     * shown first.
     */
    private fun showInterThenTakeScreenShot() {
        if (AdsConsentManager.getConsentResult(this) && isNetworkAvailable() ) {
            val showInter = CommonKeysKotlin.remoteConfigValues["Print_Labels_Inter"] ?: true
            if (showInter) {
                Log.d(TAG, "checkConsentThenShowInter: check2")
                showSimpleInterstitial(
                    this, getString(R.string.admob_internal_inter_ids),
                    onAdDismissed = {
                        Log.d(TAG, "Interstitial: Closed")
                        takeScreenshot()
                    },
                    onAdFailed = {
                        Log.d(TAG, "Interstitial: Failed")
                        takeScreenshot()
                    },
                    onAdShowed = {
                        Log.d(TAG, "Interstitial: Showed")

                    }
                )
            } else {
                takeScreenshot()
            }
        } else {
            takeScreenshot()
        }
    }

    /**
     * Hides only the navigation bar. On API 30 and above it can be swiped back into view for a
     * moment.
     */
    fun hideSystemNavigationBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Modern API for Android 11+
            val windowInsetsController = ViewCompat.getWindowInsetsController(window.decorView)
            windowInsetsController?.apply {
                systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

                // Hide navigation bar only
                hide(WindowInsetsCompat.Type.navigationBars())

                window.decorView.rootWindowInsets?.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.navigationBars())
                // Called after enableEdgeToEdge in initialSetup, so on API 34 and above this call
                // is the one left in effect, and the decor fits the system windows.
                window.setDecorFitsSystemWindows(true)
            }
        } else {
            // Legacy approach for older versions
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hides navigation bar
                            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
    }


}
