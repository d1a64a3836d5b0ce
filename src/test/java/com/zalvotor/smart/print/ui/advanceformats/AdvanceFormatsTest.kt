/*
 * Drives the advance-format screens end to end under Robolectric: choosing a layout or frame,
 * answering the photo picker or ticking photos in the in-app grid, then building the preview
 * activity and checking what reaches the print host. Photos are solid-colour PNGs written to the
 * cache dir and registered as rows in an in-memory content provider under the MediaStore
 * authority, so the app's queries and file opens resolve to them. Picker answers are fed back
 * through the shadow activity as result intents, and each next activity is built from the intent
 * the previous one recorded as started. Fixed main-looper idles let posted and delayed work finish
 * between steps. The printed PDF is rendered with PDFBox, and the pixels matching each photo's
 * colour are counted.
 */
package com.zalvotor.smart.print.ui.advanceformats

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.zalvotor.smart.print.R
import com.zalvotor.smart.print.pdf.waitUntil
import com.zalvotor.smart.print.ui.home.HomeFragment
import com.zalvotor.smart.print.ui.home.MainActivity
import com.zalvotor.smart.print.utils.CommonKeysKotlin
import org.apache.pdfbox.Loader
import org.apache.pdfbox.rendering.PDFRenderer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import printhost.PrintHost
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * Advance formats (Home's advance-format tile → AdvanceFormatActivity): several photos on one page,
 * picked with the system picker or in the in-app grid, and one photo in a frame; each ends in a
 * one-page PDF at the print host. Photos live in a MediaStore stand-in, as the code queries them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi") // a phone: the photo grids are sized in pixels
class AdvanceFormatsTest {

    /** Stands in for the system MediaStore images table: rows of _data and _display_name. */
    class FakeMediaStore : ContentProvider() {
        /**
         * Rows are keyed by id and kept in insertion order, so a query on the whole table lists
         * photos in the order the test created them.
         */
        private val rows = LinkedHashMap<Long, ContentValues>()

        override fun onCreate() = true

        override fun insert(uri: Uri, values: ContentValues?): Uri {
            // Ids run 1, 2, 3… in insert order; because update and delete change nothing, size + 1
            // never collides with an existing id.
            val id = rows.size + 1L
            rows[id] = ContentValues(values)
            return ContentUris.withAppendedId(uri, id)
        }

        override fun query(uri: Uri, projection: Array<out String>?, selection: String?,
                           selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
            // With no projection the cursor has _ID, _data and _display_name.
            val columns = projection ?: arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME)
            val cursor = MatrixCursor(columns)
            // The empty cursor still carries the requested columns, so callers' column lookups
            // work and simply see no rows.
            if (!uri.path!!.startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.path!!)) return cursor // e.g. thumbnails: none
            // The table Uri returns every row; an item Uri such as …/images/media/3 returns just
            // row 3, and an id never inserted makes getValue throw.
            val ids = if (uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI) rows.keys else listOf(ContentUris.parseId(uri))
            // _ID comes from the key and the other columns from the stored values, so a column
            // never put, like _data on the cloud row, reads null.
            for (id in ids) cursor.addRow(columns.map { if (it == MediaStore.Images.Media._ID) id else rows.getValue(id).get(it) })
            return cursor
        }

        /**
         * Content is read from the file path stored in the row's _data, opened read-only.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(File(rows.getValue(ContentUris.parseId(uri)).getAsString(MediaStore.Images.Media.DATA)), ParcelFileDescriptor.MODE_READ_ONLY)

        /**
         * Neither call changes the table, which keeps every id handed out stable for the test.
         */
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
        /**
         * Every Uri reports PNG, the GIF-named row included.
         */
        override fun getType(uri: Uri) = "image/png"
    }

    /**
     * Read on each use, so it is the application of the test that is running.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Clears the last received print so lastPrinted() only ever sees this test's PDF.
        PrintHost.reset()
        // A fresh provider per test means each test starts with an empty table and ids from 1.
        Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)
    }

    @Test
    fun sixPickedPhotosAreLaidOutThreeByTwoAndPrintedOnOnePage() {
        // Enters through Home's tile so the launch itself is covered; started(main) then picks up
        // the intent that tile fired.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
            .binding.advanceFormatConstraintBtn.performClick()
        val advance = Robolectric.buildActivity(AdvanceFormatActivity::class.java, started(main)).setup().get()

        // The third layout needs six photos, laid out below as 3 rows × 2 columns.
        advance.binding.mulLinear3.performClick()
        advance.binding.nextBtn.performClick()
        answerPicker(advance, COLOURS.take(6).map { photo(it) })
        val preview = Robolectric.buildActivity(PreviewMultiplePhotosActivity::class.java, started(advance)).setup().get()
        // Gives the preview time to fill its grid before the counts are read.
        idleFor(700)
        assertEquals(listOf(3, 2, 6), preview.binding.stickerGrid.let { listOf(it.rowCount, it.columnCount, it.childCount) })

        preview.binding.nextBtn.performClick()
        // The page must show each of the first six colours.
        assertPrintedPage(COLOURS.take(6))
    }

    @Test
    fun eachLayoutAsksForItsPhotoCountAndGetsItsGrid() {
        val advance = Robolectric.buildActivity(AdvanceFormatActivity::class.java, Intent(context, AdvanceFormatActivity::class.java)).setup().get()
        val tiles = listOf(advance.binding.mulLinear1, advance.binding.mulLinear2, advance.binding.mulLinear3, advance.binding.mulLinear4)
        // option → photo count, rows × columns
        val rule = mapOf(1 to Triple(4, 2, 2), 2 to Triple(4, 2, 2), 3 to Triple(6, 3, 2), 4 to Triple(9, 3, 3))
        val photos = COLOURS.map { photo(it) }
        // Each option is answered one photo short first, which must toast and start nothing, then
        // with the full count, which must open the preview.
        for ((option, expected) in rule) {
            val (count, rows, columns) = expected
            tiles[option - 1].performClick()
            advance.binding.nextBtn.performClick()
            // The picker's maximum must equal the layout's photo count, e.g. 9 for option 4.
            val picker = shadowOf(advance).nextStartedActivityForResult.intent
            assertEquals("option $option", count, picker.getIntExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, 0))
            // For option 1 this hands back three photos where four are needed.
            answer(advance, picker, photos.take(count - 1))
            assertEquals("Please select $count images to continue", ShadowToast.getTextOfLatestToast())
            // peek leaves the queue untouched, so it only proves nothing was started.
            assertNull(shadowOf(advance).peekNextStartedActivity())

            idleFor(1000)
            advance.binding.nextBtn.performClick()
            answerPicker(advance, photos.take(count))
            val previewIntent = started(advance)
            assertEquals(option, previewIntent.getIntExtra("Preview_Mul_Key", 0))
            // The chosen paths land in a shared static list in pick order; it is read right after
            // the step that fills it.
            assertEquals(photos.take(count).map { it.second }, CommonKeysKotlin.selectedMulPhotosPathList)
            val grid = Robolectric.buildActivity(PreviewMultiplePhotosActivity::class.java, previewIntent).setup().get().binding.stickerGrid
            idleFor(700)
            assertEquals("option $option", listOf(rows, columns, count), listOf(grid.rowCount, grid.columnCount, grid.childCount))
            idleFor(1000)
        }
        // A layout opened with a photo list of another size shows nothing and says so.
        val grid = Robolectric.buildActivity(PreviewMultiplePhotosActivity::class.java,
            Intent(context, PreviewMultiplePhotosActivity::class.java).putExtra("Preview_Mul_Key", 1)).setup().get().binding.stickerGrid
        // The shared list still holds the nine paths from option 4, while option 1 expects four,
        // so the grid stays empty and the failure toast appears.
        idleFor(700)
        assertEquals(0, grid.childCount)
        assertEquals("Failed to get Image please Try Again", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun photosTickedInTheInAppGridArePrintedOnOnePage() {
        val advance = Robolectric.buildActivity(AdvanceFormatActivity::class.java, Intent(context, AdvanceFormatActivity::class.java)).setup().get()
        advance.binding.mulLinear2.performClick()
        // With layout 2 selected, the in-app grid is opened by calling the private navigation
        // method directly.
        ReflectionHelpers.callInstanceMethod<Unit>(advance, "moveToSelectMultiplePhotosActivity")
        val photos = COLOURS.take(5).map { photo(it) }
        // Besides five usable photos, a GIF row and a row whose file was never written are added;
        // both must be left out of the grid.
        photo(Color.BLACK, "skipped.gif")
        insertRow(File(context.cacheDir, "gone.png").path)

        val select = Robolectric.buildActivity(SelectMultiplePhotosActivity::class.java, started(advance)).setup().get()
        val list = select.binding.selectImagesRecyclerView
        // Waits for loading to finish and position 3 to be bound, so the taps below find view
        // holders.
        waitUntil { list.adapter!!.itemCount > 0 && list.findViewHolderForAdapterPosition(3) != null }
        // Seven rows in the table, five shown.
        assertEquals("only existing non-GIF photos", 5, list.adapter!!.itemCount)
        assertTrue("the loading dialog is gone", ShadowDialog.getShownDialogs().none { it.isShowing })
        // Ticks in the order 3, 0, 1, 4; that order must carry through to the print.
        for (i in listOf(3, 0, 1, 4)) list.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<View>(R.id.selectedImagesItem).performClick()
        // Four ticks fill layout 2, which makes the print button visible.
        assertEquals(View.VISIBLE, select.binding.printWebBtn.visibility)

        select.binding.printWebBtn.performClick()
        val previewIntent = started(select)
        assertEquals(2, previewIntent.getIntExtra("Preview_Mul_Key", 0))
        assertEquals(listOf(3, 0, 1, 4).map { photos[it].second }, CommonKeysKotlin.selectedMulPhotosPathList)
        val preview = Robolectric.buildActivity(PreviewMultiplePhotosActivity::class.java, previewIntent).setup().get()
        idleFor(700)
        preview.binding.nextBtn.performClick()
        assertPrintedPage(listOf(3, 0, 1, 4).map { COLOURS[it] })
    }

    @Test
    fun aPhotoInTheCaptionedFrameIsPrintedOnOnePage() {
        val advance = Robolectric.buildActivity(AdvanceFormatActivity::class.java, Intent(context, AdvanceFormatActivity::class.java)).setup().get()
        // Frame mode with frame 4, which takes one photo.
        advance.binding.printWithFrameBtn.performClick()
        advance.binding.linearFrame4.performClick()
        advance.binding.nextBtn.performClick()
        val picker = shadowOf(advance).nextStartedActivityForResult.intent
        // A single photo, so the result carries only data and no ClipData.
        answer(advance, picker, listOf(photo(COLOURS[0])))
        val frameIntent = started(advance)
        assertEquals(4, frameIntent.getIntExtra("Preview_Frame_Key", 0))

        val frame = Robolectric.buildActivity(PreviewFrameActivity::class.java, frameIntent).setup().get()
        // Frame 4 hides the plain frame and shows the captioned one.
        assertEquals(View.INVISIBLE to View.VISIBLE, frame.binding.previewFrame1.visibility to frame.binding.textPreviewFrame.visibility)
        assertTrue(frame.binding.option5Text.hasFocus())
        frame.binding.option5Text.setText("Summer")
        // The caption is drawn into stickerGridText, so printing waits until it has a drawable.
        waitUntil { frame.binding.stickerGridText.drawable != null }

        frame.binding.nextBtn.performClick()
        assertPrintedPage(listOf(COLOURS[0]))
    }

    @Test
    fun aRefusedStoragePermissionOffersTheAppSettingsOnlyWhenNoRationaleCanShow() {
        val advance = Robolectric.buildActivity(AdvanceFormatActivity::class.java, Intent(context, AdvanceFormatActivity::class.java)).setup().get()
        val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
        // A grant comes first; a later denial while a rationale can still show must open no
        // dialog.
        advance.onRequestPermissionsResult(708, arrayOf(permission), intArrayOf(PackageManager.PERMISSION_GRANTED))
        shadowOf(advance.packageManager).setShouldShowRequestPermissionRationale(permission, true)
        advance.onRequestPermissionsResult(708, arrayOf(permission), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertNull(ShadowDialog.getLatestDialog())

        // Once no rationale can show, a denial opens the custom dialog, whose yes button leads to
        // this package's app-details settings.
        shadowOf(advance.packageManager).setShouldShowRequestPermissionRationale(permission, false)
        advance.onRequestPermissionsResult(708, arrayOf(permission), intArrayOf(PackageManager.PERMISSION_DENIED))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertTrue(dialog.findViewById<TextView>(R.id.tv_title)!!.text.contains("external storage permission"))
        dialog.findViewById<View>(R.id.cv_yes)!!.performClick()
        val settings = shadowOf(advance).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS to Uri.parse("package:${advance.packageName}"), settings.action to settings.data)
    }

    @Test
    fun aTickedPhotoCanBeUntickedOnceTheGridIsFull() {
        val photos = COLOURS.take(5).map { photo(it) }
        val select = Robolectric.buildActivity(SelectMultiplePhotosActivity::class.java,
            Intent(context, SelectMultiplePhotosActivity::class.java).putExtra("Select_Mul_Key", 2)).setup().get()
        val list = select.binding.selectImagesRecyclerView
        // Position 4 being bound means all five photos are on screen.
        waitUntil { list.findViewHolderForAdapterPosition(4) != null }
        // Four of four ticked, then the first unticked and the fifth ticked instead.
        for (i in listOf(0, 1, 2, 3, 0, 4)) list.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<View>(R.id.selectedImagesItem).performClick()

        select.binding.printWebBtn.performClick()
        // Photo 0 was unticked, so the list is the later four in tick order.
        assertEquals(listOf(1, 2, 3, 4).map { photos[it].second }, CommonKeysKotlin.selectedMulPhotosPathList)
    }

    /** A 400×300 photo of one colour, in the MediaStore stand-in: its content Uri and file path. */
    private fun photo(colour: Int, name: String = "photo_${Integer.toHexString(colour)}.png"): Pair<Uri, String> {
        // Default names come from the colour's hex, e.g. rgb(200, 40, 40) gives
        // photo_ffc82828.png, so each colour gets its own file; PNG is lossless, so the colour
        // survives exactly.
        val bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(colour) }
        val file = File(context.cacheDir, name)
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The path half is what the app is expected to store for the photo.
        return insertRow(file.path) to file.path
    }

    /**
     * Only _data and _display_name are put; the file at the path need not exist.
     */
    private fun insertRow(path: String): Uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        ContentValues().apply { put(MediaStore.Images.Media.DATA, path); put(MediaStore.Images.Media.DISPLAY_NAME, File(path).name) })!!

    /**
     * Answers the most recent activity the given activity started for a result.
     */
    private fun answerPicker(activity: Activity, photos: List<Pair<Uri, String>>) =
        answer(activity, shadowOf(activity).nextStartedActivityForResult.intent, photos)

    private fun answer(activity: Activity, picker: Intent, photos: List<Pair<Uri, String>>) {
        // The first photo goes in data; with more than one, ClipData lists every photo in order,
        // the first included.
        val data = Intent().setData(photos[0].first)
        if (photos.size > 1) data.clipData = ClipData.newRawUri(null, photos[0].first).apply { photos.drop(1).forEach { addItem(ClipData.Item(it.first)) } }
        shadowOf(activity).clearNextStartedActivities() // the picker is recorded as started too
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, data)
        // Runs the work onActivityResult posted before the test checks its effects.
        idle()
    }

    /** One A4 page at the print host showing each of [colours]. */
    private fun assertPrintedPage(colours: List<Int>) {
        waitUntil { PrintHost.lastPrinted() != null }
        Loader.loadPDF(PrintHost.lastPrinted()).use { pdf ->
            assertEquals(1, pdf.numberOfPages)
            // The page must be 595 × 841 points.
            assertEquals(595f to 841f, pdf.getPage(0).mediaBox.let { it.width to it.height })
            // The page is rendered at the default scale, one pixel per point, about 500,000
            // pixels.
            val page = PDFRenderer(pdf).renderImage(0)
            val counts = colours.map { colour ->
                var n = 0
                // Every pixel is tested once for each colour, so nine colours mean nine full
                // scans.
                for (x in 0 until page.width) for (y in 0 until page.height) if (near(page.getRGB(x, y), colour)) n++
                n
            }
            // Over 1000 matching pixels, about a 32 × 32 patch, counts a photo as printed.
            assertTrue("every photo is printed: $counts", counts.all { it > 1000 })
        }
    }

    /**
     * Each channel must be within 9, e.g. (205, 45, 38) matches rgb(200, 40, 40).
     */
    private fun near(argb: Int, colour: Int) =
        Math.abs(Color.red(argb) - Color.red(colour)) < 10 &&
            Math.abs(Color.green(argb) - Color.green(colour)) < 10 &&
            Math.abs(Color.blue(argb) - Color.blue(colour)) < 10

    /**
     * Delayed navigation gets 700 ms to post its start; the intent returned is then taken off the
     * queue.
     */
    private fun started(activity: Activity): Intent {
        idleFor(700)
        return shadowOf(activity).nextStartedActivity
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    companion object {
        // Nine colours cover the largest layout, and each pair differs by well over 10 in some
        // channel, so near() tells them apart.
        private val COLOURS = listOf(
            Color.rgb(200, 40, 40), Color.rgb(40, 160, 60), Color.rgb(40, 60, 200), Color.rgb(220, 180, 30),
            Color.rgb(150, 40, 170), Color.rgb(30, 170, 170), Color.rgb(240, 120, 20), Color.rgb(120, 80, 40),
            Color.rgb(100, 200, 100)
        )
    }

    @Test
    fun aPickedPhotoWithNoFilePathIsRefusedWithAMessage() {
        val advance = Robolectric.buildActivity(AdvanceFormatActivity::class.java, Intent(context, AdvanceFormatActivity::class.java)).setup().get()
        // Goes to the picker with the layout the screen opens on.
        advance.binding.nextBtn.performClick()
        // e.g. a cloud photo: its row has no _data path
        val cloud = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            ContentValues().apply { put(MediaStore.Images.Media.DISPLAY_NAME, "cloud.png") })!!
        // Three ordinary photos plus the cloud row; its null _data path must make the app show
        // image_selection_failed and stay put.
        answerPicker(advance, COLOURS.take(3).map { photo(it) } + (cloud to ""))
        assertEquals(context.getString(R.string.image_selection_failed), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(advance).peekNextStartedActivity())
    }
}
