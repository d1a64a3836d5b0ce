/*
 * Tests the text-reading screens under Robolectric. Images are drawn as PNGs in the cache, served
 * through the app's FileProvider and handed to OcrActivity as picker or camera results. The
 * recognised text is then followed into OcrNotesActivity through the Ocr_Notes_Scan_Key extra.
 * Recognition runs off the main thread, so waitUntil alternates looper idling with real sleeps
 * under a 60 s wall-clock limit. Before each test, setUp clears printed PDFs, calls
 * forgetFileProviderRoots and grants CAMERA.
 */
package com.zalvotor.smart.print.ocr

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.KeyEvent
import android.view.View
import androidx.core.content.FileProvider
import com.zalvotor.smart.print.R
import com.zalvotor.smart.print.pdf.forgetFileProviderRoots
import com.zalvotor.smart.print.ui.dialog.ErrorDialogue
import com.zalvotor.smart.print.ui.home.MainActivity
import com.zalvotor.smart.print.ui.ocr.OcrActivity
import com.zalvotor.smart.print.ui.ocr.OcrNotesActivity
import org.apache.pdfbox.Loader
import org.apache.pdfbox.rendering.PDFRenderer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import printhost.PrintHost
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * Image to text: the Home tile opens OcrActivity (CAMERA granted); a picked image without text gets the error
 * dialogue, a picked image of text is read by the recogniser (ML Kit stand-in) and opens OcrNotesActivity with it,
 * where it is edited, copied and printed.
 */
@RunWith(RobolectricTestRunner::class)
class ImageToTextTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        PrintHost.reset()
        forgetFileProviderRoots()
        // CAMERA is granted up front so that the screen's buttons do not stop at a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
    }

    @Test
    fun pickedImageTextIsReadIntoTheEditorThatCopiesAndPrints() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.ocrConstraintBtn).performClick()
        // Runs the tile click so that its start is recorded.
        idle()
        val ocrIntent = shadowOf(main).nextStartedActivity
        assertEquals(OcrActivity::class.java.name, ocrIntent.component!!.className)
        val ocr = Robolectric.buildActivity(OcrActivity::class.java, ocrIntent).setup().get()

        // A blank image: no text is found, so the error dialogue shows and nothing opens.
        pick(ocr, imageWith(null))
        // The dialogue appears only after recognition returns no text, so this waits instead of
        // checking once.
        waitUntil { ShadowDialog.getLatestDialog() is ErrorDialogue }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // Takes any started activity; null means the empty result opened no editor.
        assertNull(shadowOf(ocr).nextStartedActivity)
        ShadowDialog.getLatestDialog().dismiss()

        pick(ocr, imageWith("PRINT THIS TEXT"))
        // peek leaves the intent recorded, so the next line can take it.
        waitUntil { shadowOf(ocr).peekNextStartedActivity() != null }
        val notesIntent = shadowOf(ocr).nextStartedActivity
        assertEquals(OcrNotesActivity::class.java.name, notesIntent.component!!.className)
        assertEquals("PRINT THIS TEXT", notesIntent.getStringExtra("Ocr_Notes_Scan_Key"))

        val notes = Robolectric.buildActivity(OcrNotesActivity::class.java, notesIntent).setup().get()
        assertEquals("PRINT THIS TEXT", notes.binding.notesEditText.text.toString())
        notes.binding.notesEditText.append("\nEDITED")
        notes.binding.copyTextBtn.performClick()
        val clipboard = notes.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clipboard must hold the edited text, not the recognised original.
        assertEquals("PRINT THIS TEXT\nEDITED", clipboard.primaryClip!!.getItemAt(0).text.toString())

        notes.binding.printWebBtn.performClick()
        waitUntil { PrintHost.lastPrinted() != null }
        Loader.loadPDF(PrintHost.lastPrinted()).use { pdf ->
            assertEquals(1, pdf.numberOfPages)
            // 595 × 841 points, within one point, is A4 in PDF points.
            assertEquals(595f, pdf.getPage(0).mediaBox.width, 1f)
            assertEquals(841f, pdf.getPage(0).mediaBox.height, 1f)
            val page = PDFRenderer(pdf).renderImage(0)
            var dark = 0
            // "and 0xff" keeps the blue byte; a value below 100 counts as dark, so black text
            // counts and the white page does not.
            for (x in 0 until page.width) for (y in 0 until page.height) if (page.getRGB(x, y) and 0xff < 100) dark++
            assertTrue("the text is printed", dark > 100)
        }
    }

    /** Taps "select image" and answers the photo picker with [uri]. */
    private fun pick(ocr: OcrActivity, uri: Uri) {
        idleFor(700) // past the single-click guard
        ocr.binding.selectImageBtn.performClick()
        // Holds both the picker intent and its request code; receiveResult matches the result on
        // that intent.
        val picker = shadowOf(ocr).nextStartedActivityForResult
        // Clears the picker's start so that a later nextStartedActivity sees only what the result
        // caused.
        shadowOf(ocr).clearNextStartedActivities()
        shadowOf(ocr).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    /** A white image with [text] in large black letters (none when null), as a content URI of the app's FileProvider. */
    private fun imageWith(text: String?): Uri {
        // 900 × 240 is wide enough for one 80 px bold line drawn at x 40 with its baseline at y
        // 150.
        val bitmap = Bitmap.createBitmap(900, 240, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        if (text != null) {
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK; textSize = 80f; typeface = Typeface.DEFAULT_BOLD }
            canvas.drawText(text, 40f, 150f, paint)
        }
        // The name depends only on whether text is drawn, so every image with text in a run writes
        // the same file.
        val file = File(app.cacheDir, "picked_${text != null}.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The authority must match the provider declared in the manifest, or getUriForFile throws
        // IllegalArgumentException.
        return FileProvider.getUriForFile(app, "${app.packageName}.fileprovider", file)
    }

    /**
     * Runs the tasks already due without moving the clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Runs the main looper (and lets the recogniser's thread work) until [condition] holds, for 60 s at most. */
    private fun waitUntil(condition: () -> Boolean) {
        // The limit is in wall-clock time because the recogniser's thread runs in real time.
        val end = System.currentTimeMillis() + 60_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Each round gives 100 ms of looper time and then 20 ms of real time; the final idle
            // runs whatever the last round posted.
            idleFor(100)
            Thread.sleep(20)
        }
        idle()
    }

    @Test
    fun numberedListEnterKeyNumbersTheNextLine() {
        val intent = Intent(app, OcrNotesActivity::class.java).putExtra("Ocr_Notes_Scan_Key", "1. milk")
        val notes = Robolectric.buildActivity(OcrNotesActivity::class.java, intent).setup().get()
        notes.binding.numberedList.performClick()
        // Enter on "1. milk" in numbered mode must continue the list with "2. ".
        notes.binding.notesEditText.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        notes.binding.notesEditText.append("eggs")
        assertEquals("1. milk\n2. eggs", notes.binding.notesEditText.text.toString())
    }

    @Test
    fun cameraPhotoIsReadWhenTheScreenWasRecreatedMeanwhile() {
        // The controller is kept so that the same screen can be recreated below.
        val screen = Robolectric.buildActivity(OcrActivity::class.java, Intent(app, OcrActivity::class.java)).setup()
        idleFor(700)
        screen.get().binding.selectCameraBtn.performClick()
        val camera = shadowOf(screen.get()).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        // The camera app writes the photo while the screen is recreated (e.g. turned).
        val photo = camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // Writes the photo into filesDir under the output URI's last path segment, copying a
        // generated text image through the content resolver.
        FileOutputStream(File(app.filesDir, photo.lastPathSegment!!)).use { out ->
            app.contentResolver.openInputStream(imageWith("CAMERA TEXT"))!!.use { it.copyTo(out) }
        }
        // The new instance gets a result with no data, so it has to find the photo's URI on its
        // own after being recreated.
        screen.recreate()
        shadowOf(screen.get()).clearNextStartedActivities()
        shadowOf(screen.get()).callOnActivityResult(camera.requestCode, Activity.RESULT_OK, Intent())
        // The recreated screen must not show the "image selection failed" toast.
        assertNotEquals(app.getString(R.string.image_selection_failed), ShadowToast.getTextOfLatestToast())
        waitUntil { shadowOf(screen.get()).peekNextStartedActivity() != null }
        assertEquals("CAMERA TEXT", shadowOf(screen.get()).nextStartedActivity.getStringExtra("Ocr_Notes_Scan_Key"))
    }
}
