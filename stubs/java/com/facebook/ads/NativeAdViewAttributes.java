// Stand-in for the real Meta Audience Network SDK class: contacts nothing, used so the app builds and runs here.
package com.facebook.ads;

import android.content.Context;

public class NativeAdViewAttributes {

    private int buttonColor = 0xFF1877F2;
    private int buttonBorderColor = 0x00000000;
    private int buttonTextColor = 0xFFFFFFFF;

    public NativeAdViewAttributes(Context context) {
    }

    public void setButtonColor(int color) {
        buttonColor = color;
    }

    public void setButtonBorderColor(int color) {
        buttonBorderColor = color;
    }

    public void setButtonTextColor(int color) {
        buttonTextColor = color;
    }

    int getButtonColor() {
        return buttonColor;
    }

    int getButtonBorderColor() {
        return buttonBorderColor;
    }

    int getButtonTextColor() {
        return buttonTextColor;
    }
}
