/*
 * Drives each Home tile through Robolectric: openHome builds MainActivity, openFromHome clicks a
 * tile, and startNext builds whatever activity that click started from the recorded intent. Print
 * buttons end in PrintHost, which setUp clears before each test so its counts start at zero.
 * assertPrintedOnePage renders the single PDF page and counts pixels, while printedText renders it
 * at 144 dpi and runs text recognition on it. All waiting advances the main looper's clock in
 * bounded steps; only the wait for recognition also sleeps in real time.
 */
package com.zalvotor.smart.print.capture

import android.Manifest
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
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import com.zalvotor.smart.print.R
import com.zalvotor.smart.print.adapter.ContactsAdapter
import com.zalvotor.smart.print.databinding.ContactsRowBinding
import com.zalvotor.smart.print.databinding.FragmentHomeBinding
import com.zalvotor.smart.print.ui.contacts.ContactsActivity
import com.zalvotor.smart.print.ui.email.EmailActivity
import com.zalvotor.smart.print.ui.home.HomeFragment
import com.zalvotor.smart.print.ui.home.MainActivity
import com.zalvotor.smart.print.ui.notes.NotesActivity
import com.zalvotor.smart.print.ui.webpages.WebPagesActivity
import org.apache.pdfbox.Loader
import org.apache.pdfbox.rendering.PDFRenderer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import printhost.PrintHost
import java.time.Duration

/**
 * Capture and print jobs started from their Home tiles: notes, contacts, a web page and the
 * e-mail page, each ending in the PDF the print host stand-in receives.
 */
@RunWith(RobolectricTestRunner::class)
class NotesContactsWebTest {

    /** The contacts provider: phone rows, answering with the asked columns in the asked order. */
    class FakeContacts : ContentProvider() {
        /**
         * Each pair is a display name and a number; tests add to it after the provider is
         * registered, and each query reads it afresh, so rows added later still show up.
         */
        val rows = mutableListOf<Pair<String, String>>()
        override fun onCreate() = true
        /**
         * Answers only the phone URI and builds a new MatrixCursor per call whose columns are
         * exactly the projection, in that order.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?,
                           selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
            // Any other URI throws IllegalStateException with the URI in the message.
            check(uri == Phone.CONTENT_URI) { "unexpected $uri" }
            // Sorts by name only when the sort order is exactly the display name column plus "
            // ASC"; any other value, null included, keeps insertion order, so Zoe, Adam, Maria
            // come back as Adam, Maria, Zoe only under that exact order.
            val sorted = if (sortOrder == Phone.DISPLAY_NAME + " ASC") rows.sortedBy { it.first } else rows
            // A null projection falls back to name then number.
            val columns = projection ?: arrayOf(Phone.DISPLAY_NAME, Phone.NUMBER)
            return MatrixCursor(columns).apply {
                // Each asked column is filled by name: the display name and number get their
                // values and any other column gets null, e.g. a projection of [NUMBER, _ID] gives
                // ["555-0100", null].
                sorted.forEach { (name, number) ->
                    addRow(columns.map { if (it == Phone.DISPLAY_NAME) name else if (it == Phone.NUMBER) number else null })
                }
            }
        }
        /**
         * Writes are not supported: insert returns null, and update and delete report zero rows.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun getType(uri: Uri) = Phone.CONTENT_TYPE
    }

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // PrintHost keeps printed PDFs across tests, so clearing it here lets lastPrinted() start
        // as null and printed().size count from zero.
        PrintHost.reset()
    }

    @Test
    fun notesTileEditorRefusesEmptyTextThenPrintsTheNote() {
        val notes = openFromHome(NotesActivity::class.java) { it.notesConstraintBtn }
        val edit = notes.binding.notesEditText

        // Printing an empty note must set the field's error and must not reach the print host,
        // even after two seconds of delays.
        notes.binding.printWebBtn.performClick()
        idle(Duration.ofSeconds(2))
        assertEquals("Text is empty!", edit.error)
        assertNull(PrintHost.lastPrinted())

        // In bullet mode the current line gets "◎ " in front, and the newline starts the next
        // bulleted line; the text goes in as two appends to check typing across appends.
        notes.binding.bulletList.performClick()
        edit.text.append("m")
        edit.text.append("ilk\n")
        assertEquals("◎ milk\n◎ ", edit.text.toString())
        // After switching to numbered mode, the next line takes its number from its position in
        // the note (third line, "3. ").
        notes.binding.numberedList.performClick()
        edit.text.append("eggs\n")
        assertEquals("◎ milk\n◎ eggs\n3. ", edit.text.toString())
        notes.binding.alignCenter.performClick()
        notes.binding.boldItem.performClick()
        // Only the horizontal bits are compared, so any vertical gravity on the field does not
        // matter.
        assertEquals(Gravity.CENTER_HORIZONTAL, edit.gravity and Gravity.HORIZONTAL_GRAVITY_MASK)
        // The bold button must set the DM Sans 700 font resource, so the same cached Typeface
        // instance is expected.
        assertSame(ResourcesCompat.getFont(notes, R.font.dmsans_bold_700), edit.typeface)

        notes.binding.printWebBtn.performClick()
        // At least 200 dark pixels on the single page show that the note text was drawn.
        assertPrintedOnePage(atLeast = 200) { isDark(it) }
    }

    @Test
    fun contactsTileAsksForThePermissionThenListsAndPrintsTheContacts() {
        // Before the grant, the tile must ask for READ_CONTACTS with request code 302 instead of
        // opening the contacts screen.
        val home = openHome()
        home.binding.contactsConstraintBtn.performClick()
        idle(Duration.ofSeconds(1))
        val request = shadowOf(home.requireActivity()).lastRequestedPermission
        assertEquals(302, request.requestCode)
        assertEquals(listOf(Manifest.permission.READ_CONTACTS), request.requestedPermissions.toList())
        // Robolectric records the permission request as a started activity; taking it and then
        // getting null shows that nothing else was started.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(home.requireActivity()).nextStartedActivity.action)
        assertNull(shadowOf(home.requireActivity()).nextStartedActivity)

        // Registered under the contacts authority, the provider receives the Phone.CONTENT_URI
        // queries; the rows are added out of alphabetical order so that the sorting shows.
        val provider = Robolectric.setupContentProvider(FakeContacts::class.java, ContactsContract.AUTHORITY)
        provider.rows += listOf("Zoe Brown" to "+44 20 7946 0018", "Adam Smith" to "555-0100", "Maria Lopez" to "555-0199")
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        home.binding.contactsConstraintBtn.performClick()
        val contacts = startNext(home.requireActivity(), ContactsActivity::class.java)
        // 400 ms lets the contacts load finish and the list lay out its first row.
        idle(Duration.ofMillis(400))
        val rows = (contacts.binding.contactsRv.adapter as ContactsAdapter).contactsList
        assertEquals(listOf("Adam Smith", "Maria Lopez", "Zoe Brown"), rows.map { it.name })
        assertEquals("555-0100", rows[0].number)
        // The first child view is bound to check what the row displays, not just the adapter data.
        val firstRow = ContactsRowBinding.bind(contacts.binding.contactsRv.getChildAt(0))
        assertEquals("Adam Smith 555-0100", "${firstRow.nameTv.text} ${firstRow.numberTv.text}")

        contacts.binding.printWebBtn.performClick()
        assertPrintedOnePage(atLeast = 200) { isDark(it) }
        // The printed list is read back: each name with its number.
        val printed = printedText(count = 1)
        // Each name must be followed by its number on the next line of the recognised text; the
        // whole text is the failure message.
        provider.rows.forEach { (name, number) -> assertTrue(printed, printed.contains("$name\n$number")) }
    }

    @Test
    fun webPagesTileLoadsTheStartPageAndTypedAddressesThenPrintsThePage() {
        val web = openFromHome(WebPagesActivity::class.java) { it.webPagesConstraintBtn }
        val webView = web.binding.webView
        // The start page is loaded with its scheme but shown in the search field without it.
        assertEquals("https://www.google.com", shadowOf(webView).lastLoadedUrl)
        assertEquals("www.google.com", web.binding.searchView.query.toString())

        web.binding.searchView.setQuery("example.org/menu", true)
        assertEquals("https://example.org/menu", shadowOf(webView).lastLoadedUrl)
        web.binding.printWebBtn.performClick()
        // The recognised text of the printed page must be exactly the loaded address.
        assertEquals("https://example.org/menu", printedText(count = 1))
        assertEquals(View.VISIBLE, web.binding.searchView.visibility)

        web.binding.searchView.setQuery("http://example.net/today", true)
        assertEquals("http://example.net/today", shadowOf(webView).lastLoadedUrl)
        web.binding.printWebBtn.performClick()
        assertEquals("http://example.net/today", printedText(count = 2))
    }

    @Test
    fun emailTileLoadsTheInboxWithNobodySignedInThenPrintsThePage() {
        val email = openFromHome(EmailActivity::class.java) { it.emailConstraintBtn }
        val webView = email.binding.webView
        assertEquals("https://mail.google.com/mail/u/0/#inbox", shadowOf(webView).lastLoadedUrl)
        assertEquals("mail.google.com/mail/u/0/#inbox", email.binding.searchView.query.toString())

        // With no Google account signed in, the inbox and typed mail addresses still load.
        assertNull(GoogleSignIn.getLastSignedInAccount(email))
        email.binding.searchView.setQuery("mail.google.com/mail/u/0/#sent", true)
        assertEquals("https://mail.google.com/mail/u/0/#sent", shadowOf(webView).lastLoadedUrl)

        email.binding.printWebBtn.performClick()
        assertEquals("https://mail.google.com/mail/u/0/#sent", printedText(count = 1))
        // The layout around the search field stays visible after printing.
        assertEquals(View.VISIBLE, email.binding.relativeLayout2.visibility)
    }

    private fun openHome(): HomeFragment {
        // setup() runs create, start and resume; the second of idling lets Home's delayed work run
        // before the fragment is used.
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        idle(Duration.ofSeconds(1))
        return main.homeFragment
    }

    private fun <T : Activity> openFromHome(type: Class<T>, tile: (FragmentHomeBinding) -> View): T {
        val home = openHome()
        // The lambda picks which Home button to click, so one helper opens any tile's screen.
        tile(home.binding).performClick()
        return startNext(home.requireActivity(), type)
    }

    private fun <T : Activity> startNext(from: Activity, type: Class<T>): T {
        // The click may post the start, so the looper runs briefly before the recorded intent is
        // taken.
        idle(Duration.ofMillis(100))
        // nextStartedActivity removes the intent from the shadow's record, so each started
        // activity can be taken only once.
        val intent = shadowOf(from).nextStartedActivity
        // Fails with a null-pointer error if the started intent has no explicit component.
        assertEquals(type.name, intent.component!!.className)
        // Building with the started intent passes its extras to the new activity.
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        idle(Duration.ofMillis(100))
        return activity
    }

    /** Runs the print flow's delays until the print host has a PDF: one page, with [atLeast]..[atMost] pixels [drawn] at 72 dpi. */
    private fun assertPrintedOnePage(atLeast: Int, atMost: Int = Int.MAX_VALUE, drawn: (Int) -> Boolean) {
        // Idles in 200 ms steps only while nothing has been printed, giving at most 30 × 200 ms =
        // 6 s of looper time; the steps after the first PDF do nothing.
        repeat(30) { if (PrintHost.lastPrinted() == null) idle(Duration.ofMillis(200)) }
        val pdf = PrintHost.lastPrinted() ?: throw AssertionError("nothing printed")
        Loader.loadPDF(pdf).use { doc ->
            assertEquals(1, doc.numberOfPages)
            // renderImage draws at 72 dpi, so an A4 page of 595 × 842 points becomes about 595 ×
            // 842 pixels to scan.
            val page = PDFRenderer(doc).renderImage(0)
            var count = 0
            for (x in 0 until page.width) for (y in 0 until page.height) if (drawn(page.getRGB(x, y))) count++
            assertTrue("$count pixels drawn", count in atLeast..atMost)
        }
        // Exactly one PDF overall, so a second print would fail here even if the last PDF is
        // right.
        assertEquals(1, PrintHost.printed().size)
    }

    /**
     * Runs the print flow's delays until the print host holds [count] PDFs, and reads the last one's single page
     * back with the ML Kit stand-in (Tesseract).
     */
    private fun printedText(count: Int): String {
        // The same 6 s bound as above, but it waits for the number of PDFs, so a test's second
        // print is awaited rather than its first.
        repeat(30) { if (PrintHost.printed().size < count) idle(Duration.ofMillis(200)) }
        assertEquals(count, PrintHost.printed().size)
        val page = Loader.loadPDF(PrintHost.lastPrinted()).use { doc ->
            assertEquals(1, doc.numberOfPages)
            // 144 dpi is twice the default resolution, which makes the letters larger for
            // recognition.
            PDFRenderer(doc).renderImageWithDPI(0, 144f)
        }
        // The pixels come out row by row as ARGB ints, with the scan width equal to the page
        // width, which is the layout Bitmap.createBitmap expects.
        val pixels = page.getRGB(0, 0, page.width, page.height, null, 0, page.width)
        val bitmap = Bitmap.createBitmap(pixels, page.width, page.height, Bitmap.Config.ARGB_8888)
        val read = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS).process(InputImage.fromBitmap(bitmap, 0))
        // The recogniser completes its Task off the main thread and posts to the main looper, so
        // both are given time; this loop has no timeout.
        while (!read.isComplete) {
            idle(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        return read.result.text
    }

    /**
     * Sums the three channels out of 765, and below 300 is dark: black sums to 0 and is dark, grey
     * at 128 each sums to 384 and is not, 99 each sums to 297 and is.
     */
    private fun isDark(argb: Int) = Color.red(argb) + Color.green(argb) + Color.blue(argb) < 300

    /**
     * Runs each main-looper task that falls due within the span, moving the looper clock forward
     * by it.
     */
    private fun idle(duration: Duration) = shadowOf(Looper.getMainLooper()).idleFor(duration)

    @Test
    fun numberedListEnterKeyNumbersTheNextLine() {
        val notes = openFromHome(NotesActivity::class.java) { it.notesConstraintBtn }
        val edit = notes.binding.notesEditText
        // With numbered mode on, Enter on a line that starts with "1. " must add a newline
        // followed by "2. ".
        notes.binding.numberedList.performClick()
        edit.append("1. milk")
        edit.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        edit.append("eggs")
        assertEquals("1. milk\n2. eggs", edit.text.toString())
    }
}
