// Stand-in for the real IronSource SDK class: contacts nothing, used so the app builds and runs here.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;

/**
 * A plain banner: a grey box labelled "Ad". IronSource.loadBanner and destroyBanner drive it.
 */
public class IronSourceBannerLayout extends FrameLayout {

    private LevelPlayBannerListener listener;
    private boolean destroyed;

    IronSourceBannerLayout(Activity activity, ISBannerSize size) {
        super(activity);
        setBackgroundColor(0xFFE0E0E0);
        setMinimumHeight(Math.round(size.getHeightDp() * activity.getResources().getDisplayMetrics().density));
        TextView label = new TextView(activity);
        label.setText("Ad");
        label.setTextColor(0xFF212121);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setLevelPlayBannerListener(LevelPlayBannerListener listener) {
        this.listener = listener;
    }

    LevelPlayBannerListener getLevelPlayBannerListener() {
        return listener;
    }

    boolean isDestroyed() {
        return destroyed;
    }

    void destroy() {
        destroyed = true;
    }
}
