package com.zalvotor.smart.print.new_admob_ads.banner_ad

/**
 * What BannerAdHelper loads and how.
 * @param showLoadedView put the banner into the container once it has loaded
 * @param collapsible ask for a collapsible banner (it opens large and collapses to the bar)
 * @param shimmerEnable show the shimmer placeholder while the banner loads
 */
data class BannerAdConfig(
    val adUnitId: String,
    val showLoadedView: Boolean,
    val collapsible: Boolean,
    val shimmerEnable: Boolean
)
