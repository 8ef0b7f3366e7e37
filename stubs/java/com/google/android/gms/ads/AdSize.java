// Stand-in for the Google Mobile Ads SDK class of the same name. It contacts nothing; it exists
// so the app builds and runs here without the real SDK.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {

    // Sizes are in dp.
    final int width;
    final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Returns a banner of the given width and a fixed height of 50 dp. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // The real SDK picks the height from the device and width.
        return new AdSize(width, 50);
    }
}
