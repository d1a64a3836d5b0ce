/*
 * Shows the device's images in a grid for the user to pick from, with a cap on picks set by an
 * option number from the launching intent. onCreate inflates the binding and shows a loading
 * dialog, reads the option, wires the adapter and grid, then starts the MediaStore scan. The scan
 * runs on the IO dispatcher, keeps existing non-GIF files, and on the main thread dismisses the
 * dialog and hands the paths to the adapter. The adapter callback mirrors the selection into
 * currentlySelectedImagesPath, and the print button copies it into the shared CommonKeysKotlin
 * list before opening the preview. Separate helpers write a bitmap to a PNG file and send it to
 * the print framework.
 */
package com.zalvotor.smart.print.ui.advanceformats

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.print.PrintAttributes
import android.print.PrintManager
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.TextView
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.zalvotor.smart.print.R
import com.zalvotor.smart.print.adapter.ImageDocumentAdapter
import com.zalvotor.smart.print.adapter.SelectMultiplePhotosAdapter
import com.zalvotor.smart.print.databinding.ActivitySelectMultiplePhotosBinding
import com.zalvotor.smart.print.utils.CommonKeysKotlin
import com.zalvotor.smart.print.utils.applyWindowInsetsWhenSupported
import com.zalvotor.smart.print.utils.makeViewInvisible
import com.zalvotor.smart.print.utils.makeViewVisible
import com.zalvotor.smart.print.utils.setCustomSystemBarsAppearance
import com.zalvotor.smart.print.utils.setOnSingleClickListener
import com.zalvotor.smart.print.utils.showToast
import com.zalvotor.smart.print.utils.withDelay
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.text.endsWith

class SelectMultiplePhotosActivity : AppCompatActivity() {

    lateinit var binding: ActivitySelectMultiplePhotosBinding

    lateinit var imagesAdapter: SelectMultiplePhotosAdapter
    var progressDialog: Dialog? = null

    /**
     * Defaults to 1 when the intent has no extra, and is passed on unchanged to the preview
     * screen.
     */
    private var selectedOption: Int = 1
    /**
     * Replaced as a whole on every adapter callback, so it always holds the adapter's latest full
     * selection.
     */
    private val currentlySelectedImagesPath = arrayListOf<String>()
    /**
     * Upper bound on how many images the adapter lets the user pick.
     */
    private var imageListEndSize = 4
    val TAG = "SelectMultiplePhotosActivity"
    private var isInternetAvailable: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // initialSetup must run first because it assigns the lateinit binding that the later steps
        // use. initializeImageAdapter must come before imagesRecyclerViewSetup, which reads both
        // the adapter and the limit set by the intent step.
        initialSetup()
        getIntentFromAdvanceFormatAc()
        onClickListeners()
        initializeImageAdapter()
        imagesRecyclerViewSetup()
        getListSetAdapter()
    }

    private fun getIntentFromAdvanceFormatAc() {
        if (intent.hasExtra("Select_Mul_Key")) {
            selectedOption = intent.getIntExtra("Select_Mul_Key", 1)

            // Options 1 and 2 give a limit of 4, option 3 gives 6 and option 4 gives 9. Any other
            // value keeps the default of 4, so option 7 still allows 4 picks.
            when (selectedOption) {
                1 -> imageListEndSize = 4
                2 -> imageListEndSize = 4
                3 -> imageListEndSize = 6
                4 -> imageListEndSize = 9
            }
        } else {
            Log.d(TAG, "getIntentFromAdvanceFormatAc: No Intent Recieved")
        }
    }

    private fun getListSetAdapter() {
        loadImages()
    }

    private fun onClickListeners() {
        binding.printWebBtn.setOnSingleClickListener {
            // With nothing selected the user only gets a toast and stays on this screen.
            if (currentlySelectedImagesPath.size != 0) {
                // Cleared first so the shared list holds only this selection, not paths left from
                // an earlier visit.
                CommonKeysKotlin.selectedMulPhotosPathList.clear()
                CommonKeysKotlin.selectedMulPhotosPathList.addAll(currentlySelectedImagesPath)

                val intent =
                    Intent(this, PreviewMultiplePhotosActivity::class.java)
                intent.putExtra("Preview_Mul_Key", selectedOption)
                startActivity(intent)
            } else {
                showToast(getString(R.string.no_images_selected))
            }
        }

        binding.backIV.setOnSingleClickListener {
            finish()
        }
    }

    private fun initialSetup() {
        // Edge-to-edge drawing is turned on only on API 34 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            enableEdgeToEdge()
        }
        setCustomSystemBarsAppearance()

        binding = ActivitySelectMultiplePhotosBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.root.applyWindowInsetsWhenSupported()
        hideSystemNavigationBar()

        // The dialog is not cancelable and stays up until loadImages dismisses it after the scan.
        showLoading(getString(R.string.loading))
    }

    private fun initializeImageAdapter() {
        imagesAdapter = SelectMultiplePhotosAdapter(
            onSelectionChangeCallback = {

            },
            isLimitReached = { isChecked, selectedImages ->
                currentlySelectedImagesPath.clear()
                currentlySelectedImagesPath.addAll(selectedImages)
                if (isChecked) {
                    binding.printWebBtn.makeViewVisible()
                } else {
                    binding.printWebBtn.makeViewInvisible()
                }
            },
        )
    }

    private fun imagesRecyclerViewSetup() {
        // Three columns per row.
        binding.selectImagesRecyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.selectImagesRecyclerView.adapter = imagesAdapter
        imagesAdapter.setLimitToList(imageListEndSize)
    }

    private fun loadImages() {
        // The query and file checks run off the main thread. Views are touched only inside the
        // withContext(Main) block.
        CoroutineScope(Dispatchers.IO).launch {
            val imageList = mutableListOf<String>()
            // Only the file path column is requested, and with no selection or sort order every
            // image row is read in the provider's default order.
            val projection = arrayOf(MediaStore.Images.Media.DATA)

            val cursor = contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                null,
                null,
                null
            )
            cursor?.use {
                val columnIndex = it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                while (it.moveToNext()) {
                    val imagePath = it.getString(columnIndex)
                    // A row whose path makes File throw, such as a null path, counts as invalid
                    // rather than stopping the loop.
                    val isValid = try {
                        val file = File(imagePath)
                        file.exists()
                    } catch (e: Exception) {
                        Log.d(TAG, "Exception in getting files, loadImages: ${e.message}")
                        false
                    }
                    if (isValid) {
                        // The extension check ignores case, so both "a.gif" and "a.GIF" are left
                        // out.
                        if (!imagePath.endsWith(".gif", ignoreCase = true)) {
                            imageList.add(imagePath)
                        }
                    }
                }
            }
            withContext(Dispatchers.Main) {
                try {
                    // Guarded because the dialog may no longer be attached when the scan finishes.
                    progressDialog?.dismiss()
                } catch (e: Exception) {
                    Log.d(TAG, "Exception in dismissing the dialog: ${e.message}")
                }
                // With no usable images the adapter is left untouched, but the dialog has already
                // been dismissed.
                if(imageList.isNotEmpty()){
                    imagesAdapter.setPhotosList(imageList)
                }
            }
        }
    }

    private fun saveBitmapToInternalStorage(bitmap: Bitmap) {
        // The millisecond timestamp gives each capture its own file name in app-private storage.
        val filename = "screenshot_${System.currentTimeMillis()}.png"
        val file = File(filesDir, filename)
        try {
            FileOutputStream(file).use { out ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                out.flush()
            }
            Toast.makeText(this, "Screenshot saved to internal storage: $filename", Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, "Error saving screenshot: ${e.message}", Toast.LENGTH_SHORT).show()
        }

        // Printing starts 600 ms later and only if the file is there, so nothing is printed when
        // the file was never created.
        withDelay(this,600) {
            if (file.exists()) {
                printImageDocument(file)
            }
        }
    }

    /**
     * Hands the file's Uri to ImageDocumentAdapter under default print attributes. If the print
     * call throws, the error is logged and the user sees a toast.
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
    }

    fun dpToPx(dp: Int, context: Context): Int {
        // The result is truncated, not rounded: 10 dp at density 2.75 gives 27.5, which becomes 27
        // px.
        return (dp * context.resources.displayMetrics.density).toInt()
    }

    protected fun showLoading(message: String) {
        // The layout is inflated without a parent because the Dialog becomes its container.
        val layout: View = layoutInflater.inflate(R.layout.progress_dialogue_lyt_ad, null)
        progressDialog = Dialog(this)
        progressDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        progressDialog?.setContentView(layout)
        progressDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Not cancelable, so back or an outside tap cannot close it. Only code can dismiss it.
        progressDialog?.setCancelable(false)
        val progressMessage: TextView = layout.findViewById(R.id.progress_message)
        progressMessage.text = message
        progressDialog?.show()
    }

    //This method cab be used to Hide SystemNavigationBar
    fun hideSystemNavigationBar() {
        // On API 30 and above the insets controller hides the navigation bar. A swipe shows it
        // only for a short time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val rootView = window.decorView
            val windowInsetsController = ViewCompat.getWindowInsetsController(rootView)
            if (windowInsetsController != null) {
                windowInsetsController.systemBarsBehavior =
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars())
                val insets = window.decorView.rootWindowInsets
                if (insets != null) {
                    insets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.navigationBars())
                }
                // Sets the window back to fitting its content inside the system bars.
                window.setDecorFitsSystemWindows(true)
            }
        } else {
            // Before API 30 the legacy flags hide the navigation bar, and sticky immersive mode
            // hides it again after a swipe reveals it.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
    }

}
