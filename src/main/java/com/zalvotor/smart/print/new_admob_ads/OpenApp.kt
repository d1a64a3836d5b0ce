package com.zalvotor.smart.print.new_admob_ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.zalvotor.smart.print.PrinterApp
import com.zalvotor.smart.print.R
import com.zalvotor.smart.print.utils.isNetworkAvailable

/**
 * False right after the splash, so no app-open ad covers the first screens. OpenApp sets it to
 * true the first time the app goes to the background.
 */
var canShowAppOpen: Boolean = false

private var interAdOnScreen = false
private var interRecentlyClosed = false

/** Set by InterstitialAdClass while its ad is on screen. */
fun setInterstitialAdOnScreen(value: Boolean) {
    interAdOnScreen = value
}

/** Set by InterstitialAdClass from the moment it shows until shortly after its ad closes. */
fun setInterstitialRecentClosed(value: Boolean) {
    interRecentlyClosed = value
}

/**
 * App-open ads: one ad is kept loaded and shown when the app comes back to the foreground,
 * unless the user left on purpose (picker, share, settings), another full-screen ad is or was
 * just on screen, or ads are not allowed (consent).
 */
object OpenApp : Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    private const val TAG = "OpenApp"

    /** A loaded app-open ad may be shown for four hours. */
    private const val AD_LIFETIME_MS = 4 * 60 * 60 * 1000L

    /**
     * Set to true just before the app starts a screen of another app; the next return to the
     * foreground then shows no ad, and the flag is cleared.
     */
    @JvmField
    var disabledOnUserAction: Boolean = false

    private var application: Application? = null
    private var currentActivity: Activity? = null
    private var appOpenAd: AppOpenAd? = null
    private var loadedAt = 0L
    private var isLoading = false
    private var isShowingAd = false

    fun setDisabledOnUserAction(value: Boolean) {
        disabledOnUserAction = value
    }

    fun initialize(app: Application) {
        if (application != null) return
        application = app
        app.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        loadAd()
    }

    override fun onStart(owner: LifecycleOwner) {
        showAdIfAvailable()
    }

    override fun onStop(owner: LifecycleOwner) {
        if (!isShowingAd) canShowAppOpen = true
    }

    private fun adsAllowed(): Boolean {
        return application != null && PrinterApp.canLoadAndShowAds
    }

    private fun loadAd() {
        val app = application ?: return
        if (isLoading || isAdFresh() || !adsAllowed() || !isNetworkAvailable(app)) return
        isLoading = true
        AppOpenAd.load(
            app,
            app.getString(R.string.admob_app_open_ids),
            AdRequest.Builder().build(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                    loadedAt = SystemClock.elapsedRealtime()
                    isLoading = false
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    isLoading = false
                    Log.d(TAG, "App open ad failed to load: $loadAdError")
                }
            }
        )
    }

    private fun isAdFresh(): Boolean =
        appOpenAd != null && SystemClock.elapsedRealtime() - loadedAt < AD_LIFETIME_MS

    private fun showAdIfAvailable() {
        if (disabledOnUserAction) {
            disabledOnUserAction = false
            return
        }
        val activity = currentActivity ?: return
        if (isShowingAd || !canShowAppOpen || interAdOnScreen || interRecentlyClosed ||
            RewardedInterstitialAdmob.isRewardedAdOnScreen || !adsAllowed()
        ) return
        val ad = appOpenAd
        if (ad == null || !isAdFresh()) {
            appOpenAd = null
            loadAd()
            return
        }
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                isShowingAd = true
            }

            override fun onAdDismissedFullScreenContent() {
                appOpenAd = null
                isShowingAd = false
                loadAd()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                appOpenAd = null
                isShowingAd = false
                loadAd()
            }
        }
        ad.show(activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        if (!isShowingAd) currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        if (!isShowingAd) currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        if (currentActivity === activity) currentActivity = null
    }
}
