/*
 * Prints a single image as a one-page PDF and also saves a copy under the app's files directory.
 * onLayout only stores the attributes and reports an unknown page count. onWrite builds the
 * document from the stored attributes, decodes and draws the image, and writes the same document
 * first to the print destination and then to a timestamped file. newAttributes carries the state
 * from layout to write, so a write with no stored attributes fails at once.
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

class NotesImageDocumentAdapter(
    private val context: Context,
    private val imageUri: Uri
) : PrintDocumentAdapter() {

    private var pdfDocument: PrintedPdfDocument? = null
    private val TAG = "ImageDocumentAdapter"
    private var newAttributes: PrintAttributes? = null

    override fun onLayout(
        oldAttributes: PrintAttributes?,
        newAttributes: PrintAttributes?,
        cancellationSignal: CancellationSignal?,
        callback: LayoutResultCallback?,
        extras: Bundle?
    ) {
        // Stored here because the document itself is created in onWrite.
        this.newAttributes = newAttributes
        val info = PrintDocumentInfo.Builder("print_image.pdf")
            .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
            .setPageCount(PrintDocumentInfo.PAGE_COUNT_UNKNOWN)
            .build()
        callback?.onLayoutFinished(info, true)
    }

    override fun onWrite(
        pages: Array<out PageRange>?,
        destination: ParcelFileDescriptor,
        cancellationSignal: CancellationSignal,
        callback: WriteResultCallback
    ) {
        if (newAttributes == null) {
            Log.e(TAG, "PrintAttributes are null")
            callback.onWriteFailed("PrintAttributes are null")
            return
        }

        // newAttributes was checked for null just above.
        pdfDocument = PrintedPdfDocument(context, newAttributes!!)


        val bitmap = imageUri.toBitmap(context)
        if (bitmap == null) {
            Log.e(TAG, "Failed to decode image from URI: $imageUri")
            pdfDocument?.close()
            pdfDocument = null
            callback.onWriteFailed("Failed to decode image")
            return
        }

        // The single page is started with page number 1.
        val page = pdfDocument!!.startPage(1)
        val pageWidth = page.info.pageWidth
        val pageHeight = page.info.pageHeight

        // A bitmap larger than the page minus 30-point margins is shrunk to fit, keeping its aspect
        // ratio; a smaller one keeps its pixel dimensions. It is drawn 30 points from the top-left
        // corner.
        val scale = minOf(1f, (pageWidth - 60) / bitmap.width.toFloat(), (pageHeight - 60) / bitmap.height.toFloat())
        // Example: a 612x792 page and a 1104x900 bitmap give min(1, 552/1104, 732/900) = 0.5,
        // which yields a 552x450 bitmap. toInt truncates any fractional size.
        val scaledBitmap = Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), true)

        Log.d(TAG, "onWrite: ")
        page.canvas.drawBitmap(scaledBitmap, 30f, 30f, null)
        pdfDocument!!.finishPage(page)

        // The folder is created on first use, inside the app's private files directory.
        val directory = File(context.filesDir, CommonKeysKotlin.savedFolderName)
        if (!directory.exists()) {
            directory.mkdirs()
        }

        // The suffix is the current time in milliseconds. For example, the time 1700000000123
        // gives savedFileName + "1700000000123.pdf".
        val fileName = "${CommonKeysKotlin.savedFileName}${System.currentTimeMillis()}.pdf"
        val outputFile = File(directory, fileName)

        try {

            // The print destination is written first. If it throws an IOException, the saved file
            // is never written.
            pdfDocument!!.writeTo(FileOutputStream(destination.fileDescriptor))
            FileOutputStream(outputFile).use { outputStream ->
                pdfDocument!!.writeTo(outputStream)
            }
            // Reports all pages whatever range was requested, since the document has exactly one
            // page.
            callback.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
        } catch (e: IOException) {
            Log.e(TAG, "Error writing document", e)
            callback.onWriteFailed(e.message)
        } finally {
            // Runs after either success or an IOException, so the document is always closed and
            // cleared.
            pdfDocument!!.close()
            pdfDocument = null
        }
    }
}
