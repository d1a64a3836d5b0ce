/*
 * Exercises the label flow with photos served by PhotoProvider under AUTHORITY, so the picked URI
 * carries both a display name and readable bytes. The chosen shape and sheet option travel first
 * as an int extra and then inside CropImagesModel. The cropped bitmap reaches the preview through
 * the static CommonKeysKotlin.croppedBitmap, and PreviewLabelActivity lays it out in stickerGrid
 * before printing. The second test skips the cropper by setting that static bitmap directly,
 * checks every shape and option against a table of grid sizes, and then checks how the preview
 * handles a missing or unknown model.
 */
package com.zalvotor.smart.print.ui.labels

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.view.View
import com.canhub.cropper.CropImageView
import com.zalvotor.smart.print.model.CropImagesModel
import com.zalvotor.smart.print.pdf.waitUntil
import com.zalvotor.smart.print.ui.home.HomeFragment
import com.zalvotor.smart.print.ui.home.MainActivity
import com.zalvotor.smart.print.utils.CommonKeysKotlin
import com.zalvotor.smart.print.utils.StickerView
import org.apache.pdfbox.Loader
import org.apache.pdfbox.rendering.PDFRenderer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import printhost.PrintHost
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * Photo labels: Home's labels tile → a shape → a sheet option → a picked photo, cropped → the sheet
 * preview full of labels → one PDF page at the print host.
 */
@RunWith(RobolectricTestRunner::class)
class PhotoLabelsTest {

    /** Stands in for the photo picker's provider: one photo with its display name. */
    class PhotoProvider : ContentProvider() {
        /**
         * There is nothing to set up, and true reports a successful start.
         */
        override fun onCreate() = true
        /**
         * Ignores every argument: any URI under the authority gets one row naming photo.png, the
         * name that later appears in CropImagesModel.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?,
                           selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf("photo.png")) }
        /**
         * Opens the cache file that photo() writes, whatever the URI path; an open before that
         * file exists fails.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(File(context!!.cacheDir, "photo.png"), ParcelFileDescriptor.MODE_READ_ONLY)
        override fun getType(uri: Uri) = "image/png"
        /**
         * insert, update and delete change nothing and report no row.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    }

    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        PrintHost.reset()
        Robolectric.setupContentProvider(PhotoProvider::class.java, AUTHORITY)
        // The cropper asks the GPU (EGL, no natives under Robolectric) for its largest texture once and caches it.
        ReflectionHelpers.setStaticField(Class.forName("com.canhub.cropper.BitmapUtils"), "mMaxTextureSize", 2048)
    }

    @Test
    fun roundLabelsTwentyPerSheetAreCroppedFilledAndPrintedOnOnePage() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
            .binding.labelsConstraintBtn.performClick()
        // The shape screen is built from the intent that Home's labels tile started.
        val shape = Robolectric.buildActivity(ShapeLablelActivity::class.java, started(main)).setup().get()
        shape.binding.roundLabel.performClick()
        shape.binding.nextBtn.performClick()
        val sheetIntent = started(shape)
        // The round shape is passed on as shape 2; -1 is only the fallback if the extra were
        // missing.
        assertEquals(2, sheetIntent.getIntExtra("Shape_Label_2_Key", -1))

        val sheet = Robolectric.buildActivity(ShapeLablel2Activity::class.java, sheetIntent).setup().get()
        // The fifth option, whose label names 20 per sheet.
        sheet.binding.mainLabel5.performClick()
        assertEquals("20 per sheet", sheet.binding.text5.text)
        sheet.binding.chosePhotoBtn.performClick()
        // Taking the picker's intent and answering it gives the sheet screen the provider's photo
        // URI.
        val picker = shadowOf(sheet).nextStartedActivityForResult
        shadowOf(sheet).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(photo()))
        val cropIntent = started(sheet)
        // photo() returns the same URI without rewriting the existing file; shape 2 and option 5
        // are the choices made above, and the name comes from the provider's query.
        assertEquals(CropImagesModel("photo.png", photo(), true, 2, true, 5),
            cropIntent.getParcelableExtra("Crop_Image_Key", CropImagesModel::class.java))

        val crop = Robolectric.buildActivity(CropImageToLabelActivity::class.java, cropIntent).setup().get()
        // wholeImageRect stays null until the cropper has loaded the image off the main thread.
        waitUntil { crop.binding.cropImageView.wholeImageRect != null }
        // Round labels are cropped with an oval crop shape.
        assertEquals(CropImageView.CropShape.OVAL, crop.binding.cropImageView.cropShape)
        crop.binding.nextBtn.performClick()
        // nextBtn leaves the crop in the static CommonKeysKotlin.croppedBitmap, where the preview
        // reads it.
        val cropped = CommonKeysKotlin.croppedBitmap!!
        // The photo's middle column, x 150 of 300, is green, so a centred crop holds green at its
        // centre.
        assertTrue("the crop holds the photo", isPhoto(cropped.getPixel(cropped.width / 2, cropped.height / 2)))

        val preview = Robolectric.buildActivity(PreviewLabelActivity::class.java, started(crop)).setup().get()
        // 900 ms lets the preview build its grid before it is read.
        idleFor(900)
        val grid = preview.binding.stickerGrid
        // 20 stickers laid out as 4 columns by 5 rows, and 4 × 5 = 20.
        assertEquals(listOf(20, 4, 5), listOf(grid.childCount, grid.columnCount, grid.rowCount))

        preview.binding.nextBtn.performClick()
        waitUntil { PrintHost.lastPrinted() != null }
        Loader.loadPDF(PrintHost.lastPrinted()).use { pdf ->
            assertEquals(1, pdf.numberOfPages)
            assertEquals(595f to 841f, pdf.getPage(0).mediaBox.let { it.width to it.height })
            val page = PDFRenderer(pdf).renderImage(0)
            var n = 0
            // Counts green pixels on the page rendered at 72 dpi; more than 5000 means the labels
            // carry the photo.
            for (x in 0 until page.width) for (y in 0 until page.height) if (isPhoto(page.getRGB(x, y))) n++
            assertTrue("the labels are printed: $n", n > 5000)
        }
    }

    @Test
    fun eachShapeOptionFillsTheSheetWithTheCountItsOptionNames() {
        // Sets a solid green 60 × 40 crop result directly, so each preview opens without going
        // through the cropper.
        CommonKeysKotlin.setCroppedBitmap(Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(PHOTO) })
        // shape → its sticker shape and, per option, columns × rows
        val rule = mapOf(
            1 to (StickerView.ShapeType.RECTANGLE to listOf(2 to 3, 2 to 4, 2 to 5, 2 to 7, 2 to 10, 3 to 8)),
            2 to (StickerView.ShapeType.CIRCLE to listOf(2 to 2, 2 to 3, 3 to 3, 3 to 4, 4 to 5, 5 to 6)),
            3 to (StickerView.ShapeType.OVAL to listOf(2 to 3, 2 to 4, 2 to 5, 3 to 6, 3 to 8)),
            4 to (StickerView.ShapeType.SQUARE to listOf(2 to 3, 2 to 4, 2 to 5, 2 to 7, 4 to 5, 4 to 6)),
        )
        // For each shape, the table pairs its sticker shape with the columns × rows of each option
        // in screen order.
        for ((shape, expected) in rule) {
            val (type, grids) = expected
            val sheet = Robolectric.buildActivity(ShapeLablel2Activity::class.java,
                Intent(context, ShapeLablel2Activity::class.java).putExtra("Shape_Label_2_Key", shape)).setup().get()
            val texts = listOf(sheet.binding.text1, sheet.binding.text2, sheet.binding.text3, sheet.binding.text4, sheet.binding.text5, sheet.binding.text6)
            // Shape 3 has five options, so its sixth option is hidden as INVISIBLE; the other
            // shapes show all six.
            assertEquals("shape $shape offers ${grids.size} options", if (shape == 3) View.INVISIBLE else View.VISIBLE, sheet.binding.mainLabel6.visibility)
            grids.forEachIndexed { i, (columns, rows) ->
                val model = CropImagesModel("photo.png", Uri.EMPTY, true, shape, shape == 2 || shape == 3, i + 1)
                val grid = Robolectric.buildActivity(PreviewLabelActivity::class.java,
                    Intent(context, PreviewLabelActivity::class.java).putExtra("PreviewLabelKey", model)).setup().get().binding.stickerGrid
                idleFor(900)
                // The option's own label gives the count, e.g. "20 per sheet" → 20 for shape 2
                // option 5, which must equal both 4 × 5 and the number of children.
                val count = texts[i].text.toString().removeSuffix(" per sheet").toInt()
                assertEquals("shape $shape option ${i + 1}", listOf(count, columns, rows, columns * rows),
                    listOf(grid.childCount, grid.columnCount, grid.rowCount, count))
                // The first sticker's shape type is checked against the shape's expected type.
                assertEquals(type, (grid.getChildAt(0) as StickerView).shapeType)
            }
        }
        // Opened without a model (or with an unknown shape) the preview says so and closes, or falls back to a full sheet.
        val bare = Robolectric.buildActivity(PreviewLabelActivity::class.java, Intent(context, PreviewLabelActivity::class.java)).setup().get()
        idleFor(900)
        assertEquals("Failed to get Image please Try Again", ShadowToast.getTextOfLatestToast())
        // With no model, the preview shows the failure toast and finishes itself.
        assertTrue(bare.isFinishing)
        val unknown = Robolectric.buildActivity(PreviewLabelActivity::class.java, Intent(context, PreviewLabelActivity::class.java)
            .putExtra("PreviewLabelKey", CropImagesModel("photo.png", Uri.EMPTY, true, -1, false, 1))).setup().get().binding.stickerGrid
        idleFor(900)
        // An unknown shape (-1) still yields a sheet of 30 stickers.
        assertEquals(30, unknown.childCount)
    }

    /** A 300×200 photo, its middle third green, in the picker's provider. */
    private fun photo(): Uri {
        val file = File(context.cacheDir, "photo.png")
        // The file is written once, and later calls reuse it; the provider reads it on every open.
        if (!file.exists()) {
            val bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
            for (x in 100 until 200) for (y in 0 until 200) bitmap.setPixel(x, y, PHOTO)
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // PhotoProvider ignores the path and always serves photo.png.
        return Uri.parse("content://$AUTHORITY/photo.png")
    }

    private fun started(activity: Activity): Intent {
        // 700 ms of looper time lets the click's posted work start the next activity before its
        // intent is taken.
        idleFor(700)
        return shadowOf(activity).nextStartedActivity
    }

    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * A pixel counts as photo when each channel is within 9 of PHOTO, which absorbs small colour
     * shifts from cropping, scaling and rendering.
     */
    private fun isPhoto(argb: Int) =
        Math.abs(Color.red(argb) - Color.red(PHOTO)) < 10 &&
            Math.abs(Color.green(argb) - Color.green(PHOTO)) < 10 &&
            Math.abs(Color.blue(argb) - Color.blue(PHOTO)) < 10

    companion object {
        /**
         * The authority PhotoProvider is registered under, which photo() also uses to build its
         * URIs.
         */
        private const val AUTHORITY = "labels.test.photos"
        private val PHOTO = Color.rgb(40, 160, 60)
    }
}
