/*
 * Shows the user's chosen photos in a grid of StickerView cells, then captures the grid as a PNG
 * and sends it to the Android print framework. onCreate builds the layout, reads the print option
 * from the intent, and derives the photo count and grid size from that option. After a delay it
 * fills the grid, but only if the stored path list holds exactly that many photos. The Next button
 * may show an interstitial first, and the capture runs from its dismissed or failed callbacks.
 * Capture saves the PNG, shows a dialog, and after a delay prints the file and dismisses the
 * dialog.
 */
package com.zalvotor.smart.print.ui.advanceformats

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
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
import androidx.core.graphics.createBitmap
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

import com.zalvotor.smart.print.R
import com.zalvotor.smart.print.adapter.ImageDocumentAdapter
import com.zalvotor.smart.print.databinding.ActivityPreviewMultiplePhotosBinding
import com.zalvotor.smart.print.new_admob_ads.showSimpleInterstitial
import com.zalvotor.smart.print.utils.AdsConsentManager
import com.zalvotor.smart.print.utils.CommonKeysKotlin
import com.zalvotor.smart.print.utils.applyWindowInsetsWhenSupported
import com.zalvotor.smart.print.utils.isNetworkAvailable
import com.zalvotor.smart.print.utils.setCustomSystemBarsAppearance
import com.zalvotor.smart.print.utils.setOnSingleClickListener
import com.zalvotor.smart.print.utils.showLottieDialog
import com.zalvotor.smart.print.utils.showToast
import com.zalvotor.smart.print.utils.StickerView
import com.zalvotor.smart.print.utils.withDelay

import java.io.File
import java.io.FileOutputStream

class PreviewMultiplePhotosActivity : AppCompatActivity() {
    lateinit var binding: ActivityPreviewMultiplePhotosBinding
    private var lottieDialog: Dialog? = null
    private var progressDialog: Dialog? = null
    private var imageListEndSize = 4           //Total number of sheets
    private var selectedOption = 1             // print option 1/2/3/4
    private var numberOfRows = 6
    private var numberOfColumns = 6
    /**
     * Stays -1 when the option is outside 1–4, which makes setImageToCrop show its failure toast.
     */
    private var sheetPerPage = -1
    private var sheetPerPageList = ArrayList<Int>()
    private val TAG = "PreviewMultiplePhotosActivity"
    private var isInternetAvailable = ""

    /**
     * Order matters: binding is lateinit and set in initialSetup. selectedOption must be read
     * before the two steps that derive values from it, and setImageToCrop uses the rows and
     * columns they set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialSetup()
        getSelectedOptionFromIntent()
        getSheetsPerPage()
        computeColumnAndRowForSticker()
        setImageToCrop()
        onClickListeners()
    }

    /**
     * Rows times columns equals sheetPerPage for each option: 2x2=4 for options 1 and 2, 3x2=6 for
     * option 3, and 3x3=9 for option 4. Any other option keeps the 6x6 default.
     */
    private fun computeColumnAndRowForSticker() {
        when (selectedOption) {
            1 -> {
                numberOfRows = 2
                numberOfColumns = 2
            }

            2 -> {
                numberOfRows = 2
                numberOfColumns = 2
            }

            3 -> {
                numberOfRows = 3
                numberOfColumns = 2
            }

            4 -> {
                numberOfRows = 3
                numberOfColumns = 3
            }
        }
    }

    /**
     * Option 1 or 2 gives 4 photos, option 3 gives 6, and option 4 gives 9. Other values leave the
     * -1 sentinel.
     */
    private fun getSheetsPerPage() {
        when (selectedOption) {
            1 -> {
                sheetPerPage = 4
            }

            2 -> {
                sheetPerPage = 4
            }

            3 -> {
                sheetPerPage = 6
            }

            4 -> {
                sheetPerPage = 9
            }
        }
    }

    private fun setImageToCrop() {
        // Row and column counts are set before any child is added, so the GridLayout places the
        // cells in that shape.
        binding.stickerGrid.rowCount = numberOfRows
        binding.stickerGrid.columnCount = numberOfColumns
        withDelay(600) {
            // Only an exact match fills the grid. For example, option 3 needs exactly 6 paths, so
            // a list of 5 or 7 shows the toast and adds no cells.
            if (sheetPerPage != -1 && sheetPerPage == CommonKeysKotlin.selectedMulPhotosPathList.size) {
                Log.d(TAG, "setImageToCrop: $sheetPerPage")
                for (i in 0 until sheetPerPage) {
                    val stickerView = StickerView(this)
                    val bitmap: Bitmap =
                        BitmapFactory.decodeFile(CommonKeysKotlin.selectedMulPhotosPathList[i])!!
                    stickerView.setImage(bitmap)
                    // Option 1 uses rectangular cells and every other option uses square cells.
                    stickerView.setShapeType(
                        when (selectedOption) {
                            1 -> StickerView.ShapeType.RECTANGLE
                            2 -> StickerView.ShapeType.SQUARE
                            3 -> StickerView.ShapeType.SQUARE
                            else -> StickerView.ShapeType.SQUARE
                        }
                    ) // Set the shape type
                    val layoutParams = GridLayout.LayoutParams()
                    // Sizes are in pixels. Option 1 gets wider 400x310 cells to suit the rectangle
                    // shape, and the other options get 300x300.
                    if (selectedOption == 1) {
                        layoutParams.width = 400
                        layoutParams.height = 310
                    } else {
                        layoutParams.width = 300
                        layoutParams.height = 300
                    }
                    stickerView.layoutParams = layoutParams

                    // The margins are set after the params are assigned. This still works because
                    // it is the same object and it is read when the view is added.
                    layoutParams.setMargins(8, 4, 8, 4)
                    binding.stickerGrid.addView(stickerView)
                }
            } else {
                showToast("Failed to get Image please Try Again")
            }

        }
    }

    /**
     * Renders the grid as currently drawn into a bitmap of its measured size. If the grid has not
     * been laid out yet, its width or height is 0 and createBitmap throws.
     */
    fun takeScreenshot() {
        val bitmap =
            createBitmap(binding.stickerGrid.width, binding.stickerGrid.height)
        val canvas = Canvas(bitmap)
        binding.stickerGrid.draw(canvas)
        saveBitmapToInternalStorage(bitmap)
    }

    private fun getSelectedOptionFromIntent() {
        // Without the extra, selectedOption stays 1. getIntExtra also falls back to 1 if the key
        // holds a non-int value.
        if (intent.hasExtra("Preview_Mul_Key")) {
            selectedOption = intent.getIntExtra("Preview_Mul_Key", 1)
            when (selectedOption) {
                1 -> {
                    imageListEndSize = 4
                }

                2 -> {
                    imageListEndSize = 4
                }

                3 -> {
                    imageListEndSize = 6
                }

                4 -> {
                    imageListEndSize = 9
                }
            }
        } else {
            Log.d(TAG, "getIntentFromAdvanceFormatAc: No Intent Recieved")
        }
    }

    private fun onClickListeners() {
        binding.backIV.setOnSingleClickListener {
            finish()
        }
        binding.nextBtn.setOnSingleClickListener {
            // The ad path is tried only when consent and network are both present. Otherwise
            // control falls through to the plain capture below.
            if (AdsConsentManager.getConsentResult(this) && isNetworkAvailable()) {
                // A missing or null remote value counts as true.
                if (CommonKeysKotlin.remoteConfigValues["Print_Mul_Photos_Advance_Inter"] ?: true) {
                    Log.d(TAG, "checkConsentThenShowInter: check2")
                    // Both the dismissed and failed callbacks capture the grid, so printing
                    // continues whether or not the ad appears. onAdShowed only logs.
                    showSimpleInterstitial(this,
                        getString(R.string.admob_internal_inter_ids),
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
                        })

                } else {
                    takeScreenshot()
                }
                // Returning here stops the capture below from running a second time after the ad
                // path has handled it.
                return@setOnSingleClickListener
            }
            takeScreenshot()

        }

    }


    /**
     * Edge-to-edge is enabled only on API 34 and above. Insets are applied to the root only after
     * it becomes the content view.
     */
    private fun initialSetup() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            enableEdgeToEdge()
        }
        setCustomSystemBarsAppearance()
        binding = ActivityPreviewMultiplePhotosBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.applyWindowInsetsWhenSupported() // Adjust for system bars
        hideSystemNavigationBar()
    }

    private fun saveBitmapToInternalStorage(bitmap: Bitmap) {
        // A millisecond timestamp gives each capture its own file name. Files accumulate in the
        // app's private filesDir because nothing here deletes them.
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
        // The dialog is shown even after a failed save. The file.exists check below then skips
        // printing and dismisses it.
        lottieDialog = showLottieDialog {}
        // The file is checked only after the 600 ms delay, and the dialog stays up until
        // printImageDocument or the else branch dismisses it.
        withDelay(600) {
            if (file.exists()) {
                printImageDocument(file)
            } else {
                lottieDialog?.dismiss()
            }
        }
    }

    /**
     * Passes the file's URI to ImageDocumentAdapter under the job name "Image Document" with
     * default print attributes.
     */
    fun printImageDocument(file: File) {
        val printManager = getSystemService(Context.PRINT_SERVICE) as PrintManager
        try {
            printManager.print(
                "Image Document",
                ImageDocumentAdapter(this, Uri.fromFile(file)),
                PrintAttributes.Builder().build()
            )
        } catch (e: Exception) {
            Log.d(TAG, "${e.message}")
            showToast("Can't read pdf file")
        }
        // The dialog is dismissed whether or not print() threw. The try guards the dismiss call
        // itself.
        try {
            lottieDialog?.dismiss()
        } catch (e: Exception) {
            Log.d(TAG, "Exception in dismissing lottie dialogue: ${e.message}")
        }
    }

    fun hideSystemNavigationBar() {
        // API 30 and above uses the insets controller. Older versions fall back to system UI
        // visibility flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val controller = ViewCompat.getWindowInsetsController(window.decorView)
            controller?.let {
                // A swipe brings the system bars back only transiently
                it.systemBarsBehavior =
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

                // Hide the navigation bar
                it.hide(WindowInsetsCompat.Type.navigationBars())

                val insets = window.decorView.rootWindowInsets
                insets?.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.navigationBars())
                // Sets the window to fit system windows again, so content is inset by the bars
                // instead of drawn beneath them.
                window.setDecorFitsSystemWindows(true)
            }
        } else {
            // Hides the navigation bar in sticky immersive mode, so a swipe shows it only briefly.
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
    }
}
