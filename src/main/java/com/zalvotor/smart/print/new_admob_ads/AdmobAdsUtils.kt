package com.zalvotor.smart.print.new_admob_ads

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.zalvotor.smart.print.PrinterApp
import com.zalvotor.smart.print.utils.isNetworkAvailable

private const val TAG = "AdmobAds"

/** Preloads the interstitial that showSimpleInterstitial shows later. */
fun loadSimpleAdmobInterstitial(context: Context, adId: String) {
    InterstitialAdClass.getInstance().loadSimpleInterstitialAd(context, adId)
}

/**
 * Shows the preloaded interstitial. Exactly one of onAdDismissed / onAdFailed runs for every
 * call, so the user's action goes on whether an ad shows, fails, or is skipped (no network,
 * no consent, or the app left the foreground before the ad could show).
 */
fun showSimpleInterstitial(
    activity: Activity,
    adUnitId: String,
    onAdDismissed: () -> Unit = {},
    onAdFailed: () -> Unit = {},
    onAdShowed: () -> Unit = {}
) {
    showInterstitialOrFail(activity, adUnitId, onAdDismissed, onAdFailed, onAdShowed)
}

@JvmName("showSimpleInterstitialFrom")
fun Activity.showSimpleInterstitial(
    adId: String,
    onAdDismissed: () -> Unit = {},
    onAdFailed: () -> Unit = {},
    onAdShowed: () -> Unit = {}
) {
    showInterstitialOrFail(this, adId, onAdDismissed, onAdFailed, onAdShowed)
}

private fun showInterstitialOrFail(
    activity: Activity,
    adId: String,
    onClosed: () -> Unit,
    onFailed: () -> Unit,
    onShowed: () -> Unit
) {
    // InterstitialAdClass returns without calling any listener in these cases.
    if (!isNetworkAvailable(activity) || !PrinterApp.canLoadAndShowAds) {
        onFailed()
        return
    }
    var settled = false
    val closed = { if (!settled) { settled = true; onClosed() } }
    val failed = { if (!settled) { settled = true; onFailed() } }
    InterstitialAdClass.getInstance().showSimpleInterstitialAdNew(adId, activity, closed, failed, onShowed)
}

/**
 * Loads one native ad and hands it to onResult, or null when it fails or ads are not allowed.
 * May be called from any thread; the load starts and onResult runs on the main thread.
 */
fun loadAndReturnAd(activity: Activity, adId: String, onResult: (NativeAd?) -> Unit) {
    Handler(Looper.getMainLooper()).post {
        if (!PrinterApp.canLoadAndShowAds) {
            onResult(null)
            return@post
        }
        AdLoader.Builder(activity, adId)
            .forNativeAd { ad -> onResult(ad) }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.d(TAG, "Native ad failed to load: $loadAdError")
                    onResult(null)
                }
            })
            .withNativeAdOptions(NativeAdOptions.Builder().build())
            .build()
            .loadAd(AdRequest.Builder().build())
    }
}

@JvmName("loadAndReturnAdFrom")
fun Activity.loadAndReturnAd(adId: String, onResult: (NativeAd?) -> Unit) {
    loadAndReturnAd(this, adId, onResult)
}
