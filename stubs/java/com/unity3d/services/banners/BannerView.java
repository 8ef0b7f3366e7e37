// Stand-in for the real Unity Ads SDK class: contacts nothing, used so the app builds and runs here.
package com.unity3d.services.banners;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A plain banner: a grey box labelled "Ad". A load always succeeds, reported on the main looper
 * unless the banner was destroyed first.
 */
public class BannerView extends FrameLayout {

    private IListener listener;
    private boolean destroyed;

    /**
     * placementId is ignored; the real banner loads that placement.
     */
    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        setBackgroundColor(0xFFE0E0E0);
        setMinimumHeight(Math.round(size.getHeightDp() * activity.getResources().getDisplayMetrics().density));
        TextView label = new TextView(activity);
        label.setText("Ad");
        label.setTextColor(0xFF212121);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed && listener != null) {
                listener.onBannerLoaded(this);
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }

    public interface IListener {

        void onBannerLoaded(BannerView bannerView);

        void onBannerClick(BannerView bannerView);

        void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo);

        void onBannerLeftApplication(BannerView bannerView);

        void onBannerShown(BannerView bannerView);
    }
}
