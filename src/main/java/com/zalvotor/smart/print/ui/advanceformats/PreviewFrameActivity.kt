/*
 * Shows the image held in CommonKeysKotlin.previewFrameBitmap inside one of four frame layouts,
 * then captures the framed view to a PNG file and sends that file to the system print service.
 * onCreate must run initialSetup first, because every later step uses binding. selectedOption is
 * read from the intent once. It then decides both how the layout is adjusted and which view is
 * captured. The Next button may show an interstitial first, and the capture runs only after that
 * ad closes or fails. lottieDialog is opened when the file is saved and is dismissed either after
 * the print job is handed off or when no file exists.
 */
package com.zalvotor.smart.print.ui.advanceformats

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.print.PrintAttributes
import android.print.PrintManager
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

import com.zalvotor.smart.print.R
import com.zalvotor.smart.print.adapter.PreviewFrameImageDocumentAdapter
import com.zalvotor.smart.print.databinding.ActivityPreviewFrameBinding
import com.zalvotor.smart.print.new_admob_ads.showSimpleInterstitial
import com.zalvotor.smart.print.utils.AdsConsentManager
import com.zalvotor.smart.print.utils.CommonKeysKotlin
import com.zalvotor.smart.print.utils.applyWindowInsetsWhenSupported
import com.zalvotor.smart.print.utils.isNetworkAvailable
import com.zalvotor.smart.print.utils.makeViewInvisible
import com.zalvotor.smart.print.utils.makeViewVisible
import com.zalvotor.smart.print.utils.setCustomSystemBarsAppearance
import com.zalvotor.smart.print.utils.setOnSingleClickListener
import com.zalvotor.smart.print.utils.showLottieDialog
import com.zalvotor.smart.print.utils.showToast
import com.zalvotor.smart.print.utils.withDelay
import com.bumptech.glide.Glide

import java.io.File
import java.io.FileOutputStream

class PreviewFrameActivity : AppCompatActivity() {

    private val TAG = "PreviewFrameActivity"
    private var isInternetAvailable = ""
    /**
     * Assigned in saveBitmapToInternalStorage and dismissed in printImageDocument or in the
     * delayed block, so each capture replaces the previous reference.
     */
    private var lottieDialog: Dialog? = null
    /**
     * Stays 1 unless the intent carries Preview_Frame_Key, and only the values 1 to 4 have a
     * branch; any other value leaves the inflated layout unchanged.
     */
    private var selectedOption = 1

    /**
     * Assigned in initialSetup, so touching it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityPreviewFrameBinding
    private lateinit var photoPickerLauncher: ActivityResultLauncher<PickVisualMediaRequest>

    /**
     * The order matters: getFrameOptionFromIntent must set selectedOption before
     * getLayoutTypeSetImage reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initialSetup()
        getFrameOptionFromIntent()
        getLayoutTypeSetImage()
        onClickListeners()
    }

    /**
     * Option 1 keeps the inflated layout. Options 2 and 3 change previewFrame2 margins, and option
     * 4 switches to the text frame with the keyboard open. The shared image then goes into the
     * view that matches the option, and a null image skips loading.
     */
    private fun getLayoutTypeSetImage() {
        Log.d(TAG, "getLayoutTypeSetImage: $selectedOption")
        when (selectedOption) {
            1 -> {

            }

            2 -> {
                // For example, option 2 gives 46sdp left and right margins and 22sdp top and
                // bottom margins, converted to whole pixels by toInt.
                var _46sdp = resources.getDimension(com.intuit.sdp.R.dimen._46sdp).toInt()
                var _22sdp = resources.getDimension(com.intuit.sdp.R.dimen._22sdp).toInt()
                // The cast needs previewFrame2 to sit inside a LinearLayout, or it throws
                // ClassCastException.
                val frame2Params = binding.previewFrame2.layoutParams as LinearLayout.LayoutParams
                frame2Params.setMargins(_46sdp, _22sdp, _46sdp, _22sdp)
                // Only option 2 forces the height to fill the parent; option 3 changes the margins
                // but keeps the inflated height.
                frame2Params.height = ViewGroup.LayoutParams.MATCH_PARENT
                binding.previewFrame2.layoutParams = frame2Params
            }

            3 -> {
                var _42sdp = resources.getDimension(com.intuit.sdp.R.dimen._42sdp).toInt()
                var _32sdp = resources.getDimension(com.intuit.sdp.R.dimen._32sdp).toInt()
                val frame2Params = binding.previewFrame2.layoutParams as LinearLayout.LayoutParams
                frame2Params.setMargins(_42sdp, _32sdp, _42sdp, _32sdp)
                binding.previewFrame2.layoutParams = frame2Params
            }

            4 -> {
                binding.previewFrame1.makeViewInvisible()
                binding.textPreviewFrame.makeViewVisible()
                binding.option5Text.requestFocus()
                showKeyboard(binding.option5Text)

            }
        }

        // The image goes into stickerGridText for option 4, because option 4 shows
        // textPreviewFrame instead of the frame that holds stickerGrid.
        CommonKeysKotlin.previewFrameBitmap?.let {
            Log.d(TAG, "getLayoutTypeSetImageUr: $it")
            if (selectedOption == 4) {
                Glide.with(this)
                    .load(CommonKeysKotlin.previewFrameBitmap)
                    .into(binding.stickerGridText)
            } else {
                Glide.with(this)
                    .load(CommonKeysKotlin.previewFrameBitmap)
                    .into(binding.stickerGrid)
            }
        }
    }

    /**
     * This is called just after requestFocus, because showSoftInput targets the focused EditText.
     */
    private fun showKeyboard(view: EditText) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT) // Shows the keyboard
    }

    /**
     * The bitmap is sized to the captured view, so a view that has not been laid out yet (width or
     * height 0) makes createBitmap throw IllegalArgumentException. At 4 bytes per pixel, a 1000 by
     * 1500 view needs about 6,000,000 bytes.
     */
    fun takeScreenshot() {
        if (selectedOption == 4) {

            // Focus is cleared before drawing so that focus styling is not painted into the image,
            // then restored for further editing.
            binding.option5Text.clearFocus()
            val bitmap = Bitmap.createBitmap(
                binding.textPreviewFrame.width,
                binding.textPreviewFrame.height,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            binding.textPreviewFrame.draw(canvas)
            binding.option5Text.requestFocus()
            saveBitmapToInternalStorage(bitmap)

        } else {

            val bitmap = Bitmap.createBitmap(
                binding.previewFrame1.width,
                binding.previewFrame1.height,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            binding.previewFrame1.draw(canvas)
            saveBitmapToInternalStorage(bitmap)

        }


    }

    /**
     * A missing extra keeps the default of 1, and an extra that is not an Int also makes
     * getIntExtra return 1.
     */
    private fun getFrameOptionFromIntent() {

        if (intent.hasExtra("Preview_Frame_Key")) {
            selectedOption = intent.getIntExtra("Preview_Frame_Key", 1)
        } else {
            Log.d(TAG, "getIntentFromAdvanceFormatAc: No Intent Recieved")


        }
    }

    private fun onClickListeners() {
        binding.backIV.setOnSingleClickListener {
            finish()
        }
        binding.nextBtn.setOnSingleClickListener {
            showInterThenTakeScreenShot()
        }
    }

    /**
     * The ad is tried only when consent is given, the network is up and the remote flag is not
     * false; a missing flag key reads as null, which counts as enabled. Either the close or the
     * failure callback captures the frame, and the return stops a second capture below. If any
     * check fails, the capture happens at once.
     */
    private fun showInterThenTakeScreenShot() {
        if (AdsConsentManager.getConsentResult(this)) {
            if (isNetworkAvailable()) {
                if (CommonKeysKotlin.remoteConfigValues["Print_Frame_Advance_Inter"] != false) {
                    Log.d(TAG, "checkConsentThenShowInter: check2")
                    val interAdsID =
                        getString(R.string.admob_internal_inter_ids)
                    showSimpleInterstitial(this, interAdsID, {
                        Log.d(TAG, "Interstitial: Closed")
                        takeScreenshot()

                    }, {
                        Log.d(TAG, "Interstitial: Failed")
                        takeScreenshot()
                    }, {
                        Log.d(TAG, "Interstitial: Showed")
                    })
                    return
                }
            }
        }
        takeScreenshot()

    }

    /**
     * Edge-to-edge is enabled only on API 34 and above, before the content view is set.
     */
    private fun initialSetup() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            enableEdgeToEdge()
        }
        setCustomSystemBarsAppearance()
        binding = ActivityPreviewFrameBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.root.applyWindowInsetsWhenSupported()

        // To hide soft navigation bars when the app starts

        hideSystemNavigationBar()


    }

    /**
     * The millisecond timestamp makes each capture a new file in filesDir, so earlier screenshots
     * stay on disk. PNG is lossless, so the quality value 100 has no effect. The use block closes
     * the stream even when compress throws.
     */
    private fun saveBitmapToInternalStorage(bitmap: Bitmap) {
        val filename = "screenshot_${System.currentTimeMillis()}.png"
        val file = File(filesDir, filename)
        try {
            FileOutputStream(file).use { fos ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                fos.flush()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, "Error saving screenshot: ${e.message}", Toast.LENGTH_SHORT).show()
        }

        // The loading dialog is shown even when the write failed. It is dismissed in
        // printImageDocument when the file exists, and at once when it does not.
        lottieDialog = showLottieDialog(this@PreviewFrameActivity, onCancel = {})

        // The existence check and the print call run inside the delayed block, after the 600
        // passed to withDelay.
        withDelay(this@PreviewFrameActivity, 600) {
            if (file.exists()) {
                printImageDocument(file)
            } else {
                lottieDialog?.dismiss()
            }
        }

    }

    /**
     * The file is passed as a file Uri to the adapter, and the empty PrintAttributes leaves paper
     * and colour choices to the print dialog. The loading dialog is dismissed after print returns,
     * whether or not the job setup threw.
     */
    fun printImageDocument(fileToPrint: File) {
        val printManager = getSystemService(PRINT_SERVICE) as PrintManager

        try {
            val adapter = PreviewFrameImageDocumentAdapter(this, Uri.fromFile(fileToPrint))
            val printAttributes = PrintAttributes.Builder().build()
            printManager.print("Image Document", adapter, printAttributes)
        } catch (ex: Exception) {
            Log.d(TAG, ex.message.toString())
            showToast("Can't read pdf file")
        }

        // Dismissal sits in its own try, so a failure there is only logged and does not undo the
        // print request.
        try {
            lottieDialog?.dismiss()
        } catch (e: Exception) {
            Log.d(TAG, "Exception in dismissing lottie dialogue: ${e.message}")
        }

    }


    /**
     * API 30 and above hide the navigation bar through the insets controller, where a swipe shows
     * it for a while. Older versions use the immersive sticky flags instead.
     */
    fun hideSystemNavigationBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowInsetsController = ViewCompat.getWindowInsetsController(window.decorView)

            if (windowInsetsController != null) {
                // Set the behavior to show transient bars by swipe
                // and hide the navigation bars.
                windowInsetsController.systemBarsBehavior =
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

                // Hide the navigation bars.
                windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars())

                if (window.decorView.rootWindowInsets != null) {
                    val insets = window.decorView.rootWindowInsets
                    val systemBarsInsets = insets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.navigationBars())
                }
                // This lays the content out within the system bar insets again, after
                // enableEdgeToEdge ran in initialSetup.
                window.setDecorFitsSystemWindows(true)
            }
        } else {
            // For API levels below R (Android 11), use deprecated flags.
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    )
        }
    }
}
