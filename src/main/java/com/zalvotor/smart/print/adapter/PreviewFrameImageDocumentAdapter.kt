package com.zalvotor.smart.print.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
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
import android.util.Log
import com.zalvotor.smart.print.utils.CommonKeysKotlin
import com.zalvotor.smart.print.utils.toBitmap
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Same flow as the photo editor adapter with larger margins. One image goes on one page, and the
 * first output is also saved to app storage.
 */
class PreviewFrameImageDocumentAdapter(private val context: Context,private val imageUri: Uri) : PrintDocumentAdapter() {
    private val TAG ="ImageDocumentAdapter"
    private var newAttributes: PrintAttributes? = null
    private var pdfDocument: PrintedPdfDocument? = null
    /**
     * While this is 0 the next successful write also saves a copy to app storage. After that, only
     * the print destination receives output.
     */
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
        // Passing true marks the content as changed on every layout, so onWrite runs again after
        // each attribute change.
        callback?.onLayoutFinished(info, true)
    }

    override fun onWrite(
        pages: Array<out PageRange>?,
        destination: ParcelFileDescriptor,
        cancellationSignal: CancellationSignal,
        callback: WriteResultCallback
    ) {
        // Retrieve the new attributes passed to onLayout
        val printAttributes = newAttributes ?: run {
            Log.e(TAG, "PrintAttributes are null")
            // onWrite arrived with no attributes from onLayout, so no page size is known.
            callback.onWriteFailed("PrintAttributes are null")
            return
        }
        pdfDocument = PrintedPdfDocument(context, printAttributes)
        val bitmap = imageUri.toBitmap(context)
        // Null for a stream that can't be opened or for data that can't be decoded.
        if (bitmap == null) {
            Log.e(TAG, "Failed to decode image from URI: $imageUri")
            pdfDocument?.close()
            pdfDocument = null
            callback.onWriteFailed("Failed to decode image")
            return
        }

        val page: PdfDocument.Page = pdfDocument!!.startPage(1)
        // Margins are 80 points left and right and 160 top and bottom, matching the draw offset
        // 80,160. On A4 (595 x 842) the image fits inside 435 x 522, keeping its aspect ratio.
        val canvas: Canvas = page.canvas
        // Scale the bitmap to fit the page's dimensions
        val scale = minOf((page.info.pageWidth-160) / bitmap.width.toFloat(), (page.info.pageHeight-320) / bitmap.height.toFloat())
        val scaledBitmap = Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), true)
        Log.d(TAG, "onWrite: ")
        // Draw the bitmap on the PDF page
        canvas.drawBitmap(scaledBitmap, 80f, 160f, null)
        pdfDocument!!.finishPage(page)

        val savedFolderName: String = if (savedCopyCount == 0) CommonKeysKotlin.savedFolderName else CommonKeysKotlin.savedFolderName2
        val savedFolder = File(context.filesDir, savedFolderName)
        if (!savedFolder.exists()) {
            savedFolder.mkdirs()
        }
        //create output file and write the document to that folder
        val savedFileName =
            CommonKeysKotlin.savedFileName + System.currentTimeMillis().toString() + ".pdf"
        // The whole time in milliseconds goes into the name, so an earlier saved file keeps its
        // name.
        val outputFile = File(savedFolder, savedFileName)
        try {
            val outputStream = FileOutputStream(destination.fileDescriptor)
            pdfDocument!!.writeTo(outputStream)
            // The copy is written only after the print output was written without error.
            if (savedCopyCount == 0) {
                FileOutputStream(outputFile).use { output ->
                    pdfDocument!!.writeTo(output)
                }
                savedCopyCount++
            }

            callback.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
        } catch (e: IOException) {
            Log.e(TAG, "Error writing document", e)
            callback.onWriteFailed(e.message)
        } finally {
            // A closed document cannot be reused, so each onWrite builds a new one.
            pdfDocument?.close()
            pdfDocument = null
        }
    }
}
