package com.zalvotor.smart.print.new_admob_ads.native_ad

import androidx.annotation.LayoutRes

/**
 * What NativeAdHelper loads and how.
 * @param shimmerEnabled show the shimmer placeholder while the ad loads
 * @param loadOnce a helper loads at most one ad; later loadAndShowNativeAd calls do nothing
 * @param layoutId the native ad layout; its root (or a child with id unifiedNativeAdView or
 * ad_view) is a NativeAdView
 */
data class NativeAdConfig(
    val adUnitId: String,
    val shimmerEnabled: Boolean,
    val loadOnce: Boolean,
    @LayoutRes val layoutId: Int
)
