// Stand-in for the real IronSource SDK class: contacts nothing, used so the app builds and runs here.
package com.ironsource.mediationsdk;

public class ISBannerSize {

    public static final ISBannerSize BANNER = new ISBannerSize(50);

    private final int heightDp;

    private ISBannerSize(int heightDp) {
        this.heightDp = heightDp;
    }

    int getHeightDp() {
        return heightDp;
    }
}
