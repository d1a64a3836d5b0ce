/*
 * Keeps the most recently built AdView in adView, so the lifecycle callbacks pause, resume and
 * destroy only that banner. setMyView must be called before loadAndShowCollapsibleBannerAd, which
 * otherwise returns without doing anything; the shimmer is optional and each shimmer step is
 * skipped while it is unset. A load either ends in onAdLoaded, which stops the shimmer and shows
 * the banner only when showLoadedView is set, or in onAdFailedToLoad, which hides both views.
 */
package com.zalvotor.smart.print.new_admob_ads.banner_ad

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.zalvotor.smart.print.PrinterApp
import com.zalvotor.smart.print.utils.isNetworkAvailable

/**
 * Loads an anchored adaptive banner into the container set with setMyView, with the shimmer
 * showing meanwhile. When the banner cannot load (no network, no consent, or the load
 * fails) the container and the shimmer are hidden. The banner follows the owner's
 * lifecycle and is destroyed with it.
 */
class BannerAdHelper(
    private val activity: Activity,
    private val lifecycleOwner: LifecycleOwner,
    private val config: BannerAdConfig
) : DefaultLifecycleObserver {
    private var container: FrameLayout? = null
    private var shimmer: ShimmerFrameLayout? = null
    private var adView: AdView? = null

    /**
     * Observing from construction lets onDestroy run its cleanup even if no banner was ever
     * loaded.
     */
    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    fun setMyView(container: FrameLayout) {
        this.container = container
    }

    fun setShimmer(shimmer: ShimmerFrameLayout) {
        this.shimmer = shimmer
    }

    fun loadAndShowCollapsibleBannerAd() {
        // The listener below uses this non-null local rather than the field.
        val container = container ?: return
        if (!PrinterApp.canLoadAndShowAds || !isNetworkAvailable(activity)) {
            hideBanner()
            return
        }
        if (config.shimmerEnable) {
            shimmer?.visibility = View.VISIBLE
            shimmer?.startShimmer()
        }
        // Destroys the banner from an earlier call, so repeated calls keep one live AdView.
        adView?.destroy()
        val banner = AdView(activity)
        banner.setAdUnitId(config.adUnitId)
        // Width in dp is widthPixels divided by density, truncated. For example, 1080 px at
        // density 2.75 gives 392 dp. The adaptive size then uses that width and the current
        // orientation.
        val metrics = activity.resources.displayMetrics
        banner.setAdSize(
            AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                activity, (metrics.widthPixels / metrics.density).toInt()
            )
        )
        banner.adListener = object : AdListener() {
            override fun onAdLoaded() {
                stopShimmer()
                if (config.showLoadedView) {
                    // Clearing first makes a reload replace the old banner instead of stacking a
                    // second one.
                    container.removeAllViews()
                    container.addView(banner)
                    container.visibility = View.VISIBLE
                }
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                Log.d(TAG, "Banner failed to load: $loadAdError")
                hideBanner()
            }
        }
        val request = AdRequest.Builder()
        if (config.collapsible) {
            // The collapsible request is the "collapsible" key with value "bottom", passed as
            // network extras for AdMobAdapter.
            request.addNetworkExtrasBundle(
                AdMobAdapter::class.java,
                Bundle().apply { putString("collapsible", "bottom") }
            )
        }
        banner.loadAd(request.build())
        // Stored after loadAd, so the pause, resume and destroy callbacks act on this new banner.
        adView = banner
    }

    private fun stopShimmer() {
        shimmer?.stopShimmer()
        shimmer?.visibility = View.GONE
    }

    private fun hideBanner() {
        stopShimmer()
        container?.visibility = View.GONE
    }

    override fun onResume(owner: LifecycleOwner) {
        adView?.resume()
    }

    override fun onPause(owner: LifecycleOwner) {
        adView?.pause()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Besides destroying the banner, onDestroy drops the container and shimmer and stops
        // observing, so the helper holds no views once the owner ends.
        adView?.destroy()
        adView = null
        container = null
        shimmer = null
        owner.lifecycle.removeObserver(this)
    }

    private companion object {
        const val TAG = "BannerAdHelper"
    }
}
