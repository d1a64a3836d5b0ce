/*
 * Drives the app's print document adapters through PrintManager under Robolectric; with the
 * printhost shadows installed, PrintHost collects each PDF that a job delivers. Each test builds
 * input pictures, prints, idles the main looper and then opens the output with PDFBox or
 * PdfRenderer to check page count, page size and sampled pixel colours. Failure cases are checked
 * by the list of printed files not growing. Saved copies are checked by counting the files in the
 * app's saved folder.
 */
package com.zalvotor.smart.print.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintManager
import com.zalvotor.smart.print.utils.CommonKeysKotlin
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import printhost.PrintHost
import printhost.ShadowPdfDocument
import printhost.ShadowPdfDocumentProxy
import printhost.ShadowPdfProcessor
import printhost.ShadowPrintManager
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * The app's print adapters driven by the stand-in "Save as PDF" print service (stubs/printhost): the PDF it
 * receives, and the same PDF read back through PdfRenderer as the app's screens read PDFs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPrintManager::class, ShadowPdfDocument::class, ShadowPdfProcessor::class,
    ShadowPdfDocumentProxy::class])
class PrintAdaptersTest {
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        // Clears earlier jobs so that lastPrinted and printed count only this test's output.
        PrintHost.reset()
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    /** A red picture with a blue square in its middle, as a PNG file. */
    private fun pictureFile(): File {
        val bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.RED)
        // The blue block covers x 150..249 and y 100..199 of the 400x300 picture, its middle; the
        // page checks below sample where that block lands.
        for (x in 150 until 250) for (y in 100 until 200) bitmap.setPixel(x, y, Color.BLUE)
        val file = File(activity.cacheDir, "picture.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    private fun print(adapter: android.print.PrintDocumentAdapter) {
        val printManager = activity.getSystemService(Context.PRINT_SERVICE) as PrintManager
        printManager.print("Image Document", adapter, PrintAttributes.Builder().build())
        // Running the main looper until idle lets the queued print work finish before PrintHost is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun imageAdapterPrintsThePictureOnOneA4Page() {
        print(ImageDocumentAdapter(activity, Uri.fromFile(pictureFile())))

        val printed = PrintHost.lastPrinted()
        assertNotNull("no PDF was printed", printed)
        Loader.loadPDF(printed).use { pdf ->
            assertEquals(1, pdf.numberOfPages)
            // A4 (8267 x 11692 mils) in whole points, as PrintedPdfDocument sizes its pages
            val box = pdf.getPage(0).mediaBox
            // 8267 mils * 72 / 1000 = 595.2 and 11692 mils gives 841.8, so the whole-point sizes
            // are 595 and 841.
            assertEquals(595f, box.width, 0.01f)
            assertEquals(841f, box.height, 0.01f)
            // The picture fills the page's width inside a 10-point white border, keeping its shape
            val page = PDFRenderer(pdf).renderImage(0)
            // PDFRenderer renders at 72 dpi by default, so one pixel is one point. Fitting 400 px
            // into 575 points gives scale 1.4375, and with the picture starting at the 10-point
            // border the blue centre (200,150) lands at (297.5, 225.6).
            assertEquals(Color.WHITE, page.getRGB(4, 4))
            assertEquals(Color.RED, page.getRGB(40, 40))
            assertEquals(Color.BLUE, page.getRGB(297, 225))
        }
        // The adapter also keeps a copy of the first write in app storage
        val saved = File(activity.filesDir, CommonKeysKotlin.savedFolderName).listFiles().orEmpty()
        assertEquals(1, saved.size)
        assertEquals(printed!!.length(), saved[0].length())
    }

    @Test
    fun pdfAdapterPassesThePdfThroughAndPdfRendererReadsIt() {
        print(ImageDocumentAdapter(activity, Uri.fromFile(pictureFile())))
        // The first job's output becomes the input PDF for the second job.
        val source = PrintHost.lastPrinted()!!

        print(PdfDocumentAdapter(activity, source.path, Uri.fromFile(source)))
        val printed = PrintHost.lastPrinted()!!
        // Two jobs in total, and identical bytes show that the PDF adapter passes the file through
        // unchanged.
        assertEquals(2, PrintHost.printed().size)
        assertTrue(source.readBytes().contentEquals(printed.readBytes()))

        // The platform renderer reports page sizes in whole points; rendering into a bitmap of
        // that size gives one pixel per point, so the same sample points apply.
        val renderer = PdfRenderer(ParcelFileDescriptor.open(printed, ParcelFileDescriptor.MODE_READ_ONLY))
        assertEquals(1, renderer.pageCount)
        val page = renderer.openPage(0)
        assertEquals(595, page.width)
        assertEquals(841, page.height)
        val bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
        page.close()
        renderer.close()
        assertEquals(Color.RED, bitmap.getPixel(40, 40))
        assertEquals(Color.BLUE, bitmap.getPixel(297, 225))

        // A file that is not a PDF is refused, as the app's validity check expects
        val notPdf = File(activity.cacheDir, "notes.pdf").apply { writeText("not a PDF") }
        try {
            // The constructor throws IOException for content that is not a PDF; reaching the next
            // line means it accepted the file.
            PdfRenderer(ParcelFileDescriptor.open(notPdf, ParcelFileDescriptor.MODE_READ_ONLY))
            throw AssertionError("PdfRenderer opened a file that is not a PDF")
        } catch (expected: IOException) {
        }
    }

    @Test
    fun multipleImageAdapterPrintsEveryImageWritesTheAskedPagesAndFailsOnAnUnreadableImage() {
        // Each image is one solid colour, so the centre pixel of each page tells which image was
        // printed there and in what order.
        val colors = listOf(Color.RED, Color.GREEN, Color.BLUE)
        val uris = colors.mapIndexed { i, color ->
            val file = File(activity.cacheDir, "image$i.png")
            val bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            Uri.fromFile(file)
        }
        // On landscape paper too, each image is printed on its own page
        val printManager = activity.getSystemService(Context.PRINT_SERVICE) as PrintManager
        // 40x30 images on landscape A4 must still give three pages, one per image.
        printManager.print("Images", MultipleImageDocumentAdapter(activity, uris),
            PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4.asLandscape()).build())
        shadowOf(Looper.getMainLooper()).idle()
        Loader.loadPDF(PrintHost.lastPrinted()).use { pdf ->
            assertEquals(3, pdf.numberOfPages)
            colors.forEachIndexed { i, color ->
                val page = PDFRenderer(pdf).renderImage(i)
                assertEquals(color, page.getRGB(page.width / 2, page.height / 2))
            }
        }

        // Only the second page asked: that page is written and reported
        val adapter = MultipleImageDocumentAdapter(activity, uris)
        // Layout runs before write, as in a print job; the empty layout callback ignores the
        // result.
        adapter.onLayout(null, PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4)
            .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build(), null,
            object : PrintDocumentAdapter.LayoutResultCallback() {}, null)
        val file = File(activity.cacheDir, "second.pdf")
        var written: List<PageRange>? = null
        ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_WRITE_ONLY or ParcelFileDescriptor.MODE_CREATE).use {
            // PageRange indices start at zero, so PageRange(1, 1) asks only for the second image,
            // the green one.
            adapter.onWrite(arrayOf(PageRange(1, 1)), it, null, object : PrintDocumentAdapter.WriteResultCallback() {
                override fun onWriteFinished(pages: Array<PageRange>) { written = pages.toList() }
            })
        }
        // written stays null unless onWriteFinished runs, and the reported ranges must equal the
        // one asked for.
        assertEquals(listOf(PageRange(1, 1)), written)
        Loader.loadPDF(file).use { pdf ->
            assertEquals(1, pdf.numberOfPages)
            val page = PDFRenderer(pdf).renderImage(0)
            assertEquals(Color.GREEN, page.getRGB(page.width / 2, page.height / 2))
        }

        // A file that is not an image fails the job
        val notImage = File(activity.cacheDir, "note.png").apply { writeText("not an image") }
        // The count stays at 1 from the landscape job: the direct onWrite did not go through
        // PrintManager, and the job with an unreadable image must add nothing.
        print(MultipleImageDocumentAdapter(activity, listOf(uris[0], Uri.fromFile(notImage))))
        assertEquals(1, PrintHost.printed().size)
    }

    @Test
    fun imageAdaptersFailTheJobForAMissingImage() {
        val missing = Uri.fromFile(File(activity.cacheDir, "deleted.png"))
        // All nine adapters get a URI to a file that was never written, and none of them may
        // deliver a PDF.
        listOf(ImageDocumentAdapter(activity, missing), ImageDocumentAdapter2(activity, missing),
            PhotoEditorImageDocumentAdapter(activity, missing), PreviewFrameImageDocumentAdapter(activity, missing),
            NotesImageDocumentAdapter(activity, missing), WebViewImageDocumentAdapter(activity, missing),
            ContactsImageDocumentAdapter(activity, missing), FilesImageDocumentAdapter(activity, missing),
            MultipleImageDocumentAdapter(activity, listOf(missing))).forEach { print(it) }
        assertNull(PrintHost.lastPrinted())
    }

    @Test
    fun imageAdaptersFitALargePictureOnThePageKeepingItsShape() {
        // 1600 x 1200, red with a 400 x 400 blue square in its middle
        val bitmap = Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.RED)
        // The 400x400 blue square spans 600..999 by 400..799, centred on the 1600x1200 picture.
        Canvas(bitmap).drawRect(600f, 400f, 1000f, 800f, Paint().apply { color = Color.BLUE })
        val file = File(activity.cacheDir, "large.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val uri = Uri.fromFile(file)
        listOf(NotesImageDocumentAdapter(activity, uri), WebViewImageDocumentAdapter(activity, uri),
            ImageDocumentAdapter(activity, uri), FilesImageDocumentAdapter(activity, uri),
            PhotoEditorImageDocumentAdapter(activity, uri), PreviewFrameImageDocumentAdapter(activity, uri)).forEach { adapter ->
            print(adapter)
            val page = Loader.loadPDF(PrintHost.lastPrinted()).use { PDFRenderer(it).renderImage(0) }
            // Collects every exactly-blue pixel; if the bounding box's width and height differ by
            // at most 2, x and y were scaled alike, whereas a stretch would make one side longer.
            val blue = (0 until page.width).flatMap { x -> (0 until page.height).map { y -> x to y } }
                .filter { (x, y) -> page.getRGB(x, y) == Color.BLUE }
            val name = adapter.javaClass.simpleName
            assertTrue("$name: the blue square is on the page", blue.isNotEmpty())
            val width = blue.maxOf { it.first } - blue.minOf { it.first }
            val height = blue.maxOf { it.second } - blue.minOf { it.second }
            assertTrue("$name: the blue square is $width x $height", Math.abs(width - height) <= 2)
        }
    }

    @Test
    fun aSavedCopyKeepsEveryEarlierSavedPdf() {
        val folder = File(activity.filesDir, CommonKeysKotlin.savedFolderName).apply { mkdirs() }
        // Earlier saved PDFs, one for every three-digit ending of the time
        (0 until 1000).forEach { File(folder, "${CommonKeysKotlin.savedFileName}${"%03d".format(it)}.pdf").writeText("$it") }
        val uri = Uri.fromFile(pictureFile())
        listOf(ImageDocumentAdapter(activity, uri), ImageDocumentAdapter2(activity, uri),
            PhotoEditorImageDocumentAdapter(activity, uri), PreviewFrameImageDocumentAdapter(activity, uri),
            NotesImageDocumentAdapter(activity, uri), WebViewImageDocumentAdapter(activity, uri),
            ContactsImageDocumentAdapter(activity, uri)).forEach { print(it) }
        assertEquals(7, PrintHost.printed().size)
        // Seven jobs and 1000 + 7 = 1007 files mean each adapter added exactly one copy and none
        // replaced an earlier file.
        assertEquals(1007, folder.listFiles()!!.size)
        (0 until 1000).forEach { assertEquals("$it", File(folder, "${CommonKeysKotlin.savedFileName}${"%03d".format(it)}.pdf").readText()) }
    }
}
