package com.zalvotor.smart.print.pdf

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.core.content.FileProvider
import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.rendering.PDFRenderer
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.time.Duration

// Input files and checks shared by the PDF job tests; waitUntil serves the other job tests too.

internal val app get() = RuntimeEnvironment.getApplication()

/** Runs the main looper (timers included) while background work goes on, until [condition] holds. */
internal fun waitUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 20_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(10)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** A PDF with one page per size, each with a black box over its middle third. */
internal fun pdfFile(name: String, vararg sizes: PDRectangle): File {
    val file = File(app.filesDir, "input/$name").apply { parentFile!!.mkdirs() }
    PDDocument().use { document ->
        for (size in sizes) {
            val page = PDPage(size)
            document.addPage(page)
            PDPageContentStream(document, page).use {
                it.addRect(size.width / 3, size.height / 3, size.width / 3, size.height / 3)
                it.fill()
            }
        }
        document.save(file)
    }
    return file
}

/**
 * FileProvider keeps each authority's roots in a static cache, which outlives a test, while each test has its own
 * files folder: forget them before and after each test.
 */
internal fun forgetFileProviderRoots() =
    ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache").clear()

/** The content:// URI a document picker hands over for [file] (the app's own FileProvider serves it). */
internal fun contentUri(file: File): Uri = FileProvider.getUriForFile(app, "${app.packageName}.fileprovider", file)

/** Answers the picker [activity] started last with [uri]; returns the picker's intent. */
internal fun answerPicker(activity: Activity, uri: Uri): Intent {
    val request = shadowOf(activity).nextStartedActivityForResult
    shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
    return request.intent
}

/** Each page's size in whole points, width x height. */
internal fun pageSizes(pdf: File): List<String> = Loader.loadPDF(pdf).use { document ->
    document.pages.map { "${Math.round(it.mediaBox.width)}x${Math.round(it.mediaBox.height)}" }
}

/** Each page's share of dark pixels (0..1) when rendered at 72 dpi. */
internal fun inkPerPage(pdf: File): List<Double> = Loader.loadPDF(pdf).use { document ->
    (0 until document.numberOfPages).map { index ->
        val image = PDFRenderer(document).renderImage(index, 1f)
        var dark = 0
        for (x in 0 until image.width) for (y in 0 until image.height) {
            if (image.getRGB(x, y) and 0xFF < 100) dark++
        }
        dark.toDouble() / (image.width * image.height)
    }
}
