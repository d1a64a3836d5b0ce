/*
 * Shows a full-screen native ad as the optional onboarding page. The network flag is read in
 * onCreate and refreshed in onResume, but display depends on the onCreate value, because the ad
 * decision runs from onViewCreated. When ad consent and the remote full-screen flag allow it,
 * showNativeAd either reveals the ad container and renders ads emitted by PrinterApp.nativeAdB3
 * through NativeAdHelper, or hides the container when there is no network. With consent or the
 * flag off, the container keeps its layout-defined visibility.
 */
package com.zalvotor.smart.print.ui.onboarding

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zalvotor.smart.print.PrinterApp
import com.zalvotor.smart.print.databinding.FragmentOnBoardingNativeBinding
import com.zalvotor.smart.print.new_admob_ads.native_ad.NativeAdConfig
import com.zalvotor.smart.print.new_admob_ads.native_ad.NativeAdHelper
import com.zalvotor.smart.print.utils.AdsConsentManager
import com.zalvotor.smart.print.utils.CommonKeysKotlin
import com.zalvotor.smart.print.utils.isNetworkAvailable

class OnBoardingNativeFragment : Fragment() {
    lateinit var binding: FragmentOnBoardingNativeBinding
    /**
     * Defaults to false, so the ad stays hidden unless onCreate confirms a connection.
     */
    var isInternetAvailable = false
    private val TAG="OnBoardingNativeFragment"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isInternetAvailable =
            isNetworkAvailable(requireActivity())

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOnBoardingNativeBinding.inflate(inflater, container, false)


        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        checkConsentThenHandleNative()
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume: ")
        // This refresh does not re-run showNativeAd, so a connection gained later does not bring
        // the ad in while this view exists.
        isInternetAvailable = isNetworkAvailable(requireActivity())

    }

    private fun checkConsentThenHandleNative() {

        val consentGiven =
            AdsConsentManager.getConsentResult(
                requireActivity()
            )

        if (consentGiven) {


            // A missing remote key counts as true, so only an explicit false suppresses the ad.
            val canShowNativeFullScreen = CommonKeysKotlin.remoteConfigValues["Native_Onboarding2_FullScreen"]
                ?: true
                if (canShowNativeFullScreen) {
                    showNativeAd()
                }

        }
    }

    private fun showNativeAd() {
        if (isInternetAvailable) {


            activity?.let { activity ->
                binding.adView.visibility = View.VISIBLE
                Log.d("showNativeLog", "handleNativeAd: ")
                // Observed with the view lifecycle, so updates stop when this view is destroyed.
                // Each non-null value builds a new helper for the full-screen layout and renders
                // the already loaded ad into flNative, passing the shimmer container for its
                // loading state. A null value renders nothing.
                PrinterApp.nativeAdB3.observe(viewLifecycleOwner) { ad ->
                    ad?.let { native ->
                        NativeAdHelper(
                            activity = activity, lifecycleOwner = this@OnBoardingNativeFragment,
                            config =
                                NativeAdConfig(
                                    adUnitId = getString(com.zalvotor.smart.print.R.string.admob_fullscreen_native_id),
                                    shimmerEnabled = true,
                                    loadOnce = true,
                                    layoutId = com.zalvotor.smart.print.R.layout.custom_native_full_screen
                                )

                        ).apply {
                            // Set your custom native ad view
                            setNativeContentView(binding.flNative)

                            // Set shimmer layout view
                            setShimmerLayoutView(binding.includeShimmer.shimmerContainerNative)
                        }.showLoadedNativeAd(native)


                    }

                    Log.d("showNativeLog", "handleNativeAd: native is not null")

                }
            }
        } else {
            Log.d(TAG, "loadNativeAd: No Internet")
            // INVISIBLE rather than GONE keeps the space of the ad area in the layout.
            binding.adView.visibility = View.INVISIBLE
        }
    }

}
