// Stand-in for com.google.android.gms.ads.AdLoader (Google Mobile Ads SDK): no native ad is ever served; every loadAd
// ends in AdListener.onAdFailedToLoad, posted on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
    @Nullable
    private final AdListener adListener;

    AdLoader(@Nullable AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * The SDK requests a native ad for the forNativeAd listener; here that listener is dropped,
     * and loadAd only posts a no-fill error, or nothing without an AdListener.
     */
    public void loadAd(@NonNull AdRequest adRequest) {
        AdListener listener = adListener;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(new LoadAdError(
                AdRequest.ERROR_CODE_NO_FILL, "No fill. (stand-in SDK: no ad is ever served)",
                "com.google.android.gms.ads")));
    }

    public static class Builder {
        @Nullable
        private AdListener adListener;

        public Builder(@NonNull Context context, @NonNull String adUnitId) {
        }

        @NonNull
        public Builder forNativeAd(@NonNull NativeAd.OnNativeAdLoadedListener listener) {
            return this;
        }

        @NonNull
        public Builder withAdListener(@NonNull AdListener listener) {
            this.adListener = listener;
            return this;
        }

        @NonNull
        public Builder withNativeAdOptions(@NonNull NativeAdOptions options) {
            return this;
        }

        @NonNull
        public AdLoader build() {
            return new AdLoader(adListener);
        }
    }
}
