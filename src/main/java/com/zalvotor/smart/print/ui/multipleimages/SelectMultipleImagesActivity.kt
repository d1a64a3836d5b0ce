/*
 * Shows the image paths from the launching intent in a three-column grid, lets the user pick some
 * of them, renders the picked images into a multi-page PDF and hands that file to the system print
 * service. The adapter's selection callback keeps currentlySelectedImagesPath and the print
 * button's label and visibility in step. Tapping the button disables it, may show an interstitial
 * ad, and then printMulImages opens a loading dialog and starts getPdfFileFromImages. That method
 * builds the file on the IO dispatcher and returns to Main, where printPDF or the failure branch
 * enables the button again and dismisses the dialog.
 */
package com.zalvotor.smart.print.ui.multipleimages

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintManager
import android.util.Log
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.exifinterface.media.ExifInterface
import androidx.recyclerview.widget.GridLayoutManager
import com.zalvotor.smart.print.R
import com.zalvotor.smart.print.adapter.PdfDocumentAdapter
import com.zalvotor.smart.print.adapter.SelectMultipleImagesAdapter
import com.zalvotor.smart.print.databinding.ActivitySelectMultipleImagesBinding
import com.zalvotor.smart.print.new_admob_ads.showSimpleInterstitial
import com.zalvotor.smart.print.ui.home.MainActivity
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
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SelectMultipleImagesActivity : AppCompatActivity() {
    lateinit var binding: ActivitySelectMultipleImagesBinding
    private lateinit var imagesAdapter: SelectMultipleImagesAdapter
    /**
     * The full path list read from the intent and given to the grid; it stays null when the extra
     * is missing.
     */
    var imagesPathList: ArrayList<String>? = null
    var lottieDialog: Dialog? = null
    /**
     * Written from the IO coroutine and read on Main after withContext; it is null after a failed
     * build.
     */
    var pdfFile: File? = null

    private var selectedOption = 1
    /**
     * Each adapter callback clears and refills this list, so it always holds the adapter's latest
     * selection; printing is refused while it is empty.
     */
    private var currentlySelectedImagesPath = ArrayList<String>()
    private var imageListEndSize = 10

    private val TAG = "SelectMultipleImagesActivity"
    private var isInternetAvailable = ""

    /**
     * Order matters here: the binding must exist before listeners touch it, and the adapter must
     * be built before the RecyclerView and the path list use it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialSetup()

        getIntentFromMultipleImagesFrag()
        onClickListeners()
        initializeImageAdapter()
        imagesRecyclerViewSetup()
        getListSetAdapter()


    }


    /**
     * Reads the string list under "Select_Mul_image_Key"; without that extra, imagesPathList keeps
     * its null value.
     */
    private fun getIntentFromMultipleImagesFrag() {
        if (intent.hasExtra("Select_Mul_image_Key")) {
            imagesPathList = intent.getStringArrayListExtra("Select_Mul_image_Key") as ArrayList<String>
        } else {
            Log.d(TAG, "getIntentFromAdvanceFormatAc: No Intent Recieved")
        }
    }

    /**
     * An empty list is only logged and the grid stays empty; otherwise the whole list is handed to
     * the adapter.
     */
    private fun getListSetAdapter() {
        if (imagesPathList != null && imagesPathList!!.size == 0) {
            Log.d(TAG, "Empty Images List Recieved")
        } else {
            imagesAdapter.setPhotosList(imagesPathList!!)
        }
    }

    private fun onClickListeners() {
        // The button is disabled first so a second tap cannot start another ad or PDF build; each
        // end path of that flow enables it again, whether there is no selection, the build fails,
        // or printing starts or throws.
        binding.printWebBtn.setOnClickListener {
            binding.printWebBtn.isEnabled = false
            showInterThenPrint()
        }
        // With FLAG_ACTIVITY_CLEAR_TOP, an existing MainActivity in the task is brought forward
        // and the activities above it are closed; finish then removes this screen as well.
        binding.backIV.setOnSingleClickListener {
            val intent = Intent(this, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            finish()
        }
    }

    private fun getPdfFileFromImages() {
        if (currentlySelectedImagesPath.size != 0) {
            // Decoding, scaling and writing the file run on the IO dispatcher. The result goes
            // back to Main because the button, the dialog and the print manager are touched there.
            // A photo that can't be read leaves no file, which resets the button and the dialog.
            CoroutineScope(Dispatchers.IO).launch {
                pdfFile = try {
                    createPdfFileFromImages(currentlySelectedImagesPath, true)
                } catch (e: Exception) {
                    null
                }
                withContext(Dispatchers.Main) {
                    if (pdfFile != null) {
                        pdfFile.let {
                            // Both the path and a file Uri of the same PDF go to printPDF, which
                            // then enables the button and dismisses the dialog.
                            printPDF(it!!.path, Uri.fromFile(it))
                        }
                    } else {
                        binding.printWebBtn.isEnabled = true
                        try {
                            lottieDialog?.dismiss()
                        } catch (e: Exception) {
                            Log.d(
                                TAG,
                                "Exception in dismissing lottie dialogue: " + e.message
                            )
                        }
                    }
                }
            }
        } else {
            binding.printWebBtn.isEnabled = true
            showToast("No Images Selected..!")
        }
    }

    /**
     * Edge-to-edge is turned on only for API 34 and above; insets are applied after setContentView
     * because they need the inflated root.
     */
    private fun initialSetup() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            enableEdgeToEdge()
        }
        setCustomSystemBarsAppearance()

        binding = ActivitySelectMultipleImagesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.root.applyWindowInsetsWhenSupported()

        // Hide the system navigation bar
        hideSystemNavigationBar()
    }


    /**
     * The callback gets the full current selection each time. For example, if R.string.print is
     * "Print" and three images are picked, the button shows "Print(3)"; when the selection drops
     * to zero, the button is hidden and its plain label comes back.
     */
    private fun initializeImageAdapter() {
        imagesAdapter = SelectMultipleImagesAdapter { selectedImList ->
            currentlySelectedImagesPath.clear()
            currentlySelectedImagesPath.addAll(selectedImList)
            if (selectedImList.size > 0) {
                binding.printWebBtn.makeViewVisible()
                binding.printWebBtn.text = "${getString(R.string.print).substring(0, 5)}(${selectedImList.size})"


            } else if (selectedImList.size == 0) {
                binding.printWebBtn.makeViewInvisible()
                binding.printWebBtn.text = getString(R.string.print)

            }

        }


    }

    private fun imagesRecyclerViewSetup() {
        binding.selectImagesRecyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.selectImagesRecyclerView.adapter = imagesAdapter


    }

    /**
     * The file name comes from a yy-MM-dd_HH-mm-ss timestamp in the app's external files
     * directory, so two builds within the same second write to the same file. Each path becomes
     * one page, in list order.
     */
    private suspend fun createPdfFileFromImages(
        imagePaths: List<String>, isPortraitList: Boolean
    ): File {
        val timeStamp = SimpleDateFormat("yy-MM-dd_HH-mm-ss").format(Date())
        val pdfFile = File(getExternalFilesDir(null), "images_${timeStamp}.pdf")

        val pdfDocument = PdfDocument()


        for (imagePath in imagePaths) {

            // Each photo is turned upright from its EXIF orientation before it is scaled, so
            // rotated camera shots print the right way up.
            val bitmap = getCorrectlyOrientedBitmap(imagePath)!!

            Log.d(
                TAG,
                "imageRotation: 3H:${bitmap.height}W:${bitmap.width}D:${bitmap.density}C:"
            )
            // A4 page in PostScript points
            val pageInfo = PdfDocument.PageInfo.Builder(595, 842, 1).create()
            val page: PdfDocument.Page = pdfDocument.startPage(pageInfo)

            val canvas: Canvas = page.canvas


            if (isPortraitList) {
                // Portrait, with a 72pt margin on every side
                val widthNewPdf = pageInfo.pageWidth
                val heightNewPdf = pageInfo.pageHeight
                val m = 72

                // The bitmap is stretched to a fixed 451 by 698 box (595 minus 144 and 842 minus
                // 144) whatever its shape, so a 4000 by 3000 photo is squeezed into that portrait
                // area.
                val modifiedBitmap = Bitmap.createScaledBitmap(
                    bitmap, widthNewPdf - m - m, heightNewPdf - m - m, true
                )
                canvas.drawBitmap(modifiedBitmap, 72f, 72f, null)

            }
            // PdfDocument allows only one open page, so each page must be finished before the next
            // startPage call.
            pdfDocument.finishPage(page)
        }

        // use closes the output stream after writeTo; the document is closed afterwards to release
        // its pages.
        FileOutputStream(pdfFile).use { pdfDocument.writeTo(it) }
        pdfDocument.close()

        return pdfFile
    }


    /**
     * Reads the EXIF orientation from the file path and rotates clockwise by 90, 180 or 270
     * degrees. Any other value, including normal, unknown and the mirrored orientations, returns
     * the decoded bitmap unchanged.
     */
    @Throws(IOException::class)
    fun getCorrectlyOrientedBitmap(imagePath: String): Bitmap? {
        val exif = ExifInterface(imagePath)
        val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
        var bitmap = BitmapFactory.decodeFile(imagePath)
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> bitmap = rotateBitmap(bitmap,90f)
            ExifInterface.ORIENTATION_ROTATE_180 -> bitmap = rotateBitmap(bitmap,180f)
            ExifInterface.ORIENTATION_ROTATE_270 -> bitmap = rotateBitmap(bitmap,270f)
        }
        return bitmap
    }
    /**
     * createBitmap sizes the result to the rotated bounds, so a 90 degree turn of a 4000 by 3000
     * bitmap gives 3000 by 4000; filtering is on to smooth the resampling.
     */
    fun rotateBitmap(source: Bitmap, angle: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle)
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
    }

    /**
     * Decodes from the Uri's path component, so only file-path Uris resolve; it returns null when
     * decoding fails and otherwise always turns the image 90 degrees clockwise.
     */
    fun rotateImageRight(imageUri: Uri): Bitmap? {
        val bitmap = BitmapFactory.decodeFile(imageUri.path)
        if (bitmap == null) return null
        val matrix = Matrix()
        matrix.postRotate(90f)

        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * Reads EXIF through the content resolver, so content Uris work too; the result is 0 for
     * normal or unknown orientation and when an IOException is caught.
     */
    fun getImageRotation(imageUri: Uri): Int {
        var imageRotation: Int = 0
        try {
            val exifInputStream: InputStream? = contentResolver.openInputStream(imageUri)
            val exif = exifInputStream!!.use { ExifInterface(it) }
            val orientation = exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL
            )
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> imageRotation = 90
                ExifInterface.ORIENTATION_ROTATE_180 -> imageRotation = 180
                ExifInterface.ORIENTATION_ROTATE_270 -> imageRotation = 270

            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return imageRotation
    }


    /**
     * Asks for ISO A4 with no minimum margins under the job name "Document". The button is enabled
     * once the job is handed to the print manager, and the dialog is dismissed on both the success
     * and the failure path.
     */
    fun printPDF(path: String, uri: Uri) {
        Log.d(TAG, "printPDF: $path")
        val printManager = getSystemService(PRINT_SERVICE) as PrintManager
        try {

            val printDocumentAdapter: PrintDocumentAdapter = PdfDocumentAdapter(this, path, uri)
            val builder = PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4).setMinMargins(PrintAttributes.Margins.NO_MARGINS)
            printManager.print("Document", printDocumentAdapter, builder.build())
            binding.printWebBtn.isEnabled = true

        } catch (e: Exception) {
            Log.d(TAG, "" + e.message)

            binding.printWebBtn.isEnabled = true
            showToast("Can't read pdf file")
        }
        try {
            lottieDialog?.dismiss()
        } catch (e: Exception) {
            Log.d(
                TAG,
                "Exception in dismissing lottie dialogue: " + e.message
            )
        }

    }


    private fun showInterThenPrint() {
        // The ad is tried only with consent, a network and a remote-config flag that is not
        // explicitly false; a missing key gives null, which is not equal to false, so it counts as
        // allowed. Both dismissal and load failure continue to printing.
        if (AdsConsentManager.getConsentResult(this) && isNetworkAvailable() && CommonKeysKotlin.remoteConfigValues["Print_Mul_Images_Inter"] != false) {
            Log.d(TAG, "checkConsentThenShowInter: check2")
            this@SelectMultipleImagesActivity.apply {
                showSimpleInterstitial(
                    this@SelectMultipleImagesActivity,
                    getString(R.string.admob_internal_inter_ids),
                    onAdDismissed = {
                        Log.d(TAG, "Interstitial: Closed")
                        printMulImages()
                    },
                    onAdFailed = {
                        Log.d(TAG, "Interstitial: Failed")
                        printMulImages()
                    },
                    onAdShowed = {
                        Log.d(TAG, "Interstitial: Showed")
                    },
                )
            }
        } else {
            printMulImages()
        }
    }

    /**
     * The selection is copied into the shared CommonKeysKotlin list before the PDF build starts,
     * and the loading dialog is kept so later steps can dismiss it.
     */
    private fun printMulImages() {
        if (currentlySelectedImagesPath.size != 0) {


            lottieDialog = showLottieDialog {}
            CommonKeysKotlin.selectedMulImageFragPathList.clear()
            CommonKeysKotlin.selectedMulImageFragPathList.addAll(currentlySelectedImagesPath)
            getPdfFileFromImages()

        } else {
            showToast(getString(R.string.no_images_selected))

            binding.printWebBtn.isEnabled = true
        }


    }


    /**
     * From API 30 the insets controller hides the navigation bar and lets a swipe bring it back
     * for a moment, while setDecorFitsSystemWindows(true) keeps content laid out inside the bars;
     * older versions use the legacy immersive-sticky flags.
     */
    fun hideSystemNavigationBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val insetsController = ViewCompat.getWindowInsetsController(window.decorView)
            insetsController?.let {
                it.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                it.hide(WindowInsetsCompat.Type.navigationBars())
                window.decorView.rootWindowInsets?.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.navigationBars())
                window.setDecorFitsSystemWindows(true)
            }
        } else {
            @Suppress("DEPRECATION") window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // Hide navigation bar
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) // Bars reappear temporarily on swipe
        }
    }


}
