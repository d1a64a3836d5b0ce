/*
 * Renders one image into a single-page PDF for the Android print framework. onLayout stores the
 * attributes the framework chooses and reports a document with an unknown page count. onWrite
 * needs those stored attributes: it decodes imageUri, draws it scaled inside a 10-point margin on
 * a fresh PrintedPdfDocument, writes that to the destination descriptor and reports success for
 * all pages or a failure. pdfDocument lives only within one onWrite call and is closed and cleared
 * after a decode failure and after the write attempt.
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

import com.zalvotor.smart.print.utils.toBitmap
import java.io.FileOutputStream
import java.io.IOException

/**
 * Prints the image at imageUri as one PDF page, fitted inside a fixed margin with its aspect ratio kept.
 */
class FilesImageDocumentAdapter(private val context: Context, private val imageUri: Uri) : PrintDocumentAdapter() {
    /**
     * Created anew in each onWrite and cleared there, so no document carries over from one write
     * to the next.
     */
    private var pdfDocument: PrintedPdfDocument? = null
    /**
     * Set by onLayout. onWrite fails without it, because PrintedPdfDocument takes its page size
     * from these attributes.
     */
    private var newAttributes: PrintAttributes? = null
    private val TAG = "FilesImageDocumentAdapter"

    override fun onLayout(oldAttributes: PrintAttributes?, newAttributes: PrintAttributes?, cancellationSignal: CancellationSignal?, callback: LayoutResultCallback?, extras: Bundle?) {
        this.newAttributes = newAttributes

        val info = PrintDocumentInfo.Builder("print_image.pdf")
            .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
            .setPageCount(PrintDocumentInfo.PAGE_COUNT_UNKNOWN)
            .build()

        // Passing true reports the content as changed on every layout.
        callback?.onLayoutFinished(info, true)
    }

    override fun onWrite(pages: Array<out PageRange>?, destination: ParcelFileDescriptor, cancellationSignal: CancellationSignal, callback: WriteResultCallback) {

        if (newAttributes == null) {
            Log.e("ImageDocumentAdapter", "PrintAttributes are null")
            callback.onWriteFailed("PrintAttributes are null")
            return
        }

        pdfDocument = PrintedPdfDocument(context, newAttributes!!)
        val bitmap = imageUri.toBitmap(context)

        if (bitmap == null) {
            Log.e("ImageDocumentAdapter", "Failed to decode image from URI: $imageUri")
            pdfDocument?.close()
            pdfDocument = null
            callback.onWriteFailed("Failed to decode image")
            return
        }

        // Start a new page
        val page = pdfDocument!!.startPage(1)

        // Margin in PDF points on each side. Drawing at (10, 10) with a size that leaves at least
        // 20 spare per axis keeps the image at least 10 from every edge.
        val paddings = 10

        // Fits inside the paddings and keeps the aspect ratio. For example, on a 612x792 page a
        // 400x300 image becomes 592x444.
        val scale = minOf((page.info.pageWidth - paddings * 2) / bitmap.width.toFloat(), (page.info.pageHeight - paddings * 2) / bitmap.height.toFloat())
        val scaledBitmap = Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), true)
        Log.d(TAG, "onWrite: ")
        page.canvas.drawBitmap(scaledBitmap, paddings.toFloat(),paddings.toFloat(), null)

        pdfDocument!!.finishPage(page)
        try {
            pdfDocument!!.writeTo(FileOutputStream(destination.fileDescriptor))
            // ALL_PAGES is reported whatever range was asked for, since the document holds just
            // one page.
            callback.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
        } catch (e: IOException) {
            Log.e("ImageDocumentAdapter", "Error writing document", e)
            callback.onWriteFailed(e.message)
        } finally {
            pdfDocument!!.close()
            pdfDocument = null
        }
    }
}
