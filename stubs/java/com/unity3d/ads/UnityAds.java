// Stand-in for the real Unity Ads SDK class: contacts nothing, used so the app builds and runs here.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

/**
 * Initialisation and every load succeed, reported on the main looper. Showing a loaded placement
 * reports start then completion at once and unloads it; showing one that is not loaded reports
 * NOT_READY.
 */
public final class UnityAds {

    private static final Set<String> loadedPlacements = new HashSet<>();
    private static boolean initialized;

    private UnityAds() {
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void initialize(Context context, String gameId, boolean testMode, IUnityAdsInitializationListener listener) {
        initialized = true;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(listener::onInitializationComplete);
        }
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loadedPlacements.add(placementId);
            if (listener != null) {
                listener.onUnityAdsAdLoaded(placementId);
            }
        });
    }

    public static void show(Activity activity, String placementId, UnityAdsShowOptions showOptions, IUnityAdsShowListener listener) {
        if (!loadedPlacements.remove(placementId)) {
            if (listener != null) {
                listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, "Placement is not loaded");
            }
            return;
        }
        if (listener != null) {
            listener.onUnityAdsShowStart(placementId);
            // Start and completion come inside this call; the real SDK reports completion after
            // the ad plays.
            listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
        }
    }

    public enum UnityAdsInitializationError {
        INTERNAL_ERROR,
        INVALID_ARGUMENT
    }

    public enum UnityAdsLoadError {
        INTERNAL_ERROR,
        NO_FILL
    }

    public enum UnityAdsShowError {
        NOT_READY,
        INTERNAL_ERROR
    }

    public enum UnityAdsShowCompletionState {
        COMPLETED,
        SKIPPED
    }
}
