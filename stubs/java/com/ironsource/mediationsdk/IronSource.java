// Stand-in for the real IronSource SDK class: contacts nothing, used so the app builds and runs here.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

/**
 * Every load succeeds, reported on the main looper. The interstitial is one global ad: ready once
 * its load completes, and showInterstitial reports opened, show succeeded and closed at once,
 * after which it is no longer ready.
 */
public final class IronSource {

    private static LevelPlayInterstitialListener interstitialListener;
    private static boolean interstitialReady;

    private IronSource() {
    }

    public enum AD_UNIT {
        INTERSTITIAL,
        REWARDED_VIDEO,
        BANNER
    }

    /**
     * Fixed string; the real SDK returns the device's advertising ID.
     */
    public static String getAdvertiserId(Context context) {
        return "stand-in";
    }

    public static void setUserId(String userId) {
    }

    public static void init(Context context, String appKey, AD_UNIT... adUnits) {
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    public static void loadBanner(IronSourceBannerLayout banner) {
        new Handler(Looper.getMainLooper()).post(() -> {
            LevelPlayBannerListener listener = banner.getLevelPlayBannerListener();
            if (!banner.isDestroyed() && listener != null) {
                listener.onAdLoaded(new AdInfo());
            }
        });
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
        banner.destroy();
    }

    public static void setLevelPlayInterstitialListener(LevelPlayInterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        new Handler(Looper.getMainLooper()).post(() -> {
            interstitialReady = true;
            if (interstitialListener != null) {
                interstitialListener.onAdReady(new AdInfo());
            }
        });
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void showInterstitial(Activity activity) {
        if (!interstitialReady) {
            return;
        }
        interstitialReady = false;
        if (interstitialListener != null) {
            AdInfo adInfo = new AdInfo();
            // Reported at once, inside this call; the real SDK reports closed only when the user
            // closes the ad.
            interstitialListener.onAdOpened(adInfo);
            interstitialListener.onAdShowSucceeded(adInfo);
            interstitialListener.onAdClosed(adInfo);
        }
    }
}
