// Stand-in for the real AppLovin MAX SDK class: contacts nothing, used so the app builds and runs here.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;

/**
 * Every load succeeds on the main looper with a new MaxNativeAdView whose headline is the unit
 * id.
 */
public class MaxNativeAdLoader {

    private final String adUnitId;
    private final Context context;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onNativeAdLoaded(new MaxNativeAdView(context, adUnitId), new MaxAd() {
                });
            }
        });
    }

    /**
     * Does nothing here; the real loader frees the given ad.
     */
    public void destroy(MaxAd ad) {
    }
}
