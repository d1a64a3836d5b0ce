/*
 * Callable object writing one debug log entry on each invocation.
 */
package com.zalvotor.smart.print.ui.photos

import android.util.Log

object InterstitialShownLogger : () -> Unit {
    override fun invoke() {
        Log.d("EditImageActivity", "Interstitial: Showed")
    }
}
