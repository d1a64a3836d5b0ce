package com.zalvotor.smart.print.utils

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

/**
 * Runs the UMP consent flow once per app start and stores whether ads may be requested, so
 * every screen can read the answer later through getConsentResult.
 */
class AdsConsentManager(private val activity: Activity) {
    private val consentInformation: ConsentInformation =
        UserMessagingPlatform.getConsentInformation(activity)
    private var resultDelivered = false

    /**
     * Updates the consent information, shows the consent form when one is required, then
     * reports canRequestAds() once, on the main thread. A failed update or form still reports
     * (with the stored consent), so the caller always moves on.
     */
    fun requestUMP(onResult: (canRequestAds: Boolean) -> Unit) {
        val params = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(false)
            .build()
        consentInformation.requestConsentInfoUpdate(
            activity,
            params,
            {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError ->
                    formError?.let { Log.w(TAG, "Consent form: ${it.errorCode} ${it.message}") }
                    deliver(onResult)
                }
            },
            { requestError ->
                Log.w(TAG, "Consent info update: ${requestError.errorCode} ${requestError.message}")
                deliver(onResult)
            }
        )
    }

    private fun deliver(onResult: (Boolean) -> Unit) {
        if (resultDelivered) return
        resultDelivered = true
        val canRequestAds = consentInformation.canRequestAds()
        activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putBoolean(KEY_CAN_REQUEST_ADS, canRequestAds).apply()
        onResult(canRequestAds)
    }

    companion object {
        private const val TAG = "AdsConsentManager"
        private const val PREFS_NAME = "ads_consent"
        private const val KEY_CAN_REQUEST_ADS = "can_request_ads"

        /** The result of the last consent flow; false until one has finished. */
        fun getConsentResult(context: Context): Boolean =
            context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getBoolean(KEY_CAN_REQUEST_ADS, false)
    }
}
