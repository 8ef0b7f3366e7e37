// Stand-in for the Google Mobile Ads SDK class of the same name. It contacts nothing; it exists
// so the app builds and runs here without the real SDK.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {

    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener;

    private AdLoader(String adUnitId, NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener) {
        this.adUnitId = adUnitId;
        this.nativeAdLoadedListener = nativeAdLoadedListener;
    }

    /** Always succeeds; posts a native ad whose headline is the ad unit id. */
    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (nativeAdLoadedListener != null) {
                nativeAdLoadedListener.onNativeAdLoaded(new NativeAd(adUnitId) {
                });
            }
        });
    }

    public static class Builder {

        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeAdLoadedListener = listener;
            return this;
        }

        /** Loads never fail, so the listener is not kept. */
        public Builder withAdListener(AdListener listener) {
            return this;
        }

        /**
         * Ignored here; the real loader applies the options, such as the AdChoices placement.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adUnitId, nativeAdLoadedListener);
        }
    }
}
