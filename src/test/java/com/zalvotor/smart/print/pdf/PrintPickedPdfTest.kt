/*
 * Opens the home screen, taps the Documents tile, answers its picker with a file's content URI,
 * then checks what PrintHost received and what was saved. pickFromDocumentsTile waits until either
 * a print or a toast appears, so the success test and the failure test share it. PrintHost and
 * file-provider roots are cleared before each test, and the roots again after.
 */
package com.zalvotor.smart.print.pdf

import android.content.Intent
import com.zalvotor.smart.print.ui.home.HomeFragment
import com.zalvotor.smart.print.ui.home.MainActivity
import com.zalvotor.smart.print.utils.CommonKeysKotlin
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import printhost.PrintHost
import java.io.File

/** Home's Documents tile: pick a PDF, it is previewed, printed as it is, and a copy is kept in the saved folder. */
@RunWith(RobolectricTestRunner::class)
class PrintPickedPdfTest {

    @Before
    fun setUp() {
        PrintHost.reset()
        forgetFileProviderRoots()
    }

    @After
    fun tearDown() = forgetFileProviderRoots()

    private fun pickFromDocumentsTile(file: File): Intent {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = activity.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        home.binding.documentsConstraintBtn.performClick()
        val picker = answerPicker(activity, contentUri(file))
        // Waiting on either outcome lets a bad file end the wait through its toast instead of
        // waiting for a print that never comes.
        waitUntil { PrintHost.lastPrinted() != null || ShadowToast.getLatestToast() != null }
        return picker
    }

    /**
     * Picks a two-page PDF with differently sized pages, so a resized or dropped page would show.
     */
    @Test
    fun aPickedPdfIsPrintedWholeAndACopyIsSaved() {
        val picker = pickFromDocumentsTile(pdfFile("two pages.pdf", PDRectangle.A4, PDRectangle.LETTER))

        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.action)
        assertEquals("application/pdf", picker.type)
        val printed = PrintHost.lastPrinted()
        // A4 595x842 and Letter 612x792 come out in order at their own sizes, and every page has
        // some ink, so the file was printed as it was picked.
        assertEquals(listOf("595x842", "612x792"), pageSizes(printed))
        assertTrue(inkPerPage(printed).all { it > 0.05 })
        val saved = File(app.filesDir, CommonKeysKotlin.savedFolderName).listFiles()!!.single()
        // The saved copy is named SmartPrinter_, then 13 digits, then .pdf; its bytes equal the
        // printed file's.
        assertTrue(saved.name.matches(Regex("SmartPrinter_\\d{13}\\.pdf")))
        assertEquals(printed.readBytes().toList(), saved.readBytes().toList())
    }

    /**
     * Picks a file that has a PDF name but no PDF content.
     */
    @Test
    fun aFileThatIsNotAPdfGetsTheMessageAndNoPrint() {
        // The .pdf name does not make it readable: the content is plain text, so the app shows its
        // read-error toast and prints nothing.
        val notPdf = File(app.filesDir, "input/notes.pdf").apply { parentFile!!.mkdirs(); writeText("just text") }
        pickFromDocumentsTile(notPdf)

        assertEquals("Can't read pdf file", ShadowToast.getTextOfLatestToast())
        assertNull(PrintHost.lastPrinted())
    }
}
