/*
 * Hosts a note editor that is prefilled with the text handed over from a QR scan and lets the user
 * style it, copy it and print it as an image. onCreate inflates the layout, loads the scanned
 * text, then attaches click, text-change, key and touch listeners to the same EditText. The
 * bulletOrNumberSelection pair, set by the toolbar buttons, decides which list rewriting the key
 * listener and text watcher apply. Printing follows the path ad gate, then view capture, then PNG
 * file in filesDir, then the PrintManager, with each step started from the callback or delay of
 * the one before.
 */
package com.zalvotor.smart.print.ui.qrcode

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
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
import android.widget.ImageButton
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
import com.zalvotor.smart.print.databinding.ActivityQrNotesBinding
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
import java.io.File
import java.io.FileOutputStream

class QrNotesActivity : AppCompatActivity() {

    lateinit var binding: ActivityQrNotesBinding
    /**
     * Toggled by the bold button; applies to the whole EditText's typeface, not to a selection.
     */
    private var isBold = false
    private var qrResult: String = ""
    /**
     * first is bullet-list mode and second is numbered-list mode; the toolbar clicks set at most
     * one of them to true, and the alignment buttons clear both.
     */
    private var bulletOrNumberSelection: Pair<Boolean, Boolean> = Pair(false, false)
    /**
     * Holds the five alignment and list buttons whose tints are switched together; filled in
     * initialSetup, once binding exists.
     */
    private val optionViews = arrayListOf<ImageButton>()
    private val TAG = "QrNotesActivity"
    private var isInternetAvailable = ""

    /**
     * The order matters: initialSetup must inflate binding before any other step touches it, and
     * the scanned text is set before the text watcher is attached, so the prefill is not rewritten
     * into a list.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialSetup()
        getResultFromQrCodeScanFragment()
        onClickListeners()
        addBulletsOrNumbersOnEveryNewLine()
        onKeyListener()
        disableEditTextScroll()
        adjustNotesTvOnKeyboardOpen()
    }

    /**
     * On every global layout pass this puts the notes container back at translationY 0; the
     * measured visible frame is not used to change the offset.
     */
    private fun adjustNotesTvOnKeyboardOpen() {
        val rootView = window.decorView.findViewById<View>(android.R.id.content)
        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            rootView.getWindowVisibleDisplayFrame(rect)
            binding.notesContainer.translationY = 0f
        }
    }

    private fun getResultFromQrCodeScanFragment() {
        // A missing extra, or one that holds null, leaves qrResult as the empty string, and the
        // editor then keeps its inflated content.
        if (intent.hasExtra("Qr_Code_Scan_Key")) {
            qrResult = intent.getStringExtra("Qr_Code_Scan_Key") ?: ""
        }
        if (qrResult.isNotEmpty()) {
            binding.notesEditText.setText(qrResult)
        }
    }

    private fun onKeyListener() {
        // Handles hardware-style Enter key events in numbered mode only; other keys and other
        // modes return false, so the EditText processes them normally.
        binding.notesEditText.setOnKeyListener { _, keyCode, event ->
            if (bulletOrNumberSelection.second && keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                // Get the last line of text
                val lastLine = binding.notesEditText.text.toString().split("\n").lastOrNull()
                // Continues numbering from the last line: "3. milk" matches the digits-dot-space
                // prefix, so 3 + 1 gives "\n4. ". A last line without that prefix, such as "milk",
                // starts again at 1.
                val number = lastLine?.takeIf { "^\\d+\\.\\s".toRegex().containsMatchIn(it) }
                    ?.substringBefore(".")
                    ?.toIntOrNull()
                    ?.let { it + 1 } ?: 1

                // Add the new line with the incremented number
                binding.notesEditText.append("\n$number. ")
                // Consuming the event stops the default newline from also being inserted, so only
                // the appended "\n4. " is added.
                return@setOnKeyListener true
            }
            false
        }
    }

    /**
     * Consuming every ACTION_MOVE means drag gestures never reach the EditText, so touch scrolling
     * is blocked while taps and other events still pass through.
     */
    private fun disableEditTextScroll() {
        binding.notesEditText.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_MOVE) {
                true
            } else false
        }
    }

    private fun addBulletsOrNumbersOnEveryNewLine() {
        binding.notesEditText.addTextChangedListener(object : TextWatcher {
            // Guards only the numbered branch against re-entry, because its setText call fires
            // onTextChanged again from inside this callback.
            private var isUpdating = false
            override fun beforeTextChanged(
                arg0: CharSequence?,
                arg1: Int,
                arg2: Int,
                arg3: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Bullet mode reacts only to insertions (count > before), so deletions are never
                // rewritten.
                if (bulletOrNumberSelection.first) {
                    if (count > before) {
                        var text = s.toString()
                        // A single character typed into an empty field gets the bullet marker and
                        // a space in front of it.
                        if (text.length == 1) {
                            text = "\u25CE $s"
                            binding.notesEditText.setText(text)
                            // Optionally move the cursor to the end
                            binding.notesEditText.setSelection(binding.notesEditText.text.length)
                        }
                        // When the text ends in a newline, a marker is put after every newline and
                        // doubled markers are collapsed. For example, "◎ a\n◎ b\n" first becomes
                        // "◎ a\n◎ ◎ b\n◎ " and then "◎ a\n◎ b\n◎ ". The nested call that setText
                        // triggers sees text ending in "◎ ", not "\n", so it does not rewrite
                        // again.
                        if (text.endsWith("\n")) {
                            text = text.replace("\n", "\n\u25CE ")
                            text = text.replace("\u25CE \u25CE", "\u25CE")
                            binding.notesEditText.setText(text)
                            // Optionally move the cursor to the end
                            binding.notesEditText.setSelection(binding.notesEditText.text.length)
                        }
                    }
                } else if (bulletOrNumberSelection.second) {
                    if (isUpdating) return
                    isUpdating = true

                    // Rebuilds the whole text line by line. A blank last line gets a number from
                    // its position, and a bare "N. " line that is not last is dropped down to an
                    // empty line. Example: "1. a\n" splits into ["1. a", ""], giving "1. a\n2. ".
                    // By the same rule, "1. a\n2. \n" gives "1. a\n\n3. ".
                    s?.let { text ->
                        val input = text.toString()

                        // Split the text into lines
                        val lines = input.split("\n")


                        // StringBuilder to hold the updated text
                        val updatedText = StringBuilder()

                        // Process each line
                        for ((index, line) in lines.withIndex()) {
                            // Check if the last line is empty
                            if (index == lines.size - 1 && line.isBlank()) {
                                // If the last line is empty, append the next number
                                updatedText.append("${index + 1}. ")
                            } else {
                                // If the line already starts with a number and has no text after it,
                                // and is not the last line, where Enter's "\n2. " puts the next number
                                if (index < lines.size - 1 && line.matches("^\\d+\\.\\s$".toRegex())) {
                                    // Do nothing (don't append extra number)
                                } else if (line.matches("^\\d+\\.\\s.*".toRegex())) {
                                    // Append the line if it is not empty and starts with a number and has text after the number
                                    updatedText.append(line)
                                } else {
                                    // Append the line
                                    updatedText.append(line)
                                }
                            }

                            // Add a newline if there are more lines to process
                            if (index < lines.size - 1) {
                                // The join stays one newline per split point, so the number of
                                // lines is kept the same and only line contents change.
                                updatedText.append("\n")
                            }
                        }

                        // Update the EditText only if the content has changed
                        if (input != updatedText.toString()) {
                            // The text is replaced only when the rebuilt string differs, and the
                            // cursor moves to the end, so editing in the middle of the text jumps
                            // the caret.
                            binding.notesEditText.setText(updatedText.toString())
                            binding.notesEditText.setSelection(binding.notesEditText.text.length) // Keep cursor at the end
                        }
                    }
                    isUpdating = false
                }
            }

            override fun afterTextChanged(arg0: Editable?) {

            }
        })
    }

    private fun onClickListeners() {
        binding.boldItem.setOnClickListener {
            // The bold button is not in optionViews, so its tint is set here on its own and is not
            // reset by selectOneUnselectAllOtherOptions.
            isBold = !isBold
            if (isBold) {
                binding.boldItem.setColorFilter(
                    ContextCompat.getColor(
                        this@QrNotesActivity,
                        R.color.themeColor
                    ), PorterDuff.Mode.SRC_IN
                )
                val boldFont =
                    ResourcesCompat.getFont(
                        this@QrNotesActivity,
                        R.font.dmsans_bold_700
                    )
                binding.notesEditText.typeface = boldFont
            } else {
                binding.boldItem.setColorFilter(
                    ContextCompat.getColor(
                        this@QrNotesActivity,
                        R.color.black
                    ), PorterDuff.Mode.SRC_IN
                )
                binding.notesEditText.typeface =
                    ResourcesCompat.getFont(
                        this@QrNotesActivity,
                        R.font.dmsans_regular_400
                    )
            }
        }

        binding.copyTextBtn.setOnClickListener {
            // An empty note does nothing, so the clipboard is left untouched.
            if (binding.notesEditText.text.isNotEmpty())
                copyTextToClipboard(binding.notesEditText.text.toString())
        }

        // A single-click listener keeps rapid repeated taps from starting more than one ad and
        // print flow.
        binding.printWebBtn.setOnSingleClickListener {
            showInterThenTakeScreenShot()
        }

        binding.alignLeft.setOnClickListener {
            binding.notesEditText.gravity = Gravity.START
            // Choosing an alignment leaves list mode, so later newlines are no longer rewritten.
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

        // List modes force start gravity, but text that is already in the field is not converted
        // into list form.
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

        binding.backIV.setOnClickListener {
            finish()
        }
    }

    /**
     * Tints the chosen button with the theme color and every other button in optionViews black, so
     * exactly one of them looks selected.
     */
    private fun selectOneUnselectAllOtherOptions(selectedView: ImageButton) {
        optionViews.forEach {
            if (it == selectedView) {
                it.setColorFilter(
                    ContextCompat.getColor(
                        this@QrNotesActivity,
                        R.color.themeColor
                    ), PorterDuff.Mode.SRC_IN
                )
            } else {
                it.setColorFilter(
                    ContextCompat.getColor(
                        this@QrNotesActivity,
                        R.color.black
                    ), PorterDuff.Mode.SRC_IN
                )
            }
        }
    }

    private fun initialSetup() {
        // Edge-to-edge is enabled only on API 34 and above; setCustomSystemBarsAppearance and the
        // inset helper run on every version.
        if (Build.VERSION.SDK_INT >= 34) {
            enableEdgeToEdge()
        }
        setCustomSystemBarsAppearance()
        binding = ActivityQrNotesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyWindowInsetsWhenSupported(binding.root)
        hideSystemNavigationBar()
        // Must run after inflation, because the list stores the bound button instances that the
        // click listeners later compare against.
        optionViews.addAll(
            listOf(
                binding.alignLeft,
                binding.alignRight,
                binding.alignCenter,
                binding.bulletList,
                binding.numberedList
            )
        )
    }

    private fun takeScreenshot() {
        // For the capture, the editor's background is swapped for an empty one and focus is
        // cleared; both are restored after the file is written.
        binding.notesEditText.background = resources.getDrawable(R.drawable.notes_edit_empty_back)
        binding.notesEditText.clearFocus()
        // The !! throws if ViewCapture returns no bitmap, which ends the print flow before the
        // background and focus are restored.
        val bitmap = ViewCapture.with(binding.notesEditText)
            .bitmap!!
        saveBitmapToInternalStorage(bitmap)
        binding.notesEditText.requestFocus()
        binding.notesEditText.background =
            resources.getDrawable(R.drawable.notes_edittext_back)
    }

    private fun showInterThenTakeScreenShot() {
        // The interstitial is tried only when consent was given, a network is available and the
        // "Print_Notes_Inter" remote flag is not false; a missing flag counts as true. Otherwise
        // the screenshot is taken at once.
        if(AdsConsentManager.getConsentResult(this) && this.isNetworkAvailable() && (CommonKeysKotlin.remoteConfigValues["Print_Notes_Inter"] ?: true)){
            Log.d(TAG, "checkConsentThenShowInter: check2")
            this.showSimpleInterstitial(getString(R.string.admob_internal_inter_ids),
                {
                    Log.d(TAG,"Interstitial: Closed")
                    takeScreenshot()
                }, {
                    Log.d(TAG,"Interstitial: Failed")
                    takeScreenshot()
                },
                {
                    Log.d(TAG,"Interstitial: Showed")
                })
        }else{
            takeScreenshot()
        }
    }

    private fun saveBitmapToInternalStorage(bitmap: Bitmap) {
        // The millisecond timestamp keeps each capture in its own file, and files are written into
        // filesDir and never deleted here.
        val fileName = "screenshot_${System.currentTimeMillis()}.png"  // Unique file name
        val file = File(filesDir, fileName)  // Internal storage path

        try {
            // use closes the stream even when compress throws; the quality value 100 has no effect
            // on PNG, which is lossless.
            FileOutputStream(file).use { stream ->
                bitmap.compress(
                    Bitmap.CompressFormat.PNG,
                    100,
                    stream
                )  // Save as PNG with 100% quality
                stream.flush()
            }
            Toast.makeText(
                this,
                "Screenshot saved to internal storage: $fileName",
                Toast.LENGTH_SHORT
            ).show()
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, "Error saving screenshot: ${e.message}", Toast.LENGTH_SHORT).show()
        }
        // Printing runs after the delay helper whether or not the save succeeded, and it is
        // skipped only if no file was created.
        withDelay(this, 600) {
            if (file.exists()) {
                printImageDocument(file)
            }
        }
    }

    /**
     * Uses default print attributes and hands the file Uri to ImageDocumentAdapter, which renders
     * the image for the system print dialog.
     */
    fun printImageDocument(file: File) {
        val printManager = getSystemService(Context.PRINT_SERVICE) as PrintManager
        val printAttributes = PrintAttributes.Builder().build()
        try {
            printManager.print(
                "Image Document",
                ImageDocumentAdapter(this, Uri.fromFile(file)),
                printAttributes
            )
        } catch (e: Exception) {
            Log.d(TAG, "${e.message}")
            showToast(this, "Can't read pdf file")
        }
    }

    // Function to copy text to clipboard
    private fun copyTextToClipboard(text: String) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Copied Text", text)
        clipboard.setPrimaryClip(clip)
    }

    fun hideSystemNavigationBar() {
        // On API 30 and above the navigation bar is hidden through the compat controller and comes
        // back briefly on a swipe; older versions use the sticky immersive visibility flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Use WindowInsetsControllerCompat for Android 11+ (API 30)
            val windowInsetsController =
                ViewCompat.getWindowInsetsController(window.decorView)
            // When no controller is returned, nothing is hidden and the window's fit setting is
            // left as it is.
            if (windowInsetsController != null) {
                windowInsetsController.systemBarsBehavior =
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars())
                if (window.decorView.rootWindowInsets != null) {
                    window.decorView.rootWindowInsets.getInsetsIgnoringVisibility(
                        WindowInsetsCompat.Type.navigationBars()
                    )
                }
                // With this set, the content is laid out inside the system bar insets again.
                window.setDecorFitsSystemWindows(true)
            }
        } else {
            // Use the old method for Android 10 and below
            val decorView = window.decorView
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        }
    }
}
