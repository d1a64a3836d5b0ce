/*
 * Prints one image from a URI as a single PDF page and keeps a copy of the first written PDF in
 * app storage. onLayout only records the chosen print attributes, and onWrite needs them, so a
 * write fails if no layout supplied attributes first. onWrite decodes the image, fits it inside a
 * 32-point margin and centres it. It then streams the PDF to the print framework and, on the first
 * success, also writes it to a file under filesDir. The PrintedPdfDocument is built fresh for each
 * write and closed before the call returns.
 */
package com.zalvotor.smart.print.adapter

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.print.pdf.PrintedPdfDocument
import android.util.Log
import com.zalvotor.smart.print.utils.CommonKeysKotlin
import com.zalvotor.smart.print.utils.toBitmap
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class ImageDocumentAdapter2(private val context: Context, private val imageUri: Uri) : PrintDocumentAdapter() {
    private var newAttributes: PrintAttributes? = null
    /**
     * Counts saved local copies; it rises only after the file write succeeds, so a failed write
     * leaves it at 0 and the next onWrite tries again.
     */
    private var savedCopyCount = 0
    /**
     * Lives only within one onWrite; every path that creates it also closes it and sets it back to
     * null.
     */
    private var pdfDocument: PrintedPdfDocument? = null
    private val TAG = "ImageDocumentAdapter"
    override fun onLayout(
        oldAttributes: PrintAttributes?,
        newAttributes: PrintAttributes?,
        cancellationSignal: CancellationSignal?,
        callback: LayoutResultCallback?,
        extras: Bundle?
    ) {
        this.newAttributes = newAttributes
        val info = PrintDocumentInfo.Builder("print_image.pdf")
            .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
            .setPageCount(PrintDocumentInfo.PAGE_COUNT_UNKNOWN)
            .build()
        // Passing true marks the content as changed, so each layout is followed by a fresh write;
        // the page count stays unknown while onWrite always emits exactly one page.
        callback?.onLayoutFinished(info, true)
    }

    override fun onWrite(
        pages: Array<PageRange>?,
        destination: ParcelFileDescriptor,
        cancellationSignal: CancellationSignal,
        callback: WriteResultCallback
    ) {
        // Ensure newAttributes is not null
        val attributes = newAttributes ?: run {
            Log.e(TAG, "PrintAttributes are null")
            callback.onWriteFailed("PrintAttributes are null")
            return
        }

        // Initialize the PdfDocument for printing
        pdfDocument = PrintedPdfDocument(context, attributes)
        val bitmap = imageUri.toBitmap(context)
        // toBitmap gives null when the URI can't be decoded; the document just built is closed
        // before the failure is reported.
        if (bitmap == null) {
            Log.e(TAG, "Failed to decode image from URI: $imageUri")
            pdfDocument?.close()
            pdfDocument = null
            callback.onWriteFailed("Failed to decode image")
            return
        }

        // Start a new page
        val page = pdfDocument!!.startPage(1)
        // PrintedPdfDocument sizes pages in PostScript points (1/72 inch) from the selected media
        // size.
        val pageWidth = page.info.pageWidth
        val pageHeight = page.info.pageHeight

        // Set margins
        val margin = 32
        val availableWidth = pageWidth - 2 * margin
        val availableHeight = pageHeight - 2 * margin

        // The smaller ratio keeps the whole image visible with its aspect ratio, and it can exceed
        // 1, which enlarges small images. Example: a 612x792 page leaves 548x728; a 1000x2000
        // image gives min(0.548, 0.364) = 0.364 and is drawn at 364x728.
        val scaleFactor = minOf(availableWidth / bitmap.width.toFloat(), availableHeight / bitmap.height.toFloat())
        val newWidth = (bitmap.width * scaleFactor).toInt()
        val newHeight = (bitmap.height * scaleFactor).toInt()

        val scaledBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true)

        Log.d(TAG, "onWrite: ")
        page.canvas.apply {
            // The offsets centre the image in the free area. With the example above, x =
            // (548-364)/2+32 = 124 and y = 0+32 = 32. Integer division drops half a point when the
            // leftover is odd.
            drawBitmap(scaledBitmap, ((availableWidth - newWidth) / 2 + margin).toFloat(), ((availableHeight - newHeight) / 2 + margin).toFloat(), null)
        }
        pdfDocument?.finishPage(page)

        // Create directory and file save logic
        val savedFolderName = if (savedCopyCount == 0)
            CommonKeysKotlin.savedFolderName
        else
            CommonKeysKotlin.savedFolderName2

        val savedFolder = File(context.filesDir, savedFolderName)
        if (!savedFolder.exists()) {
            savedFolder.mkdirs()
        }

        // The suffix is the whole millisecond clock, so an earlier saved file keeps its name.
        val fileName = CommonKeysKotlin.savedFileName + System.currentTimeMillis().toString() + ".pdf"
        val pdfFile = File(savedFolder, fileName)

        try {
            // The print output is written first, so an IOException here skips the local copy and
            // reports failure.
            pdfDocument?.writeTo(FileOutputStream(destination.fileDescriptor))
            if (savedCopyCount == 0) {
                // Save once and increment the count
                FileOutputStream(pdfFile).use {
                    pdfDocument?.writeTo(it)
                }
                savedCopyCount++
            }
            // All pages are reported whatever ranges were requested, since the single page is the
            // whole document.
            callback.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
        } catch (e: IOException) {
            Log.e(TAG, "Error writing document", e)
            callback.onWriteFailed(e.message)
        } finally {
            // Ensure that we close the PdfDocument safely
            pdfDocument?.close()
            pdfDocument = null
        }
    }

}
