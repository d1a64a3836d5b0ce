/*
 * Fills the saved folder with ten PDFs, opens MainActivity on the files tab, and checks the
 * FilesFragment list and what its taps, popup menu and pick buttons do. Each file has its own page
 * count and modified time, so a test can tell which file was printed, listed or kept after a
 * rename. printed() counts PrintHost's prints before the action and waits for one more, so several
 * prints in one test stay apart.
 */
package com.zalvotor.smart.print.pdf

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.EditText
import com.zalvotor.smart.print.R
import com.zalvotor.smart.print.ui.files.FilesFragment
import com.zalvotor.smart.print.ui.home.MainActivity
import com.zalvotor.smart.print.utils.CommonKeysKotlin
import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.common.PDRectangle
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

/**
 * The saved-files tab: the saved PDFs, newest first and only the 9 newest kept; a tap prints one, the popup menu
 * renames, shares and deletes one, and the pick buttons print a picked PDF or image.
 */
@RunWith(RobolectricTestRunner::class)
class SavedFilesTest {
    private lateinit var main: MainActivity
    private lateinit var files: FilesFragment
    /**
     * Computed on each read from filesDir and the saved-folder name.
     */
    private val folder get() = File(app.filesDir, CommonKeysKotlin.savedFolderName)

    @Before
    fun setUp() {
        PrintHost.reset()
        forgetFileProviderRoots()
        // Ten saved PDFs, saved-0 the oldest; saved-k has k + 1 pages.
        folder.mkdirs()
        // saved-k gets k + 1 A5 pages and a modified time k minutes after a fixed base, so saved-9
        // (10 pages) is the newest and saved-0 (1 page) the oldest.
        for (k in 0..9) {
            val pdf = pdfFile("saved-$k.pdf", *Array(k + 1) { PDRectangle.A5 })
            val saved = File(folder, pdf.name)
            // The PDF is written elsewhere first, then moved into the saved folder that
            // FilesFragment reads.
            pdf.renameTo(saved)
            saved.setLastModified(1_700_000_000_000 + k * 60_000L)
        }
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        files = main.supportFragmentManager.fragments.filterIsInstance<FilesFragment>().single()
        main.binding.bottomNav.findViewById<View>(R.id.filesFragment).performClick()
        // Ten files are on disk, and the wait ends when the adapter holds nine.
        waitUntil { files.filesAdapter!!.itemCount == 9 }
    }

    @After
    fun tearDown() = forgetFileProviderRoots()

    /**
     * The row must be laid out: findViewHolderForAdapterPosition returns null otherwise, and the
     * !! then fails.
     */
    private fun row(position: Int): View =
        files.binding.filesRecyclerView.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.filesItem)

    private fun printed(action: () -> Unit): File {
        val before = PrintHost.printed().size
        action()
        waitUntil { PrintHost.printed().size > before }
        return PrintHost.lastPrinted()
    }

    /**
     * Checks the list order and the pruning, then three prints: a saved row, a picked PDF and a
     * picked image.
     */
    @Test
    fun theNineNewestAreListedAndPrintedAndPickedFilesPrint() {
        assertEquals((9 downTo 1).map { "saved-$it.pdf" }, files.filesAdapter!!.savedFilesList.map { it.name })
        // The oldest, saved-0, is deleted from disk, not only left off the list.
        assertFalse(File(folder, "saved-0.pdf").exists())

        val saved = printed { row(0).performClick() }
        // Row 0 is saved-9, ten A5 pages of 420 x 595 points.
        assertEquals(List(10) { "420x595" }, pageSizes(saved))
        assertTrue(inkPerPage(saved).all { it > 0.05 })

        files.binding.selectPdfBtn.performClick()
        // A picked Letter PDF prints as one 612 x 792 page.
        val picked = printed { answerPicker(main, contentUri(pdfFile("picked.pdf", PDRectangle.LETTER))) }
        assertEquals(listOf("612x792"), pageSizes(picked))

        val image = File(app.filesDir, "input/photo.png")
        FileOutputStream(image).use {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        files.binding.selectImageBtn.performClick()
        val photo = printed { answerPicker(main, contentUri(image)) }
        // The 40 x 30 blue image prints on a 595 x 841 page whose middle renders blue.
        assertEquals(listOf("595x841"), pageSizes(photo))
        Loader.loadPDF(photo).use {
            assertEquals(Color.BLUE, PDFRenderer(it).renderImage(0).getRGB(297, 420) or 0xFF000000.toInt())
        }
        // After the two picked prints the folder still holds nine files.
        assertEquals(9, folder.list()!!.size)
    }

    @Test
    fun thePopupMenuRenamesSharesAndDeletes() {
        // A long click on the first row opens the popup, and the action runs the item as if
        // tapped.
        fun menu(item: Int) {
            row(0).performLongClick()
            ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(item, 0)
        }

        menu(R.id.rename)
        val dialog = ShadowDialog.getLatestDialog()
        val name = dialog.findViewById<EditText>(R.id.textView12)
        // The dialog starts with the file name without its .pdf.
        assertEquals("saved-9", name.text.toString())
        name.setText("")
        dialog.findViewById<View>(R.id.yesDialogueBtn).performClick()
        // An empty name sets an error on the field and leaves the dialog open, so nothing is
        // renamed.
        assertEquals("Enter File Name!", name.error)
        assertTrue(dialog.isShowing)
        name.setText("report")
        dialog.findViewById<View>(R.id.yesDialogueBtn).performClick()
        // The first entry becomes report.pdf, so here .pdf is added to the typed name, and the old
        // file is gone.
        waitUntil { files.filesAdapter!!.savedFilesList[0].name == "report.pdf" }
        assertFalse(File(folder, "saved-9.pdf").exists())

        menu(R.id.share)
        val send = shadowOf(main).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("application/pdf", send.type)
        val shared = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("${app.packageName}.fileprovider", shared.authority)
        assertEquals(
            File(folder, "report.pdf").readBytes().toList(),
            app.contentResolver.openInputStream(shared)!!.use { it.readBytes() }.toList()
        )

        // Delete removes report.pdf from disk, and the list drops to eight rows.
        menu(R.id.delete)
        waitUntil { files.filesAdapter!!.itemCount == 8 }
        assertFalse(File(folder, "report.pdf").exists())
    }

    /**
     * Renames the newest file onto the name of the next one.
     */
    @Test
    fun aRenameToAnotherSavedFilesNameKeepsBothFiles() {
        row(0).performLongClick()
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.rename, 0)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.textView12).setText("saved-8")
        dialog.findViewById<View>(R.id.yesDialogueBtn).performClick()

        // After the failure toast, page counts 9 and 10 show each file still has its own content.
        assertEquals(app.getString(R.string.failed_to_rename_file), ShadowToast.getTextOfLatestToast())
        assertEquals(9, Loader.loadPDF(File(folder, "saved-8.pdf")).use { it.numberOfPages })
        assertEquals(10, Loader.loadPDF(File(folder, "saved-9.pdf")).use { it.numberOfPages })
    }
}
