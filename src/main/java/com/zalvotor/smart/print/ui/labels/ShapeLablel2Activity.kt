/*
 * Shows six label-layout tiles for a shape code received by intent, lets the user mark one tile
 * and pick a photo, then opens CropImageToLabelActivity with both. onCreate builds the binding,
 * loads the native and banner ads, reads the shape code, and collects the tile views into parallel
 * lists indexed by position. It then fills the previews with that shape's drawables. Tapping a
 * tile records its 1-based position and restyles every tile through setSelectionNow. A pick that
 * yields a name and a decodable image is stored and forwarded at once as a CropImagesModel.
 * Separate helpers write a bitmap to app storage and send an image file to the Android print
 * framework.
 */
package com.zalvotor.smart.print.ui.labels

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.print.PrintAttributes
import android.print.PrintManager
import android.provider.OpenableColumns
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import android.content.Intent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.zalvotor.smart.print.PrinterApp
import com.zalvotor.smart.print.R
import com.zalvotor.smart.print.adapter.ImageDocumentAdapter
import com.zalvotor.smart.print.databinding.ActivityShapeLabel2Binding
import com.zalvotor.smart.print.model.CropImagesModel
import com.zalvotor.smart.print.model.MoreImagesModel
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
import com.zalvotor.smart.print.utils.showToast
import com.zalvotor.smart.print.utils.toBitmap
import com.zalvotor.smart.print.utils.withDelay
import java.io.File

class ShapeLablel2Activity : AppCompatActivity() {
    lateinit var binding: ActivityShapeLabel2Binding
    /**
     * Shape code from the launching intent; it picks which drawable set fills the previews,
     * whether the captions change, and what isShapeCircle returns.
     */
    private var receivedSelectedInitialShape = -1
    private val TAG = "ShapeLablel2Activity"
    private var isInternetAvailable = ""

    /**
     * The four view lists are parallel: index i in each is the i-th tile, its radio tick, its
     * caption and its preview image, and setSelectionNow and setImages rely on that order. They
     * stay null until onClickListeners builds them.
     */
    private var labelTvList: ArrayList<TextView>? = null
    private var radioImList: ArrayList<ImageView>? = null
    private var linearLabelList: ArrayList<LinearLayout>? = null
    private var mainLabelImageList: ArrayList<ImageView>? = null
    /**
     * Filled by getDrawables; rectangle, round and square hold six drawables and oval holds five,
     * so index i always lands on preview i.
     */
    private var rectangleImages: ArrayList<Drawable>? = null
    private var ovalImages: ArrayList<Drawable>? = null
    private var roundImages: ArrayList<Drawable>? = null
    private var squareImages: ArrayList<Drawable>? = null
    /**
     * Registered by getImageOnPick during onCreate, because the Activity Result API rejects
     * registration once the activity has started.
     */
    private var photoPickerLauncher: ActivityResultLauncher<PickVisualMediaRequest>? = null
    /**
     * Last accepted photo; stays null until a pick yields both a display name and a bitmap that
     * decodes.
     */
    private var selectedImageObj: MoreImagesModel? = null
    /**
     * 1-based position of the tapped tile, set to 1 when onClickListeners runs; both places that
     * build a CropImagesModel unwrap it with !!, which relies on that initial value.
     */
    private var selectedItem: Int? = null

    /**
     * Assigned only inside showBannerAd when all of its conditions hold; reading either property
     * otherwise throws UninitializedPropertyAccessException.
     */
    lateinit var config: BannerAdConfig
    lateinit var bannerAdHelperClass: BannerAdHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Order matters: initialSetup creates the lateinit binding that every later step uses. The
        // shape code, view lists and drawables must exist before setImages indexes into them, and
        // the picker must be registered here, before the activity starts.
        initialSetup()
        checkConsentThenLoadAd()
        showBannerAd()
        getIntentFromShapeLabelAc()
        onClickListeners()
        getDrawables()
        setImages()
        getImageOnPick()

    }

    // Shape codes: 1 rectangle, 2 round, 3 oval, 4 square
    private fun setImages() {
        when (receivedSelectedInitialShape) {
            1 -> {
                // Drawable i goes into preview i; for rectangle and square the captions are not
                // touched, so they keep the text the layout gives them.
                rectangleImages?.forEachIndexed { index, drawable ->
                    mainLabelImageList?.get(index)?.setImageDrawable(drawable)
                }
            }

            2 -> {
                roundImages?.forEachIndexed { index, drawable ->
                    mainLabelImageList?.get(index)?.setImageDrawable(drawable)
                }
                // Round falls into the else branch of setSheetTextPerPageText, so its six captions
                // run from 4 to 30 per sheet.
                setSheetTextPerPageText("Round")
            }

            3 -> {
                ovalImages?.forEachIndexed { index, drawable ->
                    mainLabelImageList?.get(index)?.setImageDrawable(drawable)
                }
                // Oval fills only five previews, so the sixth tile, the last entry of
                // linearLabelList, is hidden to match the five oval captions.
                linearLabelList?.last()?.makeViewInvisible()
                setSheetTextPerPageText("Oval")
            }

            4 -> {
                squareImages?.forEachIndexed { index, drawable ->
                    mainLabelImageList?.get(index)?.setImageDrawable(drawable)
                }
            }

        }
    }

    /**
     * Only the exact string "Oval" selects the first table; any other string, including "Round",
     * gets the second. The oval table sets five captions, so a sixth TextView keeps its layout
     * text, while the other table covers all six indexes.
     */
    private fun setSheetTextPerPageText(imageType: String) {
        labelTvList?.forEachIndexed { index, textView ->
            if (imageType == "Oval") {
                when (index) {
                    0 -> textView.text = getString(R.string._6_per_sheet)
                    1 -> textView.text = getString(R.string._8_per_sheet)
                    2 -> textView.text = getString(R.string._10_per_sheet)
                    3 -> textView.text = getString(R.string._18_per_sheet)
                    4 -> textView.text = getString(R.string._24_per_sheet)
                }
            } else {
                when (index) {
                    0 -> textView.text = getString(R.string._4_per_sheet)
                    1 -> textView.text = getString(R.string._6_per_sheet)
                    2 -> textView.text = getString(R.string._9_per_sheet)
                    3 -> textView.text = getString(R.string._12_per_sheet)
                    4 -> textView.text = getString(R.string._20_per_sheet)
                    5 -> textView.text = getString(R.string._30_per_sheet)
                }
            }
        }
    }

    /**
     * Uses the unthemed Resources.getDrawable overload. List order is preview order, so reordering
     * these entries reorders the previews.
     */
    private fun getDrawables() {
        rectangleImages = arrayListOf(
            resources.getDrawable(R.drawable.rectangle_image_1),
            resources.getDrawable(R.drawable.rectangle_image_2),
            resources.getDrawable(R.drawable.rectangle_image_3),
            resources.getDrawable(R.drawable.rectangle_image_4),
            resources.getDrawable(R.drawable.rectangle_image_5),
            resources.getDrawable(R.drawable.rectangle_image_6),
        )

        ovalImages = arrayListOf(
            resources.getDrawable(R.drawable.oval_image_1),
            resources.getDrawable(R.drawable.oval_image_2),
            resources.getDrawable(R.drawable.oval_image_3),
            resources.getDrawable(R.drawable.oval_image_4),
            resources.getDrawable(R.drawable.oval_image_5),
        )

        roundImages = arrayListOf(
            resources.getDrawable(R.drawable.circle_image_1),
            resources.getDrawable(R.drawable.circle_image_2),
            resources.getDrawable(R.drawable.circle_image_3),
            resources.getDrawable(R.drawable.circle_image_4),
            resources.getDrawable(R.drawable.circle_image_5),
            resources.getDrawable(R.drawable.circle_image_6),
        )

        squareImages = arrayListOf(
            resources.getDrawable(R.drawable.square_image_1),
            resources.getDrawable(R.drawable.square_image_2),
            resources.getDrawable(R.drawable.square_image_3),
            resources.getDrawable(R.drawable.square_image_4),
            resources.getDrawable(R.drawable.square_image_5),
            resources.getDrawable(R.drawable.square_image_6),
        )


    }

    /**
     * Without the extra, the shape code stays -1. setImages then changes nothing and
     * isShapeCircle returns false.
     */
    private fun getIntentFromShapeLabelAc() {
        if (intent.hasExtra("Shape_Label_2_Key")) {
            // getIntExtra also returns -1 if the extra is present but not stored as an Int.
            receivedSelectedInitialShape = intent.getIntExtra("Shape_Label_2_Key", -1)
        }
    }


    private fun onClickListeners() {
        // Radio ticks in tile order; the first four are named after shapes, but setSelectionNow
        // uses only their position in this list.
        radioImList = arrayListOf(
            binding.rectangleRadioIm,
            binding.roundRadioIm,
            binding.ovalRadioIm,
            binding.squareRadioIm,
            binding.radioIm5,
            binding.radioIm6,
        )

        labelTvList = arrayListOf(
            binding.text1,
            binding.text2,
            binding.text3,
            binding.text4,
            binding.text5,
            binding.text6,
        )

        linearLabelList = arrayListOf(
            binding.mainLabel1,
            binding.mainLabel2,
            binding.mainLabel3,
            binding.mainLabel4,
            binding.mainLabel5,
            binding.mainLabel6,
        )

        mainLabelImageList = arrayListOf(
            binding.mainImageLabel1,
            binding.mainImageLabel2,
            binding.mainImageLabel3,
            binding.mainImageLabel4,
            binding.mainImageLabel5,
            binding.mainImageLabel6,
        )
        // Default position, so nextBtn and processAndMoveToPreviewLabel can unwrap selectedItem
        // even if no tile is tapped.
        selectedItem = 1
        // Each of the six tile listeners stores its own 1-based position and passes its own tile
        // and radio tick, and setSelectionNow then restyles all six tiles.
        binding.mainLabel1.setOnClickListener {
            selectedItem = 1
            setSelectionNow(
                binding.mainLabel1,
                binding.rectangleRadioIm,
                radioImList!!,
                labelTvList!!,
                linearLabelList!!
            )

        }
        binding.mainLabel2.setOnClickListener {
            selectedItem = 2

            setSelectionNow(
                binding.mainLabel2,
                binding.roundRadioIm,
                radioImList!!,
                labelTvList!!,
                linearLabelList!!
            )
        }
        binding.mainLabel3.setOnClickListener {
            selectedItem = 3


            setSelectionNow(
                binding.mainLabel3,
                binding.ovalRadioIm,
                radioImList!!,
                labelTvList!!,
                linearLabelList!!
            )
        }
        binding.mainLabel4.setOnClickListener {
            selectedItem = 4

            setSelectionNow(
                binding.mainLabel4,
                binding.squareRadioIm,
                radioImList!!,
                labelTvList!!,
                linearLabelList!!
            )
        }
        binding.mainLabel5.setOnClickListener {
            selectedItem = 5

            setSelectionNow(
                binding.mainLabel5,
                binding.radioIm5,
                radioImList!!,
                labelTvList!!,
                linearLabelList!!
            )
        }
        binding.mainLabel6.setOnClickListener {

            selectedItem = 6


            setSelectionNow(
                binding.mainLabel6,
                binding.radioIm6,
                radioImList!!,
                labelTvList!!,
                linearLabelList!!
            )
        }

        binding.backIV.setOnSingleClickListener {
            finish()
        }

        // Builds the same CropImagesModel as processAndMoveToPreviewLabel; for example, shape code
        // 3 with tile 4 tapped gives (name, uri, true, 3, true, 4).
        binding.nextBtn.setOnSingleClickListener {
            if (selectedImageObj != null) {
                val cropImagesModel = CropImagesModel(
                    selectedImageObj!!.name,
                    selectedImageObj!!.uri,
                    true,
                    receivedSelectedInitialShape,
                    isShapeCircle(),
                    selectedItem!!
                )
                val intent = Intent(this, CropImageToLabelActivity::class.java)
                intent.putExtra("Crop_Image_Key", cropImagesModel)
                startActivity(intent)
            } else {
                showToast("Please Select Image First!")
            }
        }

        binding.chosePhotoBtn.setOnSingleClickListener {
            // Limits the system picker to images; the chosen URI arrives in the callback
            // registered by getImageOnPick.
            photoPickerLauncher?.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }

        binding.cancelBtn.setOnSingleClickListener {
            // Restores the choose-photo button's text, enabled state and the 162sdp width, then
            // hides cancel and next. requestLayout is needed because changing layoutParams alone
            // does not trigger a new measure pass.
            binding.chosePhotoBtn.text = getString(R.string.choose_photo)
            binding.chosePhotoBtn.isEnabled = true
            binding.chosePhotoBtn.layoutParams.width = resources.getDimension(com.intuit.sdp.R.dimen._162sdp).toInt()
            binding.chosePhotoBtn.requestLayout()
            binding.cancelBtn.makeViewInvisible()
            binding.nextBtn.makeViewInvisible()

        }

    }


    private fun isShapeCircle(): Boolean {
        // Round (2) and oval (3) count as circular; rectangle (1), square (4) and any other code
        // give false.
        return receivedSelectedInitialShape == 2 ||
                receivedSelectedInitialShape == 3

    }


    private fun showBannerAd() {
        // The remote-config value must equal true exactly, so a missing key hides the banner. The
        // native-ad check in checkConsentThenLoadAd treats a missing key as true instead.
        if (isNetworkAvailable() && PrinterApp.canLoadAndShowAds && CommonKeysKotlin.remoteConfigValues["Collapsible_Banner_ShapeLabel2"] == true) {
            binding.flBanner.makeViewVisible()

            config = BannerAdConfig(
                adUnitId = getString(R.string.admob_croplabel_banner_id),
                showLoadedView = true,
                collapsible = true,
                shimmerEnable = true
            )
            bannerAdHelperClass = BannerAdHelper(this@ShapeLablel2Activity, this@ShapeLablel2Activity, config)
            bannerAdHelperClass.setMyView(binding.flBanner)
            bannerAdHelperClass.setShimmer(binding.shimer.shimmerContainerBanner)
            bannerAdHelperClass.loadAndShowCollapsibleBannerAd()
        } else {
            binding.flBanner.makeViewGone()
        }
    }


    /**
     * Each radio tick is compared with the passed tick, and the caption and tile at the same index
     * are styled with it. For example, a tap on the third tile passes ovalRadioIm, so index 2 gets
     * the tick icon, homeTxtColor and the selected background, while the other five indexes get
     * the unselected set.
     */
    private fun setSelectionNow(
        selectedLabel: LinearLayout,
        selectedRadioIm: ImageView,
        radioImList: ArrayList<ImageView>,
        labelTvList: ArrayList<TextView>,
        linearLabelList: ArrayList<LinearLayout>
    ) {
        radioImList.forEachIndexed { index, radioIm ->
            if (radioIm == selectedRadioIm) {
                radioIm.setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.ic_icon_tick_labels)
                )
                labelTvList[index].setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.homeTxtColor
                    )
                )
                linearLabelList[index].setBackgroundResource(
                    R.drawable.back_selected_shape
                )
            } else {
                radioImList[index].setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.ic_icon_unselected_tick)
                )
                labelTvList[index].setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.unselectedTxtColor
                    )
                )
                linearLabelList[index].setBackgroundResource(
                    R.drawable.back_unselected_shape
                )
            }
        }
    }

    private fun initialSetup() {
        // Edge-to-edge is enabled only from API 34, while the custom bar appearance, inset
        // handling and navigation hiding run on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            enableEdgeToEdge()
        }
        setCustomSystemBarsAppearance()
        // binding must be assigned before setContentView and before any other method here reads
        // it.
        binding = ActivityShapeLabel2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.applyWindowInsetsWhenSupported()
        hideSystemNavigationBar()

    }

    private fun saveBitmapToInternalStorage(bitmap: Bitmap) {
        // The millisecond timestamp gives each call made at a different moment its own file name
        // under filesDir.
        val filename = "screenshot_${System.currentTimeMillis()}.png"
        val file = File(filesDir, filename)

        try {
            // use closes the stream even if compress throws; PNG is lossless, so the quality value
            // 100 has no effect on the output.
            file.outputStream().use { outputStream ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                outputStream.flush()
            }
            Toast.makeText(this, "Screenshot saved to internal storage: $filename", Toast.LENGTH_SHORT)
                .show()
        } catch (e: Exception) {
            e.printStackTrace()
            // A failed write is reported by toast, and execution still goes on to schedule the
            // print step below.
            Toast.makeText(this, "Error saving screenshot: ${e.message}", Toast.LENGTH_SHORT).show()
        }
        withDelay(600) {
            // The exists check skips printing when the write failed before the file was created.
            if (file.exists()) {
                printImageDocument(file)
            }
        }

    }


    //for printing
    internal fun printImageDocument(file: File) {
        // PrintManager.print hands the ImageDocumentAdapter to the system print UI under the job
        // name; an empty PrintAttributes sets no preferred media or colour.
        val printManager = this.getSystemService(PRINT_SERVICE) as PrintManager
        val jobName = "Image Document"
        try {
            printManager.print(
                jobName,
                ImageDocumentAdapter(this, Uri.fromFile(file)),
                PrintAttributes.Builder().build()
            )
        } catch (e: Exception) {
            // Any exception from starting the job is logged under TAG, and the user gets a toast
            // instead of a print dialog.
            Log.d(TAG, e.message.toString())
            showToast("Can't read pdf file")
        }

    }


    private fun getImageOnPick() {
        photoPickerLauncher =
            registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
                if (uri != null) {
                    // Reads OpenableColumns.DISPLAY_NAME from the first row; a null cursor leaves
                    // name null through the safe call, and use closes the cursor afterwards.
                    val name = uri.let { returnUri ->
                        contentResolver.query(returnUri, null, null, null, null)
                    }?.use { cursor ->
                        val nameIndex =
                            cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)
                        cursor.moveToFirst()
                        cursor.getString(nameIndex)
                    }
                    if (name != null) {
                        // Decoding the URI confirms that it opens as an image before it is
                        // accepted; the decoded bitmap itself is not kept.
                        if (uri.toBitmap(this) != null) {
                            selectedImageObj = MoreImagesModel(
                                name,
                                uri,
                                false
                            )
                            // A successful pick opens the crop screen right away, without waiting
                            // for nextBtn.
                            processAndMoveToPreviewLabel()
                        } else {
                            showToast(getString(R.string.image_selection_failed))
                        }
                    } else {
                        showToast(getString(R.string.image_selection_failed))
                    }

                } else {
                    // PickVisualMedia delivers a null uri when the user leaves the picker without
                    // choosing.
                    showToast(getString(R.string.image_selection_failed))
                }
            }
    }

    private fun processAndMoveToPreviewLabel() {
        if (selectedImageObj != null) {
            // The model carries the picked name and URI, a true flag, the shape code, the circular
            // flag and the tapped position, and is passed under Crop_Image_Key.
            val cropImagesModel = CropImagesModel(
                selectedImageObj!!.name,
                selectedImageObj!!.uri,
                true,
                receivedSelectedInitialShape,
                isShapeCircle(),
                selectedItem!!
            )
            val intent = Intent(this, CropImageToLabelActivity::class.java)
            intent.putExtra("Crop_Image_Key", cropImagesModel)
            startActivity(intent)
        } else {
            showToast("Please Select Image First!")
        }
    }


    private fun checkConsentThenLoadAd() {
        // The native ad is shown only with consent, a remote flag that is true or absent, and a
        // network connection; each of the other three paths hides adView.
        if (AdsConsentManager.getConsentResult(this)) {
            if (CommonKeysKotlin.remoteConfigValues["Native_ShapeL2"] ?: true) {
                if (isNetworkAvailable()) {
                    binding.adView.makeViewVisible()
                    val nativeAdConfig = NativeAdConfig(
                        adUnitId = getString(R.string.admob_native_internal),
                        shimmerEnabled = true,
                        loadOnce = true,
                        layoutId = R.layout.layout_admob_native_ad_with_media
                    )

                    val nativeAdHelper = NativeAdHelper(this@ShapeLablel2Activity, this@ShapeLablel2Activity, nativeAdConfig)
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
        } else {
            binding.adView.makeViewGone()
        }
    }

    fun hideSystemNavigationBar() {
        // From API 30 the insets controller hides the navigation bar and lets a swipe show it
        // briefly; older versions get the same effect through the deprecated visibility flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // For API 30 and above
            val windowInsetsController = ViewCompat.getWindowInsetsController(window.decorView)
            windowInsetsController?.let {
                it.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

                // Hide the navigation bar
                it.hide(WindowInsetsCompat.Type.navigationBars())

                val rootView = window.decorView
                val windowInsets = rootView.rootWindowInsets
                val insets = windowInsets?.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.navigationBars())
                // setDecorFitsSystemWindows(true) keeps content laid out inside the system bar
                // insets rather than drawn behind them.
                window.setDecorFitsSystemWindows(true) // Ensures the layout fits the system windows
            }
        } else {
            // For devices below API 30
            val decorView = window.decorView
            // IMMERSIVE_STICKY keeps the bar hidden after interaction; without it, HIDE_NAVIGATION
            // is cleared on the first touch.
            val uiOptions = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
            decorView.systemUiVisibility = uiOptions
        }
    }
}
