/*
 * Lets the user pick images one at a time, shows them in a vertical list, and sends the whole list
 * to SavePdfActivity. onCreate inflates the binding first, then wires the buttons, the adapter and
 * the two result launchers. Both launchers take the same path on success: read the display name,
 * build a MoreImagesModel with the current orientation, switch the layout to its list state,
 * append to moreImagesModelList and push the list to the adapter. That list is the state shared
 * between the pick callbacks and the convert button.
 */
package com.zalvotor.smart.print.ui.phototopdf

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvotor.smart.print.R
import com.zalvotor.smart.print.adapter.MoreImagesAdapter
import com.zalvotor.smart.print.databinding.ActivityPhotoToPdfBinding
import com.zalvotor.smart.print.model.MoreImagesModel
import com.zalvotor.smart.print.new_admob_ads.OpenApp
import com.zalvotor.smart.print.utils.applyWindowInsetsWhenSupported
import com.zalvotor.smart.print.utils.makeViewGone
import com.zalvotor.smart.print.utils.makeViewInvisible
import com.zalvotor.smart.print.utils.makeViewVisible
import com.zalvotor.smart.print.utils.setCustomSystemBarsAppearance
import com.zalvotor.smart.print.utils.setOnSingleClickListener
import com.zalvotor.smart.print.utils.showToast

class PhotoToPdfActivity : AppCompatActivity() {

    /**
     * Assigned in initialSetup; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityPhotoToPdfBinding
    private lateinit var moreImagesAdapter: MoreImagesAdapter

    /**
     * Copied into each MoreImagesModel when that image is picked, so changing it later leaves
     * images already in the list unchanged.
     */
    private var isPortraitSelected = true
    /**
     * Grows only by appends in pick order and is never cleared here; the adapter is handed this
     * same list after each addition.
     */
    private var moreImagesModelList: ArrayList<MoreImagesModel> = ArrayList()

    private val TAG = "PhotoToPdfActivity"

    /**
     * Assigned by setImageOnGetResultForAndroid12AndGreater during onCreate.
     */
    private lateinit var selectImageLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run first because it assigns binding, which every later step uses.
        initialSetup()
        onClickListeners()

        initializeImageAdapter()
        moreImagesRecyclerViewSetup()

        // Both launchers are registered inside onCreate because the Activity Result API requires
        // registration before the activity is started; the click handlers can fire only later, so
        // the launchers exist by then.
        setImageOnGetResultForAndroidBelow12()
        setImageOnGetResultForAndroid12AndGreater()



    }

    private fun initializeImageAdapter() {
        moreImagesAdapter = MoreImagesAdapter()
    }

    private fun moreImagesRecyclerViewSetup() {
        binding.moreImagesRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.moreImagesRecyclerView.adapter = moreImagesAdapter
    }

    private fun onClickListeners() {
        // On API 31 (S) and above this sends an ACTION_PICK gallery intent through
        // selectImageLauncher; below that it opens the system photo picker for images only.
        // OpenApp.setDisabledOnUserAction(true) is called before either launch.
        binding.addMoreImagesBtn.setOnClickListener {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            {
                val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                OpenApp.setDisabledOnUserAction(true)
                selectImageLauncher.launch(intent)
            }
            else{
                OpenApp.setDisabledOnUserAction(true)
                photoPickerLauncher?.launch(PickVisualMediaRequest(PickVisualMedia.ImageOnly))
            }
        }

        // Same version branching as addMoreImagesBtn; only the listener helper differs.
        binding.chooseFileBtn.setOnSingleClickListener {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            {
                val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                OpenApp.setDisabledOnUserAction(true)
                selectImageLauncher.launch(intent)
            }
            else{
                OpenApp.setDisabledOnUserAction(true)
                photoPickerLauncher?.launch(PickVisualMediaRequest(PickVisualMedia.ImageOnly))
            }
        }

        // The key "SavePdfKey" must match the one SavePdfActivity reads. The list goes as one
        // Parcelable list extra in the order the images were picked.
        binding.convertBtn.setOnSingleClickListener {

            // The button is made visible by setMoreImagesVisibleAndOrientationGone on the first
            // successful pick.
            val imagePdfIntent = Intent(this, SavePdfActivity::class.java)
            imagePdfIntent.putParcelableArrayListExtra("SavePdfKey", moreImagesModelList)
            startActivity(imagePdfIntent)

        }

        // The portrait and landscape buttons form a two-way radio pair: each puts its own text,
        // icon and tick in the selected style and the other's in the unselected style, then sets
        // isPortraitSelected. Only images picked afterwards take the new value.
        binding.portraitLinearBtn.setOnClickListener {
            binding.portraitTv.setTextColor(getColor(R.color.themeColor))
            binding.portraitImage.setImageDrawable(getDrawable(R.drawable.ic_icon_portrait_selected))
            binding.portraitRadioIm.setImageDrawable(getDrawable(R.drawable.ic_icon_selected_tick))
            
            isPortraitSelected = true
            
            binding.lanscapeTv.setTextColor(getColor(R.color.homeTxtColor))
            binding.landscapeImage.setImageDrawable(getDrawable(R.drawable.ic_icon_landscape_unselect))
            binding.landscapeRadioIm.setImageDrawable(getDrawable(R.drawable.ic_icon_unselected_tick))




        }

        binding.landscapeLinearBtn.setOnClickListener {

            binding.lanscapeTv.setTextColor(getColor(R.color.themeColor))
            binding.landscapeImage.setImageDrawable(getDrawable(R.drawable.ic_icon_landscape_selected))
            binding.landscapeRadioIm.setImageDrawable(getDrawable(R.drawable.ic_icon_selected_tick))


            isPortraitSelected = false

            binding.portraitTv.setTextColor(getColor(R.color.homeTxtColor))

            binding.portraitImage.setImageDrawable(getDrawable(R.drawable.ic_icon_portrait_unselect))

            binding.portraitRadioIm.setImageDrawable(getDrawable(R.drawable.ic_icon_unselected_tick))

            
        }

        binding.backIV.setOnSingleClickListener {
            finish()
        }

    }

    ///on getting result for android version below 12
    private fun setImageOnGetResultForAndroidBelow12() {

        // A null uri means the picker was closed without a choice, and it gets the same failure
        // toast as an unreadable name.
        photoPickerLauncher = registerForActivityResult(PickVisualMedia()) { uri ->
            // Callback is invoked after the user selects a media item or closes the
            // photo picker.
            if (uri != null) {
                // The name comes from the first row of a content resolver query. A null cursor
                // leaves imageName null and ends in the failure toast, and getColumnIndexOrThrow
                // throws IllegalArgumentException if the provider has no DISPLAY_NAME column.
                val imageName = contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                    val nameColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)
                    cursor.moveToFirst()
                    cursor.getString(nameColumnIndex)
                }

                if (imageName != null) {

                    Log.d(TAG, "setImageOnGetResult: $uri")

                    val imageModel = MoreImagesModel(imageName, uri, isPortraitSelected)

                    // Runs on every success; repeating it after the first image changes nothing
                    // further.
                    setMoreImagesVisibleAndOrientationGone()

                    moreImagesModelList.add(imageModel)

                    // The adapter receives the full list each time, not just the new item.
                    getListSetMoreImageAdapter(moreImagesModelList)
                } else {
                    showToast(getString(R.string.image_selection_failed))
                }

            } else {
                showToast(getString(R.string.image_selection_failed))
            }
        }
        
    }
    
    ///on getting result for android version 12 and Greater
    private fun setImageOnGetResultForAndroid12AndGreater() {
        // Any result code other than RESULT_OK, for example RESULT_CANCELED when the user backs
        // out, shows the failure toast. The picked uri is read from result.data.data.
        selectImageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                val uri = data?.data


                // If the uri is null, no query runs and imageName stays null.
                val imageName = uri?.let {
                    contentResolver.query(it, null, null, null, null)?.use { cursor ->
                        val nameColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)
                        cursor.moveToFirst()
                        cursor.getString(nameColumnIndex)
                    }
                }

                // Both must be present, so a uri whose name can't be read is rejected like a
                // missing one.
                if (uri != null && imageName != null) {
                    Log.d(TAG, "setImageOnGetResult: $uri")

                    val imageModel = MoreImagesModel(imageName, uri, isPortraitSelected)

                    setMoreImagesVisibleAndOrientationGone()

                    moreImagesModelList.add(imageModel)

                    getListSetMoreImageAdapter(moreImagesModelList)
                } else {
                    showToast(getString(R.string.image_selection_failed))
                }
            } else {
                showToast(getString(R.string.image_selection_failed))
            }
        }
    }

    /**
     * Switches from the empty state to the list state. chooseFileTopView becomes GONE and gives up
     * its space, while the instructions and the choose button become INVISIBLE and keep theirs.
     */
    private fun setMoreImagesVisibleAndOrientationGone() {
        binding.moreImagesLayout.makeViewVisible()
        binding.convertBtn.makeViewVisible()

        
        binding.chooseFileTopView.makeViewGone()
        
        binding.instructionsContainer.makeViewInvisible()
        binding.chooseFileBtn.makeViewInvisible()
    }

    private fun getListSetMoreImageAdapter(imageModelList: List<MoreImagesModel>) {
        moreImagesAdapter.setImageModelList(imageModelList)
    }



    /**
     * Set in onCreate by setImageOnGetResultForAndroidBelow12. The ?. in the click handlers skips
     * the launch while it is still null.
     */
    private var photoPickerLauncher: ActivityResultLauncher<PickVisualMediaRequest>? = null


    private fun initialSetup() {
        // Edge-to-edge is turned on only on API 34 (UPSIDE_DOWN_CAKE) and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            enableEdgeToEdge()
        }
        setCustomSystemBarsAppearance()
        // setContentView has to come before the insets and navigation-bar steps, which work on
        // binding.root and the window's decor view.
        binding = ActivityPhotoToPdfBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.applyWindowInsetsWhenSupported()
        hideSystemNavigationBar()
    }


    fun hideSystemNavigationBar() {
        // On API 30 and above the insets controller hides the navigation bar, a swipe shows it for
        // a while, and setDecorFitsSystemWindows(true) keeps content inside the system bars. Older
        // versions use the immersive-sticky and hide-navigation flags instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ViewCompat.getWindowInsetsController(window.decorView)?.let { controller ->
                controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                controller.hide(WindowInsetsCompat.Type.navigationBars())
                if (window.decorView.rootWindowInsets != null) {
                    window.decorView.rootWindowInsets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.navigationBars())
                }

                // Also, ensure that the window doesn't extend into the navigation bar area
                window.setDecorFitsSystemWindows(true)
            }
        } else {
            // For API versions less than 30
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        }
    }


}
