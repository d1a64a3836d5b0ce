/*
 * The path of a load runs from loadAndShowNativeAd through AdLoader to forNativeAd, which stores
 * the ad in ownAd and passes it to showLoadedNativeAd. That method inflates config.layoutId, finds
 * the NativeAdView, binds the assets, swaps the view into the container and stops the shimmer. Ads
 * given to showLoadedNativeAd by other code are shown but never stored in ownAd, so this helper
 * never destroys them. setNativeContentView must be called before an ad arrives, because
 * showLoadedNativeAd returns early without a container.
 */
package com.zalvotor.smart.print.new_admob_ads.native_ad

import android.app.Activity
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.zalvotor.smart.print.PrinterApp
import com.zalvotor.smart.print.R
import com.zalvotor.smart.print.utils.isNetworkAvailable

/**
 * Shows a native ad in the container set with setNativeContentView, either one it loads itself
 * (loadAndShowNativeAd) or one preloaded elsewhere (showLoadedNativeAd). The shimmer shows while
 * loading; when no ad can be shown (no network, no consent, or the load fails) the
 * container and the shimmer are hidden. An ad this helper loaded is destroyed with the owner.
 */
class NativeAdHelper(
    private val activity: Activity,
    private val lifecycleOwner: LifecycleOwner,
    private val config: NativeAdConfig
) : DefaultLifecycleObserver {
    private var container: FrameLayout? = null
    private var shimmer: ShimmerFrameLayout? = null
    private var ownAd: NativeAd? = null
    /**
     * Set only after the consent and network check passes. A call blocked by that check therefore
     * leaves loadOnce helpers free to try again later.
     */
    private var loadStarted = false

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    fun setNativeContentView(container: FrameLayout) {
        this.container = container
    }

    fun setShimmerLayoutView(shimmer: ShimmerFrameLayout) {
        this.shimmer = shimmer
    }

    fun loadAndShowNativeAd() {
        // A load that started and then failed still counts, so a loadOnce helper does not retry
        // after onAdFailedToLoad.
        if (config.loadOnce && loadStarted) return
        if (!PrinterApp.canLoadAndShowAds || !isNetworkAvailable(activity)) {
            hideAd()
            return
        }
        loadStarted = true
        if (config.shimmerEnabled) {
            shimmer?.visibility = View.VISIBLE
            shimmer?.startShimmer()
        }
        AdLoader.Builder(activity, config.adUnitId)
            .forNativeAd { ad ->
                if (lifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED || activity.isDestroyed) {
                    ad.destroy()
                    return@forNativeAd
                }
                // When loadOnce is false and loads repeat, the previous own ad is destroyed before
                // being replaced, so only one stays alive.
                ownAd?.destroy()
                ownAd = ad
                showLoadedNativeAd(ad)
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.d(TAG, "Native ad failed to load: $loadAdError")
                    hideAd()
                }
            })
            .withNativeAdOptions(NativeAdOptions.Builder().build())
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    fun showLoadedNativeAd(ad: NativeAd) {
        val container = container ?: return
        // The container is passed only to supply layout params. The view is added after binding,
        // so it never appears half filled.
        val root = activity.layoutInflater.inflate(config.layoutId, container, false)
        // The lookup tries the root itself, then unifiedNativeAdView, then ad_view, and the first
        // NativeAdView found wins.
        val adView = root as? NativeAdView
            ?: root.findViewById<View>(R.id.unifiedNativeAdView) as? NativeAdView
            ?: root.findViewById<View>(R.id.ad_view) as? NativeAdView
        if (adView == null) {
            Log.w(TAG, "The native ad layout has no NativeAdView")
            hideAd()
            return
        }
        bind(adView, ad)
        container.removeAllViews()
        container.addView(root)
        container.visibility = View.VISIBLE
        stopShimmer()
    }

    /**
     * Each asset view is optional: a missing id or a view of another type skips that asset. An
     * empty body or call to action becomes INVISIBLE and keeps its space. A missing advertiser or
     * icon becomes GONE and collapses.
     */
    private fun bind(adView: NativeAdView, ad: NativeAd) {
        (adView.findViewById<View>(R.id.ad_headline) as? TextView)?.let {
            it.text = ad.headline
            adView.setHeadlineView(it)
        }
        (adView.findViewById<View>(R.id.ad_body) as? TextView)?.let {
            it.text = ad.body
            it.visibility = if (ad.body.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            adView.setBodyView(it)
        }
        (adView.findViewById<View>(R.id.ad_call_to_action) as? TextView)?.let {
            it.text = ad.callToAction
            it.visibility = if (ad.callToAction.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            adView.setCallToActionView(it)
        }
        (adView.findViewById<View>(R.id.ad_advertiser) as? TextView)?.let {
            it.text = ad.advertiser
            it.visibility = if (ad.advertiser.isNullOrEmpty()) View.GONE else View.VISIBLE
            adView.setAdvertiserView(it)
        }
        (adView.findViewById<View>(R.id.ad_app_icon) as? ImageView)?.let {
            val icon = ad.icon?.drawable
            it.setImageDrawable(icon)
            it.visibility = if (icon == null) View.GONE else View.VISIBLE
            adView.setIconView(it)
        }
        (adView.findViewById<View>(R.id.ad_media) as? MediaView)?.let {
            it.setMediaContent(ad.mediaContent)
            adView.setMediaView(it)
        }
        // setNativeAd comes after every asset view is registered, so all registered assets are
        // included when the ad is attached.
        adView.setNativeAd(ad)
    }

    private fun stopShimmer() {
        shimmer?.stopShimmer()
        shimmer?.visibility = View.GONE
    }

    private fun hideAd() {
        stopShimmer()
        container?.visibility = View.GONE
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Only the helper's own ad is destroyed here; an ad passed in from outside is left alone.
        ownAd?.destroy()
        ownAd = null
        container = null
        shimmer = null
        owner.lifecycle.removeObserver(this)
    }

    private companion object {
        const val TAG = "NativeAdHelper"
    }
}
