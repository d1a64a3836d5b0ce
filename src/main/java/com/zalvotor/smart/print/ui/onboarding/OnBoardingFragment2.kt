/*
 * Plays a Lottie animation on the second onboarding page and preloads native ads without showing
 * any itself. In onCreate it samples the network and may load one ad into PrinterApp.nativeAdB4.
 * Once the view exists, it may load a full-screen ad into PrinterApp.nativeAdB3. Each load runs on
 * the IO dispatcher, and the non-null result is published from the main dispatcher for whatever
 * observes those holders.
 */
package com.zalvotor.smart.print.ui.onboarding

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zalvotor.smart.print.PrinterApp
import com.zalvotor.smart.print.R
import com.zalvotor.smart.print.databinding.FragmentOnBoarding2Binding
import com.zalvotor.smart.print.new_admob_ads.loadAndReturnAd
import com.zalvotor.smart.print.utils.AdsConsentManager
import com.zalvotor.smart.print.utils.CommonKeysKotlin
import com.zalvotor.smart.print.utils.isNetworkAvailable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OnBoardingFragment2 : Fragment() {
    lateinit var binding: FragmentOnBoarding2Binding
    private val TAG = "OnBoardingFragment2"
    /**
     * Read once in onCreate, before either ad load checks it.
     */
    var isInternetAvailable = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isInternetAvailable = isNetworkAvailable(requireActivity())
        // Runs before the view exists, which works because this load never touches binding.
        loadOnBoarding4Ad()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOnBoarding2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadOnBoardingFullScreenNativeAd()
        binding.lottieAnimationView.playAnimation()
    }

    override fun onPause() {
        super.onPause()
        // Pausing and cancelling in both onPause and onStop halts the animation whenever the page
        // leaves the foreground, and onResume starts it again.
        binding.lottieAnimationView.pauseAnimation()
        binding.lottieAnimationView.cancelAnimation()
    }

    override fun onStop() {
        super.onStop()
        binding.lottieAnimationView.pauseAnimation()
        binding.lottieAnimationView.cancelAnimation()
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume: ")
        binding.lottieAnimationView.playAnimation()
    }

    private fun loadOnBoardingFullScreenNativeAd() {
        if (AdsConsentManager.getConsentResult(requireActivity())) {
            // A missing key defaults to enabled here.
            if (CommonKeysKotlin.remoteConfigValues["Native_Onboarding2_FullScreen"] ?: true) {
                if (isInternetAvailable) {
                    CoroutineScope(Dispatchers.IO).launch {
                        loadAndReturnAd(
                            requireActivity(),
                            getString(R.string.admob_fullscreen_native_id),
                        ) { ad ->
                            ad?.let {
                                // The ad is published from the main dispatcher, so observers of
                                // nativeAdB3 are updated on the UI thread.
                                CoroutineScope(Dispatchers.Main).launch {
                                    PrinterApp.nativeAdB3.value = ad
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun loadOnBoarding4Ad() {
        // Gated by PrinterApp.canLoadAndShowAds, not by the consent check the full-screen load
        // uses.
        if (PrinterApp.canLoadAndShowAds) {
            // Unlike the other flags, a missing Native_Onboarding3 key means false, so this ad
            // loads only when the flag is explicitly true.
            if (CommonKeysKotlin.remoteConfigValues["Native_Onboarding3"] == true) {
                if (isInternetAvailable) {
                    CoroutineScope(Dispatchers.IO).launch {
                        loadAndReturnAd(
                            requireActivity(),
                            getString(R.string.admob_onboarding2_native_id),
                        ) { ad ->
                            ad?.let {
                                CoroutineScope(Dispatchers.Main).launch {
                                    PrinterApp.nativeAdB4.value = ad
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}
