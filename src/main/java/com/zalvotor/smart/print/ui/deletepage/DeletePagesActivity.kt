/*
 * Lets the user pick a PDF with the system document picker, renders every page to a bitmap and
 * shows the pages in a three-column grid where some can be selected. Deleting rebuilds a PDF from
 * the remaining bitmaps and hands it to the system print dialog. Data moves from the
 * pickPdfLauncher result, through loadPdfPages on an IO thread, into globalPagesList on the main
 * thread and then the adapter. The adapter's callback fills selectedPageToDel, which the delete
 * button consumes. onCreate must inflate the binding before listeners touch it and create the
 * adapter before the grid uses it, and the Activity Result API requires the launcher to be
 * registered before the activity starts.
 */
package com.zalvotor.smart.print.ui.deletepage

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.pdf.PdfDocument
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.print.PrintAttributes
import android.print.PrintManager
import android.provider.OpenableColumns
import android.util.Log
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.zalvotor.smart.print.R
import com.zalvotor.smart.print.adapter.DeleteImagesAdapter
import com.zalvotor.smart.print.adapter.PdfDocumentAdapter
import com.zalvotor.smart.print.databinding.ActivityDelPagesBinding
import com.zalvotor.smart.print.new_admob_ads.OpenApp
import com.zalvotor.smart.print.utils.applyWindowInsetsWhenSupported
import com.zalvotor.smart.print.utils.makeViewGone
import com.zalvotor.smart.print.utils.makeViewInvisible
import com.zalvotor.smart.print.utils.makeViewVisible
import com.zalvotor.smart.print.utils.setCustomSystemBarsAppearance
import com.zalvotor.smart.print.utils.setOnSingleClickListener
import com.zalvotor.smart.print.utils.showLottieDialog
import com.zalvotor.smart.print.utils.showToast
import com.zalvotor.smart.print.utils.withDelay
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DeletePagesActivity : AppCompatActivity() {
    /**
     * Assigned in initialSetup; any earlier access throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityDelPagesBinding
    private var pdfFile: File? = null
    private lateinit var pickPdfLauncher: ActivityResultLauncher<Intent>
    private lateinit var deleteImagesAdapter: DeleteImagesAdapter
    private var globalSelectedPagesToDel = ArrayList<Bitmap>()
    /**
     * Latest non-empty selection reported by the adapter. removeAll matches these against
     * globalPagesList by equality, so they must be the same Bitmap instances the adapter was
     * given.
     */
    private var selectedPageToDel = ArrayList<Bitmap>()
    /**
     * All rendered pages in page order; each successful pick appends with addAll, so a second PDF
     * adds its pages after the first.
     */
    internal var globalPagesList: ArrayList<Bitmap> = ArrayList()
    private var currentAdapterPos: Int = -1
    private var isPortraitSelected = true
    internal val TAG = "DeletePagesActivity"
    private var lottieDialog: Dialog? = null
    private var photoPickerLauncher: ActivityResultLauncher<PickVisualMediaRequest>? = null
    /**
     * Becomes true only after the print dialog is launched without an exception; onResume reads
     * it.
     */
    private var isBackPressFromPrinting = false
    private var isReadyToDel = false


    /**
     * Each step depends on the one before: binding, then listeners, then adapter, then grid, then
     * launcher registration.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialSetup()
        onClickListeners()
        initializeImageAdapter()
        deleteImagesRecyclerViewSetup()
        setImageOnGetResultForAndroid12AndGreater()
    }

    private fun initializeImageAdapter() {
        deleteImagesAdapter = DeleteImagesAdapter { selectedPagesToDel ->
            if (selectedPagesToDel.isNotEmpty()) {
                binding.deleteBtn.makeViewVisible()
                selectedPageToDel.clear()
                // A fresh copy, so later changes to the adapter's own list do not alter what the
                // delete button removes.
                selectedPageToDel = ArrayList(selectedPagesToDel)
            } else {
                binding.deleteBtn.makeViewInvisible() // Hide the button if no images are selected
            }
        }
    }

    private fun deleteImagesRecyclerViewSetup() {
        binding.deleteImagesRecyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.deleteImagesRecyclerView.adapter = deleteImagesAdapter
    }

    override fun onResume() {
        super.onResume()
        // On return from the print dialog, the screen closes only if every page was deleted. For
        // example, with 3 pages and all 3 selected, globalPagesList ends empty and finish runs.
        if (isBackPressFromPrinting) {
            if (globalPagesList.size == 0) {
                finish()
            }
        }
    }

    private fun onClickListeners() {
        //  selected image deletion

        binding.deleteBtn.setOnClickListener {
            // Blocks repeated taps while the PDF is built and printed; printPDF or the early-exit
            // branches turn it back on.
            binding.deleteBtn.isEnabled = false


            if (selectedPageToDel.size != 0) {
                if (globalPagesList.size != 0) {
                    globalPagesList.removeAll(selectedPageToDel)
                    // Stale positions must be cleared before the list shrinks. For [A, B, C] with
                    // B selected at position 1, the list becomes [A, C], and a kept position 1
                    // would mark C.
                    deleteImagesAdapter.selectedPositions.clear()
                    selectedPageToDel.clear()
                    deleteImagesAdapter.setPagesList(globalPagesList)
                    val finalPdfFile: File
                    // With no pages left, the bundled raw PDF is copied to the same file name
                    // instead of building one from an empty list.
                    if (globalPagesList.size == 0) {
                        finalPdfFile = File(getExternalFilesDir(null), "modified_pdf.pdf")


                        copyPdfFromRawToExternalStorage(
                            this,
                            R.raw.modified_pdf,
                            finalPdfFile
                        )
                        Log.d(TAG, "deleteBtn: 12")

                    } else {
                        Log.d(TAG, "deleteBtn: 13" + globalPagesList)


                        finalPdfFile = savePdfAndReturnFile(globalPagesList)
                    }

                    // The loading dialog shows first and printing starts 500 ms later; printPDF
                    // dismisses the dialog whatever the outcome.
                    lottieDialog = showLottieDialog { }
                    withDelay(500) {
                        printPDF(finalPdfFile.path, Uri.fromFile(finalPdfFile))
                    }

                } else {
                    binding.deleteBtn.isEnabled = true
                    showToast(getString(R.string.no_page_to_delete))
                }


            } else {
                binding.deleteBtn.isEnabled = true
            }
        }

        //  upload file
        binding.chooseFileBtn.setOnSingleClickListener {
            // Opens the document picker filtered to PDF files; pickPdfLauncher receives the
            // result.
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            intent.type = "application/pdf"
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

            OpenApp.setDisabledOnUserAction(true)
            pickPdfLauncher.launch(intent)

        }

        binding.backIV.setOnSingleClickListener() {
            finish()
        }

    }

    /**
     * Copies the whole stream, overwriting outputFile. use closes both streams even when the copy
     * throws.
     */
    fun copyPdfFromRawToExternalStorage(context: Context, resourceId: Int, outputFile: File) {
        context.resources.openRawResource(resourceId).use { inputStream ->
            outputFile.outputStream().use { outputStream ->
                inputStream.copyTo(outputStream)
            }
        }
    }

    private fun setImageOnGetResultForAndroid12AndGreater() {

        pickPdfLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->

                if (result.resultCode == RESULT_OK) {
                    val uri = result.data?.data
                    // Takes the display name from the first row of the provider's query; it stays
                    // null when the uri is null or the query returns no cursor.
                    val displayName = uri?.let { contentResolver.query(it, null, null, null, null)?.use { cursor ->
                        val nameIndex = cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)
                        cursor.moveToFirst()
                        cursor.getString(nameIndex)
                    } }

                    // A missing uri or missing name is treated as a failed selection, and no
                    // rendering is attempted.
                    if (uri == null || displayName == null) {
                        Log.d(TAG, "fail 2: ")
                        showToast(getString(R.string.pdf_file_selection_failed))

                    } else {

                        Log.d(TAG, "setImageOnGetResult: $uri")

                        binding.pdfFileTitle.text = "$displayName"
                        // Rendering runs off the main thread. The results switch back to Main
                        // before the list and views are touched.
                        CoroutineScope(Dispatchers.IO).launch {
                            val pagesList: List<Bitmap> = loadPdfPages(this@DeletePagesActivity, uri)
                                withContext(Dispatchers.Main) {
                                    if (pagesList.isNotEmpty()) {
                                        setMoreImagesVisibleAndOrientationGone()
                                        globalPagesList.addAll(pagesList)
                                        getListSetDeleteImagesAdapter(globalPagesList)
                                    } else {
                                        // Both a null file descriptor and a PdfRenderer failure
                                        // reach this branch, because loadPdfPages returns an empty
                                        // list in each case.
                                        this@DeletePagesActivity.showToast(getString(R.string.unable_to_read_pdf_file_file_is_maybe_corrupt_or_empty))
                                    }
                                }
                            }
                    }
                } else {
                    Log.d(TAG, "fail 3: ")
                    showToast(getString(R.string.pdf_file_selection_failed))

                }
            }
    }

    /**
     * Swaps the picker prompt for the page grid once a document has pages.
     */
    internal fun setMoreImagesVisibleAndOrientationGone() {
        binding.moreImagesLayout.makeViewVisible()
        binding.chooseFileTopView.makeViewGone()
        binding.instructionsContainer.makeViewInvisible()
        binding.chooseFileBtn.makeViewInvisible()
    }


    internal fun getListSetDeleteImagesAdapter(pagesList: ArrayList<Bitmap>) {
        deleteImagesAdapter.setPagesList(pagesList)
    }


    private fun initialSetup() {
        // Edge-to-edge is enabled only on API 34 and above; older versions keep the default window
        // layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) enableEdgeToEdge()

        setCustomSystemBarsAppearance()
        binding = ActivityDelPagesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.root.applyWindowInsetsWhenSupported()

        hideSystemNavigationBar()
        isBackPressFromPrinting = false

    }

    /**
     * Returns one bitmap per page, or an empty list when the descriptor cannot be opened or
     * PdfRenderer rejects the file, for example a corrupt or password-protected PDF.
     */
    suspend fun loadPdfPages(context: Context, uri: Uri): List<Bitmap> {
        return withContext(Dispatchers.IO) {
            val imagePdfList = mutableListOf<Bitmap>()

            // Open the PDF file from the provided Uri
            val fileDescriptor = context.contentResolver.openFileDescriptor(uri, "r")

            fileDescriptor?.let {
                val pdfRenderer: PdfRenderer
                try {
                    pdfRenderer = PdfRenderer(fileDescriptor)



                } catch (e: Exception) {
                    Log.d(TAG, "loadPdfPages: " + e.message)
                    it.close()
                    return@withContext imagePdfList
                }

                val pageCount = pdfRenderer.pageCount
                for (i in 0 until pageCount) {
                    // PdfRenderer allows only one open page at a time, so each page is closed
                    // before the loop opens the next.
                    val page: PdfRenderer.Page = pdfRenderer.openPage(i)
                    // The bitmap matches the page size in points. An A4 page of 595 x 842 gives
                    // 500,990 pixels, which is about 2 MB at 4 bytes each, and every page stays in
                    // memory.
                    val bitmap = Bitmap.createBitmap(
                        page.width, page.height, Bitmap.Config.ARGB_8888
                    )
                    // With no clip and no transform, the whole page is scaled to fill the bitmap.
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)

                    imagePdfList.add(bitmap)
                    page.close()
                }

                pdfRenderer.close()
                it.close()
            }
            imagePdfList
        }
    }


    //   save selected image
    private fun savePdfAndReturnFile(pages: List<Bitmap>): File {
        // Each bitmap becomes one page of exactly its own size, numbered from 1, and is drawn
        // unscaled at the origin.
        val pdfDocument = PdfDocument()
        pages.forEachIndexed { index, bitmap ->
            val pageInfo =
                PdfDocument.PageInfo.Builder(bitmap.width, bitmap.height, index + 1).create()
            val page = pdfDocument.startPage(pageInfo)

            val canvas = page.canvas
            canvas.drawBitmap(bitmap, 0f, 0f, null)
            pdfDocument.finishPage(page)
        }

        // Same fixed name as the all-deleted case, so each delete overwrites the previous output.
        val pdfFile = File(getExternalFilesDir(null), "modified_pdf.pdf")


        FileOutputStream(pdfFile).use { outputStream ->
            pdfDocument.writeTo(outputStream)
        }
        // Closed only after writeTo, since the document's pages must still be live while it is
        // written.
        pdfDocument.close()
        return pdfFile
    }

    override fun onBackPressed() {
        finish()
    }

    /**
     * Passes both the path and the uri to PdfDocumentAdapter and starts a job named "Document"
     * with default attributes. Either branch re-enables the delete button, and the dialog is
     * dismissed afterwards.
     */
    internal fun printPDF(path: String, uri: Uri) {
        Log.d(TAG, "printPDF: $path")
        val printManager = getSystemService(Context.PRINT_SERVICE) as PrintManager
        try {
            printManager.print(
                "Document",
                PdfDocumentAdapter(this, path, uri),
                PrintAttributes.Builder().build(),
            )
            binding.deleteBtn.isEnabled = true

            // Set only when print() did not throw, so onResume checks for an empty list only after
            // a real print hand-off.
            isBackPressFromPrinting = true
        } catch (e: Exception) {
            binding.deleteBtn.isEnabled = true

            Log.d(
                TAG,
                e.message.toString()
            )

            showToast("Can't read pdf file")
        }
        try {
            lottieDialog?.dismiss()
        } catch (e: Exception) {
            Log.d(TAG, "Exception in dismissing lottie dialogue: ${e.message}")

        }
    }


    /**
     * API 30 and above hide the navigation bar through the insets controller, with
     * swipe-to-reveal. Older versions use the deprecated immersive-sticky visibility flags.
     */
    fun hideSystemNavigationBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // For Android 11 (API 30) and above
            val windowInsetsController = ViewCompat.getWindowInsetsController(window.decorView)
            if (windowInsetsController != null) {
                // Let hidden bars reappear temporarily on swipe
                windowInsetsController.systemBarsBehavior =
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

                // Hide the navigation bar
                windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars())

                // Read the navigation bar insets (result unused)
                val rootWindowInsets = window.decorView.rootWindowInsets
                rootWindowInsets?.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.navigationBars())

                // Let the content fit the system windows
                window.setDecorFitsSystemWindows(true)
            }
        } else {
            // For below Android 11 (API 30), use the older system UI visibility flags
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
    }


}
