/*
 * Turns one image, loaded from a URI, into a single-page PDF for the Android print framework, and
 * also keeps a copy in app-internal storage. onLayout only records the chosen print attributes and
 * reports a document of unknown page count. onWrite needs those attributes, so it fails if it runs
 * before any layout. Each onWrite builds a new PrintedPdfDocument, draws the scaled image on page
 * 1, writes it out and closes it again, so no document outlives one call.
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

class WebViewImageDocumentAdapter(private val context: Context, private val imageUri: Uri) : PrintDocumentAdapter() {

    private val TAG = "ImageDocumentAdapter"
    private var pdfDocument: PrintedPdfDocument? = null
    private var newAttributes: PrintAttributes? = null
    /**
     * Counts the internal copies saved by this instance; once it is above zero, later writes skip
     * the internal copy and only choose the second folder name.
     */
    private var savedCopyCount = 0

    override fun onLayout(
        oldAttributes: PrintAttributes?,
        newAttributes: PrintAttributes?,
        cancellationSignal: CancellationSignal?,
        callback: LayoutResultCallback?,
        extras: Bundle?
    ) {
        // Kept for onWrite, which sizes the PDF pages from these attributes.
        this.newAttributes = newAttributes
        val info = PrintDocumentInfo.Builder("print_image.pdf")
            .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
            .setPageCount(PrintDocumentInfo.PAGE_COUNT_UNKNOWN)
            .build()
        // Passing true reports the layout as changed on every call.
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

        // Create PrintedPdfDocument with the specified attributes
        pdfDocument = PrintedPdfDocument(context, newAttributes!!)

        // Load the image from URI
        val bitmap = imageUri.toBitmap(context)
        if (bitmap == null) {
            Log.e(TAG, "Failed to decode image from URI: $imageUri")
            pdfDocument?.close()
            pdfDocument = null
            callback.onWriteFailed("Failed to decode image")
            return
        }

        val page = pdfDocument!!.startPage(1)

        // Scale the image to fit the page size minus margins, keeping its aspect ratio
        val scale = minOf((page.info.pageWidth - 60) / bitmap.width.toFloat(), (page.info.pageHeight - 60) / bitmap.height.toFloat())
        // Takes the smaller of the two ratios so the image fits both ways, and it enlarges images
        // smaller than the page. Example: a 612 by 792 point page and a 1200 by 800 bitmap give
        // min(552/1200, 732/800) = 0.46, so the result is 552 by 368.
        val scaledBitmap = Bitmap.createScaledBitmap(
            bitmap,
            (bitmap.width * scale).toInt(),
            (bitmap.height * scale).toInt(),
            true
        )
        Log.d(TAG, "onWrite: ")
        page.canvas.drawBitmap(scaledBitmap, 30f, 32f, null)
        // The page must be finished before writeTo, which throws while a page is still open.
        pdfDocument!!.finishPage(page)

        // Determine folder name based on the savedCopyCount
        val folderName: String = if (savedCopyCount == 0) {
            CommonKeysKotlin.savedFolderName
        } else {
            CommonKeysKotlin.savedFolderName2
        }

        val appDirectory = File(context.filesDir, folderName)
        if (!appDirectory.exists()) {
            appDirectory.mkdirs()
        }
        // The whole time in milliseconds is used, e.g. 1700000000123, so an earlier saved file
        // keeps its name.
        val fileName = CommonKeysKotlin.savedFileName + System.currentTimeMillis().toString() + ".pdf"

        val outputFile = File(appDirectory, fileName)
        try {
            // The same document is written twice, first to the print destination and then to the
            // internal file; an IOException from either reports the whole write as failed.
            pdfDocument!!.writeTo(FileOutputStream(destination.fileDescriptor))

            // Store the file in the app's internal storage
            if (savedCopyCount == 0) {
                FileOutputStream(outputFile).use { outputStream ->
                    pdfDocument!!.writeTo(outputStream)
                }

                // Increment the savedCopyCount
                savedCopyCount++
            }

            // The requested pages argument is not used; the single page is reported as all pages.
            callback.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
        } catch (e: IOException) {
            Log.e(TAG, "Error writing document", e)
            callback.onWriteFailed(e.message)
        } finally {
            // Runs after success and failure alike, so the next onWrite always starts with a new
            // document.
            pdfDocument?.close()
            pdfDocument = null
        }
    }
}
