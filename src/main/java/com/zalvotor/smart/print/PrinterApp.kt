package com.zalvotor.smart.print

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Holds the ad state shared between screens: the consent result and the native ads that one
 * screen preloads and a later screen shows.
 */
class PrinterApp : Application() {

    override fun onCreate() {
        super.onCreate()
        myAppInstance = this
        MobileAds.initialize(this)
    }

    companion object {
        var myAppInstance: PrinterApp? = null

        // Set from the UMP result on the splash screen; false until then.
        var canLoadAndShowAds: Boolean = false

        // Values are set on the main thread only.
        val nativeAdB1 = MutableLiveData<NativeAd?>()
        val nativeAdB3 = MutableLiveData<NativeAd?>()
        val nativeAdB4 = MutableLiveData<NativeAd?>()
        val nativeAdLanguage = MutableLiveData<NativeAd?>()
        val nativeAdLanguageUserAction = MutableLiveData<NativeAd?>()
        val nativeAdPermission = MutableLiveData<NativeAd?>()
        val nativeAdSubLanguage = MutableLiveData<NativeAd?>()
        val nativeAdSubLanguageUserAction = MutableLiveData<NativeAd?>()
    }
}
