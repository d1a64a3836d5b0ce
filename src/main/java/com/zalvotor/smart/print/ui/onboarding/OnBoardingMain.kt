/*
 * Runs the onboarding pager and sends the user onward when it ends. onCreate inflates the layout
 * and reads the network state first. It then builds a list of three or four pages, where the
 * optional third page is a full-screen native ad that appears only when ad consent, the remote
 * flag and the network all allow it. A page-scroll callback and the next button share the
 * isInternetAvailable flag to decide whether the ad page is shown or skipped, and which of the
 * next and start buttons is visible. The start button finishes this activity and opens either the
 * permission screen or the main activity.
 */
package com.zalvotor.smart.print.ui.onboarding

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.ai.art.aiart.aiartmaker.view.adapter.OB1PagerAdapter
import com.zalvotor.smart.print.databinding.ActivityOnBoardingMainBinding
import com.zalvotor.smart.print.ui.home.MainActivity
import com.zalvotor.smart.print.ui.permission.PermissionActivity
import com.zalvotor.smart.print.utils.AdsConsentManager
import com.zalvotor.smart.print.utils.CommonKeysKotlin
import com.zalvotor.smart.print.utils.applyWindowInsetsWhenSupported
import com.zalvotor.smart.print.utils.hideSystemNavigationBar
import com.zalvotor.smart.print.utils.isNetworkAvailable
import com.zalvotor.smart.print.utils.makeViewInvisible
import com.zalvotor.smart.print.utils.makeViewVisible
import com.zalvotor.smart.print.utils.setCustomSystemBarsAppearance
import com.zalvotor.smart.print.utils.language_select.PrefHelper

class OnBoardingMain : AppCompatActivity() {
    lateinit var binding: ActivityOnBoardingMainBinding
    lateinit var adapter: OB1PagerAdapter
    /**
     * Starts true but is overwritten in initialSetup before adapterSetup reads it. Later refreshes
     * change navigation only, not the page list already built.
     */
    var isInternetAvailable: Boolean = true
    lateinit var prefHlp:PrefHelper
    private val TAG = "OnBoardingMain"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The order matters: initialSetup inflates binding and sets the network flag, and every
        // later step reads both, so any other step run first would touch an uninitialised lateinit
        // binding.
        initialSetup()
        adapterSetup()
        onClickListeners()
        viewPagerChangeListener()
        attach3Dots()

    }

    private fun attach3Dots() {
        binding.dotsIndicator.attachTo(binding.viewPager2)
    }

    private fun viewPagerChangeListener() {
        binding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Runs on every scroll frame, with position being the index of the first visible page,
            // so each branch re-applies its button state many times during a swipe.
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                when (position) {
                    0 -> {
                        binding.dotsIndicator.makeViewVisible()

                        binding.nextBtn.makeViewVisible()
                        binding.startBtn.makeViewInvisible()
                    }

                    1 -> {
                        binding.imageView2.setImageDrawable(getDrawable(com.zalvotor.smart.print.R.drawable.ic_icon_onb2_status))
                        binding.dotsIndicator.makeViewVisible()

                        binding.nextBtn.makeViewVisible()
                        binding.startBtn.makeViewInvisible()
                        // Refreshed here so the next button on page 1 and the position-2 check use
                        // the network state from when the user reaches this page, not from launch.
                        isInternetAvailable = isNetworkAvailable(this@OnBoardingMain)
                    }

                    2 -> {
                        val consentGiven =
                            AdsConsentManager.getConsentResult(this@OnBoardingMain)
                        val canShowNativeFullScreenOB2 =
                            CommonKeysKotlin.remoteConfigValues["Native_Onboarding2_FullScreen"]
                                ?: true
                        // Re-checks the page-building conditions with the latest network flag.
                        // With the native page, index 3 is the last page; without it (3 pages),
                        // position 2 is already the last page, whatever the network does later,
                        // and ViewPager2 limits the requested index to the last page.
                        if (adapter.itemCount < 4 || !consentGiven.and(canShowNativeFullScreenOB2) || !isInternetAvailable) {
                            binding.dotsIndicator.makeViewVisible()
                            binding.viewPager2.setCurrentItem(3)
                            binding.nextBtn.makeViewInvisible()
                            binding.startBtn.makeViewVisible()

                        } else {
                            Log.d(TAG, "onPageScrolled: ")
                            // On the ad page both buttons and the dots are hidden, and the next
                            // button does nothing on page 2 anyway, so swiping is the only way
                            // forward.
                            binding.nextBtn.makeViewInvisible()
                            binding.startBtn.makeViewInvisible()
                            binding.dotsIndicator.makeViewInvisible()
                        }

                    }

                    // Only reachable when the list has four pages, where index 3 is the final
                    // page.
                    3 -> {
                        Log.d(TAG, "onPageScrolled: ")
                        binding.dotsIndicator.makeViewVisible()

                        binding.nextBtn.makeViewInvisible()
                        binding.startBtn.makeViewVisible()
                    }
                }
            }

        })
    }

    override fun onResume() {
        super.onResume()

        // Refreshed each time the activity returns to the foreground, so the next button's choice
        // on page 1 reflects connectivity changes made while away.
        isInternetAvailable = isNetworkAvailable(this)

    }

    private fun onClickListeners() {
        binding.nextBtn.setOnClickListener {
            // Example: with no network on page 1, next requests index 3. That skips the ad page on
            // a four-page list and is limited to the last page on a three-page list. No branch
            // handles page 3, where this button is hidden.
            when (binding.viewPager2.currentItem) {
                0 -> binding.viewPager2.currentItem = 1
                1 -> {
                    if (isInternetAvailable) {
                        binding.viewPager2.currentItem = 2
                    } else {
                        binding.viewPager2.currentItem = 3
                    }

                }

                2 -> {
                    Log.d(TAG, "onClickListeners:")
                }
            }
        }
        binding.startBtn.setOnClickListener {
            // A failed read yields null, which, like any non-zero count, leads to the home
            // activity; only an exact 0 opens the permission screen.
            val openCount = try {
                PrefHelper(this).getInt(PrefHelper.appOpenedCountKey)

            } catch (e: Exception) {
                Log.d(TAG, "onClickListeners: ${e.message}")
                null
            }
            // Check if this is the first time opening the app
            if (openCount == 0) {
                // First time user - show permission screen
                moveToPermissionScreen()
            } else {
                // Not first time - proceed to main activity
                moveToHomeActivity()
            }
        }

    }

    /**
     * Both navigation helpers call finish() so that back from the next screen does not return to
     * onboarding.
     */
    private fun moveToPermissionScreen() {
        Log.d(TAG, "moveToPermissionScreen: ")
        startActivity(Intent(this@OnBoardingMain, PermissionActivity::class.java))
        finish()
    }

    private fun moveToHomeActivity() {
        Log.d(TAG, "MoveToHomeActivity: ")
        startActivity(Intent(this@OnBoardingMain, MainActivity::class.java))
        finish()

    }

    private fun adapterSetup() {
        val list = arrayListOf<Fragment>()
        list.add(OnBoardingFragment1())
        list.add(OnBoardingFragment2())


        // A missing remote key counts as true. Only missing consent, an explicit false or no
        // network at this moment leaves out the ad page, giving three pages instead of four.
        val consentGiven = AdsConsentManager.getConsentResult(this)
        val canShowNativeFullScreenOB2 =
            CommonKeysKotlin.remoteConfigValues["Native_Onboarding2_FullScreen"]
                ?: true
        if (consentGiven.and(canShowNativeFullScreenOB2).and(isInternetAvailable)) {

            list.add(OnBoardingNativeFragment())
        }
        list.add(OnBoardingFragment3())



        adapter = OB1PagerAdapter(this, list)
        binding.viewPager2.adapter = adapter

    }

    private fun initialSetup() {
        isInternetAvailable = isNetworkAvailable(this@OnBoardingMain)
        prefHlp = PrefHelper(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            enableEdgeToEdge()
        }

        setCustomSystemBarsAppearance(this@OnBoardingMain)
        binding = ActivityOnBoardingMainBinding.inflate(
            layoutInflater
        )
        setContentView(
            binding.root
        )
        applyWindowInsetsWhenSupported(
            binding.root
        )
        hideSystemNavigationBar(this)


    }


    /**
     * Not calling super means a back press neither finishes the activity nor steps back through
     * the pager.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back navigation is disabled during onboarding
    }

}
