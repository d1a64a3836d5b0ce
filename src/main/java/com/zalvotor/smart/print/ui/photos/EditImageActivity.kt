/*
 * Loads a photo into a PhotoEditorView and lets the user draw, add text, emoji, stickers, filters
 * and rotation, or swap in a photo from the picker or camera. onCreate must run initialSetup for
 * the binding, then initEditor, then onClickListeners. initEditor builds the PhotoEditor and the
 * reusable bottom sheets whose callbacks feed mPhotoEditor, and onClickListeners routes the
 * buttons and the tool list through onToolSelected. The shape and brush sheets report back through
 * the Properties methods, which apply changes via the shared mShapeBuilder. Save and print both go
 * through createFileThen, which creates the file off the main thread and passes the outcome to a
 * result handler. Share only reads mSaveImageUri.
 */
package com.zalvotor.smart.print.ui.photos

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.print.PrintAttributes
import android.print.PrintManager
import android.util.Log
import android.view.Window
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.zalvotor.smart.print.R
import com.zalvotor.smart.print.adapter.PhotoEditorImageDocumentAdapter
import com.zalvotor.smart.print.databinding.ActivityEditImageBinding
import com.zalvotor.smart.print.model.MoreImagesModel
import com.zalvotor.smart.print.new_admob_ads.OpenApp
import com.zalvotor.smart.print.new_admob_ads.showSimpleInterstitial
import com.zalvotor.smart.print.utils.AdsConsentManager
import com.zalvotor.smart.print.utils.applyWindowInsetsWhenSupported
import com.zalvotor.smart.print.utils.isNetworkAvailable
import com.zalvotor.smart.print.utils.makeViewGone
import com.zalvotor.smart.print.utils.makeViewVisible
import com.zalvotor.smart.print.utils.setCustomSystemBarsAppearance
import com.zalvotor.smart.print.utils.setOnSingleClickListener
import com.zalvotor.smart.print.utils.showToast
import ja.burhanrashid52.photoeditor.PhotoEditor
import ja.burhanrashid52.photoeditor.PhotoEditorView
import ja.burhanrashid52.photoeditor.shape.ShapeBuilder
import ja.burhanrashid52.photoeditor.shape.ShapeType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Edits the photo picked on Home (extra "Edit_Image_Ac_Key", a MoreImagesModel), then saves it
 * into MediaStore, shares the saved image, or saves and prints it.
 */
class EditImageActivity : AppCompatActivity(), ShapeBSFragment.Properties {

    lateinit var binding: ActivityEditImageBinding
    lateinit var mPhotoEditor: PhotoEditor
    lateinit var mPhotoEditorView: PhotoEditorView
    lateinit var mTxtCurrentTool: TextView
    /**
     * Wraps the content resolver; createFileThen calls it on the IO dispatcher.
     */
    lateinit var mSaveFileHelper: FileSaveHelper
    /**
     * Read by shareImage; while it is null, share offers to save instead of sharing.
     */
    var mSaveImageUri: Uri? = null

    /**
     * Shared by the shape and brush tools and the Properties callbacks. Picking SHAPE or BRUSH
     * swaps in a fresh builder, so the colour, size, opacity and shape type chosen earlier start
     * over.
     */
    private var mShapeBuilder = ShapeBuilder()
    /**
     * Every sheet is created once in initEditor and reused; showBottomSheetDialogFragment skips
     * one that is already added.
     */
    private lateinit var mShapeBSFragment: ShapeBSFragment
    private lateinit var mPropertiesBSFragment: PropertiesBSFragment
    private lateinit var mEmojiBSFragment: EmojiBSFragment
    private lateinit var mStickerBSFragment: StickerBSFragment
    private lateinit var mCustomEffectBSFragment: CustomEffectBSFragment
    /**
     * Holds the dialog from the latest showLoading call; hideLoading dismisses only this one.
     */
    private var progressDialog: Dialog? = null
    private var TAG = "EditImageActivity"
    /**
     * Set just before the camera launches so the result callback knows which file the photo was
     * written to.
     */
    private var cameraPhotoUri: Uri? = null

    // A picked or taken photo becomes the photo being edited.
    private val pickPhoto = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        uri?.let { mPhotoEditorView.source.setImageURI(it) }
    }
    /**
     * TakePicture writes into the uri given to launch and returns false when no photo was saved,
     * in which case the current photo stays.
     */
    private val takePhoto = registerForActivityResult(ActivityResultContracts.TakePicture()) { saved ->
        if (saved) mPhotoEditorView.source.setImageURI(cameraPhotoUri)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initialSetup()
        initEditor()
        onClickListeners()

        // A missing extra shows a toast and finishes the activity; the editor and listeners are
        // already built by then, but the activity closes without using them.
        val imageModel = intent.getParcelableExtra<MoreImagesModel>("Edit_Image_Ac_Key")
        if (imageModel == null) {
            showToast(getString(R.string.image_does_not_exist))
            finish()
            return
        }
        mPhotoEditorView.source.setImageURI(imageModel.uri)
    }

    private fun initialSetup() {
        // On API 34 and up, edge to edge is enabled before the content view is set.
        if (Build.VERSION.SDK_INT >= 34) {
            enableEdgeToEdge()
        }
        setCustomSystemBarsAppearance()

        binding = ActivityEditImageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.applyWindowInsetsWhenSupported()
    }

    private fun initEditor() {
        mPhotoEditorView = binding.photoEditorView
        mTxtCurrentTool = binding.txtCurrentTool
        // With pinch text scaling on, text added to the photo can be resized by pinching.
        mPhotoEditor = PhotoEditor.Builder(this, mPhotoEditorView)
            .setPinchTextScalable(true)
            .build()
        mSaveFileHelper = FileSaveHelper(contentResolver)

        // This activity is the listener of both the shape sheet and the properties sheet, so both
        // report through the Properties methods below.
        mShapeBSFragment = ShapeBSFragment().apply { setPropertiesChangeListener(this@EditImageActivity) }
        mPropertiesBSFragment = PropertiesBSFragment().apply { setPropertiesChangeListener(this@EditImageActivity) }
        mEmojiBSFragment = EmojiBSFragment().apply {
            setEmojiListener { emoji ->
                mPhotoEditor.addEmoji(emoji)
                mTxtCurrentTool.setText(R.string.label_emoji)
            }
        }
        mStickerBSFragment = StickerBSFragment().apply {
            setStickerListener { bitmap ->
                mPhotoEditor.addImage(bitmap)
                mTxtCurrentTool.setText(R.string.label_sticker)
            }
        }
        // Each rotation step goes through setFilterEffect, the same call the filter list uses.
        mCustomEffectBSFragment = CustomEffectBSFragment().apply {
            setEffectListener { customEffect ->
                mPhotoEditor.setFilterEffect(customEffect)
                mTxtCurrentTool.setText(R.string.label_adjust)
            }
        }

        binding.rvConstraintTools.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // Taps on the tool list take the same path as the buttons below.
        binding.rvConstraintTools.adapter = EditingToolsAdapter { toolType -> onToolSelected(toolType) }

        binding.rvFilterView.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvFilterView.adapter = FilterViewAdapter { photoFilter ->
            mPhotoEditor.setFilterEffect(photoFilter)
        }
        // The filter list starts hidden; only the FILTER tool shows it.
        binding.parentfilterRv.makeViewGone()
    }

    private fun onClickListeners() {
        // These five buttons cover part of the tools; BRUSH, STICKER and ADJUST are reachable only
        // from the tool list.
        binding.linearTextBtn.setOnSingleClickListener { onToolSelected(ToolType.TEXT) }
        binding.linearShapeBtn.setOnSingleClickListener { onToolSelected(ToolType.SHAPE) }
        binding.linearEraserBtn.setOnSingleClickListener { onToolSelected(ToolType.ERASER) }
        binding.linearFilterBtn.setOnSingleClickListener { onToolSelected(ToolType.FILTER) }
        binding.linearEmojiBtn.setOnSingleClickListener { onToolSelected(ToolType.EMOJI) }
        binding.customCancelBtn.setOnSingleClickListener { showFilter(false) }

        binding.imgUndo.setOnClickListener { mPhotoEditor.undo() }
        binding.imgRedo.setOnClickListener { mPhotoEditor.redo() }
        binding.imgSave.setOnSingleClickListener { saveImage() }
        binding.nextBtn.setOnSingleClickListener { saveImage() }
        binding.imgShare.setOnSingleClickListener { shareImage() }
        binding.ivPrinter.setOnSingleClickListener { showInterThenPrint() }
        binding.imgGallery.setOnSingleClickListener {
            // Set before every launch that leaves this screen for another app: the photo picker,
            // the camera and the share chooser.
            OpenApp.setDisabledOnUserAction(true)
            pickPhoto.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }
        binding.imgCamera.setOnSingleClickListener {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                // The photo file goes to app-private storage with a millisecond timestamp in its
                // name, so each tap gets a new file.
                val photoFile = File(filesDir, "JPEG_${System.currentTimeMillis()}_.jpg")
                // The authority must match a FileProvider declared for this package with a path
                // covering filesDir, or getUriForFile throws IllegalArgumentException.
                val photoUri = FileProvider.getUriForFile(this, "${packageName}.fileprovider", photoFile)
                cameraPhotoUri = photoUri
                OpenApp.setDisabledOnUserAction(true)
                takePhoto.launch(photoUri)
            } else {
                // This tap only asks for the camera permission; the camera opens on a tap made
                // once it is granted.
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), 300)
            }
        }

        binding.backIV.setOnSingleClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.imgClose.setOnSingleClickListener { onBackPressedDispatcher.onBackPressed() }
        // Registered with this activity as lifecycle owner, so the callback is removed when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // An open filter list closes first; the next back leaves the editor.
                if (binding.parentfilterRv.isVisible) {
                    showFilter(false)
                } else {
                    finish()
                }
            }
        })
    }

    /**
     * SHAPE and BRUSH both turn on drawing with a fresh ShapeBuilder and differ only in the label
     * and the sheet they open. ERASER switches the same drawing mode to erasing.
     */
    private fun onToolSelected(toolType: ToolType) {
        when (toolType) {
            ToolType.SHAPE -> {
                mPhotoEditor.setBrushDrawingMode(true)
                mShapeBuilder = ShapeBuilder()
                mPhotoEditor.setShape(mShapeBuilder)
                mTxtCurrentTool.setText(R.string.label_shape)
                showBottomSheetDialogFragment(mShapeBSFragment)
            }

            ToolType.BRUSH -> {
                mPhotoEditor.setBrushDrawingMode(true)
                mShapeBuilder = ShapeBuilder()
                mPhotoEditor.setShape(mShapeBuilder)
                mTxtCurrentTool.setText(R.string.label_brush)
                showBottomSheetDialogFragment(mPropertiesBSFragment)
            }

            ToolType.TEXT -> {
                // A new text dialog is shown on each pick, with a new callback bound to this
                // activity.
                TextEditorDialogFragment.show(this).setOnTextEditorListener(TextEditorCallback(this))
            }

            ToolType.ERASER -> {
                mPhotoEditor.brushEraser()
                mTxtCurrentTool.setText(R.string.label_eraser_mode)
            }

            ToolType.FILTER -> showFilter(true)
            ToolType.EMOJI -> showBottomSheetDialogFragment(mEmojiBSFragment)
            ToolType.STICKER -> showBottomSheetDialogFragment(mStickerBSFragment)
            ToolType.ADJUST -> showBottomSheetDialogFragment(mCustomEffectBSFragment)
        }
    }

    /**
     * Showing a fragment that is already added throws IllegalStateException, so a second tap while
     * the sheet is open does nothing.
     */
    private fun showBottomSheetDialogFragment(fragment: DialogFragment) {
        if (fragment.isAdded) return
        fragment.show(supportFragmentManager, fragment.javaClass.simpleName)
    }

    /**
     * Besides visibility, this sets the tool label: the filter label when the list opens, the
     * generic tools label when it closes.
     */
    private fun showFilter(isVisible: Boolean) {
        if (isVisible) {
            binding.parentfilterRv.makeViewVisible()
            mTxtCurrentTool.setText(R.string.label_filter)
        } else {
            binding.parentfilterRv.makeViewGone()
            mTxtCurrentTool.setText(R.string.tools)
        }
    }

    /**
     * Each Properties callback reapplies the shared builder with one value changed. Colour,
     * opacity and size all set the brush label, even while the shape sheet is open.
     */
    override fun onColorChanged(colorCode: Int) {
        mPhotoEditor.setShape(mShapeBuilder.withShapeColor(colorCode))
        mTxtCurrentTool.setText(R.string.label_brush)
    }

    override fun onOpacityChanged(opacity: Int) {
        mPhotoEditor.setShape(mShapeBuilder.withShapeOpacity(opacity))
        mTxtCurrentTool.setText(R.string.label_brush)
    }

    override fun onShapeSizeChanged(shapeSize: Int) {
        mPhotoEditor.setShape(mShapeBuilder.withShapeSize(shapeSize.toFloat()))
        mTxtCurrentTool.setText(R.string.label_brush)
    }

    /**
     * Picking a shape type leaves the tool label as it is.
     */
    override fun onShapePicked(shapeType: ShapeType) {
        mPhotoEditor.setShape(mShapeBuilder.withShapeType(shapeType))
    }

    /**
     * Save and save-and-print share createFileThen and differ only in the result handler.
     */
    private fun saveImage() {
        createFileThen { created, filePath, uri, error ->
            saveImageResult(created, filePath, uri, error)
        }
    }

    private fun saveImageAndPrint() {
        createFileThen { created, filePath, uri, error ->
            saveImageAndOpenPrinterResult(created, filePath, uri, error)
        }
    }

    /**
     * Creates the MediaStore entry off the main thread, then hands the result to onFileCreated on
     * the main thread. Without an entry the uri is Uri.EMPTY and created is false.
     */
    private fun createFileThen(onFileCreated: suspend (Boolean, String?, Uri, String?) -> Unit) {
        // Before API 29 the file path is written directly, which needs the storage permission.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
            && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            != PackageManager.PERMISSION_GRANTED
        ) {
            // The save stops here; once the permission is granted, the user has to tap again.
            ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), STORAGE_PERMISSION_CODE
            )
            return
        }
        // The dialog is not cancelable, so it stays until hideLoading is called.
        showLoading(getString(R.string.saving))
        // For example, a save at millisecond 1700000000000 is named 1700000000000.png.
        val fileName = System.currentTimeMillis().toString() + ".png"
        // lifecycleScope runs on the main thread and is cancelled when the activity is destroyed,
        // so a handler that has not started yet does not run after destroy.
        lifecycleScope.launch {
            val fileMeta = withContext(Dispatchers.IO) { mSaveFileHelper.createFile(fileName) }
            onFileCreated(fileMeta.isCreated, fileMeta.filePath, fileMeta.uri ?: Uri.EMPTY, fileMeta.error)
        }
    }

    private fun shareImage() {
        // Copied to a local so that the null check smart-casts.
        val saveImageUri = mSaveImageUri
        if (saveImageUri == null) {
            // Nothing saved yet: the message asks to save first and offers the save.
            Snackbar.make(binding.root, getString(R.string.msg_save_image_to_share), Snackbar.LENGTH_LONG)
                .setAction(R.string.save) { saveImage() }
                .show()
            return
        }
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "image/*"
            putExtra(Intent.EXTRA_STREAM, saveImageUri)
            // Lets the chosen app read the image through the uri without needing its own storage
            // permission.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        OpenApp.setDisabledOnUserAction(true)
        startActivity(Intent.createChooser(intent, getString(R.string.msg_share_image)))
    }

    private fun showInterThenPrint() {
        // Printing never depends on the ad: it runs after the ad closes or fails, or at once
        // without consent or network.
        if (AdsConsentManager.getConsentResult(this) && isNetworkAvailable()) {
            // The interstitial gets a close handler and a failure handler; both log and then save
            // and print.
            showSimpleInterstitial(this, getString(R.string.admob_internal_inter_ids), {
                Log.d(TAG, "Interstitial: Closed")
                saveImageAndPrint()
            }, {
                Log.d(TAG, "Interstitial: Failed")
                saveImageAndPrint()
            }, InterstitialShownLogger)
        } else {
            saveImageAndPrint()
        }
    }

    /**
     * Exceptions thrown while starting the print job are logged and shown as a toast.
     */
    fun printImageDocument(uri: Uri) {
        val printManager = getSystemService(Context.PRINT_SERVICE) as PrintManager
        try {
            // "Image Document" is the job name; the empty default attributes leave paper and
            // layout choices to the system print dialog.
            printManager.print(
                "Image Document",
                PhotoEditorImageDocumentAdapter(this, uri),
                PrintAttributes.Builder().build()
            )
        } catch (e: Exception) {
            Log.d(TAG, "${e.message}")
            showToast("Can't print the image")
        }
    }

    /**
     * Each call builds a new dialog from the progress layout and replaces the stored reference.
     */
    private fun showLoading(message: String) {
        val view = layoutInflater.inflate(R.layout.progress_dialogue_lyt, null)
        progressDialog = Dialog(this).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(view)
            // A transparent window background leaves only the inflated layout visible.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCancelable(false)
        }
        view.findViewById<TextView>(R.id.progress_message).text = message
        progressDialog?.show()
    }

    /**
     * dismiss can throw when the dialog's window is already gone; in that case the exception is
     * only logged.
     */
    fun hideLoading() {
        try {
            progressDialog?.dismiss()
        } catch (e: Exception) {
            Log.d(TAG, "hideLoading: Exception in hiding a progress Dialogue ${e.message}")
        }
    }

    fun showSnackbar(message: String) {
        Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).show()
    }

    companion object {
        /**
         * Request code sent with the storage permission request in createFileThen.
         */
        private const val STORAGE_PERMISSION_CODE = 52
    }
}
