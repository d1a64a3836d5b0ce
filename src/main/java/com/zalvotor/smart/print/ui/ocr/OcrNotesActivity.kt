/*
 * Lets the user edit text handed over from an OCR step, format it as plain, bulleted or numbered
 * notes, and send it to the system print service. onCreate must call initialSetup first, because
 * every later step reads the lateinit binding. The shared state is bulletOrNumberSelection: the
 * toolbar buttons set it, and the TextWatcher and key listener read it to decide whether to insert
 * bullet marks or list numbers. Printing runs from the print button through an optional
 * interstitial ad to a bitmap capture of the EditText. That capture is saved as a PNG in app files
 * storage and handed to PrintManager with ImageDocumentAdapter.
 */
package com.zalvotor.smart.print.ui.ocr

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.print.PrintAttributes
import android.print.PrintManager
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.zalvotor.smart.print.R
import com.zalvotor.smart.print.adapter.ImageDocumentAdapter
import com.zalvotor.smart.print.adapter.PdfDocumentAdapter
import com.zalvotor.smart.print.databinding.ActivityOcrNotesBinding
import com.zalvotor.smart.print.new_admob_ads.showSimpleInterstitial
import com.zalvotor.smart.print.utils.AdsConsentManager
import com.zalvotor.smart.print.utils.CommonKeysKotlin
import com.zalvotor.smart.print.utils.applyWindowInsetsWhenSupported
import com.zalvotor.smart.print.utils.isNetworkAvailable
import com.zalvotor.smart.print.utils.setCustomSystemBarsAppearance
import com.zalvotor.smart.print.utils.setOnSingleClickListener
import com.zalvotor.smart.print.utils.showToast
import com.zalvotor.smart.print.utils.withDelay
import com.hd.viewcapture.ViewCapture
import com.itextpdf.text.Chunk
import com.itextpdf.text.Document
import com.itextpdf.text.DocumentException
import com.itextpdf.text.Font
import com.itextpdf.text.Paragraph
import com.itextpdf.text.pdf.PdfWriter
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Holds all editor state in fields; nothing is saved in the instance state bundle, so a recreated
 * activity reloads the text from the launching intent and starts with every format option off.
 */
class OcrNotesActivity : AppCompatActivity() {


    /**
     * Assigned in initialSetup; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityOcrNotesBinding


    /**
     * Toggled by boldItem; it sets the typeface of the whole field, not of a selection.
     */
    private var isBold = false
    private var ocrResult: String = ""

    /**
     * First is bullet mode and second is numbered mode. Each list button sets both values, and
     * each alignment button clears both, so at most one is true.
     */
    private var bulletOrNumberSelection: Pair<Boolean, Boolean> = Pair(false, false)

    /**
     * Filled in initialSetup with the three alignment buttons and the two list buttons. boldItem
     * is not in it, so its tint is handled on its own.
     */
    private var optionViews: ArrayList<ImageButton> = arrayListOf()

    private val TAG = "OcrNotesActivity"

    private var isInternetAvailable = ""

    /**
     * The OCR text is set before the TextWatcher is attached, so that first setText passes through
     * no watcher.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialSetup()

        getResultFromOcrActivity()
        onClickListeners()

        addBulletsOrNumbersOnEveryNewLine()
        onKeyListener()
        disableEditTextScroll()

        adjustNotesTvOnKeyboardOpen()
    }


    /**
     * On every global layout pass, such as when the keyboard opens or closes, the container's
     * translationY is reset to 0, so the notes area is never shifted.
     */
    private fun adjustNotesTvOnKeyboardOpen() {
        // Get root view of the activity
        val rootView = window.decorView.findViewById<View>(android.R.id.content)

        // Add a global layout listener to detect layout changes
        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            // Get the dimensions of the visible screen area
            val rect = Rect()
            rootView.getWindowVisibleDisplayFrame(rect)

            // Keep the container in its original position
            binding.notesContainer.translationY = 0f
        }
    }

    /**
     * Consumes ACTION_MOVE by returning true, so dragging does not scroll the field. Down and up
     * return false and still reach the EditText, so taps place the cursor as usual.
     */
    private fun disableEditTextScroll() {

        binding.notesEditText.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_MOVE) {
                true
            } else {
                false
            }
        }
    }


    /**
     * The key must match the one the sender put the OCR text under.
     */
    private fun getResultFromOcrActivity() {
        // Check if the intent has the extra you're expecting
        if (intent.hasExtra("Ocr_Notes_Scan_Key")) {
            // Retrieve the String using the same key
            // A missing or null extra leaves the result empty, and an empty result leaves the
            // field's text unchanged.
            ocrResult = intent.getStringExtra("Ocr_Notes_Scan_Key") ?: ""

        }
        if (ocrResult.isNotEmpty()) {
            binding.notesEditText.setText(ocrResult)
        }
    }

    /**
     * Only in numbered mode, an Enter key-down is consumed and replaced by a newline plus the next
     * number. That number is taken from the last line's prefix: "3. milk" gives "3" and then 4, so
     * "\n4. " is appended. "12. x" gives 13. An empty field or a last line such as "abc" gives 1.
     */
    private fun onKeyListener() {
        binding.notesEditText.setOnKeyListener { _, keyCode, event ->
            if (bulletOrNumberSelection.second) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                    val text = binding.notesEditText.text.toString()
                    val lines = text.split("\n")
                    val lastLineNumber = lines.lastOrNull()?.let {
                        if (Regex("^\\d+\\.\\s").containsMatchIn(it)) {
                            it.substringBefore(".").toIntOrNull()?.plus(1) ?: 1
                        } else {
                            1
                        }
                    } ?: 1

                    // This append passes through the TextWatcher, but its last line "4. " is not
                    // blank and matches the number pattern, so the watcher leaves it as it is.
                    binding.notesEditText.append("\n$lastLineNumber. ")
                    // Returning true keeps the EditText from inserting its own newline on top of
                    // the appended one.
                    true
                } else {
                    false
                }
            } else {
                false
            }
        }
    }


    /**
     * Rewrites the whole text on insertions in bullet mode, or on any change in numbered mode.
     * Each rewrite uses setText and moves the cursor to the end.
     */
    private fun addBulletsOrNumbersOnEveryNewLine() {
        //add bullets point after each line
        binding.notesEditText.addTextChangedListener(object : TextWatcher {
            // setText inside onTextChanged calls back into this watcher synchronously. In numbered
            // mode this flag turns that nested call into a no-op.
            private var isUpdating = false
            override fun beforeTextChanged(arg0: CharSequence?, arg1: Int, arg2: Int, arg3: Int) {}

            @SuppressLint("SetTextI18n")
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (bulletOrNumberSelection.first) {
                    // Only insertions count here, so deleting text never adds bullets.
                    if (count > before) {
                        var text: String = s.toString()

                        // Length 1 means the first character was typed into an empty field; it is
                        // prefixed to give "◎ a". The nested call sees length 3 and no trailing
                        // newline, so it changes nothing.
                        if (text.length == 1) {
                            text = "◎ $text"
                            binding.notesEditText.setText(text)
                            binding.notesEditText.setSelection(
                                binding.notesEditText.text.length
                            )
                        }


                        // Every newline gets a marker, then doubled markers are collapsed. For
                        // example, "◎ a\n◎ b\n" becomes "◎ a\n◎ ◎ b\n◎ " and then "◎ a\n◎ b\n◎ ".
                        // The nested call sees no trailing newline and stops.
                        if (text.endsWith("\n")) {
                            text = text.replace("\n", "\n◎ ")
                            text = text.replace("◎ ◎", "◎")

                            binding.notesEditText.setText(text)
                            binding.notesEditText.setSelection(
                                binding.notesEditText.text.length
                            )
                        }
                    }
                } else if (bulletOrNumberSelection.second) {
                    if (isUpdating) return
                    isUpdating = true
                    s?.let {
                        val input = it.toString()
                        val lines = input.split("\n")
                        val updatedLines = StringBuilder()
                        for (index in lines.indices) {
                            val line = lines[index]
                            // isBlank also counts whitespace-only lines, so "1. a\n" becomes "1.
                            // a\n2. ", and a field emptied by deletion becomes "1. ".
                            if (index == lines.size - 1 && line.isBlank()) {
                                updatedLines.append("${index + 1}. ")
                            } else if (index < lines.size - 1 && line.matches(Regex("^\\d+\\.\\s$"))) {
                                // Drop lines that hold only a number prefix, but not the last one,
                                // where Enter's "\n2. " puts the next number
                            } else if (line.matches(Regex("^\\d+\\.\\s.*"))) {
                                // Keep existing numbers in the format "number. "
                                updatedLines.append(line)
                            } else {
                                // Keep other lines as they are
                                updatedLines.append(line)
                            }
                            // The newline is kept even when a prefix-only line was dropped, so "1.
                            // \n2. b" becomes "\n2. b", which leaves an empty first line.
                            if (index < lines.size - 1) updatedLines.append("\n")
                        }
                        // Text is rewritten only when it changed, so ordinary typing keeps the
                        // cursor where it is.
                        if (input != updatedLines.toString()) {
                            binding.notesEditText.setText(updatedLines.toString())
                            binding.notesEditText.setSelection(binding.notesEditText.text.length)
                        }
                    }
                    isUpdating = false
                }
            }

            override fun afterTextChanged(p0: Editable?) {

            }

        })
    }


    private fun onClickListeners() {
        // An empty field copies nothing, so the clipboard keeps its previous clip.
        binding.copyTextBtn.setOnClickListener {
            if (binding.notesEditText.text.isNotEmpty()) {
                copyTextToClipboard(binding.notesEditText.text.toString())
            }
        }


        binding.printWebBtn.setOnSingleClickListener {
            showInterThenTakeScreenShot()
        }

        // Each alignment button also turns list mode off, so later typing is no longer rewritten.
        binding.alignLeft.setOnClickListener {
            binding.notesEditText.gravity = Gravity.START
            bulletOrNumberSelection = Pair(false, false)
            selectOneUnselectAllOtherOptions(binding.alignLeft)
        }

        binding.alignRight.setOnClickListener {
            binding.notesEditText.gravity = Gravity.END
            bulletOrNumberSelection = Pair(false, false)
            selectOneUnselectAllOtherOptions(binding.alignRight)

        }

        binding.alignCenter.setOnClickListener {
            binding.notesEditText.gravity = Gravity.CENTER_HORIZONTAL
            bulletOrNumberSelection = Pair(false, false)
            selectOneUnselectAllOtherOptions(binding.alignCenter)
        }

        // List buttons force start gravity along with the mode.
        binding.bulletList.setOnClickListener {
            binding.notesEditText.gravity = Gravity.START
            bulletOrNumberSelection = Pair(true, false)
            selectOneUnselectAllOtherOptions(binding.bulletList)
        }

        binding.numberedList.setOnClickListener {
            binding.notesEditText.gravity = Gravity.START
            bulletOrNumberSelection = Pair(false, true)
            selectOneUnselectAllOtherOptions(binding.numberedList)
        }

        binding.backIV.setOnSingleClickListener{
            finish()
        }


        // The icon is tinted themeColor while bold is on and black while it is off, apart from the
        // tint that selectOneUnselectAllOtherOptions manages.
        binding.boldItem.setOnClickListener {
            isBold = !isBold

            if (isBold) {
                binding.boldItem.setColorFilter(
                    ContextCompat.getColor(this, R.color.themeColor),
                    PorterDuff.Mode.SRC_IN
                )
                val typeface = ResourcesCompat.getFont(this, R.font.dmsans_bold_700)
                binding.notesEditText.typeface = typeface
            } else {
                binding.boldItem.setColorFilter(
                    ContextCompat.getColor(this, R.color.black),
                    PorterDuff.Mode.SRC_IN
                )
                val typeface = ResourcesCompat.getFont(this, R.font.dmsans_regular_400)
                binding.notesEditText.typeface = typeface
            }
        }

    }

    /**
     * Each shown branch ends in takeScreenshot. When there is no consent or no network, or the
     * remote flag is false, it is called at once. Otherwise it waits for the ad's dismissed or
     * failed callback; showing the ad alone does not trigger it.
     */
    private fun showInterThenTakeScreenShot(){
        if (AdsConsentManager.getConsentResult(this)) {
            if (this.isNetworkAvailable()) {
                // A missing "Print_Notes_Inter" key counts as enabled.
                val isActive =
                    CommonKeysKotlin.remoteConfigValues["Print_Notes_Inter"]
                        ?: true
                if (isActive) {
                    Log.d(TAG, "checkConsentThenShowInter: check2")
                    val interId = getString(R.string.admob_internal_inter_ids)
                    showSimpleInterstitial(this,
                        interId,
                        onAdDismissed = {
                            Log.d(TAG, "Interstitial: Closed")
                            takeScreenshot()
                         },
                        onAdFailed = {
                            Log.d(TAG, "Interstitial: Failed")
                            takeScreenshot()
                        },
                        onAdShowed = {
                            Log.d(TAG, "Interstitial: Showed")
                        }
                    )
                } else {
                    takeScreenshot()
                    return
                }
            }else{
                takeScreenshot()
                return
            }
        } else {
            takeScreenshot()
            return
        }
    }

    /**
     * Tints selectedView themeColor and every other button in optionViews black, so only one
     * option appears selected.
     */
    private fun selectOneUnselectAllOtherOptions(selectedView: ImageButton) {
        optionViews.forEach { view ->
            if (view == selectedView) {
                view.setColorFilter(
                    ContextCompat.getColor(
                        this, R.color.themeColor
                    ), PorterDuff.Mode.SRC_IN
                )
            } else {
                view.setColorFilter(
                    ContextCompat.getColor(
                        this, R.color.black
                    ), PorterDuff.Mode.SRC_IN
                )
            }
        }
    }


    private fun initialSetup() {
        // enableEdgeToEdge is called only on API 34 and above; older versions keep the default
        // window layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            enableEdgeToEdge()
        }

        setCustomSystemBarsAppearance()

        // The binding must be inflated before setContentView and before any listener setup reads
        // it.
        binding = ActivityOcrNotesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.root.applyWindowInsetsWhenSupported()

        hideSystemNavigationBar()


        optionViews.addAll(listOf(binding.alignLeft, binding.alignRight, binding.alignCenter, binding.bulletList, binding.numberedList))

    }

    /**
     * Before capture it swaps in notes_edit_empty_back and clears focus, so the bitmap is drawn
     * with that background and without focus. Focus and notes_edittext_back are restored right
     * after capture, while saving and printing continue in saveBitmapToInternalStorage.
     */
    private fun takeScreenshot() {
        binding.notesEditText.background = resources.getDrawable(R.drawable.notes_edit_empty_back)
        binding.notesEditText.clearFocus()


        val screenshot = ViewCapture.with(binding.notesEditText).bitmap
        saveBitmapToInternalStorage(screenshot)
        binding.notesEditText.requestFocus()
        binding.notesEditText.background = resources.getDrawable(R.drawable.notes_edittext_back)
    }

    /**
     * Copies the field's text, typeface and gravity into a detached 6sp TextView. The view is
     * measured with UNSPECIFIED specs so it takes its natural size, then laid out at that size and
     * drawn through its drawing cache.
     */
    private fun createPdfFromTv2(notesEditText: EditText) {
        val textView = TextView(this)
        textView.textSize = 6F
        textView.typeface = notesEditText.typeface
        textView.text = notesEditText.text
        textView.gravity = notesEditText.gravity
        textView.setTextColor(resources.getColor(R.color.homeTxtColor))
        textView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        textView.layout(0, 0, textView.measuredWidth, textView.measuredHeight)


        textView.isDrawingCacheEnabled = true
        textView.buildDrawingCache()
        // The cache is copied as an immutable ARGB_8888 bitmap, so it survives destroyDrawingCache
        // on the next line.
        val bitmap = textView.drawingCache.copy(Bitmap.Config.ARGB_8888, false)
        textView.destroyDrawingCache()


        try {
            val bitmapName = "/picture.png"
            // The same picture.png in filesDir is overwritten on each call. For PNG the quality
            // argument is ignored, because the format is lossless.
            val file = File(filesDir, bitmapName)
            val fos = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.PNG, 0, fos)
            fos.flush()
            fos.close()
            printImageDocument(file)

        } catch (e: Exception) {
            // On failure the stack trace is printed and no print job starts.
            e.printStackTrace()
        }
    }

    /**
     * Writes output.pdf in filesDir, overwriting it each time, with one iText paragraph per text
     * line, then opens a print job for it.
     */
    private fun createPdfFromEditText(editText: EditText) {
        val text = editText.text.toString()
        val filePath = File(filesDir, "output.pdf")

        // Create a new PDF document
        val document = Document()
        try {
            PdfWriter.getInstance(document, FileOutputStream(filePath))
            document.open()

            val lines = text.split("\n")
            for (line in lines) {
                // A line starting with "- " loses that marker and is indented 20pt instead.
                if (line.startsWith("- ")) {
                    val bulletText = line.substring(2)
                    val bullet = Paragraph(bulletText)
                    bullet.indentationLeft = 20f
                    document.add(bullet)
                } else {
                    val paragraph = Paragraph()

                    // After splitting on "**", the odd indices are the spans enclosed by a pair of
                    // markers. These are added in bold 12pt Times Roman, the text around them as
                    // it is, all on the one line.
                    val parts = line.split("**")
                    for (i in parts.indices) {
                        if (i % 2 == 1) {
                            val boldFont =
                                Font(Font.FontFamily.TIMES_ROMAN, 12f, Font.BOLD)
                            paragraph.add(Chunk(parts[i], boldFont))
                        } else {
                            paragraph.add(parts[i])
                        }
                    }


                    document.add(paragraph)
                }
            }

            document.close()

            val pdfPath = filePath.path
            // The success toast is shown after the print job has been requested.
            printPDF(pdfPath, Uri.fromFile(filePath))
            Toast.makeText(this, "PDF created successfully in internal storage!", Toast.LENGTH_SHORT).show()
        } catch (e: DocumentException) {
            e.printStackTrace()
            Toast.makeText(this, "Error creating PDF: ${e.message}", Toast.LENGTH_SHORT).show()
        } catch (e: IOException) {
            e.printStackTrace()
            Toast.makeText(this, "Error saving PDF: ${e.message}", Toast.LENGTH_SHORT).show()
        }
    }

    private fun saveBitmapToInternalStorage(bitmap: Bitmap) {
        // Create a unique file name using the timestamp
        val fileName = "screenshot_${System.currentTimeMillis()}.png"
        val file = File(filesDir, fileName)

        try {
            // use closes the stream even if compress throws. Quality 100 has no effect for PNG.
            FileOutputStream(file).use { fos ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                fos.flush()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, "Error saving screenshot: ${e.message}", Toast.LENGTH_SHORT)
                .show()
        }

        // After the delay given to withDelay, printing starts only if the file exists, so an open
        // that failed to create the file prints nothing.
        withDelay(600) {
            // Proceed with the print job
            if (file.exists()) {
                printImageDocument(file)  // Call the print method only after the file is saved
            }
        }

    }


    /**
     * Public, and called both from the screenshot path and from createPdfFromTv2. It uses the job
     * name "Image Document" and default print attributes.
     */
    fun printImageDocument(file: File) {
        val printManager = getSystemService(PRINT_SERVICE) as PrintManager
        // Any exception from starting the job is logged and shown as a toast instead of being
        // thrown.
        try {
            printManager.print("Image Document", ImageDocumentAdapter(this, Uri.fromFile(file)), PrintAttributes.Builder().build())
        } catch (e: Exception) {
            Log.d(TAG, "" + e.message)
            showToast("Can't read pdf file")
        }
    }

    /**
     * Like printImageDocument, but the job uses PdfDocumentAdapter with both the file path and its
     * file Uri.
     */
    private fun printPDF(pdfPath: String, uri: Uri) {
        Log.d(TAG, "printPDF: $pdfPath")
        val printManager = getSystemService(PRINT_SERVICE) as PrintManager
        try {
            printManager.print("Document", PdfDocumentAdapter(this, pdfPath, uri), PrintAttributes.Builder().build())
        } catch (ex: Exception) {
            Log.d(TAG, "" + ex.message)
            showToast("Can't read pdf file")

        }
    }


    private fun copyTextToClipboard(text: String) {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Copied Text", text)
        // Replaces whatever primary clip was there before, under the label "Copied Text".
        clipboard.setPrimaryClip(clip)

    }

    fun hideSystemNavigationBar() {
        // On API 30 and above the insets controller hides the navigation bar, and a swipe shows it
        // only for a short time. Older versions use the legacy sticky immersive flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ViewCompat.getWindowInsetsController(window.decorView)?.let {
                it.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                it.hide(WindowInsetsCompat.Type.navigationBars())
                window.decorView.rootWindowInsets?.let { insets ->
                    insets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.navigationBars())
                }
                // Setting this to true lays out the window content inside the system bar insets.
                window.setDecorFitsSystemWindows(true)
            }
        } else {
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION          // hide nav bar
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
    }
}
