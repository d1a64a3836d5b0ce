/*
 * Shows a native ad on the first onboarding page once the user has consented and a remote flag
 * allows it. Network state is read once in onCreate. After the view is built, the consent and flag
 * checks lead to showNativeAd. That method listens to an ad published in PrinterApp.nativeAdB1 and
 * hands each non-null ad to a NativeAdHelper bound to this page's ad and shimmer views.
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
import com.zalvotor.smart.print.databinding.FragmentOnBoarding1Binding
import com.zalvotor.smart.print.new_admob_ads.native_ad.NativeAdConfig
import com.zalvotor.smart.print.new_admob_ads.native_ad.NativeAdHelper
import com.zalvotor.smart.print.utils.AdsConsentManager
import com.zalvotor.smart.print.utils.CommonKeysKotlin
import com.zalvotor.smart.print.utils.isNetworkAvailable

class OnBoardingFragment1 : Fragment() {
    lateinit var binding: FragmentOnBoarding1Binding
    /**
     * Taken once in onCreate and never refreshed, so a connection that appears later does not
     * bring the ad in.
     */
    var isInternetAvailable = false
    private val TAG = "OnBoardingFragment1"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isInternetAvailable = isNetworkAvailable(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOnBoarding1Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        checkConsentThenHandleNative()
    }

    private fun checkConsentThenHandleNative() {
        if (AdsConsentManager.getConsentResult(requireActivity())) {
            // A missing key counts as enabled: with no Native_Onboarding1 entry in
            // remoteConfigValues the ad is still shown.
            if (CommonKeysKotlin.remoteConfigValues["Native_Onboarding1"] ?: true) {
                showNativeAd()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        Log.d(TAG, "onStart: ")
    }

    override fun onResume() {
        super.onResume()

    }

    private fun showNativeAd() {
        if (isInternetAvailable) {
            activity?.let { activity ->
                binding.nativeAdOn1Container.visibility = View.VISIBLE
                Log.d("showNativeLog", "handleNativeAd: ")
                // Observing with viewLifecycleOwner ends the subscription when the view is
                // destroyed, so binding is not touched afterwards. An ad already held in
                // nativeAdB1 is delivered as soon as the view is active.
                PrinterApp.nativeAdB1.observe(viewLifecycleOwner) { ad ->
                    ad?.let {
                        val config = NativeAdConfig(
                            getString(R.string.admob_onboarding1_native_id),
                            true,
                            true,
                            R.layout.native_ads_large_third
                        )
                        val helper = NativeAdHelper(activity, this@OnBoardingFragment1, config)
                        helper.setNativeContentView(binding.flNative)
                        helper.setShimmerLayoutView(binding.includeShimmer.shimmerContainerNative)
                        helper.showLoadedNativeAd(it)
                    }
                    Log.d("showNativeLog", "handleNativeAd: native is not null")
                }
            }
        } else {
            Log.d(TAG, "loadNativeAd: No Internet")
            // INVISIBLE rather than GONE keeps the container's space, so the rest of the page
            // layout does not shift.
            binding.nativeAdOn1Container.visibility = View.INVISIBLE
        }
    }
}
