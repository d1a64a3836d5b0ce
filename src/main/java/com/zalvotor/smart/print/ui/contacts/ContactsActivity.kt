/*
 * Reads the device's phone contacts into a list, may show a native ad below it, and prints a
 * snapshot of the visible list. onCreate inflates the binding first, because every later step uses
 * it. It then starts ad loading, creates the adapter, and loads contacts after a delay, but only
 * if READ_CONTACTS is already granted. The print button may first show an interstitial, then draws
 * the RecyclerView into a bitmap, saves it as a PNG under filesDir and passes that file to the
 * system print service. lottieDialog is shared by the save and print steps: saving shows it, and
 * printing or a missing file dismisses it.
 */
package com.zalvotor.smart.print.ui.contacts

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.print.PrintAttributes
import android.print.PrintManager
import android.provider.ContactsContract
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.createBitmap
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvotor.smart.print.PrinterApp
import com.zalvotor.smart.print.R
import com.zalvotor.smart.print.adapter.ContactsAdapter
import com.zalvotor.smart.print.adapter.ContactsImageDocumentAdapter
import com.zalvotor.smart.print.databinding.ActivityContactsBinding
import com.zalvotor.smart.print.model.ContactsModel
import com.zalvotor.smart.print.new_admob_ads.native_ad.NativeAdConfig
import com.zalvotor.smart.print.new_admob_ads.native_ad.NativeAdHelper
import com.zalvotor.smart.print.new_admob_ads.showSimpleInterstitial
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
import java.io.File
import java.io.FileOutputStream

class ContactsActivity : AppCompatActivity() {
    /**
     * Lateinit: any access before initialSetup runs throws, so initialSetup must stay the first
     * call in onCreate.
     */
    lateinit var binding: ActivityContactsBinding
    private lateinit var contactsAdapter: ContactsAdapter
    /**
     * Shown in saveBitmapToInternalStorage and dismissed either in printImageDocument or in the
     * missing-file branch there.
     */
    private var lottieDialog: Dialog? = null

    private val TAG = "ContactsActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialSetup()

        checkConsentThenLoadAd()

        // contactsAdapter is lateinit, so this must run before getContactsSetAdapter, whose
        // delayed callback reads it.
        contactsRecyclerSetup()
        getContactsSetAdapter()
        onClickListeners()
    }

    private fun onClickListeners() {
        binding.backIV.setOnSingleClickListener { finish() }
        binding.printWebBtn.setOnSingleClickListener {
            showInterThenTakeScreenShot()
        }
    }

    /**
     * Without READ_CONTACTS nothing happens here. The adapter keeps no list and adView keeps
     * whatever visibility checkConsentThenLoadAd gave it.
     */
    private fun getContactsSetAdapter() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_CONTACTS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // The query runs inside the callback passed to withDelay with 300, not directly in
            // this call.
            withDelay(this, 300) {
                val contactsList = getContacts()
                if (contactsList.size == 0) {
                    Log.d(TAG, "getContactsSetAdapter: size ==0")
                    // No contacts found
                    contactsAdapter.setContactsList(emptyList())
                    // An empty list hides the ad container even if checkConsentThenLoadAd has
                    // already started loading an ad into it.
                    binding.adView.makeViewGone()
                } else {
                    Log.d(TAG, "getContactsSetAdapter: size greater than 1")
                    // Display contacts in RecyclerView
                    contactsAdapter.setContactsList(contactsList)
                    // Here the container is shown only when all three checks pass and the remote
                    // value is exactly true. A missing key leaves visibility unchanged, unlike
                    // checkConsentThenLoadAd, where a missing key counts as enabled.
                    if (PrinterApp.canLoadAndShowAds) {
                        if (isNetworkAvailable(this)  ) {
                            if (CommonKeysKotlin.remoteConfigValues["Native_Contacts"] == true)
                                binding.adView.makeViewVisible()
                        }
                    }
                }

            }

        }
    }

    private fun contactsRecyclerSetup() {
        contactsAdapter = ContactsAdapter()
        binding.contactsRv.layoutManager = LinearLayoutManager(this)
        binding.contactsRv.adapter = contactsAdapter
    }

    private fun initialSetup() {
        if (Build.VERSION.SDK_INT >= 34) {
            enableEdgeToEdge()
        }
        setCustomSystemBarsAppearance(this)
        binding = ActivityContactsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.applyWindowInsetsWhenSupported()
        hideSystemNavigationBar()
    }


    /**
     * Queries phone data rows sorted by display name ascending, and each row becomes one
     * ContactsModel. A contact with two numbers therefore gives two entries with the same name. A
     * null cursor returns an empty list.
     */
    @SuppressLint("Range")
    fun getContacts(): List<ContactsModel> {
        val contactsList = mutableListOf<ContactsModel>()

        val cursor = contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI, arrayOf(
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER
            ), null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC"
        )

        cursor?.let {
            while (cursor.moveToNext()) {
                // The indexes are looked up again for each row but are the same every time, since
                // the projection is fixed.
                val displayNameIndex =
                    cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
                val numberIndex =
                    cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)

                // If either column is missing, getColumnIndex returns -1 and the row is skipped
                // rather than read at a bad index.
                if (numberIndex != -1 && displayNameIndex != -1) {
                    val name = cursor.getString(displayNameIndex)
                    val phoneNumber = cursor.getString(numberIndex)
                    val contact = ContactsModel(name, phoneNumber)
                    contactsList.add(contact)
                }
            }
            cursor.close()
        }
        return contactsList
    }

    /**
     * Captures only what the RecyclerView currently draws, at its own width and height, so rows
     * scrolled off screen are not in the image.
     */
    private fun takeScreenshot() { // Get the RecyclerView
        val recyclerView = binding.contactsRv
        // Post the screenshot logic to ensure it runs after the layout pass
        recyclerView.post {     // Create a Bitmap with the size of the RecyclerView
            // A 1080 by 1800 view gives a 1080 by 1800 ARGB_8888 bitmap. A zero width or height,
            // as before the first layout, makes bitmap creation throw.
            val bitmap = createBitmap(recyclerView.width, recyclerView.height)
            val canvas = Canvas(bitmap)     // Draw the RecyclerView on the canvas
            recyclerView.draw(canvas)     // Save the Bitmap to internal storage and print it
            saveBitmapToInternalStorage(bitmap)
        }
    }

    private fun saveBitmapToInternalStorage(bitmap: Bitmap) {

        // Millisecond timestamps give names like screenshot_<millis>.png, so each print writes a
        // new file; nothing here deletes older ones.
        val timestamp = System.currentTimeMillis()
        val fileName = "screenshot_$timestamp.png"

        val file = File(filesDir, fileName)


        try {
            // use closes the stream even when compress throws. PNG is lossless, so the quality
            // argument of 100 has no effect.
            FileOutputStream(file).use { fos ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                fos.flush()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // A save failure only shows this toast; the code below still runs.
            Toast.makeText(this, "Error saving screenshot: ${e.message}", Toast.LENGTH_SHORT).show()
        }

        // The dialog is shown even if saving failed. After the 600 ms delay printImageDocument
        // dismisses it when the file exists; otherwise it is dismissed here.
        lottieDialog = showLottieDialog(this, onCancel = {})
        withDelay(this@ContactsActivity, 600) {
            if (file.exists()) {
                printImageDocument(file)
            } else {
                lottieDialog?.dismiss()
            }
        }
    }

    /**
     * Hides adView in every case except when consent is given, the Native_Contacts value is not
     * false and a network is available. In that case NativeAdHelper loads an ad into flNative and
     * uses the shimmer container as a placeholder while loading.
     */
    private fun checkConsentThenLoadAd() {
        if (AdsConsentManager.getConsentResult(this)) {

            if (CommonKeysKotlin.remoteConfigValues["Native_Contacts"] != false) {
                if (isNetworkAvailable(this)) {

                    val config = NativeAdConfig(
                        adUnitId = getString(R.string.admob_native_internal),
                        shimmerEnabled = true,
                        loadOnce = true,
                        layoutId = R.layout.layout_admob_native_ad_with_media
                    )

                    val nativeAdHelper = NativeAdHelper(this@ContactsActivity, this, config)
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
        } else {
            binding.adView.makeViewGone()
        }
    }

    /**
     * Opens the system print flow for the file, with ContactsImageDocumentAdapter producing the
     * document from its file Uri and default print attributes. A null file makes Uri.fromFile
     * throw, which is caught here and shown as a toast. The dialog is dismissed in every case,
     * after print returns or fails.
     */
    internal fun printImageDocument(file: File?) {
        // Get a PrintManager instance
        val printManager = getSystemService(PRINT_SERVICE) as PrintManager

        // Create a PrintDocumentAdapter that handles the generation of a
        // print document.
        try {
            printManager.print(
                "Image Document",
                ContactsImageDocumentAdapter(this, Uri.fromFile(file)),
                PrintAttributes.Builder().build()
            )
        } catch (e: java.lang.Exception) {
            Log.d(TAG, "" + e.message)
            showToast(this, "Can't read pdf file")
        }
        // Dismissal is wrapped separately so a failure here cannot hide a print error that was
        // already reported.
        try {
            lottieDialog?.dismiss()
        } catch (e: Exception) {
            Log.d(TAG, "Exception in dismissing lottie dialogue: " + e.message)
        }
    }


    /**
     * Every branch calls takeScreenshot once: directly when consent, network or the
     * Print_Contacts_Inter value rules out the ad, or otherwise from onAdDismissed or onAdFailed.
     * onAdShowed does not capture, so the snapshot waits until the ad is closed.
     */
    private fun showInterThenTakeScreenShot() {
        if (AdsConsentManager.getConsentResult(this@ContactsActivity)) {
            if (isNetworkAvailable(this))
                if (CommonKeysKotlin.remoteConfigValues["Print_Contacts_Inter"] != false) {
                Log.d(TAG, "checkConsentThenShowInter: check2")
                showSimpleInterstitial(
                    this, getString(R.string.admob_internal_inter_ids), onAdDismissed = {
                    Log.d(TAG, "Interstitial: Closed")

                        takeScreenshot()


                },
                        onAdFailed = {
                            Log.d(TAG, "Interstitial: Failed")

                            takeScreenshot()
                },
                        onAdShowed = {
                            Log.d(TAG, "Interstitial: Showed")
                        })
            } else {
                // This else belongs to the remote-config check and the next one to the network
                // check, as the braces show despite the indentation.
                takeScreenshot()
            }
            else {
                takeScreenshot()
            }
        }
        else {
            takeScreenshot()
        }
    }

    /**
     * Hides only the navigation bar, not the status bar. On API 30 and above a swipe shows it
     * briefly. On older versions the deprecated immersive-sticky flags do the same.
     */
    fun hideSystemNavigationBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // (I) on SDK 30+ Hide navigation bar
            val insetsController = this.window?.decorView?.let { view ->
                ViewCompat.getWindowInsetsController(
                    view
                )
            }
            if (insetsController != null) {
                insetsController.systemBarsBehavior =
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                insetsController.hide(WindowInsetsCompat.Type.navigationBars())

                if (window.decorView.rootWindowInsets != null) {
                    val navigationInsets =
                        window.decorView.rootWindowInsets.getInsetsIgnoringVisibility(
                            WindowInsetsCompat.Type.navigationBars()
                        )
                }

                // Makes the decor view fit content inside the system bar insets, which undoes the
                // edge-to-edge layout that initialSetup turns on for API 34 and above.
                window.setDecorFitsSystemWindows(true)
            }

        } else {
            // (I) on SDK < 30 Hide navigation bar (deprecated)
            window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hides navigation bar
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) // make navigation bar stay hidden
        }
    }
}
