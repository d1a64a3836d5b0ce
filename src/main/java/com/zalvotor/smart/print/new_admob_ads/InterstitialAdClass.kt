/*
 * Keeps one cached AdMob interstitial ad in a process-wide singleton, loads it with a limited
 * number of retries, and shows it behind a full-screen loading dialog. loadSimpleInterstitialAd
 * fills mInterstitialAd. showSimpleInterstitialAdNew uses that ad, and both its dismiss and its
 * show-failure callbacks clear the field and start a new load, so the cache refills after each
 * use. The show path waits one second and calls show only while the process is resumed; otherwise
 * it reports failure. The dialog closes one second after the ad appears, or at once if showing
 * fails or the app goes to the background.
 */
package com.zalvotor.smart.print.new_admob_ads

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.zalvotor.smart.print.PrinterApp
import com.zalvotor.smart.print.R
import com.zalvotor.smart.print.utils.isNetworkAvailable
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class InterstitialAdClass {
    private var someOpPerformed: Boolean = false
    var mInterstitialAd: InterstitialAd? = null
    private val logTag="interstitialAdFlow"
    var interstitialAdPriority: InterstitialAd? = null
    private var loadingDialog: Dialog? = null

    private fun showInterstitialAdLog(message: String) {
        Log.d(logTag, message)

    }

    companion object {
        /**
         * Volatile makes the instance written inside the lock visible to threads that read it
         * without locking.
         */
        @Volatile
        private var instance: InterstitialAdClass? = null
        /**
         * The counter lives in the companion, so it is shared by every load request in the
         * process. It is not reset when a load succeeds.
         */
        var failCounter = 0

        /**
         * Double-checked locking: the second null check inside synchronized stops two threads that
         * both saw null from creating two instances.
         */
        fun getInstance(): InterstitialAdClass =
            instance ?: synchronized(this) {
                instance ?: InterstitialAdClass().also { instance = it }
            }
    }

    fun loadSimpleInterstitialAd(context: Context, adId: String) {
        Log.d("TARIQ12", "loadSimpleInterstitialAd:ad classsss ")
        showInterstitialAdLog("Loading Ad ...")
        if (!PrinterApp.canLoadAndShowAds) {
            showInterstitialAdLog("loadSimpleInterstitialAd: canShowAd false")
            return
        }
        // A cached ad is never replaced, so repeated calls before a show do not start extra loads.
        if (mInterstitialAd != null) {
            showInterstitialAdLog("loadSimpleInterstitialAd: ad already present ")
            return
        }
        showInterstitialAdLog("Loading Ad 1...")
        InterstitialAd.load(
            context,
            adId,
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(ad: LoadAdError) {
                    mInterstitialAd = null
                    // Retry up to two more times, then reset the counter
                    if (failCounter < 2) {
                        failCounter += 1
                        loadSimpleInterstitialAd(context, adId)
                    } else {
                        // Trace: a failure at 0 retries with the counter at 1, then a failure at 1
                        // retries with it at 2, and a failure at 2 stops. That is three attempts
                        // in total, and the counter is reset so the next outside call gets three
                        // attempts again.
                        failCounter = 0
                    }
                    showInterstitialAdLog("Ad failed to load because $ad")
                }

                override fun onAdLoaded(ad: InterstitialAd) {
                    mInterstitialAd = ad
                    showInterstitialAdLog("Ad successfully loaded")
                }
            }
        )
    }


    fun showSimpleInterstitialAdNew(
        adId: String,
        activity: Activity,
        closeListener: (() -> Unit)? = null,
        failListener: (() -> Unit)? = null,
        showListener: (() -> Unit)? = null
    ) {
        showInterstitialAdLog("Showing Ad ...")
        // These early returns do not invoke any listener, so callers get no callback when the
        // network or the ad flag blocks the show.
        if (!isNetworkAvailable(activity)) {
            return
        }
        if (!PrinterApp.canLoadAndShowAds) {
            return
        }
        // The local copy gives a smart-cast non-null value. The delayed block also keeps showing
        // this same ad, even though the field may be nulled later.
        val mInterstitialAd = mInterstitialAd
        if (mInterstitialAd != null) {
            showLoadingDialog(activity)
            showInterstitialAdLog("Ad is not null , Calling show and setting listener ...")
            mInterstitialAd.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    showInterstitialAdLog("Ad closed by user")
                    // The field is named explicitly because the local val at 97 shadows it.
                    this@InterstitialAdClass.mInterstitialAd = null
                    loadSimpleInterstitialAd(activity, adId)
                    setInterstitialAdOnScreen(false)
                    closeListener?.invoke()
                    // The recent-closed flag stays set for one second after the ad closes and is
                    // then cleared.
                    Handler(Looper.myLooper()!!).postDelayed({
                        setInterstitialRecentClosed(false)
                    }, 1000)

                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    showInterstitialAdLog("Ad failed to show")
                    someOpPerformed = true
                    this@InterstitialAdClass.mInterstitialAd = null
                    loadSimpleInterstitialAd(activity, adId)
                    failListener?.invoke()
                    dismissLoadingDialog()
                    Handler(Looper.myLooper()!!).postDelayed({
                        setInterstitialRecentClosed(false)
                    }, 1000)

                }

                override fun onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent()
                    showInterstitialAdLog("Ad successfully showed")
                    setInterstitialAdOnScreen(true)
                    someOpPerformed = true
                    showListener?.invoke()
                    // The loading dialog stays up for one second after the ad appears, so it
                    // covers the switch to the ad.
                    Handler().postDelayed({
                        dismissLoadingDialog()
                    }, 1000)

                }
            }
            someOpPerformed = false

            // Show after a short delay, only while the app is in the foreground
            Handler().postDelayed({

                // If the app left the foreground during the delay, the ad stays cached, the
                // recent-closed flag is cleared and the fail listener runs.
                if (ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {

                    mInterstitialAd.show(
                        activity
                    )
                } else {
                    dismissLoadingDialog()
                    setInterstitialRecentClosed(false)
                    failListener?.invoke()
                }
            }, 1000)


        } else {
            showInterstitialAdLog("Ad is null , not showing ...")
            failListener?.invoke()
        }
    }


    private fun showLoadingDialog(activity: Activity) {
        showInterstitialAdLog(" in showLoadingDialog")
        // The recent-closed flag is raised before showing. It is cleared on dismiss, on show
        // failure, or when the app is backgrounded.
        setInterstitialRecentClosed(true)
        // The dialog is built with the first activity passed in and reused until
        // dismissLoadingDialog clears it.
        if (loadingDialog == null) {
            loadingDialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)

        }
        loadingDialog?.setContentView(R.layout.dialog_resume_loading)
        loadingDialog?.setCancelable(false)
        // This check keeps an already visible dialog from being shown twice when shows overlap.
        if (loadingDialog?.isShowing == false) loadingDialog?.show()

    }


    /**
     * The dialog is dismissed only if it is showing, and any exception is logged. Dropping the
     * reference means the next show builds a dialog for its own activity.
     */
    private fun dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog?.isShowing == true) {
            try {
                loadingDialog?.dismiss()
            } catch (e: Exception) {
                showInterstitialAdLog(e.message.toString())
            }
            loadingDialog = null
        } else {
            showInterstitialAdLog("dismissLoadingDialog")
        }
    }

}
