/*
 * Lets the user put a gallery photo into one of four calendar card layouts and save the finished
 * card as a PNG for preview. onCreate reads a DateModel from the intent, points four
 * MaterialCalendarViews and their month and year labels at its month and year, and shows only the
 * card that layoutType selects. Picking an image switches the screen into crop mode. The crop
 * button crops off the main thread, puts the result into the card's empty area, draws the card
 * into a bitmap, saves it under filesDir and opens PreviewCalenderActivity with the file name.
 * calenderConfig and pickedImageUri are the state every step checks, and pickedImageUri is cleared
 * once the preview opens.
 */
package com.zalvotor.smart.print.ui.calender

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.TextView
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.createBitmap
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

import com.zalvotor.smart.print.PrinterApp
import com.zalvotor.smart.print.R
import com.zalvotor.smart.print.databinding.ActivityReplacePhotoBinding
import com.zalvotor.smart.print.model.DateModel
import com.zalvotor.smart.print.new_admob_ads.OpenApp
import com.zalvotor.smart.print.new_admob_ads.banner_ad.BannerAdConfig
import com.zalvotor.smart.print.new_admob_ads.banner_ad.BannerAdHelper
import com.zalvotor.smart.print.new_admob_ads.native_ad.NativeAdConfig
import com.zalvotor.smart.print.new_admob_ads.native_ad.NativeAdHelper
import com.zalvotor.smart.print.utils.AdsConsentManager
import com.zalvotor.smart.print.utils.CommonKeysKotlin
import com.zalvotor.smart.print.utils.RoundedCornerTopBot
import com.zalvotor.smart.print.utils.RoundedCornersDrawable
import com.zalvotor.smart.print.utils.WeekendDecorator
import com.zalvotor.smart.print.utils.applyWindowInsetsWhenSupported
import com.zalvotor.smart.print.utils.isNetworkAvailable
import com.zalvotor.smart.print.utils.makeViewGone
import com.zalvotor.smart.print.utils.makeViewInvisible
import com.zalvotor.smart.print.utils.makeViewVisible
import com.zalvotor.smart.print.utils.setCustomSystemBarsAppearance
import com.zalvotor.smart.print.utils.setOnSingleClickListener
import com.zalvotor.smart.print.utils.showToast
import com.zalvotor.smart.print.utils.withDelay
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageView

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.time.LocalDate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import you.thiago.materialcalendarview.MaterialCalendarView

class ReplacePhotoActivity : AppCompatActivity() {

    private val TAG = "ReplacePhotoActivity"
    lateinit var binding: ActivityReplacePhotoBinding
    /**
     * Filled from the launching intent. While it is null the calendars keep their default date, no
     * card is shown and the next and crop paths do not capture anything.
     */
    var calenderConfig:DateModel?=null
    private lateinit var selectImageLauncher: ActivityResultLauncher<Intent>
    /**
     * Set by the picker result and cleared after the preview activity starts. nextBtn and
     * getCroppedAndMoveToPreviewAc show a toast instead of capturing while it is null.
     */
    var pickedImageUri: Uri? = null
    private var progressDialog: Dialog? = null
    /**
     * Assigned only in the loading branch of showBannerAd, so read it only after that branch has
     * run.
     */
    lateinit var config: BannerAdConfig
    lateinit var bannerAdHelperClass: BannerAdHelper


    /**
     * Month names at indexes 0 to 11, which matches selectedMonthPos.
     */
    private val monthsList = java.util.ArrayList<String>()
    /**
     * Years 1980 to 2050 inclusive as strings, 71 entries: index 0 is 1980 and index 45 is 2025.
     */
    private lateinit var yearsList: List<String>
    /**
     * Index into monthsList and also the zero-based month. updateCalenders adds one when it builds
     * a LocalDate.
     */
    private var selectedMonthPos = 0
    private var selectedYearPos = 0
    private var cropImage: ActivityResultLauncher<CropImageContractOptions>? = null

    /**
     * The order matters. initialSetup inflates the binding and fills monthsList and yearsList, and
     * every later step reads them. receiveMonthYearFromCreateCalenderAc must run before
     * setSelectedDateToCalenders and inflateSelectedLayout, because both do nothing while
     * calenderConfig is null. The picker launcher is registered here because
     * registerForActivityResult must be called before the activity is started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialSetup()
        checkConsentThenLoadAd()
        showBannerAd()
        setImageOnGetResult()
        receiveMonthYearFromCreateCalenderAc()
        setSelectedDateToCalenders()
        onClickListeners()
        inflateSelectedLayout()
    }


    /**
     * Copies the year and month positions from calenderConfig, then refreshes all four calendars
     * through updateCalenders. With a null config nothing changes.
     */
    private fun setSelectedDateToCalenders() {
        //year is used as a position in yearsList (1980 to 2050)
        //month index and also the presented month index in MaterialCalender starts from 0 and ends at 11
        if (calenderConfig != null){
            // A null year or month makes !! throw. The catch only logs it, so a missing year
            // leaves both positions unchanged (0 by default), a missing month keeps the new year,
            // and updateCalenders still runs.
            try {
                selectedYearPos = calenderConfig?.year!!
                selectedMonthPos = calenderConfig?.month!!
            }catch (e:Exception){
                Log.d(TAG, "setSelectedDateToCalenders: ${e.message}")
            }
            updateCalenders()
        }
    }

    /**
     * Keeps all four calendars and label pairs in step, so whichever card inflateSelectedLayout
     * shows is correct. Day 5 exists in every month, so any month index 0 to 11 gives a valid
     * date. Example: selectedYearPos 45 and selectedMonthPos 1 give yearsList[45] = "2025",
     * LocalDate 2025-02-05 and the label "February". A position outside 0..70 or 0..11 throws
     * IndexOutOfBoundsException.
     */
    private fun updateCalenders() {
        Log.d(TAG, "updateCalenders: ${LocalDate.of(yearsList[selectedYearPos].toInt(), selectedMonthPos + 1, 5)}")
        binding.calView.setCurrentDate(LocalDate.of(yearsList[selectedYearPos].toInt(), selectedMonthPos + 1, 5))
        binding.calView2.setCurrentDate(LocalDate.of(yearsList[selectedYearPos].toInt(), selectedMonthPos + 1, 5))
        binding.calView3.setCurrentDate(LocalDate.of(yearsList[selectedYearPos].toInt(), selectedMonthPos + 1, 5))
        binding.calView4.setCurrentDate(LocalDate.of(yearsList[selectedYearPos].toInt(), selectedMonthPos + 1, 5))
        binding.selectedMonthTv.text = monthsList[selectedMonthPos]
        binding.selectedMonthTv1.text = monthsList[selectedMonthPos]
        binding.selectedMonthTv3.text = monthsList[selectedMonthPos]
        binding.selectedMonthTv4.text = monthsList[selectedMonthPos]
        binding.selectedYearTv.text = "${yearsList[selectedYearPos]}"
        binding.selectedYearTv1.text = "${yearsList[selectedYearPos]}"
        binding.selectedYearTv3.text = "${yearsList[selectedYearPos]}"
        binding.selectedYearTv4.text = "${yearsList[selectedYearPos]}"
    }

    private fun setImageOnGetResult() {
        // Registered during onCreate. Any result other than RESULT_OK, such as the user backing
        // out of the picker, leaves the screen as it was.
        selectImageLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    val data = result.data
                    // data?.data is the content URI the picker returns. A result without one shows
                    // the failure toast below.
                    pickedImageUri = data?.data
                    pickedImageUri?.let {
                        // Layout types 3 and 4, the left and right cards, get a vertical-only
                        // rectangle crop with a width to height ratio of 1 to 2. Other types keep
                        // the crop view's existing shape and ratio.
                        if (calenderConfig?.layoutType!! >= 3) {
                            // For horizontal layouts
                            binding.cropImageView.cropShape = CropImageView.CropShape.RECTANGLE_VERTICAL_ONLY
                            binding.cropImageView.setAspectRatio(1, 2)
                        }

                        // Enters crop mode: the crop view and crop button appear, and the ads,
                        // next button and all four replace buttons are hidden. Until a crop
                        // succeeds, the crop button is the only way forward.
                        binding.cropImageView.makeViewVisible()

                        makeAdsInvisible()

                        binding.nextBtn.makeViewGone()
                        binding.cropImageBtn.makeViewVisible()


                        binding.topReplaceImBtn.makeViewGone()
                        binding.botReplaceImBtn.makeViewGone()
                        binding.leftReplaceImBtn.makeViewGone()
                        binding.rightReplaceImBtn.makeViewGone()

                        // Load new image
                        binding.cropImageView.setImageUriAsync(it)

                    } ?: run {
                        // Handle null URI case
                        showToast(getString(R.string.image_selection_failed))
                    }
                }
            }
    }

    /**
     * INVISIBLE rather than GONE keeps the space both ad containers take, so the layout does not
     * shift under the crop view.
     */
    private fun makeAdsInvisible() {
        binding.flBanner.makeViewInvisible()
        binding.adView.makeViewInvisible()
    }

    /**
     * Called for each calendar in initialSetup. The built-in top bar is turned off because
     * updateCalenders writes the month and year into separate TextViews. Each calendar also gets a
     * WeekendDecorator with calenderRedColor.
     */
    private fun hideTopBarAddDecorator(calView: MaterialCalendarView) {
        calView.topbarVisible = false
        calView.addDecorator(WeekendDecorator(getColor(R.color.calenderRedColor)))
    }


    /**
     * Shows exactly one card: 1 is the top card, 3 the left, 4 the right, and every other value,
     * including 2, the bottom card. Tapping that card's empty area opens the gallery picker. With
     * a null config no card is shown and no tap listener is set.
     */
    private fun inflateSelectedLayout() {
        calenderConfig?.let { config ->
            when (config.layoutType) {
                1 -> {
                    binding.topcalenderCard.makeViewVisible()
                    binding.emptyAreaTop.setOnSingleClickListener {
                        launchImagePicker()
                    }
                }

                3 -> {
                    binding.leftcalenderCard.makeViewVisible()
                    binding.emptyAreaLeft.setOnSingleClickListener {
                        launchImagePicker()
                    }
                }

                4 -> {
                    binding.rightcalenderCard.makeViewVisible()
                    binding.rightEmptyArea.setOnSingleClickListener {
                        launchImagePicker()
                    }
                }

                else -> {
                    binding.botcalenderCard.makeViewVisible()
                    binding.emptyAreaBottom.setOnSingleClickListener {
                        launchImagePicker()
                    }
                }
            }
        }
    }

    private fun onClickListeners() {
        // Needs both a config and a picked image. With a null config but a picked image neither
        // branch runs, so the tap does nothing. The card is captured with whatever drawable its
        // empty area holds at that moment.
        binding.nextBtn.setOnSingleClickListener {
            val config = calenderConfig
            if (config != null && pickedImageUri != null) {
                when (config.layoutType) {
                    1 -> {
                        // Top layout
                        takeScreenshot(binding.topcalenderCard)
                    }

                    2 -> {
                        // Bottom layout
                        takeScreenshot(binding.botcalenderCard)
                    }

                    3 -> {
                        // Left layout
                        takeScreenshot(binding.leftcalenderCard)

                    }

                    4 -> {
                        // Right layout
                        takeScreenshot(binding.rightcalenderCard)
                    }

                    else -> {
                        showToast(getString(R.string.no_layout_selected))
                    }
                }
            } else if (pickedImageUri == null) {
                showToast(getString(R.string.please_add_image_first))
            }
        }


        binding.replacePhotoBtn.setOnSingleClickListener {
            // Same steps as launchImagePicker: OpenApp.setDisabledOnUserAction(true) is called
            // before the gallery is launched.
            val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            OpenApp.setDisabledOnUserAction(true)
            selectImageLauncher.launch(intent)
        }

        binding.cropImageBtn.setOnSingleClickListener {
            // The button hides at once. A hidden view gets no clicks, so a second crop cannot
            // start while this one runs.
            it.makeViewGone()
            showLoading(getString(R.string.loading))
            // Crop on a background thread
            CoroutineScope(Dispatchers.IO).launch {
                val bitmap = binding.cropImageView.getCroppedImage()

                // Switch to Main thread for UI update
                withContext(Dispatchers.Main) {
                    // The cropped bitmap must be placed in the card before the screenshot is
                    // taken. takeScreenshot posts its drawing, so it captures the card with this
                    // drawable. Before the image has loaded there is no crop: the button comes back.
                    if (bitmap != null) {
                        setImageBitmapToEmptyArea(bitmap)
                        getCroppedAndMoveToPreviewAc()
                    } else {
                        it.makeViewVisible()
                    }
                    hideLoading()
                }
            }
        }
        binding.backIV.setOnSingleClickListener {
            finish()
        }
    }

    /**
     * Opens the gallery with ACTION_PICK on external images. The result goes to the launcher
     * registered in setImageOnGetResult.
     */
    private fun launchImagePicker() {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        OpenApp.setDisabledOnUserAction(true)
        selectImageLauncher.launch(intent)
    }

    /**
     * Runs when the picker or the preview covers this screen. It hides the crop view and brings
     * back the four replace buttons. A picked result is delivered once the activity is started
     * again, so a new pick enters crop mode after this reset.
     */
    override fun onStop() {
        super.onStop()
        binding.cropImageView.makeViewGone()
        binding.topReplaceImBtn.makeViewVisible()
        binding.botReplaceImBtn.makeViewVisible()
        binding.leftReplaceImBtn.makeViewVisible()
        binding.rightReplaceImBtn.makeViewVisible()
    }

    /**
     * Called from the crop button after the cropped bitmap has been placed in the card. It picks
     * the card for layoutType and captures it. Types outside 1 to 4 show a toast, and a null image
     * shows the add-image toast.
     */
    fun getCroppedAndMoveToPreviewAc() {
        val config = calenderConfig
        if (config != null && pickedImageUri != null) {
            when (config.layoutType) {
                1 -> {
                    // Top layout
                    takeScreenshot(binding.topcalenderCard)
                }

                2 -> {
                    // Bottom layout
                    takeScreenshot(binding.botcalenderCard)
                }

                3 -> {
                    // Left layout
                    takeScreenshot(binding.leftcalenderCard)

                }

                4 -> {
                    // Right layout
                    takeScreenshot(binding.rightcalenderCard)
                }

                else -> {
                    showToast(getString(R.string.no_layout_selected))
                }
            }
        } else if (pickedImageUri == null) {
            showToast(getString(R.string.please_add_image_first))
        }
    }
    /**
     * Width and height are read inside the posted block, after pending layout work has run. A card
     * with zero width or height would make createBitmap throw IllegalArgumentException, so the
     * card must be visible and laid out.
     */
    private fun takeScreenshot(calenderCard: ConstraintLayout) {
        calenderCard.post {
            val bitmap = createBitmap(calenderCard.width, calenderCard.height)
            val canvas = Canvas(bitmap)
            calenderCard.draw(canvas)
            saveBitmapAndMoveToPreview(bitmap)
        }
    }
    /**
     * Reads the DateModel stored under "ReplaceCalenderKey". If the extra is missing or reading it
     * throws, calenderConfig stays null and the later steps in onCreate leave the screen
     * unconfigured.
     */
    private fun receiveMonthYearFromCreateCalenderAc() {
        if (intent.hasExtra("ReplaceCalenderKey")){
            try {
                calenderConfig = intent?.getParcelableExtra("ReplaceCalenderKey")
            }catch (e:Exception){
                Log.d(TAG, "recieveMonthYearFromCreateCalenderAc: ${e.message}")
            }
        }
    }


    /**
     * The file name carries the current time in milliseconds, so separate saves get separate
     * files. The preview intent receives only the name, not the path, and the file sits in
     * filesDir.
     */
    private fun saveBitmapAndMoveToPreview(bitmap: Bitmap) {
        val fileName = "screenshot_${System.currentTimeMillis()}.png"
        val file = File(filesDir, fileName)

        try {
            // use closes the stream whether compress succeeds, returns false or throws.
            FileOutputStream(file).use { out ->
                // compress reports a failed write by returning false, which goes to the catch.
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) throw IOException("PNG not written")
                out.flush()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // A partly written file is removed, so the check below does not open it.
            file.delete()
            Toast.makeText(this, "Error saving screenshot: ${e.message}", Toast.LENGTH_SHORT).show()
        }

        // Delayed execution with cleanup
        withDelay(600) {
            // Verify file exists before proceeding
            if (file.exists()) {
                val intent = Intent(this, PreviewCalenderActivity::class.java).apply {
                    putExtra("PreviewCalenderKey", fileName)
                }
                startActivity(intent)
                // Clearing the image and resetting the empty area means that, on return from the
                // preview, the card is bare again and nextBtn asks for a new image.
                pickedImageUri = null
                removeCroppedOnlyHereFromSelectedCalender()
            }
        }
    }

    /**
     * Puts back each layout's placeholder drawable. Types outside 1 to 4 match no branch and are
     * left unchanged.
     */
    private fun removeCroppedOnlyHereFromSelectedCalender() {
        calenderConfig?.let { config ->
            when (config.layoutType) {
                1 -> binding.emptyAreaTop.setImageDrawable(getDrawable(R.drawable.top_empty_back))
                2 -> binding.emptyAreaBottom.setImageDrawable(getDrawable(R.drawable.down_empty_back))
                3 -> binding.emptyAreaLeft.setImageDrawable(getDrawable(R.drawable.left_empty_back))
                4 -> binding.rightEmptyArea.setImageDrawable(getDrawable(R.drawable.right_empty_back))
            }
        }
    }

    /**
     * Must run first, because every later step reads binding, monthsList or yearsList.
     * enableEdgeToEdge is applied only on API 34 and above, before the content view is set.
     */
    private fun initialSetup() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            enableEdgeToEdge()
        }
        setCustomSystemBarsAppearance()
        binding = ActivityReplacePhotoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.applyWindowInsetsWhenSupported()
        hideSystemNavigationBar()


        monthsList.addAll(
            listOf(
                "January",
                "February",
                "March",
                "April",
                "May",
                "June",
                "July",
                "August",
                "September",
                "October",
                "November",
                "December"
            )
        )
        yearsList = (1980..2050).map { it.toString() }

        hideTopBarAddDecorator(binding.calView)
        hideTopBarAddDecorator(binding.calView2)
        hideTopBarAddDecorator(binding.calView3)
        hideTopBarAddDecorator(binding.calView4)
    }

    private fun setImageUriToEmptyArea(imageUri: Uri) {
        calenderConfig?.let { config ->
            when (config.layoutType) {
                1 -> {  // Only top corners rounded
                    val inputStream = contentResolver.openInputStream(imageUri)
                    val bitmap = BitmapFactory.decodeStream(inputStream)
                    val drawable = RoundedCornerTopBot(
                        bitmap!!,
                        resources.getDimension(com.intuit.ssp.R.dimen._12ssp),
                        tl = true, tr = true
                    )
                    binding.emptyAreaTop.setImageDrawable(drawable)
                    inputStream?.close()
                }

                2 -> {  // Only bottom corners rounded
                    val inputStream = contentResolver.openInputStream(imageUri)
                    val bitmap = BitmapFactory.decodeStream(inputStream)
                    val drawable = RoundedCornerTopBot(
                        bitmap!!,
                        resources.getDimension(com.intuit.ssp.R.dimen._12ssp),
                        bl = true, br = true
                    )
                    binding.emptyAreaBottom.setImageDrawable(drawable)
                    inputStream?.close()
                }

                3 -> {  // Left side rounded
                    val inputStream = contentResolver.openInputStream(imageUri)
                    val bitmap = BitmapFactory.decodeStream(inputStream)
                    val drawable = RoundedCornersDrawable(
                        bitmap!!,
                        resources.getDimension(com.intuit.ssp.R.dimen._12ssp),
                        tl = true, bl = true // Only left side
                    )
                    binding.emptyAreaLeft.setImageDrawable(drawable)
                    inputStream?.close()
                }

                4 -> {  // Right side rounded
                    val inputStream = contentResolver.openInputStream(imageUri)
                    val bitmap = BitmapFactory.decodeStream(inputStream)
                    val drawable = RoundedCornersDrawable(
                        bitmap!!,
                        resources.getDimension(com.intuit.ssp.R.dimen._12ssp),
                        tr = true, br = true // Only right side
                    )
                    binding.rightEmptyArea.setImageDrawable(drawable)
                    inputStream?.close()
                }

                else -> { // Default bottom rounded
                    val inputStream = contentResolver.openInputStream(imageUri)
                    val bitmap = BitmapFactory.decodeStream(inputStream)
                    val drawable = RoundedCornersDrawable(
                        bitmap!!,
                        resources.getDimension(com.intuit.ssp.R.dimen._12ssp),
                        bl = true, br = true
                    )
                    binding.emptyAreaBottom.setImageDrawable(drawable)
                    inputStream?.close()
                }
            }
        }
    }


    /**
     * Wraps the cropped bitmap in a drawable with the corners picked by the tl, tr, bl and br
     * flags, using the _12ssp dimension as the radius. Types 1 and 2 use RoundedCornerTopBot.
     * Types 3, 4 and any other value use RoundedCornersDrawable, and the fallback draws into the
     * bottom area, like type 2. Called on the main thread from the crop button, before the
     * capture.
     */
    internal fun setImageBitmapToEmptyArea(bitmap: Bitmap) {
        calenderConfig?.let { config ->
            when (config.layoutType) {
                1 -> {  // Only top corners rounded
                    val drawable = RoundedCornerTopBot(
                        bitmap,
                        resources.getDimension(com.intuit.ssp.R.dimen._12ssp),
                        tl = true, tr = true
                    )
                    binding.emptyAreaTop.setImageDrawable(drawable)
                }

                2 -> {  // Only bottom corners rounded
                    val drawable = RoundedCornerTopBot(
                        bitmap,
                        resources.getDimension(com.intuit.ssp.R.dimen._12ssp),
                        bl = true, br = true
                    )
                    binding.emptyAreaBottom.setImageDrawable(drawable)
                }

                3 -> {  // Left side corners rounded (full rounded on left edges)
                    val drawable = RoundedCornersDrawable(
                        bitmap,
                        resources.getDimension(com.intuit.ssp.R.dimen._12ssp),
                        tl = true, bl = true
                    )
                    binding.emptyAreaLeft.setImageDrawable(drawable)
                }

                4 -> {  // Right side corners rounded (full rounded on right edges)
                    val drawable = RoundedCornersDrawable(
                        bitmap,
                        resources.getDimension(com.intuit.ssp.R.dimen._12ssp),
                        tr = true, br = true
                    )
                    binding.rightEmptyArea.setImageDrawable(drawable)
                }

                else -> {// Default case - round bottom corners
                    val drawable = RoundedCornersDrawable(
                        bitmap,
                        resources.getDimension(com.intuit.ssp.R.dimen._12ssp),
                        bl = true, br = true
                    )
                    binding.emptyAreaBottom.setImageDrawable(drawable)
                }
            }
        }
    }


    /**
     * Each call builds a new Dialog and replaces progressDialog, so hideLoading dismisses only the
     * latest one. The transparent window background lets the custom layout's own shape show.
     * Because the dialog is cancelable, the back key can close it while the crop is still running.
     */
    protected fun showLoading(message: String) {
        val view = layoutInflater.inflate(R.layout.progress_dialogue_lyt, null)
        val builder = Dialog(this)
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE)
        builder.setContentView(view)
        val window = builder.window
        if (window != null)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        builder.setCancelable(true)
        progressDialog = builder
        view.findViewById<TextView>(R.id.progress_message).text = message
        progressDialog?.show()
    }

    /**
     * An exception thrown by dismiss is logged and not rethrown, so the crop callback always
     * finishes.
     */
    protected fun hideLoading() {
        try {
            progressDialog?.dismiss()
        } catch (e: Exception) {
            Log.d(TAG, "hideLoading: Exception in hiding a progress Dialogue ${e.message}")
        }
    }

    /**
     * The native ad loads only when consent was given, the remote flag is true or missing (the ?:
     * true default), and the network is up. Every other case hides adView, so no empty ad space is
     * left.
     */
    private fun checkConsentThenLoadAd() {
        if (AdsConsentManager.getConsentResult(this)) {
            if (CommonKeysKotlin.remoteConfigValues["Native_Replace_Photo_Calender"] ?: true) {
                if (isNetworkAvailable()) {
                    binding.adView.makeViewVisible()
                    val nativeAdConfig = NativeAdConfig(
                        getString(R.string.admob_native_internal), true, true, layoutId = R.layout.layout_admob_native_ad_small
                    )
                    val nativeAdHelper = NativeAdHelper(this,this, nativeAdConfig)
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

    /**
     * Unlike the native ad, the banner flag must be present and exactly true, so a missing key
     * hides the banner. PrinterApp.canLoadAndShowAds must also be true, but the consent result is
     * not checked here.
     */
    private fun showBannerAd() {
        if (isNetworkAvailable() && PrinterApp.canLoadAndShowAds &&
            CommonKeysKotlin.remoteConfigValues["Collapsible_Banner_Replace_Photo_Calender"] == true
        ) {
            binding.flBanner.makeViewVisible()
            config = BannerAdConfig(getString(R.string.admob_croplabel_banner_id), true, true, true)
            bannerAdHelperClass = BannerAdHelper(this, this, config)
            bannerAdHelperClass.setMyView(binding.flBanner)
            bannerAdHelperClass.setShimmer(binding.shimer.shimmerContainerBanner)
            bannerAdHelperClass.loadAndShowCollapsibleBannerAd()
        } else {
            binding.flBanner.makeViewGone()
        }
    }

    /**
     * On API 30 and above the navigation bar is hidden and comes back for a moment on a swipe.
     * Older versions get the same effect from the immersive-sticky and hide-navigation flags.
     */
    fun hideSystemNavigationBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ViewCompat.getWindowInsetsController(window.decorView)?.let { controller ->
                controller.systemBarsBehavior =
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                controller.hide(WindowInsetsCompat.Type.navigationBars())

                window.decorView.rootWindowInsets
                    ?.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.navigationBars())

                // This runs after enableEdgeToEdge in initialSetup, so on API 30 and above the
                // decor view fits the system windows again.
                window.setDecorFitsSystemWindows(true)
            }
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            )
        }
    }

}
