/*
 * Scans a barcode whenever the fragment resumes and hands the decoded text to QrNotesActivity.
 * onViewCreated registers the result launcher through setCodeScanner before the first onResume,
 * and onResume calls launchBarCodeScanner. The isCaptureActivityVisible flag links those two steps
 * so that returning from the capture screen does not launch it again at once. A cancelled scan
 * shows a toast and backs out of the host activity.
 */
package com.zalvotor.smart.print.ui.qrcode

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.zalvotor.smart.print.databinding.FragmentQrCodeBinding
import com.zalvotor.smart.print.utils.isNetworkAvailable
import com.budiyev.android.codescanner.CodeScanner
import com.journeyapps.barcodescanner.CaptureActivity
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanIntentResult
import com.journeyapps.barcodescanner.ScanOptions

class QrCodeFragment : Fragment() {

    lateinit var binding: FragmentQrCodeBinding

    private var codeScanner: CodeScanner? = null

    private val TAG = "QrCodeFragment"

    private var barcodeLauncher: ActivityResultLauncher<ScanOptions>? = null
    private var isCaptureActivityVisible = false

    var isInternetAvailable = false
    val REQUEST_CODE = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read once at creation, so later changes in connectivity are not reflected in this field.
        isInternetAvailable = requireActivity().isNetworkAvailable()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        binding = FragmentQrCodeBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initialSetup()
        onClickListeners()
        // Must run here, before onResume, or barcodeLauncher is still null and the first resume
        // launches nothing.
        setCodeScanner()

    }

    override fun onResume() {
        super.onResume()

        // Skip while the capture screen is marked visible, so a resume caused by that screen does
        // not stack a second scanner on top of it; the next resume scans again.
        if (!isCaptureActivityVisible) {
            launchBarCodeScanner()
        } else isCaptureActivityVisible = false
    }

    private fun launchBarCodeScanner() {
        val options = ScanOptions()
        options.setDesiredBarcodeFormats(ScanOptions.ALL_CODE_TYPES)
        options.setPrompt("Scan a barcode")
        options.setCameraId(0)
        options.setBeepEnabled(false)
        options.setBarcodeImageEnabled(true)

        try {
            barcodeLauncher?.launch(options)
            // With a null launcher the safe call does nothing and the flag stays false, so the
            // next resume tries again.
            isCaptureActivityVisible = barcodeLauncher != null
        } catch (e:Exception){
            Log.d(TAG, "launchBarCodeScanner: " + e.message)
        }
    }

    private fun setCodeScanner() {

        activity?.let {activity ->
            barcodeLauncher = registerForActivityResult(
                ScanContract()
            ) { result: ScanIntentResult ->
                if (result.contents == null) {
                    Toast.makeText(activity, "Cancelled", Toast.LENGTH_LONG).show()
                    activity.onBackPressed()
                } else {

                    // Uses the fragment's current activity rather than the one captured at
                    // registration, so nothing starts if the fragment is detached by then.
                    this@QrCodeFragment.activity?.let {
                        val intent = Intent(it, QrNotesActivity::class.java)
                        // The receiving activity must read the raw decoded text under this same
                        // key.
                        intent.putExtra("Qr_Code_Scan_Key", result.contents)
                        startActivity(intent)
                    }

                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
    }

    private fun onClickListeners() {

    }

    private fun initialSetup() {

    }

    fun startPreview() {

    }
}
