// Stand-in for the real Meta Audience Network SDK class: contacts nothing, used so the app builds and runs here.
package com.facebook.ads;

public class AdSize {

    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

    private final int heightDp;

    private AdSize(int heightDp) {
        this.heightDp = heightDp;
    }

    int getHeightDp() {
        return heightDp;
    }
}
