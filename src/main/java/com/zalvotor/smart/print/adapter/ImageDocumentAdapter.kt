/*
 * Renders one image into a single-page PDF for the Android print framework and keeps a copy in app
 * storage. onLayout stores the chosen attributes and reports an unknown page count. onWrite then
 * decodes imageUri, draws it scaled inside a 10-point margin on a new PrintedPdfDocument and
 * writes it to the print destination. After the first write to the destination succeeds, the same
 * document is also written to a time-stamped file under filesDir, and savedCopyCount stops later
 * writes by the same adapter from saving again. The document is closed and cleared after a decode
 * failure and after the write attempt.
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

class ImageDocumentAdapter(private val context: Context, private val imageUri: Uri) : PrintDocumentAdapter() {
    private var pdfDocument: PrintedPdfDocument? = null
    private var newAttributes: PrintAttributes? = null
    /**
     * Goes from 0 to 1 once the first file copy is written and is never reset, so each adapter
     * instance saves at most one copy.
     */
    private var savedCopyCount = 0
    private val TAG = "ImageDocumentAdapter"

    override fun onLayout(oldAttributes: PrintAttributes?, newAttributes: PrintAttributes?, cancellationSignal: CancellationSignal?, callback: LayoutResultCallback?, extras: Bundle?) {
        this.newAttributes = newAttributes

        val info = PrintDocumentInfo.Builder("print_image.pdf")
            .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
            .setPageCount(PrintDocumentInfo.PAGE_COUNT_UNKNOWN)
            .build()

        callback?.onLayoutFinished(info, true)
    }

    override fun onWrite(pages: Array<out PageRange>?, destination: ParcelFileDescriptor, cancellationSignal: CancellationSignal, callback: WriteResultCallback) {

        if (newAttributes == null) {
            Log.e(TAG, "PrintAttributes are null")
            callback.onWriteFailed("PrintAttributes are null")
            return
        }

        // Built from the attributes onLayout stored, so the page size is the one the print dialog
        // chose.
        pdfDocument = PrintedPdfDocument(context, newAttributes!!)
        val bitmap = imageUri.toBitmap(context)

        if (bitmap == null) {
            Log.e(TAG, "Failed to decode image from URI: $imageUri")
            pdfDocument?.close()
            pdfDocument = null
            callback.onWriteFailed("Failed to decode image")
            return
        }

        // Start a new page
        val page = pdfDocument!!.startPage(1)

        val paddings = 10

        // Fits inside the paddings and keeps the aspect ratio.
        val scale = minOf((page.info.pageWidth - paddings * 2) / bitmap.width.toFloat(), (page.info.pageHeight - paddings * 2) / bitmap.height.toFloat())
        val scaledBitmap = Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), true)
        Log.d(TAG, "onWrite: ")
        page.canvas.drawBitmap(scaledBitmap, paddings.toFloat(),paddings.toFloat(), null)

        pdfDocument!!.finishPage(page)
        // Only the first write is also saved as a PDF file in app storage
        val savedFolderName = if (savedCopyCount == 0) CommonKeysKotlin.savedFolderName else CommonKeysKotlin.savedFolderName2
        val savedFolder = File(context.filesDir, savedFolderName)
        // mkdirs also creates missing parent folders. Its result is not checked, so a failure
        // surfaces as an IOException when the file is opened, and the catch below handles it.
        if (!savedFolder.exists()) savedFolder.mkdirs()
        // The suffix is the current time in milliseconds, e.g. 1700000000123, so an earlier saved
        // file keeps its name.
        val savedFileName = CommonKeysKotlin.savedFileName + System.currentTimeMillis().toString() + ".pdf"
        val pdfFile = File(savedFolder, savedFileName)

        try {
            pdfDocument!!.writeTo(FileOutputStream(destination.fileDescriptor))
            if (savedCopyCount == 0) {
                // This runs after the destination write and inside the same try, so an error here
                // reports the whole write as failed. use closes the file stream.
                FileOutputStream(pdfFile).use { pdfDocument!!.writeTo(it) }
                savedCopyCount++
            }
            callback.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
        } catch (e: IOException) {
            Log.e(TAG, "Error writing document", e)
            callback.onWriteFailed(e.message)
        } finally {
            // Runs after success or failure, so the next onWrite starts from a new document.
            pdfDocument!!.close()
            pdfDocument = null
        }
    }
}
