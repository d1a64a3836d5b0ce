/*
 * Runs a notes editor that prints what the user typed by capturing the text field as an image.
 * Toolbar buttons set alignment, a bullet or numbered list mode, and a bold typeface; list markers
 * are kept up by a key listener and a text watcher that both read the shared
 * bulletOrNumberSelection pair. Printing may first show an interstitial, then captures the edit
 * text to a bitmap, writes it as a PNG in filesDir and, after a 600 ms delay, hands the file to
 * PrintManager through ImageDocumentAdapter. A loading dialog covers the span from capture to
 * print. Native and collapsible banner ads load at startup depending on consent, network and
 * remote config flags.
 */
package com.zalvotor.smart.print.ui.notes

import android.app.Dialog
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
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

import com.zalvotor.smart.print.PrinterApp
import com.zalvotor.smart.print.R
import com.zalvotor.smart.print.adapter.ImageDocumentAdapter
import com.zalvotor.smart.print.databinding.ActivityNotesBinding
import com.zalvotor.smart.print.new_admob_ads.showSimpleInterstitial
import com.zalvotor.smart.print.new_admob_ads.banner_ad.BannerAdConfig
import com.zalvotor.smart.print.new_admob_ads.banner_ad.BannerAdHelper
import com.zalvotor.smart.print.new_admob_ads.native_ad.NativeAdConfig
import com.zalvotor.smart.print.new_admob_ads.native_ad.NativeAdHelper
import com.zalvotor.smart.print.utils.AdsConsentManager
import com.zalvotor.smart.print.utils.CommonKeysKotlin
import com.zalvotor.smart.print.utils.applyWindowInsetsWhenSupported
import com.zalvotor.smart.print.utils.isNetworkAvailable
import com.zalvotor.smart.print.utils.makeViewGone
import com.zalvotor.smart.print.utils.makeViewVisible
import com.zalvotor.smart.print.utils.setCustomSystemBarsAppearance
import com.zalvotor.smart.print.utils.setOnSingleClickListener
import com.zalvotor.smart.print.utils.showLottieDialog
import com.zalvotor.smart.print.utils.showToast
import com.zalvotor.smart.print.utils.withDelay
import com.hd.viewcapture.ViewCapture

import java.io.File

class NotesActivity : AppCompatActivity() {

    lateinit var binding: ActivityNotesBinding
    lateinit var config: BannerAdConfig
    lateinit var bannerAdHelperClass: BannerAdHelper
    private var delPress = false
    private var isBold = false
    /**
     * Shown right after the bitmap capture and dismissed either by printImageDocument or, when no
     * file was written, by the delayed block in saveBitmapToInternalStorage.
     */
    private var lottieDialog : Dialog? = null
    /**
     * First is bullet mode and second is numbered mode; every assignment sets at most one of them
     * true, and (false, false) means plain text.
     */
    private var bulletOrNumberSelection : Pair<Boolean,Boolean> = Pair(false,false)
    /**
     * Holds the five alignment and list buttons whose tint selectOneUnselectAllOtherOptions keeps
     * exclusive; the bold button is not in it.
     */
    private val optionViews = ArrayList<ImageButton>()
    private val TAG = "NotesActivity"
    private var isInternetAvailable = ""

    /**
     * initialSetup must come first because every later call reads binding, which it inflates, and
     * the click handlers rely on optionViews being filled.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        initialSetup()
        showBannerAd()
        checkConsentThenLoadAd()
        onClickListeners()
        addBulletsOrNumbersOnEveryNewLine()
        onKeyListener()
        disableEditTextScroll()

    }

    private fun adjustNotesTvOnKeyboardOpen() {

        val rootView = window.decorView.findViewById<View>(android.R.id.content)
        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            rootView.getWindowVisibleDisplayFrame(rect)

            binding.notesEditText.translationY = 0f
        }
    }

    /**
     * Only in numbered mode: Enter on key-down appends the next marker itself; all other keys and
     * modes fall through to default handling.
     */
    private fun onKeyListener() {
        binding.notesEditText.setOnKeyListener { _, keyCode, event ->

            if (bulletOrNumberSelection.second) {
                delPress = false
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                    // Check if last line starts with a number
                    val lastLine = binding.notesEditText.text.toString().split("\n").lastOrNull()
                    val nextNumber = lastLine?.let {
                        // Worked example: last line "3. milk" matches, substringBefore gives "3",
                        // so the next number is 4; a line like "milk" gives 1, and a number too
                        // long for Int makes toIntOrNull null, giving 0 + 1 = 1.
                        if (Regex("^\\d+\\.\\s").containsMatchIn(it)) {
                            (it.substringBefore(".").toIntOrNull() ?: 0) + 1 // Increment last number
                        } else {
                            1 // Start with 1 if no numbers exist
                        }
                    } ?: 1

                    // The text watcher then sees a last line of "4. ", which is not blank, so it
                    // keeps it unchanged.
                    binding.notesEditText.append("\n$nextNumber. ") // Auto-insert next number
                    // Returning true consumes the Enter so the field does not also insert its own
                    // newline.
                    return@setOnKeyListener true // Prevent default behavior
                }
            }

            false
        }
    }

    private fun addBulletsOrNumbersOnEveryNewLine() {


        // Rewrites the whole text on additions to keep list markers in place; it always puts the
        // cursor at the end afterwards.
        binding.notesEditText.addTextChangedListener(object : TextWatcher {
            private var isUpdating = false

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                if(bulletOrNumberSelection.first) {
                    if (count > before) { // Trigger only on text addition
                        var text = s.toString()

                        // The first typed character gets a bullet: "a" becomes "◎ a"; the setText
                        // call re-enters this method, but "◎ a" neither has length 1 nor ends in a
                        // newline, so it stops there.
                        if (text.length == 1) {
                            text = "◎ $text"
                            binding.notesEditText.setText(text)
                            binding.notesEditText.setSelection(binding.notesEditText.text.length) // Move cursor to end
                        }

                        if (text.endsWith("\n")) {
                            // Every newline gets a marker, then doubled markers collapse: "◎ a\n◎
                            // b\n" becomes "◎ a\n◎ ◎ b\n◎ " and then "◎ a\n◎ b\n◎ ". The rewritten
                            // text ends in "◎ ", so the re-entrant call changes nothing.
                            val updatedText = text.replace("\n", "\n◎ ").replace("◎ ◎", "◎")
                            binding.notesEditText.setText(updatedText)
                            binding.notesEditText.setSelection(binding.notesEditText.text.length) // Move cursor to end
                        }
                    }
                }else if(bulletOrNumberSelection.second) {
                    // setText below re-enters onTextChanged; this flag makes that nested call
                    // return at once.
                    if (isUpdating) return
                    isUpdating = true


                    s?.let {
                        val textWithNumbering = it.toString()
                        // split keeps a trailing empty string when the text ends in a newline,
                        // which is what lets the blank-last-line branch below fire.
                        val lines = textWithNumbering.split("\n")
                        val updatedText = StringBuilder()

                        for (i in lines.indices) {
                            val line = lines[i]
                            // A blank last line gets a marker numbered by its position, not by the
                            // previous marker. For example, "1. a\n" becomes "1. a\n2. ". A last line
                            // holding only a number, as Enter's "\n2. " leaves it, is kept.
                            if (i == lines.size - 1 && line.isBlank()) {
                                updatedText.append("${i+1}. ") // Last empty line gets number
                            } else if (i == lines.size - 1 || !line.matches(Regex("^\\d+\\.\\s$"))) { // Drop other lines that hold only a number
                                // Non-last lines that hold only a marker are emptied but keep
                                // their newline: "1. a\n2. \nb" becomes "1. a\n\nb".
                                updatedText.append(line)
                            }
                            if (i < lines.size - 1) updatedText.append("\n")
                        }

                        // Update only if changes occur
                        if (textWithNumbering != updatedText.toString()) {
                            binding.notesEditText.setText(updatedText.toString())
                            binding.notesEditText.setSelection(binding.notesEditText.text.length) // Move cursor to end
                        }

                    }


                    isUpdating = false
                }

            }

        })
    }

    private fun onClickListeners() {

        binding.printWebBtn.setOnSingleClickListener {
            // Printing starts only with some text; otherwise the field shows an inline error.
            if (binding.notesEditText.text.isNotEmpty()){
                showInterThenTakeScreenShot()
            } else {
                binding.notesEditText.error = "Text is empty!"
            }


        }

        // Each alignment choice also turns off both list modes, so later typing gets no markers.
        binding.alignLeft.setOnClickListener {
            binding.notesEditText.gravity = Gravity.START
            bulletOrNumberSelection = Pair(false,false)
            selectOneUnselectAllOtherOptions(binding.alignLeft)
        }

        binding.alignRight.setOnClickListener {
            binding.notesEditText.gravity = Gravity.END
            bulletOrNumberSelection = Pair(false,false)
            selectOneUnselectAllOtherOptions(binding.alignRight)
        }

        binding.alignCenter.setOnClickListener {
            binding.notesEditText.gravity = Gravity.CENTER_HORIZONTAL
            bulletOrNumberSelection = Pair(false,false)
            selectOneUnselectAllOtherOptions(binding.alignCenter)
        }

        // List modes force start gravity because the markers are written at the start of each
        // line.
        binding.bulletList.setOnClickListener {
            binding.notesEditText.gravity = Gravity.START
            bulletOrNumberSelection = Pair(true,false)
            selectOneUnselectAllOtherOptions(binding.bulletList)
        }

        binding.numberedList.setOnClickListener {
            binding.notesEditText.gravity = Gravity.START
            bulletOrNumberSelection = Pair(false,true)
            selectOneUnselectAllOtherOptions(binding.numberedList)
        }

        binding.backIV.setOnSingleClickListener {
            finish()
        }

        // Bold switches the typeface of the whole field, not a selection, and tints only its own
        // button since it is outside optionViews.
        binding.boldItem.setOnClickListener {

            isBold = !isBold

            if (isBold) {
                binding.boldItem.setColorFilter(ContextCompat.getColor(this, R.color.themeColor), PorterDuff.Mode.SRC_IN)
                val typeFace  = ResourcesCompat.getFont(this,R.font.dmsans_bold_700)
                binding.notesEditText.typeface = typeFace
            } else {
                binding.boldItem.setColorFilter(ContextCompat.getColor(this, R.color.black), PorterDuff.Mode.SRC_IN)
                val typeFace  = ResourcesCompat.getFont(this,R.font.dmsans_regular_400)
                binding.notesEditText.typeface = typeFace

            }

        }
    }

    private fun showInterThenTakeScreenShot() {

        val mContext = this@NotesActivity

        // The elvis operator binds tighter than &&, so a missing remote key counts as true and the
        // interstitial stays enabled.
        if (AdsConsentManager.getConsentResult(mContext) && mContext.isNetworkAvailable()
            && CommonKeysKotlin.remoteConfigValues["Print_Notes_Inter"] ?: true) {
            Log.d(TAG, "checkConsentThenShowInter: check2")

            // Both the dismissed and the failed callbacks call takeScreenshot, so the print flow
            // continues whatever happens to the ad.
            showSimpleInterstitial(
                activity = mContext,
                adUnitId = getString(R.string.admob_internal_inter_ids),
                onAdDismissed = {
                    Log.d(TAG, "Interstitial: Closed")
                    takeScreenshot()
                },
                onAdFailed = {
                    Log.d(TAG, "Interstitial: Failed")
                    takeScreenshot()
                },
                onAdShowed = { Log.d(TAG, "Interstitial: Showed") }
            )

        } else {
            takeScreenshot()
        }
    }


    /**
     * Exactly one button in optionViews gets the theme tint; the rest are reset to black.
     */
    private fun selectOneUnselectAllOtherOptions(selectedImageView: ImageButton){

            for (view in optionViews) {
                if (view == selectedImageView) {
                    view.setColorFilter(
                        ContextCompat.getColor(this, R.color.themeColor),
                        PorterDuff.Mode.SRC_IN
                    )
                } else {
                    view.setColorFilter(
                        ContextCompat.getColor(this, R.color.black),
                        PorterDuff.Mode.SRC_IN
                    )
                }
            }

    }

    private fun initialSetup() {

        // Edge-to-edge is enabled only from API 34 upward; lower levels keep the default window
        // layout.
        if (Build.VERSION.SDK_INT >= 34) {
            enableEdgeToEdge()
        }

        setCustomSystemBarsAppearance()

        binding = ActivityNotesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        (binding.root as ConstraintLayout).applyWindowInsetsWhenSupported()

        hideSystemNavigationBar()
        // Filled once here; adding another exclusive toolbar option requires adding it to this
        // list.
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

    /**
     * Returning false for every other event lets taps and key focus work normally.
     */
    private fun disableEditTextScroll() {
        // Consume move events so the edit text does not scroll
        binding.notesEditText.setOnTouchListener { v, event ->

            if (event.action == MotionEvent.ACTION_MOVE) {
                return@setOnTouchListener true
            }
            return@setOnTouchListener false
        }
    }


    private fun takeScreenshot() {

        // The background is swapped for the capture so the printed image uses the plain drawable;
        // it is restored after the capture.
        binding.notesEditText.background  = resources.getDrawable(R.drawable.notes_edit_empty_back)

        // Posting defers the capture to the view's message queue, after the background change has
        // been applied.
        binding.notesEditText.post {
            // Make sure view is rendered before capturing

            binding.notesEditText.clearFocus()

            val bitmap = ViewCapture.with(binding.notesEditText).bitmap
            // The dialog appears only after the bitmap is taken, so it is not part of the image.
            lottieDialog = showLottieDialog { }
            saveBitmapToInternalStorage(bitmap)
            binding.notesEditText.background  = resources.getDrawable(R.drawable.notes_edittext_back)
            binding.notesEditText. requestFocus()

        }
    }

    private fun saveBitmapToInternalStorage(bitmap: Bitmap) {

        val fileName = "screenshot_${System.currentTimeMillis()}.png"
        val file = File(filesDir, fileName)

        try {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            file.outputStream().use { outputStream ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                outputStream.flush()
            }

        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, "Error saving screenshot: ${e.message}", Toast.LENGTH_SHORT).show()
        }

        // Printing waits 600 ms and is skipped when no file was created; the dialog is then
        // dismissed here.
        withDelay(600){
            if (file.exists()) {
                printImageDocument(file)
            } else {
                lottieDialog?.dismiss()
            }
        }
    }



    /**
     * Builds a print job for the saved image with default attributes; a failure is logged and
     * reported with a toast instead of propagating.
     */
    fun printImageDocument(file: File) {
        val printManager = getSystemService(Context.PRINT_SERVICE) as PrintManager
        try {
            printManager.print("Image Document", ImageDocumentAdapter(this, Uri.fromFile(file)), PrintAttributes.Builder().build())
        } catch (e: Exception) {
            Log.d(TAG, "${e.message}")
            this.showToast("Can't read pdf file")

        }

        // Kept in its own try so the dialog is dismissed even when starting the print job threw.
        try {
            lottieDialog?.dismiss()
        } catch (e: Exception){
            Log.d(TAG, "Exception in dismissing lottie dialogue: ${e.message}")
        }
    }


    private fun checkConsentThenLoadAd() {

        // As with the interstitial, a missing remote key counts as true; the ad container is
        // hidden whenever consent, the flag or the network is missing.
        if (AdsConsentManager.getConsentResult(this)
            && CommonKeysKotlin.remoteConfigValues["Native_Notes"] ?: true)
        {
            if (this.isNetworkAvailable()) {
                binding.adView.makeViewVisible()

                //Load Native Ad
                val config = NativeAdConfig(
                    getString(R.string.admob_native_internal),
                    shimmerEnabled = true,
                    loadOnce = true,
                    layoutId = R.layout.layout_admob_native_ad_small
                )
                val nativeAdHelper = NativeAdHelper(this, this, config)
                nativeAdHelper.setNativeContentView(binding.flNative)
                nativeAdHelper.setShimmerLayoutView(binding.includeShimmer.shimmerContainerNative)
                nativeAdHelper.loadAndShowNativeAd()


            } else {
                Log.d(TAG, "loadNativeAd: No Internet")
                binding.adView.makeViewGone()

            }

        } else {
            binding.adView.makeViewGone()
        }

    }
    private fun showBannerAd() {
        // Unlike the other flags, this one uses == true, so a missing key hides the banner;
        // PrinterApp.canLoadAndShowAds is checked here instead of the consent manager.
        if (this.isNetworkAvailable() && PrinterApp.canLoadAndShowAds
            && CommonKeysKotlin.remoteConfigValues["Collapsible_Banner_Notes"] == true
        ) {
            binding.flBanner.makeViewVisible()
            // config and bannerAdHelperClass are lateinit and assigned only in this branch, so
            // reading them after the else branch ran would throw
            // UninitializedPropertyAccessException.
            config =     BannerAdConfig(
                adUnitId = getString(R.string.admob_croplabel_banner_id),
                shimmerEnable = true,
                showLoadedView = true,
                collapsible = true
            )

            bannerAdHelperClass = BannerAdHelper(this, this, config)
            bannerAdHelperClass.setMyView(binding.flBanner)
            bannerAdHelperClass.setShimmer(binding.shimer.shimmerContainerBanner)
            bannerAdHelperClass.loadAndShowCollapsibleBannerAd()

        } else {
            binding.flBanner.makeViewGone()
        }
    }

    fun hideSystemNavigationBar() {
        // From API 30 the insets controller hides only the navigation bar, which returns
        // temporarily on a swipe; older levels use the legacy visibility flags below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val controller = ViewCompat.getWindowInsetsController(window.decorView)
            controller?.let {
                // Configure the behavior of the hidden system bars
                it.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                // Hide the navigation bars
                it.hide(WindowInsetsCompat.Type.navigationBars())
                // Get the insets for the navigation bars
                if (window.decorView.rootWindowInsets != null) {
                    val insets = window.decorView.rootWindowInsets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.navigationBars())
                }
                // Make the content fit the screen
                window.setDecorFitsSystemWindows(true)
            }
        } else {
            // Hide-navigation with immersive-sticky lets the bar reappear on swipe and hide again
            // by itself.
            window.decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    )
        }
    }

}
