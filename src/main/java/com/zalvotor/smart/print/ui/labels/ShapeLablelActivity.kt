/*
 * Lets the user pick one of four label shapes (rectangle, round, oval, square), keeps the pick as
 * a number from 1 to 4, and passes it to ShapeLablel2Activity when Next is pressed. onCreate runs
 * the steps in a fixed order: initialSetup inflates the binding, and only after that do the ad
 * loaders and click listeners touch views through it. A native ad shows only when consent is
 * granted, its remote flag allows it and the network is up. A collapsible banner shows only when
 * the network is up, PrinterApp.canLoadAndShowAds is set and its own remote flag is exactly true.
 */
package com.zalvotor.smart.print.ui.labels

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

import com.zalvotor.smart.print.PrinterApp
import com.zalvotor.smart.print.R
import com.zalvotor.smart.print.databinding.ActivityShapeLabelBinding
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

import java.io.Serializable
import java.util.ArrayList

class ShapeLablelActivity : AppCompatActivity() {
    /**
     * Assigned in initialSetup, so any binding access placed before that call in onCreate would
     * throw UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityShapeLabelBinding
    private val TAG = "ShapeLablelActivity"
    private var isInternetAvailable = ""
    /**
     * Holds the chosen shape as 1 (rectangle), 2 (round), 3 (oval) or 4 (square), and is sent to
     * the next screen as its extra.
     */
    private var selectedItem:Int? =null
    /**
     * Both this field and bannerAdHelperClass are assigned only when showBannerAd takes its
     * visible branch, so reading either one after the banner was hidden would throw.
     */
    lateinit var config: BannerAdConfig
    lateinit var bannerAdHelperClass: BannerAdHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run first because it creates the binding that the next three calls use.
        initialSetup()
        checkConsentThenLoadAd()
        showBannerAd()
        onClickListeners()

    }

    private fun onClickListeners() {
        // The three lists are parallel, with the same shape at the same index in each;
        // setSelectionNow depends on that order to style matching views together.
        val radioImList: ArrayList<ImageView> = ArrayList()
        radioImList.add(binding.rectangleRadioIm)
        radioImList.add(binding.roundRadioIm)
        radioImList.add(binding.ovalRadioIm)
        radioImList.add(binding.squareRadioIm)
        val labelTvList: ArrayList<TextView> = ArrayList()
        labelTvList.add(binding.text1)
        labelTvList.add(binding.text2)
        labelTvList.add(binding.text3)
        labelTvList.add(binding.text4)
        val linearLabelList: ArrayList<LinearLayout> = ArrayList()
        linearLabelList.add(binding.rectangleLabel)
        linearLabelList.add(binding.roundLabel)
        linearLabelList.add(binding.ovalLabel)
        linearLabelList.add(binding.squareLabel)

        // Starts the choice at rectangle, so pressing Next without tapping any shape sends 1.
        selectedItem=1
        binding.rectangleLabel.setOnClickListener {
            selectedItem=1
            setSelectionNow(binding.rectangleLabel,binding.rectangleRadioIm,radioImList,labelTvList,linearLabelList)
        }
        binding.roundLabel.setOnClickListener {
            selectedItem=2
            setSelectionNow(binding.roundLabel,binding.roundRadioIm,radioImList,labelTvList,linearLabelList)
        }
        binding.ovalLabel.setOnClickListener {
            selectedItem=3
            setSelectionNow(binding.ovalLabel,binding.ovalRadioIm,radioImList,labelTvList,linearLabelList)
        }
        binding.squareLabel.setOnClickListener {
            selectedItem=4
            setSelectionNow(binding.squareLabel,binding.squareRadioIm,radioImList,labelTvList,linearLabelList)
        }
        binding.backIV.setOnSingleClickListener {
            finish()
        }
        binding.nextBtn.setOnSingleClickListener {
            val i=Intent(this@ShapeLablelActivity,ShapeLablel2Activity::class.java)
            // The nullable Int is boxed as an Integer, which is Serializable, so the extra is
            // stored under "Shape_Label_2_Key" as a Serializable value.
            i.putExtra("Shape_Label_2_Key",selectedItem as Serializable?)
            startActivity(i)
        }
    }

    private fun setSelectionNow(
        selectedLabel: LinearLayout,
        selectedRadioIm: ImageView,
        radioImList: ArrayList<ImageView>,
        labelTvList: ArrayList<TextView>,
        linearLabelList: ArrayList<LinearLayout>
    ) {
        // Walks the radio images with a manual index and styles the entry at the same index in the
        // other two lists. For example, tapping oval matches index 2, which gets the tick,
        // homeTxtColor and the selected background. Indices 0, 1 and 3 get the unselected tick,
        // color and background.
        var i=0
        radioImList.forEach {
            if (it==selectedRadioIm){
                it.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_icon_tick_labels))
                labelTvList[i].setTextColor(ContextCompat.getColor(this,R.color.homeTxtColor))
                linearLabelList[i].setBackgroundResource(R.drawable.back_selected_shape)
            }else{
                radioImList[i].setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_icon_unselected_tick))
                labelTvList[i].setTextColor(ContextCompat.getColor(this,R.color.unselectedTxtColor))
                linearLabelList[i].setBackgroundResource(R.drawable.back_unselected_shape)
            }
            i++
        }
    }

    private fun initialSetup() {
        // enableEdgeToEdge is called only on API 34 and above; older devices skip it and keep the
        // default window layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            this.enableEdgeToEdge()
        }
        this.setCustomSystemBarsAppearance()

        binding = ActivityShapeLabelBinding.inflate(layoutInflater)
        setContentView(binding.root)
            binding.root.applyWindowInsetsWhenSupported()

        hideSystemNavigationBar()


    }


    private fun checkConsentThenLoadAd() {
        // Every failed check below hides adView, so no empty ad space is left on screen.
        if (AdsConsentManager.getConsentResult(this)) {
            // A missing or null flag counts as true.
            val showNativeAd = CommonKeysKotlin.remoteConfigValues["Native_ShapeL1"] ?: true
            if (showNativeAd) {
                if (isNetworkAvailable(this)) {
                    binding.adView.makeViewVisible()
                    // The two true flags and the small native layout are passed unchanged to
                    // NativeAdHelper, which fills flNative and uses the shimmer container while
                    // the ad loads.
                    val nativeAdConfig = NativeAdConfig(getString(R.string.admob_native_internal), true, true, R.layout.layout_admob_native_ad_small)
                    val nativeAdHelper = NativeAdHelper(this, this, nativeAdConfig)
                    nativeAdHelper.setNativeContentView(binding.flNative)
                    nativeAdHelper.setShimmerLayoutView(binding.includeShimmer.shimmerContainerNative)
                    nativeAdHelper.loadAndShowNativeAd()
                } else {
                    Log.d(TAG, "loadNativeAd: No Internet");binding.adView.makeViewGone() }
            } else { binding.adView.makeViewGone() }
        } else { binding.adView.makeViewGone() }
    }

    private fun showBannerAd() {
        // Unlike the native-ad flag, this one is compared with == true, so a missing or null value
        // hides the banner.
        if (isNetworkAvailable(this) && (PrinterApp.canLoadAndShowAds) &&( CommonKeysKotlin.remoteConfigValues["Collapsible_Banner_ShapeLabel1"] == true)) {
            binding.flBanner.makeViewVisible()
            config = BannerAdConfig(getString(R.string.admob_croplabel_banner_id), true, true, true)
            bannerAdHelperClass = BannerAdHelper(this, this, config)
            bannerAdHelperClass.setMyView(binding.flBanner)
            bannerAdHelperClass.setShimmer(binding.shimer.shimmerContainerBanner)
            bannerAdHelperClass.loadAndShowCollapsibleBannerAd()
        } else {  binding.flBanner.makeViewGone() }
    }


    fun hideSystemNavigationBar() {
        // On API 30 and above the insets controller hides the navigation bar; older versions use
        // the system UI visibility flags in the else branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // For API 30 and above
            val windowInsetsController =
                ViewCompat.getWindowInsetsController(window.decorView)
            windowInsetsController?.let {
                // With this behavior, a swipe brings the bars back briefly and they hide again on
                // their own, instead of staying visible.
                it.systemBarsBehavior =
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                it.hide(WindowInsetsCompat.Type.navigationBars())

                window.decorView.rootWindowInsets?.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.navigationBars())

                // Makes the decor view fit the system windows again after the bar is hidden.
                window.setDecorFitsSystemWindows(true)
            }
        } else {
            // For API levels below 30
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
    }


}
