/*
 * Prints one image from a Uri as a single-page PDF through the Android print framework, and also
 * saves the first written PDF to app-private storage. The framework calls onLayout first, which
 * stores the page attributes. onWrite needs those attributes to build the PDF, so a write before
 * any layout fails. Each onWrite creates a fresh PrintedPdfDocument, draws the scaled image on
 * page one, streams it to the print destination and closes it. savedCopyCount persists across
 * calls on this instance and limits the local copy to the first write that succeeds.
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

class ContactsImageDocumentAdapter(
    private val context: Context,
    private val imageUri: Uri
) : PrintDocumentAdapter() {

    private val TAG = ContactsImageDocumentAdapter::class.java.simpleName
    private var newAttributes: PrintAttributes? = null
    private var pdfDocument: PrintedPdfDocument? = null

    // Number of times the document has been saved to local storage by this adapter.
    private var savedCopyCount = 0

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
        // Passing true reports the content as changed, so earlier written output is not reused for
        // the new attributes.
        callback?.onLayoutFinished(info, true)
    }

    override fun onWrite(
        pages: Array<PageRange>?,
        destination: ParcelFileDescriptor,
        cancellationSignal: CancellationSignal,
        callback: WriteResultCallback
    ) {
        if (newAttributes == null) {
            Log.e("ImageDocumentAdapter", "PrintAttributes are null")
            callback.onWriteFailed("PrintAttributes are null")
            return
        }

        pdfDocument = PrintedPdfDocument(context, newAttributes!!)

        // Null when the content can't be opened or decoded as an image.
        val bitmap = imageUri.toBitmap(context)
        if (bitmap == null) {
            Log.e("ImageDocumentAdapter", "Failed to decode image from URI: $imageUri")
            pdfDocument?.close()
            pdfDocument = null
            callback.onWriteFailed("Failed to decode image")
            return
        }

        val page = pdfDocument!!.startPage(1)
        // The image is stretched to the page size minus 200 points on each axis, without keeping
        // its aspect ratio. Drawn at (100, 100), it leaves a 100-point margin on every side. For
        // example, a 612x792 page gives a 412x592 bitmap.
        val scaledBitmap = Bitmap.createScaledBitmap(
            bitmap,
            page.info.pageWidth - 200,
            page.info.pageHeight - 200,
            true
        )
        Log.d(TAG, "onWrite: ")
        page.canvas.drawBitmap(scaledBitmap, 100f, 100f, null)
        pdfDocument!!.finishPage(page)

        val directoryName = if (savedCopyCount == 0) {
            CommonKeysKotlin.savedFolderName
        } else {
            CommonKeysKotlin.savedFolderName2
        }

        // filesDir is the app's private internal storage, and mkdirs also creates any missing
        // parent folders.
        val directory = File(context.filesDir, directoryName)

        if (!directory.exists()) {
            directory.mkdirs()
        }

        // The suffix is the current time in milliseconds, e.g. 1700000000123, so an earlier saved
        // file keeps its name.
        val fileName = CommonKeysKotlin.savedFileName + System.currentTimeMillis().toString() + ".pdf"
        val file = File(directory, fileName)
        try {
            pdfDocument!!.writeTo(FileOutputStream(destination.fileDescriptor))

            // Only the first written document is also saved to local storage.
            if (savedCopyCount == 0) {
                FileOutputStream(file).use { pdfDocument!!.writeTo(it) }
                ++savedCopyCount
            }
            callback.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
        } catch (e: IOException) {
            Log.e("ImageDocumentAdapter", "Error writing document", e)
            callback.onWriteFailed(e.message)
        } finally {
            // The finally block runs after both success and IOException, so the document is always
            // closed and cleared, and the next onWrite starts from a new one.
            pdfDocument!!.close()
            pdfDocument = null
        }
    }
}
