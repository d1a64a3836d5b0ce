/*
 * Drives the photo-to-PDF flow end to end under Robolectric, writing solid-colour PNGs and
 * offering them to the app through content URIs. The converter's result opens in SavePdfActivity,
 * and the PDF that reaches PrintHost is checked by page size and by colours sampled from rendered
 * pages. The helpers build on each other: openSavePdf waits for the activity's pdfFile, printFrom
 * and menu act on that activity, and rename goes through menu before filling the dialog. PrintHost
 * is cleared and file-provider roots are forgotten before each test, and the roots again after, so
 * no print record or URI mapping reaches the next test.
 */
package com.zalvotor.smart.print.pdf

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.os.Parcel
import android.widget.EditText
import com.zalvotor.smart.print.R
import com.zalvotor.smart.print.model.MoreImagesModel
import com.zalvotor.smart.print.ui.home.HomeFragment
import com.zalvotor.smart.print.ui.home.MainActivity
import com.zalvotor.smart.print.ui.phototopdf.PhotoToPdfActivity
import com.zalvotor.smart.print.ui.phototopdf.SavePdfActivity
import org.apache.pdfbox.Loader
import org.apache.pdfbox.rendering.PDFRenderer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import printhost.PrintHost
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/** Photos to PDF: pick a portrait and a landscape photo, convert, print the A4 PDF, then rename, share, delete it. */
@RunWith(RobolectricTestRunner::class)
class PhotosToPdfTest {

    /**
     * Clearing the print records first means printed().size and lastPrinted() only see prints made
     * by this test.
     */
    @Before
    fun setUp() {
        PrintHost.reset()
        forgetFileProviderRoots()
    }

    @After
    fun tearDown() = forgetFileProviderRoots()

    /**
     * Writes a width x height PNG filled with one colour under filesDir/input and returns its
     * content URI; PNG is lossless, so the colour sampled later from the PDF can equal the colour
     * passed here exactly.
     */
    private fun photo(name: String, width: Int, height: Int, color: Int): Uri {
        val file = File(app.filesDir, "input/$name").apply { parentFile!!.mkdirs() }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return contentUri(file)
    }

    /** The intent as the started activity gets it: the system carries it across in a Parcel. */
    private fun throughParcel(intent: Intent): Intent {
        // Writing and reading back forces every extra through its Parcelable code, so a model that
        // does not parcel correctly fails here instead of arriving as the same object.
        val parcel = Parcel.obtain()
        try {
            intent.writeToParcel(parcel, 0)
            // Rewinds to the start; without this the read would begin after the written data.
            parcel.setDataPosition(0)
            return Intent.CREATOR.createFromParcel(parcel)
        } finally {
            // The finally block releases the parcel even when createFromParcel throws.
            parcel.recycle()
        }
    }

    /**
     * The conversion finishes after setup returns, so the wait is for pdfFile to be set; an input
     * with no decodable image never sets it, which is why the last test builds that activity
     * itself.
     */
    private fun openSavePdf(intent: Intent): SavePdfActivity {
        val activity = Robolectric.buildActivity(SavePdfActivity::class.java, throughParcel(intent)).setup().get()
        waitUntil { activity.pdfFile != null }
        return activity
    }

    private fun printFrom(activity: SavePdfActivity): File {
        // Counting before the click lets the wait tell a new print from earlier ones in the same
        // test, as in the failed-rename test, which prints after two renames.
        val before = PrintHost.printed().size
        activity.binding.printWebBtn.performClick()
        waitUntil { PrintHost.printed().size > before }
        return PrintHost.lastPrinted()
    }

    /**
     * The options button opens a popup menu, and performIdentifierAction runs the item with the
     * given id as if it were tapped.
     */
    private fun menu(activity: SavePdfActivity, item: Int) {
        activity.binding.delShareOptionsBtn.performClick()
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(item, 0)
    }

    /**
     * Types the name into the dialog's field and confirms; the caller checks whether the file was
     * renamed or a failure toast showed.
     */
    private fun rename(activity: SavePdfActivity, name: String) {
        menu(activity, R.id.rename)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.textView12).setText(name)
        dialog.findViewById<android.view.View>(R.id.yesDialogueBtn).performClick()
    }

    /** The colour at (x, y) points from the page's top left, rendered at 72 dpi. */
    private fun colorAt(pdf: File, page: Int, x: Int, y: Int): Int =
        Loader.loadPDF(pdf).use { PDFRenderer(it).renderImage(page, 1f).getRGB(x, y) or 0xFF000000.toInt() }

    /**
     * Follows the flow from the home tile: two picks, convert, then print, rename, share and
     * delete on the same SavePdfActivity, so each step sees the file as the step before left it.
     */
    @Test
    fun portraitAndLandscapePhotosBecomeAnA4PdfThatIsPrintedRenamedSharedAndDeleted() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
            .binding.photoToPdfConstraintBtn.performClick()
        // PhotoToPdfActivity is built from the intent the home tile started, so it gets whatever
        // extras the tile put on it.
        val photos = Robolectric.buildActivity(PhotoToPdfActivity::class.java, shadowOf(main).nextStartedActivity)
            .setup().get()
        photos.binding.chooseFileBtn.performClick()
        // answerPicker returns the picker intent it answered, whose action shows the first pick
        // uses ACTION_PICK.
        assertEquals(Intent.ACTION_PICK, answerPicker(photos, photo("tall.png", 300, 400, Color.RED)).action)
        photos.binding.landscapeLinearBtn.performClick()
        photos.binding.addMoreImagesBtn.performClick()
        answerPicker(photos, photo("wide.png", 400, 300, Color.BLUE))
        photos.binding.convertBtn.performClick()

        val save = openSavePdf(shadowOf(photos).nextStartedActivity)
        val printed = printFrom(save)
        // Both pages come out 595 x 842 points, A4 portrait, whether the photo was tall or wide.
        assertEquals(listOf("595x842", "595x842"), pageSizes(printed))
        // Portrait: stretched into 451 x 698 at (72, 72); landscape: 547 x 382 at (24, 230).
        assertEquals(Color.RED, colorAt(printed, 0, 297, 421))
        // Tracing the portrait box above: it spans x 72 to 523 and y 72 to 770, so the centre
        // (297, 421) is red, and x = 40 lies in the white left margin.
        assertEquals(Color.WHITE, colorAt(printed, 0, 40, 421))
        // The landscape box spans x 24 to 571 and y 230 to 612: the centre is blue, and y = 200 is
        // above the image, so white.
        assertEquals(Color.BLUE, colorAt(printed, 1, 297, 421))
        assertEquals(Color.WHITE, colorAt(printed, 1, 297, 200))
        // The printed file equals the saved PDF byte for byte, so printing sends the file
        // unchanged.
        assertEquals(printed.readBytes().toList(), save.pdfFile!!.readBytes().toList())

        rename(save, "holiday")
        // The name is used as typed, with no .pdf added, and the activity's pdfFile follows the
        // rename.
        assertEquals("holiday", save.pdfFile!!.name)
        assertTrue(save.pdfFile!!.exists())
        assertEquals("holiday", save.binding.titleText.text.toString())

        // Sharing starts a chooser; its EXTRA_INTENT holds the ACTION_SEND intent checked below.
        menu(save, R.id.share)
        val send = shadowOf(save).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("application/pdf", send.type)
        val shared = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The stream URI comes from the app's FileProvider, and reading it through the content
        // resolver gives the same bytes that were printed.
        assertEquals("${app.packageName}.fileprovider", shared.authority)
        assertEquals(printed.readBytes().toList(), app.contentResolver.openInputStream(shared)!!.use { it.readBytes() }.toList())

        // The File is kept before deleting, so the check after the delete has the path whatever
        // pdfFile holds then.
        val file = save.pdfFile!!
        menu(save, R.id.delete)
        // Advancing the main looper 300 ms runs work posted by the delete before the file and
        // finishing are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertFalse(file.exists())
        assertTrue(save.isFinishing)
    }

    /**
     * Starts SavePdfActivity straight from one red portrait photo under the SavePdfKey extra,
     * skipping the picker screens.
     */
    @Test
    fun aFailedRenameKeepsTheFileItHas() {
        val intent = Intent(app, SavePdfActivity::class.java).putParcelableArrayListExtra(
            "SavePdfKey", arrayListOf(MoreImagesModel("tall.png", photo("tall.png", 300, 400, Color.RED), true))
        )
        val save = openSavePdf(intent)
        val file = save.pdfFile!!

        // A name with slashes points into folders that do not exist, so the rename fails, a toast
        // shows, and pdfFile keeps its old file.
        rename(save, "no/such/folder")
        assertEquals(app.getString(R.string.failed_to_rename_file), ShadowToast.getTextOfLatestToast())
        assertEquals(file, save.pdfFile)

        // A name another file has: both files stay as they are.
        val other = File(app.getExternalFilesDir(null), "taken.pdf").apply { writeText("other") }
        // Renaming onto taken.pdf in the external files folder fails as well; the other file's
        // text is unchanged, so nothing was overwritten.
        rename(save, "taken.pdf")
        assertEquals(app.getString(R.string.failed_to_rename_file), ShadowToast.getTextOfLatestToast())
        assertEquals("other", other.readText())
        assertEquals(file, save.pdfFile)
        // The kept file still prints as one A4 page, so neither failed rename harmed it.
        assertEquals(listOf("595x842"), pageSizes(printFrom(save)))
    }

    /**
     * Mixes an unreadable file with a good photo, then gives the unreadable file alone.
     */
    @Test
    fun aPhotoThatCannotBeDecodedIsLeftOutOfThePdf() {
        // The name ends in .png but the content is plain text, which no image decoder reads.
        val broken = File(app.filesDir, "input/broken.png").apply { parentFile!!.mkdirs(); writeText("not an image") }
        val intent = Intent(app, SavePdfActivity::class.java).putParcelableArrayListExtra(
            "SavePdfKey", arrayListOf(
                MoreImagesModel("broken.png", contentUri(broken), true),
                MoreImagesModel("tall.png", photo("tall.png", 300, 400, Color.RED), true)
            )
        )
        // The broken entry comes first, yet only the red photo gives a page: one A4 page with red
        // at its centre.
        val save = openSavePdf(intent)
        assertEquals(listOf("595x842"), pageSizes(save.pdfFile!!))
        assertEquals(Color.RED, colorAt(save.pdfFile!!, 0, 297, 421))

        // With no image that decodes there is no page, so no file is made or shown.
        val alone = Intent(app, SavePdfActivity::class.java).putParcelableArrayListExtra(
            "SavePdfKey", arrayListOf(MoreImagesModel("broken.png", contentUri(broken), true))
        )
        // Built without openSavePdf, whose wait for pdfFile would never end when no file is made.
        val empty = Robolectric.buildActivity(SavePdfActivity::class.java, throughParcel(alone)).setup().get()
        // The wait is on the toast instead, and afterwards pdfFile is still null.
        waitUntil { ShadowToast.getTextOfLatestToast() == "Unable to find Pdf File..!" }
        assertEquals(null, empty.pdfFile)
    }
}
