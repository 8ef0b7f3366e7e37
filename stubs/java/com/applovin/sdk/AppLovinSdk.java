// Stand-in for the real AppLovin MAX SDK class: contacts nothing, used so the app builds and runs here.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AppLovinSdk {

    private static final AppLovinSdk INSTANCE = new AppLovinSdk();

    private boolean initialized;

    private AppLovinSdk() {
    }

    public static AppLovinSdk getInstance(Context context) {
        return INSTANCE;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void setMediationProvider(String mediationProvider) {
    }

    /** Marks the SDK initialised at once; the listener is told on the main looper. */
    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        // The real SDK reports initialised only once setup completes.
        INSTANCE.initialized = true;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onSdkInitialized(new AppLovinSdkConfiguration()));
        }
    }

    public interface SdkInitializationListener {

        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
