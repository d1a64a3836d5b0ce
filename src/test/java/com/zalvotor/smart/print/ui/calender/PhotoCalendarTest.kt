/*
 * Walks the calendar print job screen by screen under Robolectric. Each next activity is built by
 * hand from the intent the one before it started, which `started` takes after running the main
 * looper, so intent extras such as the DateModel and the capture's file name link the screens.
 * ReplacePhotoActivity loads a picked file into the cropper asynchronously, so the test polls with
 * waitUntil before each tap that needs the loaded image. The photo is judged by counting pixels
 * close to the PHOTO green, first in the captured bitmap and then in the rendered PDF page. The
 * second test taps crop while the image is still loading.
 */
package com.zalvotor.smart.print.ui.calender

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zalvotor.smart.print.R
import com.zalvotor.smart.print.model.DateModel
import com.zalvotor.smart.print.pdf.waitUntil
import com.zalvotor.smart.print.ui.home.HomeFragment
import com.zalvotor.smart.print.ui.home.MainActivity
import org.apache.pdfbox.Loader
import org.apache.pdfbox.rendering.PDFRenderer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import printhost.PrintHost
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The photo calendar job: Home's calendar tile → pick March 2031 and the left layout → pick a
 * photo, crop it → the captured calendar page is previewed and printed as one PDF page.
 */
@RunWith(RobolectricTestRunner::class)
class PhotoCalendarTest {

    /**
     * A getter, so each read returns the application Robolectric set up for the test now running.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // The print checks wait for lastPrinted() to turn non-null, so the print host is reset to
        // start each test from its cleared state.
        PrintHost.reset()
        // The cropper asks the GPU (EGL, no natives under Robolectric) for its largest texture once and caches it.
        ReflectionHelpers.setStaticField(Class.forName("com.canhub.cropper.BitmapUtils"), "mMaxTextureSize", 2048)
    }

    @Test
    fun aPickedMonthWithACroppedPhotoIsCapturedAndPrintedOnOnePage() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // single() fails the test unless exactly one HomeFragment is attached to MainActivity.
        main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
            .binding.calenderConstraintBtn.performClick()
        // Robolectric records started activities without launching them, so the calendar screen is
        // built from the intent Home's tile started.
        val create = Robolectric.buildActivity(CreateCalenderActivity::class.java, started(main)).setup().get()

        // Rows are zero-based, so row 2 is the third month, March.
        clickRow(create.binding.monthsRecyclerView, 2) // March
        // The test takes the year list to begin at 1980, so 2031 sits at row 2031 − 1980 = 51.
        clickRow(create.binding.yearsRecyclerView, 2031 - 1980)
        create.binding.cC3.performClick() // left layout
        create.binding.nextBtn.performClick()
        val replaceIntent = started(create)
        // 51 and 2 are the year and month rows just clicked, and 3 matches the cC3 layout; all
        // three reach the photo screen in one DateModel.
        assertEquals(DateModel(51, 2, 3), replaceIntent.getParcelableExtra("ReplaceCalenderKey", DateModel::class.java))

        val replace = Robolectric.buildActivity(ReplacePhotoActivity::class.java, replaceIntent).setup().get()
        replace.binding.emptyAreaLeft.performClick()
        // Taking the picker's intent consumes it, and receiveResult then delivers the test's file
        // URI as if the user had chosen it.
        val picker = shadowOf(replace).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, picker.intent.action)
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picker.intent.data)
        shadowOf(replace).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo())))
        // wholeImageRect stays null until the cropper has decoded the image, so cropping earlier
        // would act on no image.
        waitUntil { replace.binding.cropImageView.wholeImageRect != null }

        replace.binding.cropImageBtn.performClick()
        // Started intents are kept on one stack for the whole test, the picker's too.
        waitUntil { shadowOf(replace).peekNextStartedActivity()?.component?.className == PreviewCalenderActivity::class.java.name }
        // peekNextStartedActivity only looked, so the preview intent is still there to take.
        val previewIntent = started(replace)
        // The extra holds only a file name, resolved against the activity's filesDir.
        val captureFile = File(replace.filesDir, previewIntent.getStringExtra("PreviewCalenderKey")!!)
        val capture = BitmapFactory.decodeFile(captureFile.path)
        // The captured view is the left card: its calendar shows March 2031 and its labels name it.
        val card = replace.binding.leftcalenderCard
        // Equal sizes show that the capture is a bitmap of the left card view itself.
        assertEquals(card.width to card.height, capture.width to capture.height)
        // Here March is month 3, while the clicked row and the DateModel both use 2.
        assertEquals(2031 to 3, replace.binding.calView3.currentDate.let { it.year to it.month })
        assertEquals("March 2031", "${replace.binding.selectedMonthTv3.text} ${replace.binding.selectedYearTv3.text}")
        val photoInCapture = count(capture.width, capture.height) { x, y -> isPhoto(capture.getPixel(x, y)) }
        // The green band has 100 × 200 = 20,000 pixels before any scaling, so more than 1000 green
        // pixels shows that part of it survived the crop and the capture.
        assertTrue("the cropped photo is in the capture", photoInCapture > 1000)

        val preview = Robolectric.buildActivity(PreviewCalenderActivity::class.java, previewIntent).setup().get()
        preview.binding.printWebBtn.performClick()
        waitUntil { PrintHost.lastPrinted() != null }
        // use closes the loaded document even when an assertion inside fails.
        Loader.loadPDF(PrintHost.lastPrinted()).use { pdf ->
            assertEquals(1, pdf.numberOfPages)
            // 595 × 841 points is a single A4-sized page.
            assertEquals(595f to 841f, pdf.getPage(0).mediaBox.let { it.width to it.height })
            // Without a scale, renderImage draws at 72 dpi, one pixel per point, so about 595 ×
            // 841 pixels are counted.
            val page = PDFRenderer(pdf).renderImage(0)
            val photoOnPage = count(page.width, page.height) { x, y -> isPhoto(page.getRGB(x, y)) }
            assertTrue("the photo is printed", photoOnPage > 1000)
        }
    }

    /** A 300×200 photo, its middle third green, so any crop of it holds green. */
    private fun photo(): File {
        // The background is white, and PNG is lossless, so the green band keeps its exact colour
        // in the file.
        val bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        // Columns 100 to 199 of 300 form the middle third, over the full height.
        for (x in 100 until 200) for (y in 0 until 200) bitmap.setPixel(x, y, PHOTO)
        val file = File(context.cacheDir, "photo.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    private fun started(activity: Activity): Intent {
        // idle() runs what is due now, and idleFor then moves the clock 700 ms, so posts delayed
        // by up to that long also run before the intent is taken.
        idle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        return shadowOf(activity).nextStartedActivity
    }

    private fun clickRow(list: RecyclerView, position: Int) {
        // Scrolling brings the row into range, and the 100 ms idle lets layout bind it; otherwise
        // findViewHolderForAdapterPosition returns null and !! fails.
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Both lists use rows containing monthsItem, so one helper can click in either list.
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.monthsItem).performClick()
        // 900 ms lets delayed work posted by the click finish before the next step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900))
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun count(width: Int, height: Int, test: (Int, Int) -> Boolean): Int {
        var n = 0
        // Visits every pixel once, which for the rendered page is about 500,000 tests.
        for (x in 0 until width) for (y in 0 until height) if (test(x, y)) n++
        return n
    }

    /**
     * A pixel counts when each channel is within 9 of PHOTO, which tolerates small shifts from
     * scaling, capture and rendering; white (255, 255, 255) fails on red by 215.
     */
    private fun isPhoto(argb: Int) =
        Math.abs(Color.red(argb) - Color.red(PHOTO)) < 10 &&
            Math.abs(Color.green(argb) - Color.green(PHOTO)) < 10 &&
            Math.abs(Color.blue(argb) - Color.blue(PHOTO)) < 10

    companion object {
        /**
         * (40, 160, 60) is far from the white background in every channel.
         */
        private val PHOTO = Color.rgb(40, 160, 60)
    }

    @Test
    fun cropTappedBeforeThePhotoHasLoadedGivesTheButtonBack() {
        // Built straight from an intent carrying a DateModel, skipping Home and the month screen,
        // this time with layout 1 and the top area.
        val replace = Robolectric.buildActivity(ReplacePhotoActivity::class.java, Intent(context, ReplacePhotoActivity::class.java)
            .putExtra("ReplaceCalenderKey", DateModel(51, 2, 1))).setup().get()
        replace.binding.emptyAreaTop.performClick()
        val picker = shadowOf(replace).nextStartedActivityForResult
        shadowOf(replace).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo())))
        replace.binding.cropImageBtn.performClick() // the photo is still loading
        // The button coming back visible means the early tap was given up rather than left
        // pending.
        waitUntil { replace.binding.cropImageBtn.visibility == View.VISIBLE }
        // No loading dialog may remain on screen after the refused crop.
        assertTrue("the loading dialog is gone", ShadowDialog.getShownDialogs().none { it.isShowing })

        waitUntil { replace.binding.cropImageView.wholeImageRect != null }
        // Extra clock time after loading lets any work pending from the first tap finish before
        // the real crop.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        replace.binding.cropImageBtn.performClick()
        // The retry must still reach the preview, which shows that the early tap left the screen
        // usable.
        waitUntil { shadowOf(replace).peekNextStartedActivity()?.component?.className == PreviewCalenderActivity::class.java.name }
    }
}
