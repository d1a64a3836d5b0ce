/*
 * Lets the user crop a single image, received from the previous screen as a CropImagesModel,
 * before it is previewed as a label. onCreate runs a fixed order: initialSetup inflates the
 * binding, which every later step reads, then the banner is set up, the model is read from the
 * intent, and the crop view is loaded after a delay. The crop frame is oval or rectangular
 * depending on the model's isCircleShape flag. On Next, the cropped bitmap is handed over through
 * CommonKeysKotlin while the model itself travels as an intent extra to PreviewLabelActivity.
 */
package com.zalvotor.smart.print.ui.labels

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.zalvotor.smart.print.PrinterApp
import com.zalvotor.smart.print.R
import com.zalvotor.smart.print.databinding.CropToImageLytBinding
import com.zalvotor.smart.print.model.CropImagesModel
import com.zalvotor.smart.print.new_admob_ads.banner_ad.BannerAdConfig
import com.zalvotor.smart.print.new_admob_ads.banner_ad.BannerAdHelper
import com.zalvotor.smart.print.utils.CommonKeysKotlin
import com.zalvotor.smart.print.utils.applyWindowInsetsWhenSupported
import com.zalvotor.smart.print.utils.isNetworkAvailable
import com.zalvotor.smart.print.utils.makeViewGone
import com.zalvotor.smart.print.utils.makeViewVisible
import com.zalvotor.smart.print.utils.setCustomSystemBarsAppearance
import com.zalvotor.smart.print.utils.setOnSingleClickListener
import com.zalvotor.smart.print.utils.showToast
import com.zalvotor.smart.print.utils.withDelay
import com.canhub.cropper.CropImageView

class CropImageToLabelActivity : AppCompatActivity() {

    lateinit var binding : CropToImageLytBinding
    private val TAG="CropImageToLabelActivity"
    private var isInternetAvailable = ""
    lateinit var bannerAdHelperClass: BannerAdHelper
    lateinit var config: BannerAdConfig
    private var rectangleImages : ArrayList<Drawable>?=null
    private var squareImages : ArrayList<Drawable>?=null
    private var roundImages : ArrayList<Drawable>?=null
    private var ovalImages : ArrayList<Drawable>?=null
    private var linearLabelList : ArrayList<LinearLayout>?=null
    private var labelTvList : ArrayList<TextView>?=null
    private var radioImList : ArrayList<ImageView>?=null
    private var mainLabelImageList : ArrayList<ImageView>?=null

    private var selectedItem : Int?=null

    /**
     * Stays null when the launching intent lacks the "Crop_Image_Key" extra, and setImageToCrop
     * then closes the screen.
     */
    private var receivedSelectedImageModel : CropImagesModel?=null

    /**
     * The order matters because getSelectedImageFromShapeLabel2Ac must fill
     * receivedSelectedImageModel before the delayed block in setImageToCrop reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialSetup()
        showBannerAd()
        getSelectedImageFromShapeLabel2Ac()
        setImageToCrop()
        onClickListeners()

    }
    /**
     * The null check runs inside the delayed block, so a missing model shows a toast and finishes
     * the activity only after the 600 delay passes.
     */
    private fun setImageToCrop(){
        withDelay(this,600){
            if(receivedSelectedImageModel!=null){
                binding.cropImageView.setImageUriAsync(receivedSelectedImageModel?.uri)
                // A circle-shaped model gets an OVAL crop frame, and any other model gets a
                // RECTANGLE frame.
                if (receivedSelectedImageModel!!.isCircleShape){
                    binding.cropImageView.cropShape = CropImageView.CropShape.OVAL
                }
                else{
                    binding.cropImageView.cropShape = CropImageView.CropShape.RECTANGLE
                }
            }
            else{
                showToast("Failed to get Image please Try Again")
                finish()
            }
        }
    }
    private fun getSelectedImageFromShapeLabel2Ac(){
        if (intent.hasExtra("Crop_Image_Key")){
            receivedSelectedImageModel = intent.getParcelableExtra("Crop_Image_Key")
        }
    }
    private fun onClickListeners(){
        binding.backIV.setOnSingleClickListener {
            finish()
        }
        // The bitmap goes through CommonKeysKotlin, not the intent, and the model is passed on
        // under "PreviewLabelKey" so the preview screen receives the same shape data.
        binding.nextBtn.setOnSingleClickListener {
            CommonKeysKotlin.setCroppedBitmap(binding.cropImageView.getCroppedImage())
            startActivity(Intent(this,PreviewLabelActivity::class.java).putExtra("PreviewLabelKey",receivedSelectedImageModel))
        }
    }

    /**
     * Edge-to-edge is enabled only on API 34 and above, and the binding is inflated before
     * setContentView so that the insets handling and the later steps can use binding.root.
     */
    private fun initialSetup(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            enableEdgeToEdge()
        }
        setCustomSystemBarsAppearance()
        binding = CropToImageLytBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyWindowInsetsWhenSupported(binding.root)
        hideSystemNavigationBar()
    }
    private fun showBannerAd(){
        // All three checks must pass: network, the app-wide ad flag, and a remote config entry
        // equal to true. A missing or non-boolean entry hides the banner container.
        if (isNetworkAvailable(this) && PrinterApp.canLoadAndShowAds && CommonKeysKotlin.remoteConfigValues["Collapse_Banner_Preview_Label"]==true){
            makeViewVisible(binding.flBanner)
            val collapsibleId = getString(R.string.admob_croplabel_banner_id)
            config = BannerAdConfig(
                adUnitId = collapsibleId,
                showLoadedView = true,
                collapsible = true,
                shimmerEnable = true
            )
            bannerAdHelperClass= BannerAdHelper(
                this,
                this,
                config
            )

            // The helper receives its container and shimmer view before loading, so the
            // collapsible banner has a place to show while it loads.
            bannerAdHelperClass.setMyView(binding.flBanner)
            bannerAdHelperClass.setShimmer(binding.shimer.shimmerContainerBanner)
            bannerAdHelperClass.loadAndShowCollapsibleBannerAd()
        }else{
            makeViewGone(binding.flBanner)
        }

    }

    fun hideSystemNavigationBar() {
        // On API 30 and above the navigation bar is hidden through the insets controller and comes
        // back briefly on a swipe. Older versions use the deprecated immersive-sticky flags
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowInsetsController = ViewCompat.getWindowInsetsController(window.decorView)
            if (windowInsetsController != null) {
                windowInsetsController.systemBarsBehavior =
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars())
                val insets = window.decorView.rootWindowInsets
                insets?.let {
                    val insetsCompat = it.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.navigationBars())
                }
                window.setDecorFitsSystemWindows(true)
            }
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    )
        }
    }

}
