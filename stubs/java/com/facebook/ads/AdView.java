// Stand-in for the real Meta Audience Network SDK class: contacts nothing, used so the app builds and runs here.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A plain banner: a grey box labelled "Ad". A load always succeeds, reported on the main looper.
 */
public class AdView extends FrameLayout implements Ad {

    private boolean destroyed;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        setBackgroundColor(0xFFE0E0E0);
        setMinimumHeight(Math.round(adSize.getHeightDp() * context.getResources().getDisplayMetrics().density));
        TextView label = new TextView(context);
        label.setText("Ad");
        label.setTextColor(0xFF212121);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public AdViewLoadConfigBuilder buildLoadAdConfig() {
        return new AdViewLoadConfigBuilder();
    }

    /**
     * Only onAdLoaded is ever called here, never onError or onLoggingImpression, and the placement
     * id is ignored; the real Audience Network AdView requests an ad for that placement and may
     * report errors.
     */
    public void loadAd(AdViewLoadConfig config) {
        final AdListener listener = config.listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed && listener != null) {
                listener.onAdLoaded(this);
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }

    public static class AdViewLoadConfigBuilder {

        private AdListener listener;

        AdViewLoadConfigBuilder() {
        }

        public AdViewLoadConfigBuilder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdViewLoadConfig build() {
            return new AdViewLoadConfig(listener);
        }
    }

    public static class AdViewLoadConfig {

        final AdListener listener;

        AdViewLoadConfig(AdListener listener) {
            this.listener = listener;
        }
    }
}
