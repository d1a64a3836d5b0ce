/*
 * Prints a list of image URIs as a PDF with one image per page. onLayout creates a new
 * PrintedPdfDocument for the new attributes and reports one page per image. onWrite then draws
 * each requested page, writes the document to the destination descriptor and closes it.
 * pdfDocument and totalPages are shared between the two calls, so onWrite depends on an earlier
 * onLayout. After a write, pdfDocument stays null until the next layout. Page indexes are
 * zero-based, as in PageRange.
 */
package com.zalvotor.smart.print.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.print.pdf.PrintedPdfDocument
import com.zalvotor.smart.print.utils.toBitmap
import java.io.FileOutputStream
import java.io.IOException

class MultipleImageDocumentAdapter(private val context: Context, private val imageUris: List<Uri>) : PrintDocumentAdapter() {

    private var pdfDocument: PrintedPdfDocument? = null
    private var totalPages: Int = 0

    override fun onLayout(
        oldAttributes: PrintAttributes?,
        newAttributes: PrintAttributes,
        cancellationSignal: CancellationSignal?,
        callback: LayoutResultCallback,
        extras: Bundle?
    ) {
        // A new document is built on every layout, so the page size always follows the latest
        // attributes.
        pdfDocument = PrintedPdfDocument(context, newAttributes)
        totalPages = computePageCount(newAttributes)

        if (totalPages > 0) {
            val info = PrintDocumentInfo.Builder("print_output.pdf")
                .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                .setPageCount(totalPages)
                .build()
            // Passing true tells the framework the layout has changed, so it will ask for the
            // content again.
            callback.onLayoutFinished(info, true)
        } else {
            callback.onLayoutFailed("Page count calculation failed.")
        }
    }

    override fun onWrite(
        pageRanges: Array<out PageRange>,
        destination: ParcelFileDescriptor,
        cancellationSignal: CancellationSignal?,
        callback: WriteResultCallback
    ) {
        // Visits every page index and draws only those inside a requested range. For example, with
        // 5 pages and ranges 0-1 and 3-3, pages 0, 1 and 3 are drawn.
        for (i in 0 until totalPages) {
            if (containsPage(pageRanges, i)) {
                val page = pdfDocument?.startPage(i)
                // totalPages equals imageUris.size, so i % imageUris.size is just i, and page i
                // gets image i.
                val drawn = drawPage(page, imageUris[i % imageUris.size])
                // The page is finished whether or not drawing succeeded, so no page is left open
                // when the document is closed below.
                pdfDocument?.finishPage(page)
                // The first image that can't be decoded fails the whole write, and nothing is
                // written to the destination.
                if (!drawn) {
                    pdfDocument?.close()
                    pdfDocument = null
                    callback.onWriteFailed("Failed to decode image")
                    return
                }
            }
        }
        try {
            // The finally block closes and clears the document after either success or an
            // IOException.
            pdfDocument?.writeTo(FileOutputStream(destination.fileDescriptor))
        } catch (e: IOException) {
            callback.onWriteFailed(e.toString())
            return
        } finally {
            pdfDocument?.close()
            pdfDocument = null
        }
        // Reports the pages that were drawn: those of the requested ranges.
        callback.onWriteFinished(computeWrittenPages(pageRanges))
    }

    private fun computePageCount(attributes: PrintAttributes): Int {
        // Each page draws one image, in either orientation: 5 images give 5 pages. An empty list
        // gives 0 pages, and the layout fails.
        return imageUris.size
    }

    /** Returns false, leaving the page without its image, when the image can't be read. */
    private fun drawPage(page: PdfDocument.Page?, imageUri: Uri): Boolean {
        val canvas: Canvas? = page?.canvas
        val paint = Paint()
        paint.color = Color.BLACK
        paint.textSize = 36f
        // The label is drawn before the image, so a large image may paint over it.
        canvas?.drawText("Image", 54f, 72f, paint)

        // Load and scale image to fit the page
        val bitmap = imageUri.toBitmap(context) ?: return false
        val imageWidth = bitmap.width
        val imageHeight = bitmap.height

        // Calculate the scale to fit the image on the page
        val scale = minOf(
            page!!.info.pageWidth.toFloat() / imageWidth,
            page.info.pageHeight.toFloat() / imageHeight
        )

        val scaledWidth = imageWidth * scale
        val scaledHeight = imageHeight * scale

        // Calculate position to center the image on the page
        val x = (page.info.pageWidth - scaledWidth) / 2
        // Continuing the example, x = (612 - 612) / 2 = 0 and y = (792 - 500) / 2 = 146.
        val y = (page.info.pageHeight - scaledHeight) / 2

        // Draw the bitmap on the canvas, scaled into that centred area
        canvas?.drawBitmap(bitmap, null, RectF(x, y, x + scaledWidth, y + scaledHeight), paint)
        return true
    }

    private fun containsPage(pageRanges: Array<out PageRange>, page: Int): Boolean {
        for (range in pageRanges) {
            // Both ends of a range are inclusive. PageRange.ALL_PAGES spans 0 to Int.MAX_VALUE, so
            // it matches every page.
            if (page >= range.start && page <= range.end) {
                return true
            }
        }
        return false
    }

    /**
     * Builds one single-page range for each drawn page. For example, a request for 0-2 gives 0-0,
     * 1-1 and 2-2.
     */
    private fun computeWrittenPages(requested: Array<out PageRange>): Array<PageRange> {
        val pageRanges = mutableListOf<PageRange>()
        for (i in 0 until totalPages) {
            if (containsPage(requested, i)) {
                pageRanges.add(PageRange(i, i))
            }
        }
        return pageRanges.toTypedArray()
    }
}
