/*
 * Loads and shows a single Google Mobile Ads rewarded interstitial through one shared instance
 * from getInstance. loadRewardedAd stores the loaded ad in rewardedAd. showRewardedInter later
 * attaches full-screen callbacks to that stored ad and displays it, so a load must succeed before
 * a show does anything. Flags in the companion object are shared by all callers:
 * isRewardedAdOnScreen tracks display, and isRewardEarnedSuccessful is set when the reward is
 * granted. After the ad is dismissed or fails to show, it is cleared, so another load is needed
 * before the next show.
 */
package com.zalvotor.smart.print.new_admob_ads

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback

class RewardedInterstitialAdmob : OnUserEarnedRewardListener {
    val tag = "RewardedInter"

    /**
     * Holds the most recently loaded ad; it is null before any load completes, after a failed
     * load, and after the ad is dismissed or fails to show.
     */
    private var rewardedAd: RewardedInterstitialAd? = null

    companion object {
        var isRewardEarnedSuccessful = false
        var isRewardedAdOnScreen = false
        @JvmStatic
        var isRewardedAlreadyShown = false
        var targetTimeMillis: Long? = null

        // Singleton instance
        @Volatile
        private var instance: RewardedInterstitialAdmob? = null

        // Get singleton instance
        fun getInstance(): RewardedInterstitialAdmob {
            // The first check skips the lock once the instance exists; the second check inside
            // synchronized stops two threads from each creating one.
            return instance ?: synchronized(this) {
                instance ?: RewardedInterstitialAdmob().also { instance = it }
            }
        }
    }

    fun loadRewardedAd(
        context: Context,
        activity: Activity,
        adId: String,
        loadListener: () -> Unit,
        failedListener: () -> Unit
    ) {
        // An empty ad unit id reports failure at once, without calling the ad loader.
        if (adId.isEmpty()) {
            failedListener()
            return
        }
        RewardedInterstitialAd.load(
            context,
            adId,
            AdRequest.Builder().build(),
            object : RewardedInterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedInterstitialAd) {
                    // Ad was loaded, keep a reference to it for showing.
                    Log.e(tag, "Ad was loaded  $ad.")
                    // A later successful load replaces an earlier ad that was never shown.
                    rewardedAd = ad
                    loadListener()
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    // Ad failed to load, set ad to null.
                    Log.e(tag, "Failed:$loadAdError")
                    rewardedAd = null
                    failedListener()
                }
            },
        )
    }

    fun showRewardedInter(
        activity: Activity,
        dismissListener: () -> Unit,
        onRewardSuccess: () -> Unit
    ) {
        // With no loaded ad, both this assignment and the show call are skipped, so neither
        // dismissListener nor onRewardSuccess runs.
        rewardedAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                Log.e(tag, "Ad showed fullscreen content.")
                isRewardedAdOnScreen = true
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                Log.e(tag, "Ad failed to show fullscreen content.$adError")
                // Clearing the ad makes the next show do nothing until another load succeeds.
                rewardedAd = null
                isRewardedAdOnScreen = false
                dismissListener()
            }

            override fun onAdDismissedFullScreenContent() {
                Log.e(tag, "Ad dismissed fullscreen content.")
                rewardedAd = null
                isRewardedAdOnScreen = false
                dismissListener()
            }

            override fun onAdImpression() {
                Log.e(tag, "Ad recorded an impression.")
            }

            override fun onAdClicked() {
                Log.e(tag, "Ad was clicked.")
            }
        }

        rewardedAd?.show(
            activity,
            object : OnUserEarnedRewardListener {
                override fun onUserEarnedReward(rewardItem: RewardItem) {
                    // The flag is set before onRewardSuccess runs, so that callback can already
                    // read it as true.
                    isRewardEarnedSuccessful = true
                    onRewardSuccess()
                }
            },
        )
    }


    /**
     * Rewards from showRewardedInter go to the listener passed to show there, not to this method.
     */
    override fun onUserEarnedReward(rewardItem: RewardItem) {
    }

}
