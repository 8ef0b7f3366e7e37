// Stand-in for the real AppLovin MAX SDK class: contacts nothing, used so the app builds and runs here.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A plain native ad: a main view holding an options area, the headline and a call-to-action
 * button.
 */
public class MaxNativeAdView extends FrameLayout {

    private final LinearLayout mainView;
    private final FrameLayout optionsContentViewGroup;
    private final Button callToActionButton;

    MaxNativeAdView(Context context, String headline) {
        super(context);
        int padding = Math.round(12 * context.getResources().getDisplayMetrics().density);

        mainView = new LinearLayout(context);
        mainView.setOrientation(LinearLayout.VERTICAL);
        mainView.setPadding(padding, padding, padding, padding);
        mainView.setBackgroundColor(0xFFFFFFFF);

        optionsContentViewGroup = new FrameLayout(context);
        mainView.addView(optionsContentViewGroup);

        TextView headlineView = new TextView(context);
        headlineView.setText(headline);
        headlineView.setTextColor(0xFF212121);
        mainView.addView(headlineView);

        callToActionButton = new Button(context);
        callToActionButton.setText("Learn more");
        mainView.addView(callToActionButton);

        addView(mainView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public View getMainView() {
        return mainView;
    }

    public Button getCallToActionButton() {
        return callToActionButton;
    }

    public ViewGroup getOptionsContentViewGroup() {
        return optionsContentViewGroup;
    }
}
