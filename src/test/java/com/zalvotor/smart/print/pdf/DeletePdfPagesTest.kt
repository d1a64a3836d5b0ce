/*
 * Runs the delete-pages screen from end to end under Robolectric. The test opens it from the home
 * button, answers its file picker with a FileProvider URI to a generated PDF, taps page rows and
 * the delete button, then reads the PDF that PrintHost received. The PdfJobFiles helpers build the
 * input, wait on background work while running the main looper, and measure page sizes and the
 * share of dark pixels. FileProvider roots are cleared before and after each test so that
 * contentUri resolves against this test's own folder.
 */
package com.zalvotor.smart.print.pdf

import android.os.Looper
import android.view.View
import com.zalvotor.smart.print.R
import com.zalvotor.smart.print.ui.deletepage.DeletePagesActivity
import com.zalvotor.smart.print.ui.home.HomeFragment
import com.zalvotor.smart.print.ui.home.MainActivity
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import printhost.PrintHost
import java.io.File
import java.time.Duration

/** Delete PDF pages: pick a PDF, its pages show, the selected ones are deleted and the rest printed. */
@RunWith(RobolectricTestRunner::class)
class DeletePdfPagesTest {

    @Before
    fun setUp() {
        PrintHost.reset()
        forgetFileProviderRoots()
    }

    @After
    fun tearDown() = forgetFileProviderRoots()

    @Test
    fun theSelectedPagesAreDeletedAndTheRestPrintedAndNoPagesLeftPrintsTheBundledPdf() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
            .binding.deletePagesConstraintBtn.performClick()
        val activity = Robolectric.buildActivity(DeletePagesActivity::class.java, shadowOf(main).nextStartedActivity)
            .setup().get()
        val grid = activity.binding.deleteImagesRecyclerView
        fun select(vararg positions: Int) = positions.forEach {
            grid.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<View>(R.id.selectedImagesItem).performClick()
        }
        fun deleteAndPrint(): File {
            val before = PrintHost.printed().size
            activity.binding.deleteBtn.performClick()
            waitUntil { PrintHost.printed().size > before }
            return PrintHost.lastPrinted()
        }

        activity.binding.chooseFileBtn.performClick()
        // The pages are A4, Letter and A5, each with a black box; the grid is ready once position
        // 2 has a bound row.
        answerPicker(activity, contentUri(pdfFile("three.pdf", PDRectangle.A4, PDRectangle.LETTER, PDRectangle.A5)))
        waitUntil { grid.findViewHolderForAdapterPosition(2) != null }
        assertEquals(3, grid.adapter!!.itemCount)

        select(1)
        assertEquals(View.VISIBLE, activity.binding.deleteBtn.visibility)
        val rest = deleteAndPrint()
        // The Letter page at position 1 is gone and A4 then A5 remain. Each box covers a ninth of
        // its page, about 11 %, so more than 5 % dark pixels shows the content survived.
        assertEquals(listOf("595x841", "419x595"), pageSizes(rest))
        assertTrue(inkPerPage(rest).all { it > 0.05 })
        assertEquals(2, grid.adapter!!.itemCount)

        // A second tap with nothing selected deletes nothing and prints nothing.
        activity.binding.deleteBtn.performClick()
        // With nothing selected, a second of looper time passes and the job count must still be
        // one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(1, PrintHost.printed().size)

        select(0, 1)
        // With no pages left, the job prints the bytes of the modified_pdf raw resource exactly,
        // one 595x842 page with some ink.
        val bundled = deleteAndPrint()
        val modifiedPdf = activity.resources.openRawResource(R.raw.modified_pdf).use { it.readBytes() }
        assertEquals(modifiedPdf.toList(), bundled.readBytes().toList())
        assertEquals(listOf("595x842"), pageSizes(bundled))
        assertTrue(inkPerPage(bundled).single() > 0.0)
    }

    @Test
    fun aTapOnAPageWhileTheGridIsRefreshedSelectsNoPage() {
        val activity = Robolectric.buildActivity(DeletePagesActivity::class.java).setup().get()
        val grid = activity.binding.deleteImagesRecyclerView
        fun row(position: Int) = grid.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.selectedImagesItem)
        activity.binding.chooseFileBtn.performClick()
        answerPicker(activity, contentUri(pdfFile("three.pdf", PDRectangle.A4, PDRectangle.LETTER, PDRectangle.A5)))
        waitUntil { grid.findViewHolderForAdapterPosition(2) != null }

        row(1).performClick()
        // Row 0's view is kept from before the delete so that it can be tapped while the grid is
        // being rebuilt.
        val first = row(0)
        activity.binding.deleteBtn.performClick()
        first.performClick() // before the shorter grid is laid out: the row has no position yet
        // Waits only for the job from deleting row 1.
        waitUntil { PrintHost.printed().size == 1 }

        activity.binding.deleteBtn.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The stale tap must have selected nothing: this delete prints nothing, and the grid keeps
        // its two remaining pages.
        assertEquals(1, PrintHost.printed().size)
        assertEquals(2, grid.adapter!!.itemCount)
    }
}
