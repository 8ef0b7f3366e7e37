/*
 * Wraps the static IronSource (LevelPlay) API for one Activity. The constructor initializes the
 * SDK with interstitial, rewarded video and banner units. buildBannerIron puts a banner into the
 * activity's adView layout, and buildInterstitialIron loads an interstitial and registers a
 * listener. The showInterstitial overloads run a DialogAd first and then show the interstitial if
 * it is ready, either handing control to an OnAdClosed callback or starting an Intent. The
 * listener reads the onAdClosed field those overloads set, so the callback stored by the latest
 * show call runs when the ad closes or fails to show. Several methods swallow exceptions instead
 * of passing them to the caller.
 */
package dotcom.max.katy.AdManager.AdNetwork;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

import dotcom.max.katy.AdManager.DialogAd;
import dotcom.max.katy.AdManager.InterfaceAd.OnAdClosed;
import dotcom.max.katy.R;

public class IronManager
{
    private final Activity activity;
    private IronSourceBannerLayout ironSourceBanner;
    private RelativeLayout layoutAd,shimmerAd;
    private DialogAd dialogAd;
    /**
     * Continuation run from the interstitial listener. The callback overload of showInterstitial
     * sets it, and the Intent overload clears it.
     */
    private OnAdClosed onAdClosed;

    public IronManager(Activity activity,String appKey)
    {
        this.activity = activity;
        try{

            // The advertiser id is used as the user id. If either call throws, init is skipped and
            // the constructor still returns normally.
            IronSource.setUserId(IronSource.getAdvertiserId(activity.getApplicationContext()));
            IronSource.init(activity.getApplicationContext(), appKey,IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.REWARDED_VIDEO, IronSource.AD_UNIT.BANNER);
        }catch (Exception ignored){

        }

    }

    public void buildBannerIron()
    {
        try{
            layoutAd = activity.findViewById(R.id.adView);
            shimmerAd = activity.findViewById(R.id.shimmerBanner);

            // The placeholder is shown and layoutAd hidden until onAdLoaded, even though the
            // banner is added to layoutAd right away.
            shimmerLayout(false);

            ironSourceBanner = IronSource.createBanner(activity, ISBannerSize.BANNER);

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            // Inserted as the first child, filling the container in both directions.
            layoutAd.addView(ironSourceBanner, 0, layoutParams);

            if (ironSourceBanner != null) {
                // The listener is attached before loadBanner so the load result reaches it. A
                // failed load brings the placeholder back.
                ironSourceBanner.setLevelPlayBannerListener(new LevelPlayBannerListener() {
                    @Override
                    public void onAdLoaded(AdInfo adInfo) {
                        shimmerLayout(true);
                    }

                    @Override
                    public void onAdLoadFailed(IronSourceError ironSourceError) {
                        shimmerLayout(false);
                    }

                    @Override
                    public void onAdClicked(AdInfo adInfo) {

                    }

                    @Override
                    public void onAdLeftApplication(AdInfo adInfo) {

                    }

                    @Override
                    public void onAdScreenDismissed(AdInfo adInfo) {

                    }

                    @Override
                    public void onAdScreenPresented(AdInfo adInfo) {

                    }
                });

                IronSource.loadBanner(ironSourceBanner);
            }
        }catch (Exception ignored)
        {

        }

    }
    public void buildInterstitialIron(boolean build)
    {
        try{
            IronSource.loadInterstitial();
            // The listener is registered on the static IronSource API rather than on this
            // instance, and it reads this instance's onAdClosed field.
            IronSource.setLevelPlayInterstitialListener(new LevelPlayInterstitialListener() {
                @Override
                public void onAdReady(AdInfo adInfo) {

                }

                @Override
                public void onAdLoadFailed(IronSourceError ironSourceError) {

                }

                @Override
                public void onAdOpened(AdInfo adInfo) {

                }

                @Override
                public void onAdShowSucceeded(AdInfo adInfo) {

                }

                @Override
                public void onAdShowFailed(IronSourceError ironSourceError, AdInfo adInfo) {
                    // A failed show still runs the stored callback, so the caller's flow
                    // continues.
                    if (onAdClosed != null)
                        onAdClosed.onAdClosed();
                }

                @Override
                public void onAdClicked(AdInfo adInfo) {

                }

                @Override
                public void onAdClosed(AdInfo adInfo) {

                    // When build is true, the reload is requested before the callback runs.
                    if (build)
                        IronSource.loadInterstitial();

                    if (onAdClosed != null)
                        onAdClosed.onAdClosed();
                }
            });

        }catch (Exception ignored){

        }
    }

    /**
     * With no interstitial ready, fc is called right away, and null is allowed here. Otherwise the
     * DialogAd runs first, and readiness is checked again before showing; fc is called then if the
     * ad is no longer ready.
     */
    public void showInterstitial(View senderView, OnAdClosed fc)
    {
        if (IronSource.isInterstitialReady()) {
            try {

                if (senderView != null)
                    senderView.setClickable(false);

                dialogAd = new DialogAd(activity);
                dialogAd.setOnDialogAdFinish(() -> {
                    dialogAd.dismiss();
                    dialogAd = null;
                    if (!activity.isFinishing()) {

                        if (senderView != null)
                            senderView.setClickable(true);

                        // Stored for the listener's onAdClosed and onAdShowFailed, which run it
                        // after the ad closes or fails to show.
                        onAdClosed = fc;

                        if (IronSource.isInterstitialReady())
                            IronSource.showInterstitial(activity);
                        else if (fc != null)
                            fc.onAdClosed();
                    }

                });

            }catch (Exception e){
                // If the dialog cannot be created or set up, the interstitial is shown
                // immediately.
                onAdClosed = fc;
                IronSource.showInterstitial(activity);
            }

        }else {
            if (fc != null)
                fc.onAdClosed();
        }
    }

    public void showInterstitial(View senderView,Intent intent,boolean close)
    {


        // Any exception, including one from starting the intent, is swallowed by this outer try.
        try{

            if (IronSource.isInterstitialReady()) {
                try {

                    if (senderView != null) {
                        senderView.setClickable(false);
                    }

                    dialogAd = new DialogAd(activity);
                    dialogAd.setOnDialogAdFinish(() -> {
                        dialogAd.dismiss();
                        dialogAd = null;
                        if (!activity.isFinishing()) {

                            if (senderView != null)
                                senderView.setClickable(true);

                            // The intent is started, and this activity finished if close is true,
                            // before the ad is shown. The callback is cleared so that closing the
                            // ad runs no earlier continuation.
                            startActivity(intent,close);
                            onAdClosed = null;

                            // If the ad is no longer ready, navigation has already happened and
                            // nothing else runs.
                            if (IronSource.isInterstitialReady())
                                IronSource.showInterstitial(activity);
                        }

                    });

                } catch (Exception e) {
                    startActivity(intent,close);
                    onAdClosed = null;
                    IronSource.showInterstitial(activity);
                }
            }else {
                startActivity(intent,close);
            }

        }catch (Exception ignored) {

        }
    }

    /**
     * A null intent is skipped, but close still finishes this activity.
     */
    private void startActivity(Intent intent,boolean close){

        if (intent != null){
            activity.startActivity(intent);
        }

        if (close) activity.finish();

    }

    public void onBannerResume()
    {
    }

    public void destroyBannerIronSource()
    {
        try{
            if(ironSourceBanner != null) {
                // The banner is destroyed through the SDK and then detached from layoutAd; the
                // ironSourceBanner field keeps its reference.
                IronSource.destroyBanner(ironSourceBanner);
                layoutAd.removeView(ironSourceBanner);
            }

        }catch (Exception ignored){
        }

    }

    /**
     * true hides the placeholder and shows the ad container, and false does the reverse. Both
     * views are found by buildBannerIron.
     */
    private void shimmerLayout(boolean visible){
        if (visible) {
            shimmerAd.setVisibility(View.GONE);
            layoutAd.setVisibility(View.VISIBLE);
        }else {

            shimmerAd.setVisibility(View.VISIBLE);
            layoutAd.setVisibility(View.GONE);
        }
    }

    private void logAd(String log){
        Log.d(IronManager.class.getName(),log);
    }
}
