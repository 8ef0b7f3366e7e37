// Stand-in for the real AppLovin MAX SDK class: contacts nothing, used so the app builds and runs here.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;

/**
 * A plain banner: a grey box labelled "Ad". A load always succeeds, reported on the main looper.
 */
public class MaxAdView extends FrameLayout {

    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        setBackgroundColor(0xFFE0E0E0);
        setMinimumHeight(Math.round(50 * context.getResources().getDisplayMetrics().density));
        TextView label = new TextView(context);
        label.setText("Ad");
        label.setTextColor(0xFF212121);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    /**
     * Ignored here; the real view applies the parameter to later loads.
     */
    public void setExtraParameter(String key, String value) {
    }

    public void loadAd() {
        final MaxAd ad = new MaxAd() {
        };
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdLoaded(ad);
            }
        });
    }
}
