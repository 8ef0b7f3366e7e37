// Stand-in for the real Meta Audience Network SDK class: contacts nothing, used so the app builds and runs here.
package com.facebook.ads;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class NativeAdView {

    private NativeAdView() {
    }

    /** A vertical box with the ad's headline and a call-to-action button styled by the attributes. */
    public static View render(Context context, NativeAd nativeAd, NativeAdViewAttributes attributes) {
        float density = context.getResources().getDisplayMetrics().density;
        int padding = Math.round(12 * density);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        layout.setBackgroundColor(0xFFFFFFFF);

        TextView headline = new TextView(context);
        headline.setText(nativeAd.getHeadline());
        headline.setTextColor(0xFF212121);
        layout.addView(headline);

        GradientDrawable buttonBackground = new GradientDrawable();
        buttonBackground.setColor(attributes.getButtonColor());
        buttonBackground.setStroke(Math.round(density), attributes.getButtonBorderColor());

        Button callToAction = new Button(context);
        callToAction.setText("Learn more");
        callToAction.setTextColor(attributes.getButtonTextColor());
        callToAction.setBackground(buttonBackground);
        layout.addView(callToAction);

        return layout;
    }
}
