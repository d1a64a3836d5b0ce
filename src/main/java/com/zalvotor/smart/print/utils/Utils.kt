package com.zalvotor.smart.print.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Log

class Utils {
    private val TAG = "Utils"

    fun sharePlayStoreAppLink(activity: Activity, packageName: String) {
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=$packageName")
        }
        activity.startActivity(Intent.createChooser(shareIntent, "Share app"))
    }

    /**
     * Opens the store app on this app's page, or the store web page when no store app is installed.
     */
    fun openPlayStoreForRating(activity: Activity, packageName: String) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            try {
                activity.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
                )
            } catch (ex: ActivityNotFoundException) {
                Log.d(TAG, "openPlayStoreForRating: ${ex.message}")
            }
        }
    }

    /**
     * Throws ActivityNotFoundException when nothing can open the link; callers catch it.
     */
    fun openLink(url: String, activity: Activity) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
