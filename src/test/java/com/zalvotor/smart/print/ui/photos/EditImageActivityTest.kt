/*
 * Drives EditImageActivity from outside under Robolectric. Each test opens it on a generated green
 * PNG, clicks its buttons and idles the main looper after each step, then polls with waitUntil for
 * the save and print, which finish later. FakeMediaStore is registered in setUp under the
 * MediaStore authority and keeps each saved image as a row plus a file in one cache folder, which
 * the tests read back. Results are judged by counting pixels near fixed colours in that file and
 * in the PDF page PrintHost received; setUp resets PrintHost.
 */
package com.zalvotor.smart.print.ui.photos

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalvotor.smart.print.R
import com.zalvotor.smart.print.databinding.AddTextDialogBinding
import com.zalvotor.smart.print.model.MoreImagesModel
import com.zalvotor.smart.print.pdf.waitUntil
import ja.burhanrashid52.photoeditor.DrawingView
import org.apache.pdfbox.Loader
import org.apache.pdfbox.rendering.PDFRenderer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import printhost.PrintHost
import java.io.File
import java.io.FileOutputStream

/**
 * The photo editor job: the picked photo (replaced by another one picked through the gallery
 * button) is edited (a text through the text dialog, a brush stroke), then printed: the edited
 * image is saved into MediaStore (a stand-in provider) and the print host stand-in receives a
 * one-page PDF of it. With a filter or an Adjust effect picked, Save and Print still end (the GL renderer
 * stand-in hands back the photo). Also its error path: a save that fails shows its message and prints nothing.
 */
@RunWith(RobolectricTestRunner::class)
class EditImageActivityTest {

    /** Stands in for the system MediaStore: each inserted image gets a DATA path in [folder]. */
    class FakeMediaStore : ContentProvider() {
        /**
         * Set in setUp once the provider is registered, and replaced by the failure test before
         * the activity opens. path() reads it on each call, so a new folder moves every later read
         * and write.
         */
        lateinit var folder: File
        val rows = LinkedHashMap<Long, ContentValues>()

        override fun onCreate() = true

        override fun insert(uri: Uri, values: ContentValues?): Uri {
            // Ids come from the row count: the first insert gets 1, the second 2. Nothing in this
            // file removes a row, so an id is never reused.
            val id = rows.size + 1L
            rows[id] = ContentValues(values)
            return ContentUris.withAppendedId(uri, id)
        }

        private fun path(uri: Uri): String =
            File(folder, rows.getValue(ContentUris.parseId(uri)).getAsString(MediaStore.Images.Media.DISPLAY_NAME)).path

        override fun query(uri: Uri, projection: Array<out String>?, selection: String?,
                           selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
            // Every query gets one row with a DATA column holding that file path, whatever its
            // projection, selection or sort.
            return MatrixCursor(arrayOf(MediaStore.Images.Media.DATA)).apply { addRow(arrayOf(path(uri))) }
        }

        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
            // Merges into the stored row, so a later IS_PENDING of 0 overwrites any earlier value
            // and is what the first test reads back.
            rows.getValue(ContentUris.parseId(uri)).putAll(values)
            return 1
        }

        /**
         * Opens the same file that query reports, turning the mode string into
         * ParcelFileDescriptor flags; if the folder does not exist, opening for writing throws
         * FileNotFoundException.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(File(path(uri)), ParcelFileDescriptor.parseMode(mode))

        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun getType(uri: Uri) = "image/png"
    }

    private val context get() = RuntimeEnvironment.getApplication()
    private lateinit var mediaStore: FakeMediaStore

    @Before
    fun setUp() {
        // PrintHost keeps printed documents between calls, so it is cleared first; otherwise
        // lastPrinted() could already be non-null and the waits would pass at once.
        PrintHost.reset()
        // Registered under MediaStore.AUTHORITY, so content URIs of that authority resolve to this
        // instance, which the tests keep to read its rows.
        mediaStore = Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)
        mediaStore.folder = File(context.cacheDir, "Pictures").apply { mkdirs() }
    }

    @Test
    fun pickAddTextAndStrokeThenPrintGivesAOnePagePdfOfTheEditedImage() {
        val activity = openEditorWithPickedPhoto()
        assertNotNull("the picked photo shows", activity.mPhotoEditorView.source.drawable)
        // 200 is the width greenPhoto got for picked.png, so the drawable comes from the picked
        // file.
        assertEquals(200, activity.mPhotoEditorView.source.drawable.intrinsicWidth)

        // Gallery: a photo picked there becomes the photo being edited.
        activity.binding.imgGallery.performClick()
        // The gallery button only starts an activity for result; receiveResult below hands back
        // the chosen file as the picker would.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_PICK_IMAGES, pick.intent.action)
        // The second photo is 240 wide, so the width check tells it from the 200-wide first one.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(greenPhoto("gallery.png", 240))))
        assertEquals(240, activity.mPhotoEditorView.source.drawable.intrinsicWidth)

        // Text tool → text dialog → type → Done.
        activity.binding.linearTextBtn.performClick()
        idle()
        // single() fails if the click opened no dialog or more than one.
        val textDialog = activity.supportFragmentManager.fragments.filterIsInstance<TextEditorDialogFragment>().single()
        val dialogBinding = AddTextDialogBinding.bind(textDialog.requireView())
        dialogBinding.addTextEditText.setText("HELLO")
        dialogBinding.addTextDoneTv.performClick()
        idle()
        assertTrue("the text is on the photo", textsIn(activity.mPhotoEditorView).contains("HELLO"))

        // Shape tool (a brush by default) → a stroke across the lower part of the photo.
        activity.binding.linearShapeBtn.performClick()
        idle()
        activity.supportFragmentManager.fragments.filterIsInstance<ShapeBSFragment>().single().dismiss()
        idle()
        val drawingView = childrenOf(activity.mPhotoEditorView).filterIsInstance<DrawingView>().single()
        stroke(drawingView)
        // The down, twenty moves and up make exactly one path in drawingPath.first.
        assertEquals(1, drawingView.drawingPath.first.size)

        // Print: save into MediaStore, then print through the print host.
        activity.binding.ivPrinter.performClick()
        // The save and print finish after the click returns, so the test polls until PrintHost has
        // a document.
        waitUntil { PrintHost.lastPrinted() != null }

        val row = mediaStore.rows.values.single()
        assertTrue(row.getAsString(MediaStore.Images.Media.DISPLAY_NAME).endsWith(".png"))
        assertEquals("published after the write", 0, row.getAsInteger(MediaStore.Images.Media.IS_PENDING))
        val saved = BitmapFactory.decodeFile(File(mediaStore.folder, row.getAsString(MediaStore.Images.Media.DISPLAY_NAME)).path)
        assertNotNull("the saved file is an image", saved)
        // Counts are presence checks: the 240×150 photo alone has 36,000 pixels, so over 100
        // green, 20 near-white and 100 near-black only require that each part reached the file.
        assertTrue("the photo is in the saved image", count(saved) { isPhotoGreen(it) } > 100)
        assertTrue("the white text is in the saved image", count(saved) { isPureWhite(it) } > 20)
        assertTrue("the black stroke is in the saved image", count(saved) { isBlack(it) } > 100)

        Loader.loadPDF(PrintHost.lastPrinted()).use { pdf ->
            assertEquals(1, pdf.numberOfPages)
            // renderImage(0) renders the first page at PDFBox's default 72 dpi, one pixel per PDF
            // point.
            val page = PDFRenderer(pdf).renderImage(0)
            var green = 0
            var black = 0
            for (x in 0 until page.width) for (y in 0 until page.height) {
                // BufferedImage.getRGB gives a packed ARGB int, the layout Color.red, green and
                // blue read, so the same colour tests apply to the page.
                val argb = page.getRGB(x, y)
                if (isPhotoGreen(argb)) green++
                if (isBlack(argb)) black++
            }
            assertTrue("the photo is printed", green > 100)
            assertTrue("the stroke is printed", black > 50)
        }
        assertEquals(1, PrintHost.printed().size)

        // Share sends the saved image.
        activity.binding.imgShare.performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        // The share intent is wrapped in a chooser, which carries the ACTION_SEND intent in
        // EXTRA_INTENT.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(activity.mSaveImageUri, send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))
    }

    @Test
    fun afterAFilterSaveWritesTheImageAndAfterAnAdjustRotationPrintPrintsIt() {
        val activity = openEditorWithPickedPhoto()

        // Filter → the "Duotone" row → Save: the image is written into MediaStore.
        activity.binding.linearFilterBtn.performClick()
        idle()
        // rowShowing asserts that the row shows "Duotone", so if the filter list order changes
        // this fails instead of applying another filter.
        rowShowing(activity.binding.rvFilterView, 5, "Duotone").performClick()
        activity.binding.imgSave.performClick()
        waitUntil { activity.mSaveImageUri != null }
        val row = mediaStore.rows.values.single()
        assertNotNull(BitmapFactory.decodeFile(File(mediaStore.folder, row.getAsString(MediaStore.Images.Media.DISPLAY_NAME)).path))

        // Adjust → a quarter turn → Print: a page reaches the print host.
        rowShowing(activity.binding.rvConstraintTools, 7, "Adjust").performClick()
        idle()
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<CustomEffectBSFragment>().single()
        // Setting progress from code still calls the seek bar's change listener, with fromUser
        // false.
        sheet.requireView().findViewById<SeekBar>(R.id.sbRotate).progress = 1
        idle()
        activity.binding.ivPrinter.performClick()
        waitUntil { PrintHost.lastPrinted() != null }
        Loader.loadPDF(PrintHost.lastPrinted()).use { assertEquals(1, it.numberOfPages) }
    }

    @Test
    fun aFailedSaveShowsItsMessageAndPrintsNothing() {
        // The DATA path points into a folder that does not exist, so writing the image fails.
        mediaStore.folder = File(context.cacheDir, "missing/folder")
        val activity = openEditorWithPickedPhoto()

        activity.binding.ivPrinter.performClick()
        waitUntil { textsIn(activity.window.decorView).contains("Failed to save Image") }

        // One more idle runs anything queued after the error before the checks that nothing was
        // printed or saved.
        idle()
        assertNull(PrintHost.lastPrinted())
        assertNull(activity.mSaveImageUri)
    }

    private fun greenPhoto(name: String, width: Int): File {
        val photo = File(context.cacheDir, name)
        val bitmap = Bitmap.createBitmap(width, 150, Bitmap.Config.ARGB_8888).apply { eraseColor(PHOTO_GREEN) }
        // PNG is lossless and ignores the quality 100, so every decoded pixel is exactly
        // PHOTO_GREEN.
        FileOutputStream(photo).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return photo
    }

    private fun openEditorWithPickedPhoto(): EditImageActivity {
        val intent = Intent(context, EditImageActivity::class.java)
            .putExtra("Edit_Image_Ac_Key", MoreImagesModel("picked.png", Uri.fromFile(greenPhoto("picked.png", 200)), false))
        // setup() takes the activity through create, start, postCreate, resume and visible; idle()
        // then runs what it posted meanwhile.
        val activity = Robolectric.buildActivity(EditImageActivity::class.java, intent).setup().get()
        idle()
        return activity
    }

    /** Scrolls [list] to [position] and returns that row, which shows [name]. */
    private fun rowShowing(list: RecyclerView, position: Int, name: String): View {
        // findViewHolderForAdapterPosition returns null for a row not laid out, so the list is
        // scrolled and the looper idled first; a null holder fails at !!.
        list.scrollToPosition(position)
        idle()
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        assertTrue(textsIn(row).contains(name))
        return row
    }

    private fun stroke(view: View) {
        val y = view.height * 0.75f
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, view.width * 0.1f, y, 0))
        // Twenty moves 4% apart: step 20 is at 0.1 + 20 × 0.04 = 0.9 of the width, where the up
        // event lands. Events are 10 ms apart, with the up at 220 ms.
        for (step in 1..20) {
            view.dispatchTouchEvent(
                MotionEvent.obtain(time, time + step * 10, MotionEvent.ACTION_MOVE, view.width * (0.1f + step * 0.04f), y, 0)
            )
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 220, MotionEvent.ACTION_UP, view.width * 0.9f, y, 0))
        idle()
    }

    /**
     * Runs the tasks queued on the main looper, which under Robolectric's paused looper do not run
     * until idled.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Depth-first, each view before its children; a view that is not a ViewGroup gives a one-item
     * list.
     */
    private fun childrenOf(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { childrenOf(view.getChildAt(it)) } else emptyList()

    private fun textsIn(view: View): List<String> =
        childrenOf(view).filterIsInstance<TextView>().map { it.text.toString() }

    private fun count(bitmap: Bitmap, test: (Int) -> Boolean): Int {
        var n = 0
        for (x in 0 until bitmap.width) for (y in 0 until bitmap.height) if (test(bitmap.getPixel(x, y))) n++
        return n
    }

    /**
     * Each channel must be within 7 of PHOTO_GREEN's (40, 160, 60): (46, 166, 54) passes, and (48,
     * 160, 60) does not, as 48 − 40 = 8 is not below 8.
     */
    private fun isPhotoGreen(argb: Int) =
        Math.abs(Color.red(argb) - Color.red(PHOTO_GREEN)) < 8 &&
            Math.abs(Color.green(argb) - Color.green(PHOTO_GREEN)) < 8 &&
            Math.abs(Color.blue(argb) - Color.blue(PHOTO_GREEN)) < 8

    /**
     * Above 252 on every channel, so only 253 to 255 count; the photo green never passes.
     */
    private fun isPureWhite(argb: Int) = Color.red(argb) > 252 && Color.green(argb) > 252 && Color.blue(argb) > 252

    /**
     * Below 16 on every channel; the photo's green channel of 160 keeps it out.
     */
    private fun isBlack(argb: Int) = Color.red(argb) < 16 && Color.green(argb) < 16 && Color.blue(argb) < 16

    companion object {
        private val PHOTO_GREEN = Color.rgb(40, 160, 60)
    }
}
