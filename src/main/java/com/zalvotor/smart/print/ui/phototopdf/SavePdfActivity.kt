/*
 * Builds a PDF from a list of images passed in by intent, shows it in an embedded viewer, and lets
 * the user rename, share, delete or print it. onCreate inflates the layout, reads the image list,
 * then starts a background job. That job copies each image to a temporary file, decodes it, scales
 * it onto an A4-sized page and writes the document to app-specific external storage. The resulting
 * File is kept in pdfFile, which the rename, share, delete and print actions all read. Printing
 * may first show an interstitial ad, then a loading dialog, then hands the file to the system
 * print service through a custom document adapter.
 */
package com.zalvotor.smart.print.ui.phototopdf

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.os.Bundle
import android.print.PrintAttributes
import android.print.PrintManager
import android.util.Log
import android.view.MenuInflater
import android.view.View
import android.widget.PopupMenu
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import com.zalvotor.smart.print.R
import com.zalvotor.smart.print.adapter.PhototoPdfDocAdapter
import com.zalvotor.smart.print.databinding.ActivitySavePdfBinding
import com.zalvotor.smart.print.model.MoreImagesModel
import com.zalvotor.smart.print.new_admob_ads.OpenApp
import com.zalvotor.smart.print.new_admob_ads.showSimpleInterstitial
import com.zalvotor.smart.print.ui.dialog.RenameDialogue
import com.zalvotor.smart.print.utils.AdsConsentManager
import com.zalvotor.smart.print.utils.CommonKeysKotlin
import com.zalvotor.smart.print.utils.applyWindowInsetsWhenSupported
import com.zalvotor.smart.print.utils.isNetworkAvailable
import com.zalvotor.smart.print.utils.setCustomSystemBarsAppearance
import com.zalvotor.smart.print.utils.setOnSingleClickListener
import com.zalvotor.smart.print.utils.showLottieDialog
import com.zalvotor.smart.print.utils.showToast
import com.zalvotor.smart.print.utils.withDelay
import com.rajat.pdfviewer.util.show
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SavePdfActivity : AppCompatActivity() {
    lateinit var binding: ActivitySavePdfBinding
    lateinit var moreImagesModelList: ArrayList<MoreImagesModel>
    /**
     * Null until the background job finishes, and stays null if no image decodes. A successful
     * rename replaces it with the renamed File, so share, delete and print then use the new path.
     */
    var pdfFile: File? = null
    private val TAG = "SavePdfActivity"
    /**
     * Set by printFile just before printing and dismissed at the end of printPDF.
     */
    private var lottieDialog: Dialog? = null
    /**
     * The call order matters. initialSetup assigns binding, which later steps touch.
     * getIntentFromPhotoToPdf assigns the lateinit moreImagesModelList, and getPdfFileFromImages
     * reads it; reversing them would throw UninitializedPropertyAccessException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setup edge to edge app view
        initialSetup()

        // get intent extra
        getIntentFromPhotoToPdf()

        // create the pdf file from the images in the intent extra
        getPdfFileFromImages()


        // set pdf file to view
        setPdfFileToView()

        // click listeners
        onClickListeners()

    }

    private fun getPdfFileFromImages() {
        // An empty list, whether the extra was missing or held no items, skips creation and leaves
        // pdfFile null.
        if (moreImagesModelList.size != 0) {

            // Runs off the main thread, so pdfFile stays null until the document is written. Until
            // then rename, share, delete and print all report that there is no file. Tied to this
            // screen, so the views are not touched once it is destroyed.
            lifecycleScope.launch(Dispatchers.IO) {

                // Both lists are mapped from the same source list, so their lengths always match,
                // as createPdfFileFromImages requires.
                pdfFile = createPdfFileFromImages(
                    moreImagesModelList.map { it.uri },
                    moreImagesModelList.map { it.isPortrait }
                )
                // Views may only be touched on the main thread, so the result is handed back
                // there.
                withContext(Dispatchers.Main) {
                    // No image could be decoded, so there is no document to show.
                    if (pdfFile == null) showToast(this@SavePdfActivity, "Unable to find Pdf File..!")
                    else binding.pdfView.apply {
                        // The non-null assertion holds because the null case took the other
                        // branch, and nothing runs between the check and this line.
                        initWithFile(pdfFile!!)
                        show()
                    }
                }


            }
        } else {
            showToast(this, "Unable to find Pdf File..!")

        }

    }

    private fun onClickListeners() {
        // The popup offers rename, share and delete, each of which acts on the current pdfFile.
        binding.delShareOptionsBtn.setOnClickListener {
            showPopupMenu(it)
        }



        // Printing passes through the ad and consent checks in showInterThenPrint before anything
        // is sent to the print service.
        setOnSingleClickListener(binding.printWebBtn) {

            showInterThenPrint()

        }

        // Closing the screen leaves the written PDF in app storage.
        setOnSingleClickListener(binding.backIV) {
            finish()
        }


    }

    private fun getIntentFromPhotoToPdf() {
        if (intent.hasExtra("SavePdfKey")) {
            // A null result is replaced by an empty list, so the lateinit field is assigned on
            // every path.
            moreImagesModelList = intent.getParcelableArrayListExtra<MoreImagesModel>(
                "SavePdfKey"
            ) ?: ArrayList()

        } else {
            // With the key missing, the list is empty, so getPdfFileFromImages shows its own toast
            // as well.
            showToast(this, getString(R.string.no_image_list_found))
            moreImagesModelList = ArrayList()
        }
        Log.d(TAG, "getIntentFromPhotoToPdf: " + moreImagesModelList.size)

    }

    private fun initialSetup() {
        // Edge-to-edge is turned on only on API 34 and above.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            enableEdgeToEdge()
        }

        setCustomSystemBarsAppearance(this)

        // binding must exist before getPdfFileFromImages or any listener reads it.
        binding = ActivitySavePdfBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.applyWindowInsetsWhenSupported()
        hideSystemNavigationBar()


    }

    private fun showPopupMenu(view: View) {
        val popupMenu = PopupMenu(this, view)
        val inflater: MenuInflater = popupMenu.menuInflater
        inflater.inflate(R.menu.popup_menu, popupMenu.menu)
        popupMenu.show()

        // The listener is attached after show(), which still precedes any user tap. Returning true
        // marks the item as handled.
        popupMenu.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.rename -> {
                    showRenameDialog()
                    true
                }
                R.id.share -> {
                    sharePdf()
                    true
                }
                R.id.delete -> {
                    deletePdfFile()
                    true
                }
                else -> false
            }
        }

    }

    /**
     * Called back by RenameDialogue with the typed text. For example, a file in folder D renamed
     * to "report" becomes D/report, with no extension.
     */
    private fun renamePdfFile(newName: String) {
        if (pdfFile != null) {
            if (newName.isNotEmpty()) {
                // The typed name is used exactly as entered, so no .pdf extension is added. The
                // file stays in its current folder. A name another file there has is refused.
                val newFile = File(pdfFile?.parent, newName)
                // If the target exists, the check short-circuits and renameTo is never attempted.
                // renameTo returns false on failure, which takes the failure branch.
                val isRenamed = !newFile.exists() && pdfFile?.renameTo(newFile) == true
                if (isRenamed) {
                    // Updating the field makes later share, delete and print use the renamed path.
                    pdfFile = newFile
                    binding.titleText.text = newName
                    Toast.makeText(
                        this,
                        getString(R.string.file_renamed_successfully),
                        Toast.LENGTH_SHORT
                    ).show()

                    CommonKeysKotlin.setCustomSavedFileName(newName)

                } else {
                    Toast.makeText(
                        this,
                        getString(R.string.failed_to_rename_file),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                Toast.makeText(
                    this,
                    getString(R.string.new_file_name_cannot_be_empty),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            Toast.makeText(this, getString(R.string.file_does_not_exist), Toast.LENGTH_SHORT).show()
        }
    }

    private fun showRenameDialog() {
        // The dialog receives renamePdfFile as its callback, so the rename runs only when the
        // dialog reports a name.
        val renameDialog = RenameDialogue({ renamePdfFile(it) }, this)
        renameDialog.show()
    }

    private fun setPdfFileToView() {

    }

    private fun deletePdfFile() {
        // On success the toast is shown and the screen closes. On failure the screen stays open
        // and pdfFile is unchanged.
        if (pdfFile != null) {
            val isDeleted = pdfFile?.delete()
            if (isDeleted == true) {
                Toast.makeText(
                    this,
                    getString(R.string.file_deleted_successfully),
                    Toast.LENGTH_SHORT
                ).show()

                // Delay the finish operation by 200 milliseconds
                withDelay(this, 200L) {
                    finish()
                }

            } else {
                Toast.makeText(this, getString(R.string.failed_to_delete_file), Toast.LENGTH_SHORT)
                    .show()
            }
        } else {
            Toast.makeText(this, getString(R.string.file_does_not_exist), Toast.LENGTH_SHORT).show()
        }
    }

    private fun sharePdf() {

        if (pdfFile != null) {
            // Generate the file URI using FileProvider
            val pdfUri =
                FileProvider.getUriForFile(this, "$packageName.fileprovider", pdfFile!!)

            val shareIntent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_STREAM, pdfUri)

                type = "application/pdf"

                // Without this flag the receiving app cannot open the content URI.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

            }
            OpenApp.setDisabledOnUserAction(true)
            startActivity(Intent.createChooser(shareIntent, "Share PDF"))
        } else {
            showToast(this, getString(R.string.pdf_file_does_not_exist))
        }

    }

    /**
     * Prints on ISO A4 with no minimum margins under the job name "Document". Any exception from
     * building the adapter or starting the print is logged and reported as a toast. The loading
     * dialog is dismissed afterwards in either case.
     */
    private fun printPDF(filePath: String, pdfUri: Uri) {
        Log.d(TAG, "printPDF: $filePath")
        val printManager: PrintManager =
            getSystemService(PRINT_SERVICE) as PrintManager

        try {
            val printDocumentAdapter = PhototoPdfDocAdapter(this, filePath,pdfUri)
            printManager.print(
                "Document", printDocumentAdapter,
                PrintAttributes.Builder()
                    .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                    .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                    .build()
            )
        } catch (e: Exception) {
            Log.d(TAG, "" + e.message)
            showToast(this, "Can't read pdf file")

        }

        try {
            if (lottieDialog != null) {
                lottieDialog?.dismiss()
            }
        } catch (e: Exception) {
            Log.d(TAG, "Exception in dismissing lottie dialogue: ${e.message}")
        }
    }

    private suspend fun createPdfFileFromImages(
        imageUris: List<Uri>,
        isPortraitList: List<Boolean>
    ): File? {
        // Names are unique only to the second. A second document made within the same second gets
        // the same name, and FileOutputStream replaces the earlier file.
        val timestamp = SimpleDateFormat("yy-MM-dd_HH-mm-ss").format(Date())
        val pdfFile = File(getExternalFilesDir(null), "images_${timestamp}.pdf")
        // The title is set before any page is drawn, so it shows the name even when no file is
        // produced.
        withContext(Dispatchers.Main) { binding.titleText.text = "images_${timestamp}.pdf" }

        val pdfDocument = PdfDocument()



        // isPortraitList is read by the same index as imageUris, so both lists must have the same
        // length. Every page is given page number 1. An image that cannot be decoded gets no page.
        imageUris.forEachIndexed { index, uri ->
            val bitmap = BitmapFactory.decodeFile(getFileFromUri(uri).absolutePath) ?: return@forEachIndexed

            val pageInfo = if (isPortraitList[index]) {
                // A4 Portrait
                PdfDocument.PageInfo.Builder(595, 842, 1).create() // 595x842 is A4 size in points
            } else {
                // A4 Portrait
                PdfDocument.PageInfo.Builder(595, 842, 1).create() // 595x842 is A4 size in points
            }
            Log.d(
                TAG,
                "createPdfFileFromImages: 12" + bitmap.height + " -> " + bitmap.width
            )

            // Create a new page in the PDF document
            val page = pdfDocument.startPage(pageInfo)

            // Draw the image onto the PDF document
            val canvas: Canvas = page.canvas
            // A portrait image is stretched to 451x698 points (595-144 by 842-144) and placed at
            // 72,72. This leaves a 72-point border on every side, and the source aspect ratio is
            // not kept.
            if (isPortraitList[index]) {
                val scaledBitmap = Bitmap.createScaledBitmap(
                    bitmap,
                    pageInfo.pageWidth - 144,
                    pageInfo.pageHeight - 144,
                    true
                )
                // Draw the scaled bitmap onto the canvas
                canvas.drawBitmap(scaledBitmap, 72f, 72f, null)
            } else {


                // Any other image is stretched to 547x382 points (595-48 by 842-460), again
                // without keeping its aspect ratio.
                val scaledBitmap = Bitmap.createScaledBitmap(
                    bitmap,
                    pageInfo.pageWidth - 48,
                    pageInfo.pageHeight - 460,
                    true
                )
                // With these sizes, x = (595-547)/2 = 24 and y = (842-382)/2 = 230. The clamp
                // below keeps at least 24 points above the image.
                val x = (pageInfo.pageWidth - scaledBitmap.width) / 2f
                var y = ((pageInfo.pageHeight - scaledBitmap.height)) / 2f
                if (y < 24f) {
                    y = 24f
                }

                // Draw the scaled bitmap centered on the canvas
                canvas.drawBitmap(scaledBitmap, x, y, null)
            }

            // A page must be finished before the next startPage; PdfDocument throws if a page is
            // still open.
            pdfDocument.finishPage(page)
        }

        // A document with no page is written as nothing, so no file is made for it.
        if (pdfDocument.pages.isEmpty()) {
            // close releases the document's native resources on both the empty and the written
            // path.
            pdfDocument.close()
            return null
        }

        // Write the PDF document to a file
        FileOutputStream(pdfFile).use { pdfDocument.writeTo(it) }
        pdfDocument.close()

        return pdfFile
    }

    private fun getXyForPortrait(pageInfo: PdfDocument.PageInfo, image: Bitmap) {
        val pageWidth = pageInfo.pageWidth
        val pageHeight = pageInfo.pageHeight


    }

    /**
     * Copies the content behind the URI into a fixed image.jpg so BitmapFactory.decodeFile can
     * read it by path. Each call overwrites that same file, which is fine here because each image
     * is decoded before the next copy. If openInputStream returns null, the file is left empty,
     * decoding yields null, and that image gets no page.
     */
    private fun getFileFromUri(uri: Uri): File {

        val tempFile = File(getExternalFilesDir(null), "image.jpg")
        val inputStream = contentResolver.openInputStream(uri)
        val outputStream = FileOutputStream(tempFile)

        inputStream?.copyTo(outputStream)

        inputStream?.close()
        outputStream.close()

        return tempFile
    }

    /**
     * printFile runs once on each path. It runs at once when consent is missing, there is no
     * network or the remote flag is off, and otherwise after the ad is dismissed or fails to load.
     * A missing remote-config key counts as enabled. onAdShowed does not print; printing waits for
     * the dismissal.
     */
    private fun showInterThenPrint() {
        if (AdsConsentManager.getConsentResult(this)) {
            if (isNetworkAvailable(this)) {
                val isEnabled =
                    CommonKeysKotlin.remoteConfigValues["Print_Photo_To_Pdf_Inter"] ?: true

                if (isEnabled) {

                    Log.d(TAG, "checkConsentThenShowInter: check2")
                    showSimpleInterstitial(
                        this,
                        getString(R.string.admob_internal_inter_ids),
                        onAdDismissed = {
                            Log.d(TAG, "Interstitial: Closed")
                            printFile()

                        },
                        onAdFailed = {
                            Log.d(TAG, "Interstitial: Failed")
                            printFile()

                        },
                        onAdShowed = {
                            Log.d(TAG, "Interstitial: Showed")

                        }
                    )
                } else {
                    printFile()

                }

            } else {
                printFile()

            }
        } else {
            printFile()

        }
    }

    /**
     * While pdfFile is still null, because the document is being built or no image decoded, a tap
     * does nothing and shows no message.
     */
    private fun printFile() {

        val filePath = pdfFile
        if (filePath != null) {
            lottieDialog = showLottieDialog(this, onCancel = {

            })
            printPDF(filePath.path, Uri.fromFile(filePath))
        }

    }

    fun hideSystemNavigationBar() {
        // On API 30 and above the insets controller hides the navigation bar, and a swipe shows it
        // again temporarily. Older versions use the immersive-sticky flags instead.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            ViewCompat.getWindowInsetsController(window.decorView)?.let {
                it.systemBarsBehavior =
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                it.hide(WindowInsetsCompat.Type.navigationBars())
                window.decorView.rootWindowInsets?.getInsetsIgnoringVisibility(
                    WindowInsetsCompat.Type.navigationBars()
                )
                // Keeps the content laid out inside the system bar areas rather than drawn behind
                // them.
                window.setDecorFitsSystemWindows(true)

            }
        } else {

            window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        }
    }

}
