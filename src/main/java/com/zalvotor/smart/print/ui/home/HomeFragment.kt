/*
 * Runs the home screen. It inflates the layout and decides whether to show a native ad. It
 * registers a PDF picker and an image picker, then wires each tile either to start an activity
 * directly or to go through showInterAndGo, which counts clicks and may show an interstitial
 * first. A picked PDF goes from pickPdfLauncher through getFileNameFromUri, showFileDetails and
 * isPdfValid into printPDF, which hands it to the system PrintManager; a picked image is wrapped
 * in a MoreImagesModel and sent to EditImageActivity. Connection state is read from the shared
 * CommonKeysKotlin.wifiConnectedPrinter: onResume reflects it on the connect button, and
 * setConnectBtnSelection(false) clears it.
 */
package com.zalvotor.smart.print.ui.home

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.print.PrintAttributes
import android.print.PrintManager
import android.provider.OpenableColumns
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.zalvotor.smart.print.R
import com.zalvotor.smart.print.adapter.PdfDocumentAdapter
import com.zalvotor.smart.print.databinding.FragmentHomeBinding
import com.zalvotor.smart.print.model.MoreImagesModel
import com.zalvotor.smart.print.new_admob_ads.OpenApp
import com.zalvotor.smart.print.new_admob_ads.native_ad.NativeAdConfig
import com.zalvotor.smart.print.new_admob_ads.native_ad.NativeAdHelper
import com.zalvotor.smart.print.new_admob_ads.showSimpleInterstitial
import com.zalvotor.smart.print.ui.advanceformats.AdvanceFormatActivity
import com.zalvotor.smart.print.ui.calender.CreateCalenderActivity
import com.zalvotor.smart.print.ui.connectivity.AddPrinterActivity
import com.zalvotor.smart.print.ui.contacts.ContactsActivity
import com.zalvotor.smart.print.ui.deletepage.DeletePagesActivity
import com.zalvotor.smart.print.ui.dialog.DisconnectDialogue
import com.zalvotor.smart.print.ui.email.EmailActivity
import com.zalvotor.smart.print.ui.labels.ShapeLablelActivity
import com.zalvotor.smart.print.ui.notes.NotesActivity
import com.zalvotor.smart.print.ui.ocr.OcrActivity
import com.zalvotor.smart.print.ui.photos.EditImageActivity
import com.zalvotor.smart.print.ui.phototopdf.PhotoToPdfActivity
import com.zalvotor.smart.print.ui.webpages.WebPagesActivity
import com.zalvotor.smart.print.utils.AdsConsentManager
import com.zalvotor.smart.print.utils.CommonKeysKotlin
import com.zalvotor.smart.print.utils.isNetworkAvailable
import com.zalvotor.smart.print.utils.makeViewGone
import com.zalvotor.smart.print.utils.makeViewVisible
import com.zalvotor.smart.print.utils.setOnSingleClickListener
import com.zalvotor.smart.print.utils.showToast
import com.zalvotor.smart.print.utils.withDelay
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeFragment : Fragment() {

    /**
     * Assigned in onCreateView and read by every listener, the ad code and onResume, so none of
     * them may run before the view exists.
     */
    lateinit var binding: FragmentHomeBinding
    private var photoPickerLauncher: ActivityResultLauncher<PickVisualMediaRequest>? = null
    /**
     * Set only by setPrinterOnGetPdf; launching before that call would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var pickPdfLauncher: ActivityResultLauncher<Intent>
    /**
     * Holds only the most recent dialog from showLoading; hideLoading dismisses that one alone.
     */
    private var progressDialog: Dialog? = null
    val TAG = "HomeFragment"
     var isInternetAvailable = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Taken once at creation; the ad and interstitial checks below call isNetworkAvailable
        // again at the moment they run.
        isInternetAvailable = isNetworkAvailable(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentHomeBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d(TAG, "onViewCreated: ")

        // Needs the binding, so it can only run here, after onCreateView.
        checkConsentThenLoadAd()


        // Both launchers are registered before onClickListeners runs, so the lateinit
        // pickPdfLauncher is set before any tile can use it.
        setPrinterOnGetPdf()

        openPhotoEditorOnGetFromGallery()


        onClickListeners()
    }

    private fun setPrinterOnGetPdf() {
        pickPdfLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                val uri: Uri? = data?.data
                uri?.let {
                    // Printing only proceeds when a display name is found; a null name silently
                    // drops the selection.
                    getFileNameFromUri(it)?.let {
                        Log.d(TAG, "onViewCreated: " + it)
                        showFileDetails(it, uri)
                    }
                }
            }
        }
    }

    /**
     * Queries the content resolver with no projection and reads DISPLAY_NAME from the first row.
     * It returns null when the fragment is detached, the cursor is null or the cursor is empty;
     * use closes the cursor either way.
     */
    private fun getFileNameFromUri(uri: Uri): String? {
        var fileName: String? = null
        val cursor = activity?.contentResolver?.query(uri, null, null, null, null)
        cursor?.use {
            if (it.moveToFirst()) {
                val columnIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                fileName = it.getString(columnIndex)
            }
        }
        return fileName
    }


    private fun onClickListeners() {


        binding.connectBtnConstraint.setOnSingleClickListener {
            // A null printer means nothing is connected, so the tile opens AddPrinterActivity;
            // otherwise it asks to confirm a disconnect.
            if (CommonKeysKotlin.wifiConnectedPrinter == null) {
                activity?.let {
                    startActivity(Intent(it, AddPrinterActivity::class.java))
                }
            } else {
                activity?.let {
                    DisconnectDialogue(
                        it,
                        getString(R.string.do_you_want_to_disconnect) + CommonKeysKotlin.wifiConnectedPrinter?.serviceName + "?"
                    ) {
                        // An interstitial is tried only with consent, network and the remote flag;
                        // a missing flag counts as true.
                        if (AdsConsentManager.getConsentResult(it) && isNetworkAvailable(it) && (CommonKeysKotlin.remoteConfigValues["Add_Printer_Disconnect_Inter"] ?: true)
                        ) {
                            Log.d(TAG, "checkConsentThenShowInter: check2")
                            showSimpleInterstitial(
                                it,
                                getString(R.string.admob_inter_ids),
                                {
                                    // The closed and failed callbacks both disconnect, so the
                                    // disconnect happens once the ad closes or fails to show.
                                    Log.d(TAG, "Interstitial: Closed")
                                    setConnectBtnSelection(false)
                                    activity?.let {
                                        showToast(it, getString(R.string.disconnected_successfully))
                                    }
                                },
                                {
                                    Log.d(TAG, "Interstitial: Failed")
                                    setConnectBtnSelection(false)
                                    activity?.let {
                                        showToast(it, getString(R.string.disconnected_successfully))
                                    }
                                },
                                {
                                    // The shown callback only logs; disconnecting waits for the
                                    // closed callback.
                                    Log.d(TAG, "Interstitial: Showed")

                                }
                            )

                        } else {
                            // With no ad, the printer is disconnected at once.
                            setConnectBtnSelection(false)
                            activity?.let {
                                showToast(it, getString(R.string.disconnected_successfully))
                            }
                        }

                    }.show()
                }

            }


        }

        binding.documentsConstraintBtn.setOnSingleClickListener {
            pickPdfFile()
        }

        binding.webPagesConstraintBtn.setOnSingleClickListener {
            activity?.let {
                startActivity(Intent(it, WebPagesActivity::class.java))
            }
        }

        binding.emailConstraintBtn.setOnSingleClickListener {
            activity?.let {
                startActivity(Intent(it, EmailActivity::class.java))
            }
        }

        binding.contactsConstraintBtn.setOnSingleClickListener {


            // Contacts, calendar, notes, OCR and advanced formats go through showInterAndGo, so
            // every second such click may be preceded by an ad.
            showInterAndGo {


                activity?.let {

                    // Permission is checked after the ad. If it is missing, it is requested with
                    // code 302 on the activity, and this click does not open ContactsActivity.
                    if (ContextCompat.checkSelfPermission(
                            it,
                            Manifest.permission.READ_CONTACTS
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        startActivity(
                            Intent(
                                it, ContactsActivity::class.java
                            )
                        )

                    } else {
                        ActivityCompat.requestPermissions(
                            it,
                            arrayOf(Manifest.permission.READ_CONTACTS),
                            302
                        )
                    }

                }


            }

        }

        binding.calenderConstraintBtn.setOnSingleClickListener {


            showInterAndGo {
                // The dialog covers the wait before the calendar screen opens.
                showLoading(getString(R.string.loading))
                activity?.let {


                    // withDelay gets 600 as its delay. The body is launched on Dispatchers.Main so
                    // that hiding the dialog and starting the activity happen on the UI thread.
                    withDelay(it, 600) {
                        CoroutineScope(Dispatchers.Main).launch {
                            hideLoading()
                            Intent(
                                it, CreateCalenderActivity::class.java
                            ).apply {
                                startActivity(this)
                            }
                        }
                    }

                }


            }
        }

        binding.photoToPdfConstraintBtn.setOnSingleClickListener {
            activity?.let {
                startActivity(Intent(it, PhotoToPdfActivity::class.java))
            }
        }

        binding.deletePagesConstraintBtn.setOnSingleClickListener {
            activity?.let {
                startActivity(Intent(it, DeletePagesActivity::class.java))
            }
        }

        binding.notesConstraintBtn.setOnSingleClickListener {


            showInterAndGo {

                activity?.let {
                    startActivity(Intent(it, NotesActivity::class.java))
                }
            }
        }

        binding.ocrConstraintBtn.setOnSingleClickListener {


            // mAct is captured before the interstitial and used for the permission check and
            // request; the start itself looks the activity up again.
            activity?.let { mAct ->


                showInterAndGo {
                    if (ContextCompat.checkSelfPermission(
                            mAct,
                            Manifest.permission.CAMERA
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {

                        activity?.let {
                            startActivity(Intent(it, OcrActivity::class.java))
                        }

                    } else {
                        // Camera permission is requested with code 303; as with contacts, the OCR
                        // screen is not opened by this click.
                        ActivityCompat.requestPermissions(
                            mAct, arrayOf(Manifest.permission.CAMERA), 303
                        )
                    }
                }


            }

        }

        binding.labelsConstraintBtn.setOnSingleClickListener {
            activity?.let {
                startActivity(Intent(it, ShapeLablelActivity::class.java))
            }
        }

        binding.photosConstraintBtn.setOnSingleClickListener {
            // photoPickerLauncher is null until onViewCreated registers it. The safe call skips the
            // launch rather than throwing.
            photoPickerLauncher?.launch(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
            )
        }

        binding.advanceFormatConstraintBtn.setOnSingleClickListener {


            showInterAndGo {


                activity?.let {
                    startActivity(Intent(it, AdvanceFormatActivity::class.java))

                }


            }
        }

    }

    // Shows an interstitial on every second home click before running the action
    private fun showInterAndGo(afterInter: () -> Unit) {
        // The count rises before the activity check, so clicks made while detached still advance
        // it. Clicks 1, 2, 3, 4 give counts 1, 2, 3, 4; only 2 and 4 consider an ad. The counter
        // sits in CommonKeysKotlin, not in the fragment.
        CommonKeysKotlin.homeInterCount++
        activity?.let { activity ->
            if (CommonKeysKotlin.homeInterCount % 2 == 0) {
                if (AdsConsentManager.getConsentResult(activity) && isNetworkAvailable(activity) && (CommonKeysKotlin.remoteConfigValues["Home_Clicks_Inter"]
                        ?: true)
                ) {
                    Log.d(TAG, "checkConsentThenShowInter: check2")
                    // Both the closed and failed callbacks run afterInter, so the action happens
                    // whether or not the ad shows; the shown callback does nothing.
                    showSimpleInterstitial(
                        activity,
                        getString(R.string.admob_internal_inter_ids),
                        { afterInter() },
                        {
                            afterInter()
                        },
                        {}
                    )

                } else afterInter()
            } else afterInter()
        }
    }

    override fun onPause() {
        super.onPause()
        Log.d(TAG, "onPause: ")
    }

    override fun onStop() {
        super.onStop()
        Log.d(TAG, "onStop: ")
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d(TAG, "onDestroy: ")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.d(TAG, "onDestroyView: ")
    }

    override fun onResume() {
        super.onResume()

        // Syncs the button with the shared printer each time the screen returns, for example after
        // AddPrinterActivity. The false branch also writes null to wifiConnectedPrinter, which is
        // already null there.
        if (CommonKeysKotlin.wifiConnectedPrinter != null) {
            setConnectBtnSelection(true)
        } else {
            setConnectBtnSelection(false)
        }


    }


    //<-------------------------------NativeAd start here ----------------------------------------------->
    private fun checkConsentThenLoadAd() {
        activity?.let {


            // Consent and the Native_MainScreen flag (true when absent) are checked first, then
            // network. Any failed check hides the ad container.
            if (AdsConsentManager.getConsentResult(it) && (CommonKeysKotlin.remoteConfigValues["Native_MainScreen"] ?: true)) {
                if (isNetworkAvailable(this.requireActivity())) {
                    binding.nativeAdOnHome.makeViewVisible()
                    val nativeConfig = NativeAdConfig(
                        adUnitId = getString(R.string.admob_home_native_id),
                        shimmerEnabled = true,
                        loadOnce = true,
                        layoutId = R.layout.layout_admob_native_ad_with_media,
                    )

                    // The fragment is passed as lifecycleOwner. The content and shimmer views are
                    // handed over before loadAndShowNativeAd is called.
                    NativeAdHelper(
                        activity = this.requireActivity(),
                        lifecycleOwner = this,
                        config = nativeConfig
                    ).apply {
                        // Set the views for both native ad state and shimmer state
                        setNativeContentView(binding.flNative)
                        setShimmerLayoutView(binding.includeShimmer.shimmerContainerNative)
                        // Load and show the ad
                        loadAndShowNativeAd()
                    }
                } else {
                    Log.d(TAG, "loadNativeAd: No Internet")
                    binding.nativeAdOnHome.makeViewGone()
                }

            } else {
                binding.nativeAdOnHome.makeViewGone()
            }
        }
    }
    //<-------------------------------NativeAd end here ----------------------------------------------->


    internal fun setConnectBtnSelection(isConnected: Boolean) {
        // true fills the label from the connected printer's serviceName. false resets the texts
        // and hides the connected indicators.
        if (isConnected) {
            binding.connectTv.text =
                CommonKeysKotlin.wifiConnectedPrinter?.serviceName.toString()
            binding.connectBtn.text = getString(R.string.disconnect)
            binding.connectedTv.makeViewVisible()
            binding.roundBulletIm.makeViewVisible()
            binding.connectBtn.setTextColor(
                resources.getColor(R.color.white)
            )
        } else {
            binding.connectTv.text = getString(R.string.connect_your_device)
            binding.connectBtn.text = getString(R.string.connect)
            binding.connectBtn.setTextColor(
                resources.getColor(R.color.white)
            )

            binding.connectedTv.makeViewGone()
            binding.roundBulletIm.makeViewGone()
            // Clearing the shared printer here is the disconnect itself; the next onResume then
            // takes the not-connected branch.
            CommonKeysKotlin.wifiConnectedPrinter = null
        }
    }

    private fun pickPdfFile() {
        // ACTION_OPEN_DOCUMENT with a PDF MIME type limits the picker to PDF documents.
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            type = "application/pdf"
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        // Set on OpenApp just before the external picker is launched.
        OpenApp.disabledOnUserAction = true
        pickPdfLauncher.launch(intent)
    }

    private fun openPhotoEditorOnGetFromGallery() {

        // PickVisualMedia returns a single Uri, or null when the user cancels.
        photoPickerLauncher =
            registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
                activity?.let {


                    uri?.let {
                        activity?.let { mAc ->
                            val name = mAc.contentResolver.query(uri, null, null, null, null)
                                ?.use { cursor ->
                                    val nameIndex = cursor.getColumnIndexOrThrow(
                                        OpenableColumns.DISPLAY_NAME
                                    )
                                    cursor.moveToFirst()
                                    cursor.getString(nameIndex)
                                }

                            // A missing name is treated like a failed pick and only shows a toast.
                            if (name == null) {


                                showToast(
                                    mAc,
                                    getString(R.string.image_selection_failed)
                                )
                            } else {
                                Log.d(TAG, "setImageOnGetResult: " + uri.toString())

                                // isPortrait is always false for images picked here.
                                val imageModel = MoreImagesModel(
                                    name = name,
                                    uri = uri,
                                    isPortrait = false
                                )

                                activity?.let {
                                    Intent(it, EditImageActivity::class.java).apply {
                                        // The model goes to EditImageActivity under the key
                                        // Edit_Image_Ac_Key.
                                        putExtra("Edit_Image_Ac_Key", imageModel)
                                        this@HomeFragment.startActivity(this)
                                    }
                                }
                            }
                        }

                    } ?: showToast(
                        it,
                        getString(R.string.image_selection_failed)
                    )
                }


            }
    }


    /**
     * path is the display name from getFileNameFromUri, not a filesystem path; it is passed on
     * with the uri.
     */
    private fun showFileDetails(path: String, uri: Uri) {

        // The file must load into pdfView before a print job is created; otherwise only a toast is
        // shown.
        if (isPdfValid(uri)) {

            printPDF(path, uri)


        } else {

            activity?.let { showToast(it, "Can't read pdf file") }
        }

    }

    private fun printPDF(path: String, uri: Uri) {


        activity?.let { mAc ->
            Log.d(TAG, "printPDF: " + path)

            (mAc.getSystemService(Context.PRINT_SERVICE) as PrintManager).let { printManager ->
                try {
                    // Create a print job with name and adapter instance

                    printManager.print(
                        "Document",
                        PdfDocumentAdapter(mAc, path, uri), // Pass file and context
                        PrintAttributes.Builder().build()
                    )

                } catch (e: Exception) {
                    Log.d(TAG, "" + e.message)
                    showToast(mAc, "Can't read pdf file")
                }
            }
        }

    }

    /**
     * Loads the uri into the layout's pdfView. Any exception from initWithUri counts as unreadable
     * and returns false.
     */
    private fun isPdfValid(uri: Uri): Boolean {
        return try {
            binding.pdfView.initWithUri(uri)
            true
        } catch (e: Exception) {
            Log.d(TAG, "isextractDataSuccess: " + e.message)
            false
        }
    }


    // - Show loading
// ------------------------------------------------------------------------------------------------------

    protected fun showLoading(message: String) {
        activity?.let {
            // Inflated with no parent because the Dialog becomes its container.
            val dialogView = layoutInflater.inflate(R.layout.home_progress_dialogue_lyt, null)

            // Each call builds a new Dialog and overwrites the field. Two calls without
            // hideLoading leave the first dialog unreachable.
            progressDialog = Dialog(it).apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setContentView(dialogView)
                window?.setBackgroundDrawable(
                    android.graphics.drawable.ColorDrawable(
                        context.getColor(
                            android.R.color.transparent
                        )
                    )
                )
                // A transparent background, a full-screen layout and the fullscreen flag make the
                // dialog cover the whole screen with only the layout's own content visible.
                window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                window?.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
                // Cancelable, so back can close it early; the delayed calendar start still runs.
                setCancelable(true)

            }

            dialogView.findViewById<TextView>(R.id.progress_message).text = message

            progressDialog?.show()
        }
    }

// - Hide loading
// ------------------------------------------------------------------------------------------------------

    protected fun hideLoading() {
        // Any exception from dismiss is logged and swallowed, so the calendar start that follows
        // hideLoading still runs.
        try {
            progressDialog?.dismiss()
        } catch (e: Exception) {
            Log.d(TAG, "hideLoading: Exception in hiding a progress Dialogue ${e.message}")
        }
    }

}
