/*
 * Turns a photo or gallery image into text, and a scanned QR or barcode into a note. Both camera
 * buttons check the camera permission before launching anything. Gallery and camera images are
 * decoded to a Bitmap, run through ML Kit's on-device Latin text recognizer, and any non-empty
 * result is forwarded to OcrNotesActivity. Scanned barcode contents go to QrNotesActivity instead.
 * A progress dialog covers the recognition step, and photoUri is saved across recreation so a
 * camera result can still find its file. Banner and native ads load only when consent,
 * connectivity and remote-config flags allow.
 */
package com.zalvotor.smart.print.ui.ocr

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.print.PrintAttributes
import android.print.PrintManager
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.TextView
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.zalvotor.smart.print.PrinterApp
import com.zalvotor.smart.print.R
import com.zalvotor.smart.print.adapter.ImageDocumentAdapter
import com.zalvotor.smart.print.databinding.ActivityOcrBinding
import com.zalvotor.smart.print.model.MoreImagesModel
import com.zalvotor.smart.print.new_admob_ads.OpenApp
import com.zalvotor.smart.print.new_admob_ads.banner_ad.BannerAdConfig
import com.zalvotor.smart.print.new_admob_ads.banner_ad.BannerAdHelper
import com.zalvotor.smart.print.new_admob_ads.native_ad.NativeAdConfig
import com.zalvotor.smart.print.new_admob_ads.native_ad.NativeAdHelper
import com.zalvotor.smart.print.new_admob_ads.showSimpleInterstitial
import com.zalvotor.smart.print.ui.dialog.AlertDialogHome
import com.zalvotor.smart.print.ui.dialog.ErrorDialogue
import com.zalvotor.smart.print.ui.qrcode.QrNotesActivity
import com.zalvotor.smart.print.utils.AdsConsentManager
import com.zalvotor.smart.print.utils.CommonKeysKotlin
import com.zalvotor.smart.print.utils.applyWindowInsetsWhenSupported
import com.zalvotor.smart.print.utils.isNetworkAvailable
import com.zalvotor.smart.print.utils.makeViewGone
import com.zalvotor.smart.print.utils.makeViewVisible
import com.zalvotor.smart.print.utils.setCustomSystemBarsAppearance
import com.zalvotor.smart.print.utils.setOnSingleClickListener
import com.zalvotor.smart.print.utils.showToast
import com.zalvotor.smart.print.utils.toBitmap
import com.zalvotor.smart.print.utils.withDelay
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanIntentResult
import com.journeyapps.barcodescanner.ScanOptions
import java.io.File
import java.io.IOException

class OcrActivity : AppCompatActivity() {
    /**
     * Inflated in initialSetup, so any method that touches views must run after it; onCreate calls
     * initialSetup first for this reason.
     */
    lateinit var binding: ActivityOcrBinding
    private val TAG = "OcrActivity"
    /**
     * Assigned only inside the visible-banner branch of showBannerAd, as is bannerAdHelperClass;
     * on the other branch both stay uninitialized.
     */
    lateinit var config: BannerAdConfig

    /**
     * Content URI of the file the camera app writes into; set by openCamera and read back by
     * cameraLauncher's callback.
     */
    private var photoUri: Uri? = null
    private var progressDialog: Dialog? = null
    /**
     * Holds the most recent recognition result and is what moveToOcrNotesActivity sends on.
     */
    var scannedText: String? = null
    /**
     * Created in initialSetup and released in onDestroy; processImage dereferences it with !!,
     * which is safe only because initialSetup runs before any button can be tapped.
     */
    private var recognizer: TextRecognizer? = null
    private var selectImageLauncher: ActivityResultLauncher<Intent>? = null
    private var cameraLauncher: ActivityResultLauncher<Intent>? = null
    private var photoPickerLauncher: ActivityResultLauncher<PickVisualMediaRequest>? = null
    private var isInternetAvailable = ""
    private var barcodeLauncher: ActivityResultLauncher<ScanOptions>? = null

    lateinit var bannerAdHelperClass: BannerAdHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A photo the camera is taking while this screen was recreated keeps its URI.
        photoUri = savedInstanceState?.getParcelable("photoUri")
        // Must come before the ad and click-listener setup below, because it inflates the binding
        // those methods read.
        initialSetup()
        checkConsentThenLoadAd()
        showBannerAd()
        checkPermissions()
        onClickListeners()
        // The three result launchers are registered here, during onCreate, because the Activity
        // Result API rejects registration once the activity has reached STARTED.
        setImageOnGetResultForAndroidBelow12()
        setCameraLauncherForOcr()
        setCodeScanner()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Paired with the restore at the top of onCreate; without it, a process or configuration
        // recreation while the camera is open would return RESULT_OK with photoUri null.
        outState.putParcelable("photoUri", photoUri)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the ML Kit recognizer's resources; any recognition still running after this
        // point is not expected to deliver results.
        recognizer?.close()
    }

    private fun setCameraLauncherForOcr() {
        // Handles the camera's return; the camera writes the full image to the EXTRA_OUTPUT URI,
        // so the callback reads the file rather than result.data.
        cameraLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    // photoUri is assigned in openCamera just before the camera opens, and kept
                    // across a recreation by onSaveInstanceState. The loading dialog is shown only
                    // after the bitmap decodes, so the failure toast has nothing to hide.
                    photoUri?.toBitmap(this)?.let {
                        showLoading(getString(R.string.loading))
                        processImage(it)
                    } ?: showToast(getString(R.string.image_selection_failed))
                } else {
                    // Any non-OK code, including the user backing out of the camera, ends here
                    // with a toast and no loading dialog.
                    showToast(getString(R.string.image_selection_failed))
                }
            }
    }

    private fun onClickListeners() {
        // The permission is checked on every tap; when it is missing, only the system request is
        // shown, and the user has to tap again after granting for the scanner to open.
        binding.scanQrBtn.setOnSingleClickListener {
            if (ContextCompat.checkSelfPermission(
                    this, Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                launchBarCodeScanner()
            } else {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.CAMERA),
                    300
                )

            }

        }
        // The system photo picker needs no storage permission, so this path has no permission
        // check.
        binding.selectImageBtn.setOnSingleClickListener {
            getImageFromGallery()
        }
        // Same gate as the QR button, using the same request code 300, so a denial here reaches
        // the same settings-dialog logic in onRequestPermissionsResult.
        binding.selectCameraBtn.setOnSingleClickListener {
            if (ContextCompat.checkSelfPermission(
                    this, Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                openCamera()

            } else {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.CAMERA),
                    300
                )
            }

        }
        binding.backIV.setOnSingleClickListener { finish() }
    }

    /**
     * Builds an ACTION_IMAGE_CAPTURE intent aimed at a fresh private file; if createImageFile
     * returns null, nothing is launched and the tap has no visible effect.
     */
    private fun openCamera() {
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val photoFile = createImageFile()
        if (photoFile != null) {
            val photoURI = FileProvider.getUriForFile(
                this,
                "${packageName}.fileprovider",
                photoFile
            )
            // Stored before launch so the callback, which only gets a result code, knows where the
            // image was written.
            photoUri = photoURI
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
            // Without the write grant, the external camera app could not write to this app's
            // private file through the content URI.
            cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            OpenApp.setDisabledOnUserAction(true)
            cameraLauncher?.launch(cameraIntent)
        }
    }

    /**
     * Creates an empty file in app-private storage named like JPEG_<millis>_.jpg and returns it,
     * or null if it could not be created.
     */
    private fun createImageFile(): File? {
        val timeStamp = System.currentTimeMillis()
        val imageFileName = "JPEG_${timeStamp}_"
        val storageDir: File = filesDir
        val image =
            File(
                storageDir,
                "$imageFileName.jpg"
            )
        try {
            // createNewFile returns false when a file of that name already exists, for example two
            // taps within the same millisecond, and takeIf maps that to null.
            return image.takeIf { it.createNewFile() } // Return null if file creation failed
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }


    /**
     * Registered unconditionally from onCreate; the callback receives null when the user closes
     * the picker without choosing an image.
     */
    private fun setImageOnGetResultForAndroidBelow12() {
        photoPickerLauncher = this.registerForActivityResult(
            ActivityResultContracts.PickVisualMedia()
        ) { uri: Uri? ->
            if (AdsConsentManager.getConsentResult(this) && this.isNetworkAvailable() && CommonKeysKotlin.remoteConfigValues["Image_To_Txt_Inter"] ?: true) {
                // Both the dismissed and the failed callbacks continue to loadAndProcessImage, so
                // the chosen image is processed whether or not the ad shows.
                this.showSimpleInterstitial(
                    getString(R.string.admob_internal_inter_ids),
                    onAdDismissed = {
                        Log.d(TAG, "Interstitial: Closed")
                        loadAndProcessImage(uri)
                    },
                    onAdFailed = {
                        Log.d(TAG, "Interstitial: Failed")
                        loadAndProcessImage(uri)
                    },
                    onAdShowed = {
                        Log.d(TAG, "Interstitial: Showed")
                    }
                )
            }else{
                loadAndProcessImage(uri)
            }
        }
    }
     /**
      * Validates the URI by reading its DISPLAY_NAME through the content resolver, decodes it to a
      * Bitmap, and hands that to processImage.
      */
     fun loadAndProcessImage(uri: Uri?){
         // The dialog is shown before any checks, so each of the three failure branches below must
         // call hideLoading; on success, processImage's listeners hide it instead.
         showLoading(getString(R.string.loading))
         uri?.let {
             // A null cursor, a null name or a null URI each lead to the failure toast;
             // getColumnIndexOrThrow throws IllegalArgumentException if the provider offers no
             // DISPLAY_NAME column.
             val selectedImageName = contentResolver.query(it, null, null, null, null)?.use { cursor ->
                 val nameIndex = cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)
                 cursor.moveToFirst()
                 cursor.getString(nameIndex)
             }
             selectedImageName?.let {
                 // The name itself is not used beyond this check; decoding goes through the shared
                 // Uri.toBitmap extension, whose null result is treated as a failed selection.
                 val bitmap = uri.toBitmap(this)
                 bitmap?.let {
                     processImage(it)
                 } ?: run {
                     showToast(getString(R.string.image_selection_failed))
                     hideLoading()
                 }
             } ?: run {
                 showToast(getString(R.string.image_selection_failed))
                 hideLoading()
             }
         } ?: run {
             showToast(getString(R.string.image_selection_failed))
             hideLoading()
         }

    }

    /**
     * Runs once at startup and asks for both permissions in one dialog if either is missing; both
     * requests use code 300, with CAMERA first in every array.
     */
    private fun checkPermissions() {
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                this, Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Because CAMERA is always element 0, onRequestPermissionsResult can look only at
            // grantResults[0] for code 300 regardless of which call made the request.
            ActivityCompat.requestPermissions(
                this, arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ), 300
            )
        }
    }

    /**
     * The recognized text travels under the "Ocr_Notes_Scan_Key" extra; OcrNotesActivity has to
     * read that same key.
     */
    private fun moveToOcrNotesActivity() {
        val intent = Intent(this, OcrNotesActivity::class.java)
        intent.putExtra("Ocr_Notes_Scan_Key", scannedText)
        startActivity(intent)
    }

    /**
     * Runs ML Kit text recognition asynchronously and routes the outcome: non-empty text opens the
     * notes screen, while empty text or an error shows ErrorDialogue; every path ends by hiding
     * the loading dialog.
     */
    private fun processImage(photoBitmap: Bitmap) {
        // Rotation 0 means the bitmap is taken as upright, so text in a sideways photo is
        // recognized only as well as the recognizer copes with it unrotated.
        val image = InputImage.fromBitmap(photoBitmap, 0)
        // Process the image
        recognizer!!.process(image)
            .addOnSuccessListener { result ->
                withDelay(800) {
                    scannedText = result.text
                    // result.text is the whole recognized text joined from all blocks; a photo
                    // with no readable text gives an empty string and takes the error branch.
                    if (result.text.isNotEmpty()) {
                        moveToOcrNotesActivity()
                        hideLoading()
                    } else {
                        ErrorDialogue(this).show()
                        hideLoading()
                    }
                }

            }
            .addOnFailureListener { e ->
                Log.d(TAG, "processImage: $e")
                ErrorDialogue(this).show()
                hideLoading()
            }
    }

    private fun printImageDocument(file: File) {
        val printManager = getSystemService(PRINT_SERVICE) as PrintManager
        val jobName = "Image Document"
        try {
            val adapter = ImageDocumentAdapter(this, file.toUri())
            printManager.print(jobName, adapter, PrintAttributes.Builder().build())
        } catch (e: java.lang.Exception) {
            Log.d(TAG, "" + e.message)
            showToast("Can't read pdf file")
        }
    }

    /**
     * Limits the picker to images, and sets the OpenApp flag beforehand, as openCamera,
     * launchBarCodeScanner and openAppSettings also do, just before leaving for another screen.
     */
    private fun getImageFromGallery() {

        OpenApp.setDisabledOnUserAction(true)
        photoPickerLauncher?.launch(
            PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly)
                .build()
        )
    }

    /**
     * Sets up the window, inflates the layout and creates the recognizer; all three must exist
     * before the other setup steps in onCreate.
     */
    private fun initialSetup() {
        // Edge-to-edge is switched on only from API 34 upward, and system-bar insets are then
        // handled by applyWindowInsetsWhenSupported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            enableEdgeToEdge()
        }
        setCustomSystemBarsAppearance()
        binding = ActivityOcrBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.applyWindowInsetsWhenSupported()
        hideSystemNavigationBar()
        // DEFAULT_OPTIONS selects the Latin-script model, so text in other scripts is not
        // recognized by this client.
        recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
    }


    /**
     * A null contents value is how the ZXing ScanContract reports a cancelled scan; any decoded
     * value, even an empty one, is forwarded under "Qr_Code_Scan_Key".
     */
    private fun setCodeScanner() {
        barcodeLauncher = registerForActivityResult<ScanOptions, ScanIntentResult>(
            ScanContract()
        ) { result: ScanIntentResult ->
            if (result.contents == null) {
                Toast.makeText(this, "Cancelled", Toast.LENGTH_LONG).show()
            } else {
                val intent = Intent(this, QrNotesActivity::class.java)
                intent.putExtra("Qr_Code_Scan_Key", result.contents)
                startActivity(intent)
            }
        }

    }

    private fun launchBarCodeScanner() {
        val options = ScanOptions()
        // ALL_CODE_TYPES accepts QR codes and the linear barcode formats alike, so any supported
        // code ends up on the QR notes screen.
        options.setDesiredBarcodeFormats(ScanOptions.ALL_CODE_TYPES)
        options.setPrompt("Scan a barcode")
        options.setCameraId(0) // Use a specific camera of the device
        options.setBeepEnabled(false)
        // Asks the scanner to also save an image of the scanned barcode with its result.
        options.setBarcodeImageEnabled(true)
        try {
            OpenApp.setDisabledOnUserAction(true)
            barcodeLauncher?.launch(options)
        } catch (e: java.lang.Exception) {
            Log.d(TAG, "launchBarCodeScanner: " + e.message)
            OpenApp.setDisabledOnUserAction(false)
        }
    }

    /**
     * Hides only the navigation bar; on API 30 and above through the insets controller, and on
     * older versions through the legacy systemUiVisibility flags.
     */
    fun hideSystemNavigationBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowInsetsController =
                ViewCompat.getWindowInsetsController(window.decorView)
            if (windowInsetsController != null) {
                // With this behavior, a swipe from the edge shows the bar temporarily, and it
                // hides again without the app doing anything.
                windowInsetsController.systemBarsBehavior =
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars())

                // You can still handle insets if needed
                val insets = window.decorView.rootWindowInsets?.getInsetsIgnoringVisibility(
                    WindowInsetsCompat.Type.navigationBars()
                )

                // Passing true keeps the content laid out inside the system-bar areas instead of
                // drawing behind them.
                window.setDecorFitsSystemWindows(true)
            }
        } else {
            // IMMERSIVE_STICKY plus HIDE_NAVIGATION is the pre-API-30 equivalent: the bar
            // reappears on swipe and hides again by itself.
            window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        }
    }

    /**
     * Handles the permission results for requests made with code 300 by checkPermissions and both
     * camera buttons.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {


            800 -> {
                if (grantResults.isNotEmpty()) {
                    val readPermission = grantResults[0]
                }
            }

            300 -> {
                if (
                    (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED)

                ) {
                    // After a denial, shouldShowRequestPermissionRationale returning false means
                    // the system will not show the prompt again, so the only way left to grant is
                    // the settings screen offered by the dialog.
                    if (
                        !ActivityCompat.shouldShowRequestPermissionRationale(
                            this,
                            Manifest.permission.CAMERA
                        ))
                     {
                        showStorageSettingsDialog("taking pictures")
                    }
                }
            }
        }
    }
    /**
     * permissionType is inserted into the message text; the positive button is the only one wired
     * to an action, and it opens the app settings.
     */
    private fun showStorageSettingsDialog(permissionType: String) {
        AlertDialogHome(
            this,
            "Smart Printer requires Camera permission for $permissionType. You can grant this permission in App Settings",
            "No",
            "Settings",
            "",
            R.drawable.ic_icon_permission,
        ) { openAppSettings() }.show()
    }

    /**
     * The "package" URI scheme targets this app's own details page in system settings, where the
     * user can change its permissions.
     */
    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.setData(Uri.fromParts("package", packageName, null))
        OpenApp.setDisabledOnUserAction(true)
        startActivity(intent)
    }



    //<editor-fold desc="Alert Dialog">

    protected fun showLoading(message: String) {

        //inflate view
        val view: View = layoutInflater.inflate(R.layout.progress_dialogue_lyt, null)

        //find text view
        val tvProgress = view.findViewById<TextView>(R.id.progress_message)

        //set message
        tvProgress.text = message

        //set up alert dialog
        progressDialog = Dialog(this)
        // Each showLoading call builds a new Dialog and overwrites the reference, so hideLoading
        // can only dismiss the most recent one.
        progressDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        progressDialog!!.setContentView(view)
        progressDialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        //set cancelable
        progressDialog!!.setCancelable(true)

        //show alert dialog
        progressDialog!!.show()
    }

    /**
     * Hide loading dialog
     */
    protected fun hideLoading() {
        // Dismissing can throw if the activity's window is already gone, for example when
        // recognition finishes after the screen closed; the exception is logged and ignored.
        try {
            progressDialog?.dismiss()
        } catch (e: Exception) {
            Log.d(TAG, "hideLoading: Exception in hiding a progress Dialogue ${e.message}")

        }
    }

    /**
     * Shows a collapsible banner only when the network is up, PrinterApp.canLoadAndShowAds is
     * true, and the flag is exactly true; otherwise the container is collapsed.
     */
    private fun showBannerAd() {
        if (
            this.isNetworkAvailable()
            && PrinterApp.canLoadAndShowAds
            && CommonKeysKotlin.remoteConfigValues["Collapsible_Banner_Ocr"] == true
        ) {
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
            // Loading starts only after the target view and shimmer are attached, since the helper
            // draws into those views.
            bannerAdHelperClass.loadAndShowCollapsibleBannerAd()
        } else {
            binding.flBanner.makeViewGone()
        }


    }

    /**
     * Decides whether the native ad container is shown: it is hidden without consent, when the
     * "Native_Ocr" flag is false, or when offline, and it is filled by NativeAdHelper otherwise.
     */
    private fun checkConsentThenLoadAd() {
        if (!AdsConsentManager.getConsentResult(this)) {
            binding.adView.makeViewGone()
        } else if (CommonKeysKotlin.remoteConfigValues["Native_Ocr"] ?: true) {
            // This branch also runs when the "Native_Ocr" key is missing, because the elvis
            // operator defaults it to true.
            if (this.isNetworkAvailable()) {
                binding.adView.makeViewVisible()
                NativeAdHelper(
                    this, this, NativeAdConfig(
                        getString(R.string.admob_native_internal),
                        shimmerEnabled = true,
                        true,
                        R.layout.layout_admob_native_ad_small
                    )
                ).apply {
                    // Sets the content view and shimmer before loadAndShowNativeAd is called, so
                    // the helper has somewhere to draw when the ad arrives.
                    setNativeContentView(binding.flNative)
                    setShimmerLayoutView(binding.includeShimmer.shimmerContainerNative)
                }.loadAndShowNativeAd()
            } else {
                Log.d(TAG, "loadNativeAd: No Internet")
                binding.adView.makeViewGone()
            }
        } else {
            binding.adView.makeViewGone()
        }
    }
    //</editor-fold>

    private fun setImageOnGetResultForAndroid12AndGreater() {
        selectImageLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    val imgUri = result.data?.data
                    var selectedImageName: String? = null
                    imgUri?.let { uri ->
                        contentResolver.query(uri, null, null, null, null)
                            ?.use { cursor ->
                                val nameIndex =
                                    cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)
                                cursor.moveToFirst()
                                selectedImageName = cursor.getString(nameIndex)
                            }
                    }
                    if (imgUri != null && selectedImageName != null) {
                        Log.d(TAG, "setImageOnGetResult: $imgUri")
                        MoreImagesModel(selectedImageName!!, imgUri, false)
                    } else showToast(getString(R.string.image_selection_failed))
                } else {
                    showToast(getString(R.string.image_selection_failed))
                }
            }
    }


}
