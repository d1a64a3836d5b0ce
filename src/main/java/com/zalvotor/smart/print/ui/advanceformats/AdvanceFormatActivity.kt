/*
 * Lets the user choose between a multiple-photo print layout and a framed single-photo print, pick
 * the images with the system photo picker, and open the matching preview screen. onCreate inflates
 * the binding first, registers the four picker launchers, starts up to two native ads and one
 * banner, then wires the click listeners. Clicks only change selectedItem,
 * detailMultiplePhotosSelectedItem, maxMulPhotosSize and detailFrameSelectedItem, and the Next
 * button reads them to choose a launcher. Picked images reach the preview screens through
 * CommonKeysKotlin: a list of file paths for multiple photos or a single URI for a frame, plus a
 * layout number in the intent extra.
 */
package com.zalvotor.smart.print.ui.advanceformats

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.provider.Settings
import android.util.Log
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.core.app.ActivityCompat
import com.zalvotor.smart.print.PrinterApp
import com.zalvotor.smart.print.R
import com.zalvotor.smart.print.databinding.ActivityAdvanceFormatBinding
import com.zalvotor.smart.print.new_admob_ads.OpenApp
import com.zalvotor.smart.print.new_admob_ads.banner_ad.BannerAdConfig
import com.zalvotor.smart.print.new_admob_ads.banner_ad.BannerAdHelper
import com.zalvotor.smart.print.new_admob_ads.native_ad.NativeAdConfig
import com.zalvotor.smart.print.new_admob_ads.native_ad.NativeAdHelper
import com.zalvotor.smart.print.ui.dialog.AlertDialog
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

class AdvanceFormatActivity : AppCompatActivity() {
    /**
     * The four multiple-photo tiles and their tick icons are filled in initialSetup in display
     * order, so list index 0 belongs to layout number 1. They stay null until then.
     */
    private var mulPLinearList: List<LinearLayout>? = null
    private var mulPRadioList: List<ImageView>? = null
    /**
     * The frame tiles and their tick icons use the same index order, with index 0 for frame number
     * 1.
     */
    private var mulFrameLinearList: List<LinearLayout>? = null
    private var mulFRadioList: List<ImageView>? = null

    private var photoPickerLauncher: ActivityResultLauncher<PickVisualMediaRequest>? = null
    private var multipleImage4Picker: ActivityResultLauncher<PickVisualMediaRequest>? = null
    private var multipleImage6Picker: ActivityResultLauncher<PickVisualMediaRequest>? = null
    private var multipleImage9Picker: ActivityResultLauncher<PickVisualMediaRequest>? = null

    /**
     * 1 is multiple-photo mode and 2 is frame mode. topSelectionListeners sets it to 1 before any
     * click, so Next starts in multiple-photo mode.
     */
    private var selectedItem: Int? = null
    /**
     * Layout number 1 to 4, sent to the preview as Preview_Mul_Key. Layouts 1 and 2 both need 4
     * images, so this field, not maxMulPhotosSize, tells them apart.
     */
    private var detailMultiplePhotosSelectedItem: Int? = null
    private var detailFrameSelectedItem: Int? = null
    /**
     * The exact number of images a multiple-photo pick must return: 4 for layouts 1 and 2, 6 for
     * layout 3, 9 for layout 4. Next also uses it to choose which launcher to run.
     */
    private var maxMulPhotosSize = 4

    lateinit var binding: ActivityAdvanceFormatBinding

    private val TAG = "AdvanceFormatActivity"

    private var isInternetAvailable = ""

    /**
     * These are assigned only when showBannerAd takes its visible branch, so they are
     * uninitialized whenever the banner stays hidden.
     */
    lateinit var bannerAdHelperClass: BannerAdHelper
    lateinit var config: BannerAdConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This runs first because every later step reads binding, and binding is inflated here.
        initialSetup()
        getImageOnPick()
        showBannerAd()
        checkConsentThenLoadAdForPreviewFrameItem()
        checkConsentThenLoadAd()
        // All launchers are registered during onCreate because the Activity Result API requires
        // registration before the activity is started.
        setImagesForMultiple4PhotosOnPick()
        setImagesForMultiple6PhotosOnPick()
        setImagesForMultiple9PhotosOnPick()
        onClickListeners()
    }

    private fun onClickListeners() {
        topSelectionListeners()
        multiplePrintLayoutListeners()
        printFrameLayoutListeners()

        binding.backIV.setOnSingleClickListener {
            finish()
        }

        // In multiple-photo mode, maxMulPhotosSize picks the launcher registered with the same
        // limit. Values other than 4, 6 or 9 launch nothing. Any other mode opens the single-image
        // picker.
        binding.nextBtn.setOnSingleClickListener {

            if (selectedItem == 1) {
                when (maxMulPhotosSize) {
                    4 -> {
                        val request = PickVisualMediaRequest.Builder()
                            .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly)
                            .build()

                        multipleImage4Picker?.launch(request)
                    }

                    6 -> {
                        val request = PickVisualMediaRequest.Builder()
                            .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly)
                            .build()

                        multipleImage6Picker?.launch(request)
                    }

                    9 -> {
                        val request = PickVisualMediaRequest.Builder()
                            .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly)
                            .build()

                        multipleImage9Picker?.launch(request)
                    }
                }

            } else {
                photoPickerLauncher?.launch(
                    PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                )
            }
        }
    }


    /**
     * The picker lets the user choose up to 4 images, and the result is accepted only when its
     * count equals maxMulPhotosSize as read when the result arrives. For example, picking 3 images
     * for layout 1 shows the toast and opens nothing. A cancelled pick returns an empty list and
     * also shows the toast.
     */
    private fun setImagesForMultiple4PhotosOnPick() {
        Log.d(TAG, "setImagesForMutiplePhotosOnPick: $maxMulPhotosSize")

        multipleImage4Picker = registerForActivityResult(
            ActivityResultContracts.PickMultipleVisualMedia(4)
        ) { uriList ->
            val requiredImages = maxMulPhotosSize

            if (uriList.size == requiredImages) {
                handleSelectedMultiplePhotos(uriList)
            } else {
                showToast("Please select $requiredImages images to continue")
            }
        }
    }

    /**
     * This is the same flow with a picker limit of 6, used only when layout 3 has set
     * maxMulPhotosSize to 6.
     */
    private fun setImagesForMultiple6PhotosOnPick() {
        Log.d(TAG, "setImagesForMutiplePhotosOnPick: $maxMulPhotosSize")

        multipleImage6Picker = registerForActivityResult(
            ActivityResultContracts.PickMultipleVisualMedia(6)
        ) { uriList ->
            val requiredImages = maxMulPhotosSize

            if (uriList.size == requiredImages) {
                handleSelectedMultiplePhotos(uriList)
            } else {
                showToast("Please select $requiredImages images to continue")
            }
        }
    }

    /**
     * This is the same flow with a picker limit of 9, matching layout 4.
     */
    private fun setImagesForMultiple9PhotosOnPick() {
        Log.d(TAG, "setImagesForMutiplePhotosOnPick: $maxMulPhotosSize")

        multipleImage9Picker = registerForActivityResult(
            ActivityResultContracts.PickMultipleVisualMedia(9)
        ) { uriList ->
            val requiredImages = maxMulPhotosSize

            if (uriList.size == requiredImages) {
                handleSelectedMultiplePhotos(uriList)
            } else {
                showToast("Please select $requiredImages images to continue")
            }
        }
    }

    private fun handleSelectedMultiplePhotos(uriList: List<Uri>) {
        // The shared list is cleared first so paths from an earlier pick never mix with this one.
        // A URI with no file path (e.g. a cloud photo) ends the pick with a toast.
        CommonKeysKotlin.selectedMulPhotosPathList.clear()
        for (uri in uriList) {
            val imagePath = getRealPathFromURI(uri)
            if (imagePath == null) {
                showToast(getString(R.string.image_selection_failed))
                return
            }
            CommonKeysKotlin.selectedMulPhotosPathList.add(imagePath)
        }
        // The stored paths are read from CommonKeysKotlin, and the intent carries only the layout
        // number.
        val intent = Intent(this, PreviewMultiplePhotosActivity::class.java)
        intent.putExtra("Preview_Mul_Key", detailMultiplePhotosSelectedItem)
        startActivity(intent)
    }

    /**
     * Returns null when the query returns no cursor or no rows, or the provider has no DATA
     * column. The finally block closes the cursor.
     */
    fun getRealPathFromURI(contentUri: Uri): String? {
        // Only the DATA column, the file-system path stored for a media row, is requested.
        val proj = arrayOf(MediaStore.Images.Media.DATA)
        var path: String? = null
        var cursor: Cursor? = null
        try {
            cursor = contentResolver.query(contentUri, proj, null, null, null)
            // -1 stands for both a null cursor and a missing column, so the single check below
            // covers both.
            val index = cursor?.getColumnIndex(MediaStore.Images.Media.DATA) ?: -1
            if (cursor != null && index >= 0 && cursor.moveToFirst()) {
                path = cursor.getString(index)
            }
        } finally {
            cursor?.close()
        }
        return path
    }

    /**
     * The frame number goes in the intent, and the chosen image is already stored in
     * CommonKeysKotlin.previewFrameBitmap by the picker callback.
     */
    private fun moveToPreviewFrameActivity() {
        val intent = Intent(this, PreviewFrameActivity::class.java)
        intent.putExtra("Preview_Frame_Key", detailFrameSelectedItem)
        startActivity(intent)
    }

    /**
     * The styling depends only on selectedItem. 1 highlights the multiple-photo button and shows
     * its scroll view, and any other value highlights the frame button and shows the frame scroll
     * view.
     */
    private fun setTopSelection(selectedBtn: AppCompatButton) {
        if (selectedItem == 1) {
            binding.printMultiplePhotoBtn.background = resources.getDrawable(R.drawable.format_selection_back)
            binding.printMultiplePhotoBtn.setTextColor(getColor(R.color.white))

            binding.printWithFrameBtn.background = resources.getDrawable(R.drawable.format_unselected_back)
            binding.printWithFrameBtn.setTextColor(getColor(R.color.homeTxtColor))

            binding.mulScrolView.makeViewVisible()
            binding.frameScrolview.makeViewGone()

        } else {
            binding.printWithFrameBtn.background = resources.getDrawable(R.drawable.format_selection_back)
            binding.printWithFrameBtn.setTextColor(getColor(R.color.white))

            binding.printMultiplePhotoBtn.background = resources.getDrawable(R.drawable.format_unselected_back)
            binding.printMultiplePhotoBtn.setTextColor(getColor(R.color.homeTxtColor))

            binding.mulScrolView.makeViewGone()
            binding.frameScrolview.makeViewVisible()
        }
    }

    /**
     * Scales by the screen density and then truncates. For example, 10 dp at density 2.75 gives
     * 27.5, which becomes 27 px.
     */
    fun dpToPx(dp: Int, context: Context): Int {
        return (dp * context.resources.displayMetrics.density).toInt()
    }

    private fun initialSetup() {
        // Edge-to-edge display is turned on only on API 34 and newer.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            enableEdgeToEdge()
        }
        setCustomSystemBarsAppearance()
        // The binding is inflated and set as the content view before the inset handling runs on
        // its root.
        binding = ActivityAdvanceFormatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.applyWindowInsetsWhenSupported()

        hideSystemNavigationBar()

        // The order here must match the 1-based item numbers used by the selection methods.
        mulPLinearList = listOf(
            binding.mulLinear1,
            binding.mulLinear2,
            binding.mulLinear3,
            binding.mulLinear4
        )
        mulPRadioList = listOf(
            binding.mulLinearRadio1,
            binding.mulLinearRadio2,
            binding.mulLinearRadio3,
            binding.mulLinearRadio4
        )
        mulFrameLinearList = listOf(
            binding.linearFrame1,
            binding.linearFrame2,
            binding.linearFrame3,
            binding.linearFrame4
        )
        mulFRadioList = listOf(
            binding.printFrameRadio1,
            binding.printFrameRadio2,
            binding.printFrameRadio3,
            binding.printFrameRadio4
        )

    }

    private fun getImageOnPick() {
        // The single-image picker is used in frame mode.
        photoPickerLauncher = registerForActivityResult(
            ActivityResultContracts.PickVisualMedia()
        ) { uri ->
            if (uri != null) {
                // The display-name lookup only checks that the URI resolves to a readable row. The
                // URI itself, not a file path, is what gets stored.
                val fileName = contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                    val nameIndex = cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)
                    cursor.moveToFirst()
                    cursor.getString(nameIndex)
                }

                if (fileName != null) {
                    CommonKeysKotlin.previewFrameBitmap = uri
                    moveToPreviewFrameActivity()

                } else {
                    showToast(getString(R.string.image_selection_failed))
                }

            } else {
                showToast(getString(R.string.image_selection_failed))
            }
        }
    }

    private fun topSelectionListeners() {
        // The default is set once while the listeners are wired, and then only the two buttons
        // change it.
        selectedItem = 1

        // Each button records the mode first because setTopSelection reads selectedItem, not its
        // argument.
        binding.printMultiplePhotoBtn.setOnClickListener {
            selectedItem = 1
            setTopSelection(binding.printMultiplePhotoBtn)
        }

        binding.printWithFrameBtn.setOnClickListener {
            selectedItem = 2
            setTopSelection(binding.printWithFrameBtn)
        }
    }

    private fun multiplePrintLayoutListeners() {
        // These defaults match the first tile, so pressing Next with no tile tapped asks for 4
        // images for layout 1.
        detailMultiplePhotosSelectedItem = 1
        maxMulPhotosSize = 4

        // Each tile sets its layout number and image count together, so the two fields stay
        // consistent.
        binding.mulLinear1.setOnClickListener {
            detailMultiplePhotosSelectedItem = 1
            maxMulPhotosSize = 4

            multiplePrintDetailSelection(binding.mulLinear1)
        }

        binding.mulLinear2.setOnClickListener {
            detailMultiplePhotosSelectedItem = 2
            maxMulPhotosSize = 4

            multiplePrintDetailSelection(binding.mulLinear2)
        }

        binding.mulLinear3.setOnClickListener {
            detailMultiplePhotosSelectedItem = 3
            // Layout 3 is the only layout that needs 6 images.
            maxMulPhotosSize = 6

            multiplePrintDetailSelection(binding.mulLinear3)
        }

        binding.mulLinear4.setOnClickListener {
            detailMultiplePhotosSelectedItem = 4
            // Layout 4 is the only layout that needs 9 images.
            maxMulPhotosSize = 9

            multiplePrintDetailSelection(binding.mulLinear4)
        }
    }

    private fun printFrameLayoutListeners() {
        // The default frame is number 1, sent as Preview_Frame_Key if no frame tile is tapped.
        detailFrameSelectedItem = 1

        // Each frame tile changes only detailFrameSelectedItem, and the highlight is then redrawn
        // from that field.
        binding.linearFrame1.setOnClickListener {
            detailFrameSelectedItem = 1
            multiplePrintFrameDetailSelection(binding.mulLinear1)
        }

        binding.linearFrame2.setOnClickListener {
            detailFrameSelectedItem = 2
            multiplePrintFrameDetailSelection(binding.mulLinear2)
        }

        binding.linearFrame3.setOnClickListener {
            detailFrameSelectedItem = 3
            multiplePrintFrameDetailSelection(binding.mulLinear3)
        }

        binding.linearFrame4.setOnClickListener {
            detailFrameSelectedItem = 4
            multiplePrintFrameDetailSelection(binding.mulLinear4)
        }
    }


    /**
     * All four tiles and ticks are repainted. Each tile's 1-based position is compared with
     * detailMultiplePhotosSelectedItem. For example, item 3 selects index 2 and clears indexes 0,
     * 1 and 3. A null value clears all four.
     */
    private fun multiplePrintDetailSelection(selected: LinearLayout) {
        mulPLinearList?.forEachIndexed { index, linearLayout ->
            val i = index + 1

            if (detailMultiplePhotosSelectedItem == null || i != detailMultiplePhotosSelectedItem) {
                linearLayout.background = getDrawable(R.drawable.back_unselected_shape)

            } else {
                linearLayout.background = getDrawable(R.drawable.back_selected_shape)
            }
        }

        mulPRadioList?.forEachIndexed { index, radioIcon ->
            val i = index + 1

            if (detailMultiplePhotosSelectedItem == null || i != detailMultiplePhotosSelectedItem) {
                radioIcon.setImageDrawable(getDrawable(R.drawable.ic_icon_untick_format))

            } else {
                radioIcon.setImageDrawable(getDrawable(R.drawable.ic_icon_tick_format))
            }
        }
    }

    /**
     * The same repaint rule is applied to the frame tiles and ticks, driven by
     * detailFrameSelectedItem.
     */
    private fun multiplePrintFrameDetailSelection(selected: LinearLayout) {
        mulFrameLinearList?.forEachIndexed { index, linearLayout ->
            val i = index + 1

            if (detailFrameSelectedItem == null || i != detailFrameSelectedItem) {
                linearLayout.background = getDrawable(R.drawable.back_unselected_shape)

            } else {
                linearLayout.background = getDrawable(R.drawable.back_selected_shape)
            }
        }

        mulFRadioList?.forEachIndexed { index, radioIcon ->
            val i = index + 1

            if (detailFrameSelectedItem == null || i != detailFrameSelectedItem) {
                radioIcon.setImageDrawable(getDrawable(R.drawable.ic_icon_untick_format))

            } else {
                radioIcon.setImageDrawable(getDrawable(R.drawable.ic_icon_tick_format))
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only request code 708 is handled. An empty grantResults array, which a cancelled request
        // can produce, is treated as a denial.
        if (requestCode == 708) {
            if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                // Denied without a rationale to show: only the settings screen can grant it now
                val shouldShowSettings = !ActivityCompat.shouldShowRequestPermissionRationale(
                    this, Manifest.permission.WRITE_EXTERNAL_STORAGE
                )

                if (shouldShowSettings) {
                    showStorageSettingsDialog("external storage", "reading images")
                }
            }
        }
    }


    /**
     * The two arguments are placed into the dialog text. The trailing lambda passed to AlertDialog
     * opens this app's settings page.
     */
    private fun showStorageSettingsDialog(permission: String, permissionType: String) {
        AlertDialog(
            this,
            "Smart Printer requires $permission permission for $permissionType. You can grant this permission in App Settings",
            "No",
            "Settings",
            "",
            R.drawable.ic_icon_permission
        ) {
            openAppSettings()
        }
    }

    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // A package-scheme URI built from this app's own package name selects its details page
            // in Settings.
            data = Uri.fromParts("package", packageName, null)
        }
        // The OpenApp flag is set before startActivity, so it is already set when this activity
        // leaves the foreground for Settings.
        OpenApp.disabledOnUserAction = true
        startActivity(intent)
    }

    private fun moveToSelectMultiplePhotosActivity() {
        val intent = Intent(this, SelectMultiplePhotosActivity::class.java)
        intent.putExtra("Select_Mul_Key", detailMultiplePhotosSelectedItem)
        startActivity(intent)
    }


    private fun checkConsentThenLoadAd() {
        // Three checks must all pass: ad consent, the remote flag and network access. If any check
        // fails, adView is hidden so no empty ad space remains.
        if (AdsConsentManager.getConsentResult(this)) {
            // A missing remote-config key defaults to true here, so the native ad shows unless the
            // flag is explicitly false.
            if (CommonKeysKotlin.remoteConfigValues["Native_Select_Format_Ad_Format"] ?: true) {
                if (isNetworkAvailable()) {
                    binding.adView.makeViewVisible()
                    val nativeAdConfig = NativeAdConfig(
                        getString(R.string.admob_native_internal),
                        true,
                        true,
                        R.layout.layout_admob_native_ad_with_media
                    )

                    // The helper fills flNative and uses the shimmer view from includeShimmer
                    // while the ad loads.
                    val nativeAdHelper = NativeAdHelper(this, this, nativeAdConfig)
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

    private fun checkConsentThenLoadAdForPreviewFrameItem() {
        // This uses the same checks and remote key as checkConsentThenLoadAd, but fills the second
        // ad slot (adView2, flNative2, includeShimmer2), so one remote flag controls both native
        // ads.
        if (AdsConsentManager.getConsentResult(this)) {
            if (CommonKeysKotlin.remoteConfigValues["Native_Select_Format_Ad_Format"] ?: true) {
                if (isNetworkAvailable()) {
                    binding.adView2.makeViewVisible()
                    val nativeAdConfig = NativeAdConfig(
                        getString(R.string.admob_native_internal),
                        true,
                        true,
                        R.layout.layout_admob_native_ad_with_media
                    )

                    val nativeAdHelper = NativeAdHelper(this, this, nativeAdConfig)
                    nativeAdHelper.setNativeContentView(binding.flNative2)
                    nativeAdHelper.setShimmerLayoutView(binding.includeShimmer2.shimmerContainerNative)
                    nativeAdHelper.loadAndShowNativeAd()

                } else {
                    Log.d(TAG, "loadNativeAd: No Internet")
                    binding.adView2.makeViewGone()
                }
            } else {
                binding.adView2.makeViewGone()
            }
        } else {
            binding.adView2.makeViewGone()
        }
    }

    private fun showBannerAd() {
        // Unlike the native ads, the banner needs its remote value to be exactly true, so a
        // missing key hides it. It also checks PrinterApp.canLoadAndShowAds instead of the consent
        // manager.
        if (isNetworkAvailable() && PrinterApp.canLoadAndShowAds
            && CommonKeysKotlin.remoteConfigValues["Collapsible_Banner_Select_Format_Ad_Format"] == true
        ) {
            binding.flBanner.makeViewVisible()
            config = BannerAdConfig(
                getString(R.string.admob_croplabel_banner_id),
                true,
                true,
                true
            )
            // The helper is stored in the lateinit field, and the collapsible banner is then
            // loaded into flBanner with its own shimmer.
            bannerAdHelperClass = BannerAdHelper(this, this, config)
            bannerAdHelperClass.setMyView(binding.flBanner)
            bannerAdHelperClass.setShimmer(binding.shimer.shimmerContainerBanner)
            bannerAdHelperClass.loadAndShowCollapsibleBannerAd()

        } else {
            binding.flBanner.makeViewGone()
        }
    }

}
