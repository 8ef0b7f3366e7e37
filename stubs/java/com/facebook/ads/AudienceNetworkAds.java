// Stand-in for the real Meta Audience Network SDK class: contacts nothing, used so the app builds and runs here.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {

    private static boolean initialized;

    private AudienceNetworkAds() {
    }

    public static boolean isInitialized(Context context) {
        return initialized;
    }

    public static void initialize(Context context) {
        // Set at once here; real initialisation is asynchronous.
        initialized = true;
    }
}
