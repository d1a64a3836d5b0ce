/*
 * Tests the QR flow under Robolectric by recording the zxing scanner's start and answering it with
 * a result intent built by scanned. The scanned text is followed into QrNotesActivity through the
 * Qr_Code_Scan_Key extra and printed to PrintHost, which setUp clears. The fragment test steps a
 * bare FragmentActivity host through pause, stop, restart and resume. It checks at which point in
 * that cycle a result arrives and when a new scan is launched.
 */
package com.zalvotor.smart.print.ocr

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.google.zxing.client.android.Intents
import com.journeyapps.barcodescanner.CaptureActivity
import com.zalvotor.smart.print.ui.ocr.OcrActivity
import com.zalvotor.smart.print.ui.qrcode.QrCodeFragment
import com.zalvotor.smart.print.ui.qrcode.QrNotesActivity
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
import java.time.Duration

/**
 * QR code: OcrActivity's scan button runs the zxing scanner; its result opens QrNotesActivity, where the text is
 * edited, copied and printed. QrCodeFragment, when hosted, scans on resume and opens QrNotesActivity the same way,
 * without stacking a second scanner when it resumes from the first.
 */
@RunWith(RobolectricTestRunner::class)
class QrCodeTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        PrintHost.reset()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
    }

    @Test
    fun scannedCodeOpensTheEditorThatCopiesAndPrints() {
        val ocr = Robolectric.buildActivity(OcrActivity::class.java, Intent(app, OcrActivity::class.java)).setup().get()
        ocr.binding.scanQrBtn.performClick()
        val scan = shadowOf(ocr).nextStartedActivityForResult
        assertEquals(CaptureActivity::class.java.name, scan.intent.component!!.className)
        // resolveActivity is non-null only if the manifest declares the scanner activity.
        assertNotNull("the scanner is declared", ocr.packageManager.resolveActivity(scan.intent, 0))
        // The result reaches the activity's result handling as if the scanner had returned
        // RESULT_OK.
        shadowOf(ocr).receiveResult(scan.intent, Activity.RESULT_OK, scanned("https://example.org/qr"))
        idle()

        val notesIntent = shadowOf(ocr).nextStartedActivity
        assertEquals(QrNotesActivity::class.java.name, notesIntent.component!!.className)
        assertEquals("https://example.org/qr", notesIntent.getStringExtra("Qr_Code_Scan_Key"))
        val notes = Robolectric.buildActivity(QrNotesActivity::class.java, notesIntent).setup().get()
        assertEquals("https://example.org/qr", notes.binding.notesEditText.text.toString())
        notes.binding.notesEditText.append(" edited")
        notes.binding.copyTextBtn.performClick()
        val clipboard = notes.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("https://example.org/qr edited", clipboard.primaryClip!!.getItemAt(0).text.toString())

        notes.binding.printWebBtn.performClick()
        // Polls in 100 ms looper steps for at most 30 s of real time and asserts nothing itself.
        val end = System.currentTimeMillis() + 30_000
        while (PrintHost.lastPrinted() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        Loader.loadPDF(PrintHost.lastPrinted()).use { pdf ->
            assertEquals(1, pdf.numberOfPages)
            // Only the width is checked; 595 points is the A4 width.
            assertEquals(595f, pdf.getPage(0).mediaBox.width, 1f)
            val page = PDFRenderer(pdf).renderImage(0)
            var dark = 0
            // Counts the pixels whose blue byte is under 100; more than 100 of them show that the
            // text was drawn.
            for (x in 0 until page.width) for (y in 0 until page.height) if (page.getRGB(x, y) and 0xff < 100) dark++
            assertTrue("the text is printed", dark > 100)
        }
    }

    @Test
    fun hostedFragmentScansOnResumeAndOpensTheEditorOnce() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // commitNow attaches the fragment synchronously to the resumed host, so it resumes before
        // the idle below.
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, QrCodeFragment()).commitNow()
        idle()
        val scan = shadowOf(host.get()).nextStartedActivityForResult
        assertEquals(CaptureActivity::class.java.name, scan.intent.component!!.className)
        // Clears the recorded starts so that later checks see only what the result and the resumes
        // cause.
        shadowOf(host.get()).clearNextStartedActivities()

        // The scanner covers the host; its result arrives when the host comes back (started, before resumed).
        host.pause().stop().restart()
        shadowOf(host.get()).receiveResult(scan.intent, Activity.RESULT_OK, scanned("QR TEXT"))
        // On this resume the fragment holds a result, so it must open the editor and not launch
        // another scan.
        host.resume()
        idle()

        val notesIntent = shadowOf(host.get()).nextStartedActivity
        assertEquals(QrNotesActivity::class.java.name, notesIntent.component!!.className)
        assertEquals("QR TEXT", notesIntent.getStringExtra("Qr_Code_Scan_Key"))
        // After the editor intent is taken, nothing else may have been started.
        assertNull("no second scanner over the editor", shadowOf(host.get()).nextStartedActivity)

        // Back from the editor, the fragment scans again.
        host.pause().stop().restart().resume()
        idle()
        assertEquals(CaptureActivity::class.java.name, shadowOf(host.get()).nextStartedActivity.component!!.className)
    }

    /** The result intent zxing's CaptureActivity returns for a scanned code. */
    private fun scanned(contents: String) =
        Intent(Intents.Scan.ACTION).putExtra(Intents.Scan.RESULT, contents).putExtra(Intents.Scan.RESULT_FORMAT, "QR_CODE")

    /**
     * Runs the due main-looper tasks without advancing the clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
