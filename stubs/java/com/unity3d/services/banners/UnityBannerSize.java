// Stand-in for the real Unity Ads SDK class: contacts nothing, used so the app builds and runs here.
package com.unity3d.services.banners;

import android.content.Context;

public class UnityBannerSize {

    private final int heightDp;

    private UnityBannerSize(int heightDp) {
        this.heightDp = heightDp;
    }

    public static UnityBannerSize getDynamicSize(Context context) {
        return new UnityBannerSize(50);
    }

    int getHeightDp() {
        return heightDp;
    }
}
