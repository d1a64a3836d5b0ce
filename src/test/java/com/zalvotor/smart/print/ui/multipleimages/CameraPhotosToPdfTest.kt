/*
 * Drives the camera tab with StandInCamera, whose static frame decides the colour each capture
 * saves; the first test switches it from red to blue between shots, and tearDown clears it.
 * Captures land in filesDir as IMG_ files, and the thumbnail opens SelectMultipleImagesActivity
 * for them. There, the order of the taps becomes each photo's number and its page order in the
 * PDF, and a centre pixel per page tells which photo a page holds. A local waitUntil polls the
 * main looper while giving real time to background work. The other tests cover a fragment removed
 * before the camera answers and an unreadable file that must not print.
 */
package com.zalvotor.smart.print.ui.multipleimages

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import androidx.camera.core.StandInCamera
import com.zalvotor.smart.print.R
import com.zalvotor.smart.print.adapter.SelectMultipleImagesAdapter
import com.zalvotor.smart.print.ui.home.MainActivity
import org.apache.pdfbox.Loader
import org.apache.pdfbox.rendering.PDFRenderer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import printhost.PrintHost
import java.io.File
import java.time.Duration

/**
 * Camera photos → select → print: Home's middle tab asks for CAMERA while it is not granted; once granted it shows
 * the camera (stand-in lens), two captures (a red and a blue frame) are saved in filesDir, the thumbnail opens the
 * selection grid, both photos are picked in reverse order and print sends a two-page A4 PDF, blue page first.
 */
@RunWith(RobolectricTestRunner::class)
class CameraPhotosToPdfTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Each test starts with nothing printed, which the last test asserts.
        PrintHost.reset()
    }

    @After
    fun tearDown() {
        // The frame is static, so clearing it keeps it from reaching later tests.
        StandInCamera.setFrame(null)
    }

    @Test
    fun twoPhotosSelectedInReverseOrderPrintAsTwoA4PagesInThatOrder() {
        // Set before MainActivity starts, so the first capture is red.
        StandInCamera.setFrame(frame(Color.RED))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        // Without the permission the tab asks for it (request 303) and stays on Home.
        main.findViewById<View>(R.id.qrFragment).performClick()
        idle()
        val request = shadowOf(main).lastRequestedPermission
        assertEquals(303, request.requestCode)
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        // Page 0 of the pager is Home, and the denied request keeps it there.
        assertEquals(0, main.binding.homeViewPager.currentItem)

        // Granting on the application's shadow lets the second tap pass the permission check and
        // move the pager to page 1.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        main.findViewById<View>(R.id.qrFragment).performClick()
        idle()
        assertEquals(1, main.binding.homeViewPager.currentItem)
        // single() fails unless exactly one camera fragment is attached.
        val camera = main.supportFragmentManager.fragments.filterIsInstance<MultipleImagesFragment>().single()

        camera.binding.takePictureBtn.performClick()
        // 700 ms lets the capture be saved before the frame changes.
        idleFor(700)
        StandInCamera.setFrame(frame(Color.BLUE))
        camera.binding.takePictureBtn.performClick()
        idleFor(700)
        assertEquals("2", camera.binding.numberCountTv.text.toString())
        // Both captures are files in filesDir whose names start with IMG_.
        assertEquals(2, app.filesDir.listFiles { f -> f.name.startsWith("IMG_") }!!.size)

        camera.binding.thumbnailView.performClick()
        val selectIntent = shadowOf(main).nextStartedActivity
        assertEquals(SelectMultipleImagesActivity::class.java.name, selectIntent.component!!.className)
        val select = Robolectric.buildActivity(SelectMultipleImagesActivity::class.java, selectIntent).setup().get()
        // A short idle lets the grid bind its first two rows.
        idleFor(100)

        val grid = select.binding.selectImagesRecyclerView
        // The grid lists captures in the order they were taken, red at 0 and blue at 1; tapping 1
        // first makes blue number 1, so the first page is blue.
        for (position in listOf(1, 0)) {
            grid.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.selectedImagesItem).performClick()
            idleFor(100)
        }
        val numbers = (0..1).map {
            (grid.findViewHolderForAdapterPosition(it) as SelectMultipleImagesAdapter.ImageViewHolder).binding.numberCountTv.text.toString()
        }
        // Read back by position: red at 0 was picked second, and blue at 1 was picked first.
        assertEquals(listOf("2", "1"), numbers)
        // The print button shows how many photos are selected.
        assertEquals("Print(2)", select.binding.printWebBtn.text.toString())

        select.binding.printWebBtn.performClick()
        waitUntil { PrintHost.lastPrinted() != null }
        Loader.loadPDF(PrintHost.lastPrinted()).use { pdf ->
            assertEquals(2, pdf.numberOfPages)
            val colours = (0..1).map { index ->
                assertEquals(595f, pdf.getPage(index).mediaBox.width, 1f)
                assertEquals(842f, pdf.getPage(index).mediaBox.height, 1f)
                val page = PDFRenderer(pdf).renderImage(index)
                // The centre pixel of a page holding a solid-colour photo tells which capture it
                // is.
                page.getRGB(page.width / 2, page.height / 2)
            }
            assertTrue("page 1 is the blue photo", isBlue(colours[0]))
            assertTrue("page 2 is the red photo", isRed(colours[1]))
        }
    }

    private fun frame(colour: Int): Bitmap =
        Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888).apply { eraseColor(colour) }

    /**
     * Strong red with weak green and blue; isBlue below mirrors this test.
     */
    private fun isRed(rgb: Int) = Color.red(rgb) > 200 && Color.green(rgb) < 60 && Color.blue(rgb) < 60

    private fun isBlue(rgb: Int) = Color.blue(rgb) > 200 && Color.red(rgb) < 60 && Color.green(rgb) < 60

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Runs the main looper (and lets the PDF build on the IO dispatcher work) until [condition] holds. */
    private fun waitUntil(condition: () -> Boolean) {
        // At most 1499 rounds, about 150 s of looper time and 30 s of real sleep, before check
        // throws "timed out".
        var rounds = 0
        while (!condition()) {
            check(++rounds < 1500) { "timed out" }
            idleFor(100)
            // The looper's clock does not drive other threads, so a real sleep gives them time to
            // run.
            Thread.sleep(20)
        }
        // A final idle runs whatever the condition's last change posted.
        idle()
    }

    @Test
    fun leavingTheCameraBeforeItAnswersEndsQuietly() {
        StandInCamera.setFrame(frame(Color.RED))
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val camera = MultipleImagesFragment()
        // commitNow attaches and then removes the fragment synchronously, before any camera
        // callback has run.
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, camera).commitNow()
        main.supportFragmentManager.beginTransaction().remove(camera).commitNow()
        idle() // the camera answers now, with the fragment's view gone
        // The test passes if the late answer neither crashes nor closes the activity.
        assertFalse(main.isFinishing)
    }

    @Test
    fun aPhotoThatCannotBeReadEndsThePrintWithTheButtonBack() {
        // Named like a capture but holding text, so decoding it as an image fails.
        val broken = File(app.filesDir, "IMG_1.jpg").apply { writeText("not a photo") }
        val select = Robolectric.buildActivity(SelectMultipleImagesActivity::class.java, Intent(app, SelectMultipleImagesActivity::class.java)
            .putStringArrayListExtra("Select_Mul_image_Key", arrayListOf(broken.path))).setup().get()
        idleFor(100)
        // Selecting the only row makes the print button act on the broken file.
        select.binding.selectImagesRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.selectedImagesItem).performClick()
        select.binding.printWebBtn.performClick()
        // The button is enabled again once the failed print job ends.
        waitUntil { select.binding.printWebBtn.isEnabled }
        assertTrue("the loading dialog is gone", ShadowDialog.getShownDialogs().none { it.isShowing })
        // Nothing reached the print host.
        assertNull(PrintHost.lastPrinted())
    }
}
