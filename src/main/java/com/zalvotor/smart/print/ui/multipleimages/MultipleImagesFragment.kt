/*
 * Shows a live back-camera preview, saves each shot as a JPEG in app-private storage and collects
 * the saved paths for a follow-up screen. onResume calls startCameraPreview, which calls
 * startCamera only when the camera permission is granted. startCamera gets the
 * ProcessCameraProvider asynchronously, and bindPreview then binds a Preview and an ImageCapture
 * to the view lifecycle and stores that ImageCapture. A shutter click disables the button and
 * calls takePicture, whose save callback appends the path to imagesList, refreshes the count and
 * thumbnail, and re-enables the button. Tapping the thumbnail hands the list to
 * SelectMultipleImagesActivity, while onPause and the back button empty it, so a list only covers
 * one visible session.
 */
package com.zalvotor.smart.print.ui.multipleimages

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.zalvotor.smart.print.R
import com.zalvotor.smart.print.databinding.FragmentMultipleImagesBinding
import com.zalvotor.smart.print.ui.dialog.AlertDialog
import com.zalvotor.smart.print.utils.isNetworkAvailable
import com.zalvotor.smart.print.utils.makeViewGone
import com.zalvotor.smart.print.utils.makeViewVisible
import com.zalvotor.smart.print.utils.setOnSingleClickListener
import com.budiyev.android.codescanner.CodeScanner
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.journeyapps.barcodescanner.ScanOptions
import java.io.File
import java.util.concurrent.ExecutionException

/**
 * imageCapture is set only by bindPreview, and imagesList grows only in the save callback.
 */
class MultipleImagesFragment : Fragment() {

    private val TAG: String = "MultipleImagesFragment"

    lateinit var binding: FragmentMultipleImagesBinding
    /**
     * Read once in onCreate from the hosting activity and not refreshed while the fragment lives.
     */
    var isInternetAvailable = false
    private var codeScanner: CodeScanner? = null
    private var barcodeLauncher: ActivityResultLauncher<ScanOptions>? = null

    val REQUEST_CODE = 1
    /**
     * Absolute paths of saved JPEGs in capture order; the last entry is the one shown in the
     * thumbnail.
     */
    var imagesList = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isInternetAvailable = requireActivity().isNetworkAvailable()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root; binding
        // is lateinit, so touching it before this runs throws
        // UninitializedPropertyAccessException.
        binding = FragmentMultipleImagesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onClickListeners()
    }

    override fun onResume() {
        super.onResume()
        // Starting the preview here rather than in onViewCreated means a permission granted while
        // the fragment was paused takes effect on the next resume.
        startCameraPreview()
    }

    /**
     * Stays null until bindPreview has run, and takePicture treats null as no camera to capture
     * from.
     */
    private var imageCapture: ImageCapture? = null
    private fun startCameraPreview() {
        Log.d(TAG, "startCameraPreview: 2")
        // Without the permission this does nothing, and no request is made here; only the shutter
        // click asks for it.
        if (ActivityCompat.checkSelfPermission(requireActivity().applicationContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera()
        }
    }
    private fun startCamera() {
        activity?.let { fragmentActivity ->
            val cameraProviderFuture = ProcessCameraProvider.getInstance(fragmentActivity)
            // The listener runs on the main executor after the provider future completes, so get()
            // does not block. Failures, including a view already gone or no back camera, are only
            // logged, leaving no preview.
            cameraProviderFuture.addListener({
                try {
                    val cameraProvider = cameraProviderFuture.get()
                    bindPreview(cameraProvider)
                } catch (e: ExecutionException) {
                    Log.e("CameraActivity", "Error starting camera", e)
                } catch (e: InterruptedException) {
                    Log.e("CameraActivity", "Error starting camera", e)
                } catch (e: IllegalStateException) {
                    Log.e("CameraActivity", "Error starting camera", e)
                } catch (e: IllegalArgumentException) {
                    Log.e("CameraActivity", "Error starting camera", e)
                }
            }, ContextCompat.getMainExecutor(fragmentActivity))
        }
    }
    /**
     * Each call builds a new Preview and ImageCapture and replaces the field, so takePicture
     * always uses the most recently bound instance.
     */
    private fun bindPreview(cameraProvider: ProcessCameraProvider) {
        val preview = Preview.Builder().build()

        // A device without a back-facing lens fails at bindToLifecycle, which the listener in
        // startCamera catches and logs.
        val cameraSelector = CameraSelector.Builder()
            .requireLensFacing(CameraSelector.LENS_FACING_BACK)
            .build()

        // Use ImageCapture to take the picture
        imageCapture = ImageCapture.Builder()
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .build()

        // Attach the SurfaceProvider to the PreviewView
        preview.setSurfaceProvider(binding.cameraPerview.surfaceProvider)

        // Unbind all use cases before rebinding
        cameraProvider.unbindAll()

        // Bind preview and image capture use cases to the camera
        cameraProvider.bindToLifecycle(
            viewLifecycleOwner, cameraSelector, preview, imageCapture!!
        )
    }
    /**
     * Returns true when the camera permission is held; otherwise it fires a request with code 300
     * and returns false at once, without waiting for the user's answer.
     */
    private fun allPermissionsGranted():Boolean{
        if (ActivityCompat.checkSelfPermission(requireActivity().applicationContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return true
        }else {
            ActivityCompat.requestPermissions(
                requireActivity(), arrayOf(Manifest.permission.CAMERA), 300
            )
        }
        return false
    }
    private fun onClickListeners() {
        binding.takePictureBtn.setOnSingleClickListener {
            if (ActivityCompat.checkSelfPermission(requireActivity().applicationContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                // Disabling and dimming before the capture prevents a second capture from
                // overlapping; every path in takePicture (no camera, saved, error) sets alpha back
                // to 1.0 and re-enables the button.
                binding.takePictureBtn.isEnabled = false
                binding.takePictureBtn.alpha = 0.7F
                takePicture()
            } else {
                // The request goes through the activity, so the result reaches the activity and
                // not this fragment; the preview starts on a later onResume once the permission is
                // granted.
                ActivityCompat.requestPermissions(
                    requireActivity(), arrayOf(Manifest.permission.CAMERA), 300
                )
            }
        }
        binding.thumbnailView.setOnSingleClickListener {
            moveToSelectMultiplePhotosActivity()
        }
        binding.backIV.setOnSingleClickListener {
            // Clears the same state as onPause before leaving the screen.
            imagesList.clear()
            binding.numberCountTv.setText("")
            binding.numberCountTv.makeViewGone()
            binding.thumbnailView.makeViewGone()
            activity?.onBackPressed()
        }
    }
    private fun moveToSelectMultiplePhotosActivity() {
        activity?.let {
            val intent = Intent(it, SelectMultipleImagesActivity::class.java)
            // The receiving activity must read the list under this exact key.
            intent.putStringArrayListExtra("Select_Mul_image_Key", imagesList)
            startActivity(intent)
        }
    }
    /**
     * The message is built from permissionType, and the lambda passed last leads to
     * openAppSettings.
     */
    private fun showStorageSettingsDialog(permissionType: String) {
        activity?.let {
            AlertDialog(
                it,
                "Smart Printer requires this permission for " + permissionType + ". You can grant this permission in App Settings",
                "No",
                "Settings",
                "",
                R.drawable.ic_icon_permission,
                { openAppSettings() }
            )
        }
    }
    private fun openAppSettings() {
        activity?.let {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // A package: URI with this app's package name makes the settings screen open on this
            // app's own details page, where a previously denied permission can be granted.
            val uri = Uri.fromParts("package", it.packageName, null)
            intent.data = uri
            startActivity(intent)
        }
    }
    override fun onPause() {
        super.onPause()
        Log.d(TAG, "onPause: ")
        // Only the in-memory paths and their UI are dropped; the JPEG files already written to
        // filesDir stay on disk.
        imagesList.clear()
        binding.numberCountTv.setText("")
        binding.numberCountTv.makeViewGone()
        binding.thumbnailView.makeViewGone()
    }
    override fun onStop() {
        super.onStop()
        Log.d(TAG, "onStop: ")
    }

    private fun takePicture() {
        activity?.let { fragmentActivity ->
            Toast.makeText(fragmentActivity, getString(R.string.saving), Toast.LENGTH_SHORT).show()

            // Without a bound camera there is nothing to capture; restore the button
            val imageCapture = imageCapture ?: run {
                binding.takePictureBtn.alpha = 1.0f
                binding.takePictureBtn.isEnabled = true
                return
            }

            // Define the output file and its options
            val fileName = "IMG_${System.currentTimeMillis()}.jpg"
            val file = File(fragmentActivity.filesDir, fileName)
            val outputOptions = ImageCapture.OutputFileOptions.Builder(file).build()

            // Capture the image
            imageCapture.takePicture(
                outputOptions,
                ContextCompat.getMainExecutor(fragmentActivity), // Use the main thread executor
                object : ImageCapture.OnImageSavedCallback {
                    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                        // Store the saved image's file path
                        imagesList.add(file.path)

                        // Update the UI to reflect the addition of the new image
                        if (imagesList.size != 0) {
                            binding.thumbnailView.makeViewVisible()
                            binding.numberCountTv.makeViewVisible()
                        }
                        // The count shows the list size, so after the third successful capture in
                        // a session it reads "3".
                        binding.numberCountTv.setText(imagesList.size.toString())

                        // Load the latest image into thumbnail view
                        Glide.with(this@MultipleImagesFragment)
                            .load(imagesList.last())
                            .apply(
                                RequestOptions.bitmapTransform(
                                    RoundedCorners(12)
                                )
                            ).into(binding.thumbnailView)

                        // Enable the button again after the image is saved
                        binding.takePictureBtn.alpha = 1.0f
                        binding.takePictureBtn.isEnabled = true

                        // The logged path is the same file that was added to imagesList.
                        Log.d("CameraActivity", "Image saved: ${file.absolutePath}")
                    }

                    // On failure no path is added, so the count and the thumbnail keep showing the
                    // previous capture.
                    override fun onError(exception: ImageCaptureException) {
                        // Handle the error and enable the button again
                        Toast.makeText(activity, "Error saving image: ${exception.message}", Toast.LENGTH_SHORT).show()
                        binding.takePictureBtn.alpha = 1.0f
                        binding.takePictureBtn.isEnabled = true
                        Log.e("CameraActivity", "Error saving image", exception)
                    }
                }
            )
        }
    }

}
