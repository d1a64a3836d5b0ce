/*
 * Shows the third onboarding page and, when ad consent and a remote config flag allow it, displays
 * a native ad taken from the shared PrinterApp.nativeAdB4 value. It also preloads a separate
 * native ad into PrinterApp.nativeAdPermission. The network state is cached in
 * isInternetAvailable, read in onCreate and refreshed in onResume. The preload starts in onCreate,
 * before any view exists. The ad display starts in onViewCreated and observes with the view
 * lifecycle owner, so the observer stops when the view is destroyed.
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
import com.zalvotor.smart.print.databinding.FragmentOnBoarding3Binding
import com.zalvotor.smart.print.new_admob_ads.loadAndReturnAd
import com.zalvotor.smart.print.new_admob_ads.native_ad.NativeAdConfig
import com.zalvotor.smart.print.new_admob_ads.native_ad.NativeAdHelper
import com.zalvotor.smart.print.utils.AdsConsentManager
import com.zalvotor.smart.print.utils.CommonKeysKotlin
import com.zalvotor.smart.print.utils.isNetworkAvailable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OnBoardingFragment3 : Fragment() {
    /**
     * Assigned in onCreateView, so any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentOnBoarding3Binding
    var isInternetAvailable = false
    private val TAG = "OnBoardingFragment3"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be read before loadPermissionScreenNativeAd, which only starts the preload when
        // this flag is true.
        isInternetAvailable = requireActivity().isNetworkAvailable()
        loadPermissionScreenNativeAd()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentOnBoarding3Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        checkConsentThenHandleNative()
    }

    private fun checkConsentThenHandleNative() {
        // Both the consent result and the "Native_Onboarding3" flag must be true. A missing key
        // yields null, which is not equal to true, so the ad is not shown.
        if (AdsConsentManager.getConsentResult(requireActivity()) &&
            CommonKeysKotlin.remoteConfigValues["Native_Onboarding3"] == true
        ) showNativeAd()
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume: ")
        // Refreshes the cached flag on every resume. showNativeAd reads whatever value the flag
        // holds at the moment it runs.
        isInternetAvailable = requireActivity().isNetworkAvailable()
    }

    private fun showNativeAd() {
        if (isInternetAvailable) {
            activity?.let { safeActivity ->
                binding.nativeAdOn4Container.visibility = View.VISIBLE
                Log.d("showNativeLog", "handleNativeAd: ")
                // Each non-null value builds a new NativeAdHelper and shows that ad. Null values
                // are skipped but still reach the log line below.
                PrinterApp.nativeAdB4.observe(viewLifecycleOwner) { ad ->
                    if (ad != null) {
                        NativeAdHelper(
                            safeActivity,
                            this,
                            NativeAdConfig(
                                getString(R.string.admob_onboarding2_native_id),
                                true,
                                true,
                                R.layout.native_ads_large_third
                            )
                        ).apply {
                            setNativeContentView(binding.flNative)
                            setShimmerLayoutView(binding.includeShimmer.shimmerContainerNative)
                        }.showLoadedNativeAd(ad)
                    }
                    Log.d("showNativeLog", "handleNativeAd: native is not null")
                }
            }
        } else {
            Log.d(TAG, "loadNativeAd: No Internet")
            // INVISIBLE hides the ad area but keeps its space in the layout, unlike GONE.
            binding.nativeAdOn4Container.visibility = View.INVISIBLE
        }
    }

    // Preloads the permission screen native ad and publishes it on the main thread
    private fun loadPermissionScreenNativeAd() {
        if (AdsConsentManager.getConsentResult(requireActivity()) &&
            CommonKeysKotlin.remoteConfigValues["Native_Permission"] == true &&
            isInternetAvailable
        )
            // The request runs in a scope that is not tied to the fragment's lifecycle, so it is
            // not cancelled when the fragment goes away.
            CoroutineScope(Dispatchers.IO).launch {
                requireActivity().loadAndReturnAd(getString(R.string.admob_permission_native_id)) { adLoaded ->
                    if (adLoaded != null) {
                        // Switches to the Main dispatcher so the loaded ad is assigned to
                        // nativeAdPermission on the main thread.
                        CoroutineScope(Dispatchers.Main).launch {
                            PrinterApp.nativeAdPermission.value = adLoaded
                        }
                    }
                }
            }
    }

}
