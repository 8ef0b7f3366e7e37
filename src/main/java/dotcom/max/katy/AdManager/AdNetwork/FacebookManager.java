/*
 * Loads Audience Network banner, native and interstitial ads for one Activity and places them
 * either into views looked up by fixed resource ids or into containers the caller passes. Each
 * load keeps a placeholder (shimmer) layout visible until the SDK reports the ad loaded, then
 * swaps it for the ad container; the banner path also puts the placeholder back on error.
 * buildInterstitialFacebook must run before either showInterstitial overload. Until the
 * interstitial reports loaded, those overloads skip the ad and continue at once. When it is
 * loaded, a DialogAd runs first and its finish callback shows the ad, with the OnAdClosed to run
 * on dismissal kept in a shared field. onBannerDestroy releases the most recently created ad
 * objects.
 */
package dotcom.max.katy.AdManager.AdNetwork;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdViewAttributes;

import dotcom.max.katy.AdManager.DialogAd;
import dotcom.max.katy.AdManager.InterfaceAd.OnAdClosed;
import dotcom.max.katy.R;

public class FacebookManager
{
    private final Activity activity;
    private InterstitialAd interstitialAd;
    private AdView adView;
    /**
     * Holds only the most recently created native ad. Each build method overwrites it, and load
     * callbacks compare against it to drop results from older loads.
     */
    private NativeAd nativeAd;
    /**
     * Banner container and its placeholder, found by buildBannerFacebook. shimmerLayout toggles
     * them as a pair, so it relies on that method having run first.
     */
    private RelativeLayout layoutAd,shimmerAd;
    private DialogAd dialogAd;

    /**
     * Continuation run when the interstitial is dismissed. The callback overload of
     * showInterstitial sets it, and the Intent overload clears it.
     */
    private OnAdClosed onAdClosed;

    public FacebookManager(Activity activity)
    {
        this.activity = activity;
        // initialize is skipped when the SDK reports it is already set up, so constructing several
        // managers does not start it again.
        if (!AudienceNetworkAds.isInitialized(activity.getApplicationContext()))
            AudienceNetworkAds.initialize(activity.getApplicationContext());
    }

    public void buildBannerFacebook(String unitID)
    {

        // Views are looked up in the activity's current content, so setContentView must have run
        // with a layout that contains both ids.
        layoutAd = activity.findViewById(R.id.adView);
        shimmerAd = activity.findViewById(R.id.shimmerBanner);
        adView = new AdView(activity.getApplicationContext(), unitID, AdSize.BANNER_HEIGHT_50);

        adView.loadAd(adView.buildLoadAdConfig()
                .withAdListener(new AdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // On a failed load the placeholder stays visible and the banner container
                        // stays hidden.
                        shimmerLayout(false);
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        displayBannerAd();
                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                })
                .build());
    }

    public void buildNativeFacebook(String unitID)
    {
        // The placeholder is shown and the container hidden until onAdLoaded swaps them. onError
        // does nothing, so a failed load leaves the placeholder up.
        RelativeLayout shimmerNative   = activity.findViewById(R.id.shimmerNative);
        FrameLayout   adViewContainer  = activity.findViewById(R.id.native_ad_layout);

        shimmerNative.setVisibility(View.VISIBLE);
        adViewContainer.setVisibility(View.GONE);

        // Replacing the shared nativeAd field here is what makes callbacks from older pending
        // loads stale.
        nativeAd = new NativeAd(activity.getApplicationContext(),unitID);
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(new NativeAdListener() {
                            @Override
                            public void onMediaDownloaded(Ad ad) {

                            }


                            @Override
                            public void onAdLoaded(Ad ad) {

                                // A later call replaces nativeAd, so a callback from an earlier
                                // load sees a different object and returns without rendering; only
                                // the newest request fills the container.
                                if (nativeAd == null || nativeAd != ad)
                                    return;

                                // Detaches any views the ad was registered to before it is
                                // rendered again.
                                nativeAd.unregisterView();
                                NativeAdViewAttributes attributes = new NativeAdViewAttributes(activity.getApplicationContext());

                                // If one setter throws, the remaining colors are skipped and the
                                // template keeps its defaults for them.
                                try{
                                    attributes.setButtonColor(activity.getColor(R.color.colorPrimary));
                                    attributes.setButtonBorderColor(Color.TRANSPARENT);
                                    attributes.setButtonTextColor(Color.WHITE);

                                }catch (Exception ignored){

                                }

                                shimmerNative.setVisibility(View.GONE);
                                adViewContainer.setVisibility(View.VISIBLE);

                                NativeAdLayout nativeAdLayout = new NativeAdLayout(activity.getApplicationContext());
                                // Replace any earlier ad in the container with this one.
                                adViewContainer.removeAllViews();
                                adViewContainer.addView(nativeAdLayout);

                                // Render the native ad view from the template attributes.
                                View costumView = NativeAdView.render(activity.getApplicationContext(), nativeAd, attributes);
                                // This drawable is replaced by the rounded background applied
                                // below. It only remains if generateBackgroundNative throws, and
                                // the catch sets the same resource again.
                                costumView.setBackgroundResource(R.drawable.costume_native_bg);

                                // The ad fills the width, with a fixed height in pixels taken from
                                // the native_ad_layout_size dimension.
                                int layoutHeight = activity.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.native_ad_layout_size);

                                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        layoutHeight
                                );

                                nativeAdLayout.addView(costumView, layoutParams);
                                try{
                                    generateBackgroundNative(costumView,activity.getResources().getColor(R.color.white));
                                }catch (Exception e){
                                    costumView.setBackgroundResource(R.drawable.costume_native_bg);
                                }

                            }

                            @Override
                            public void onError(Ad ad, AdError adError) {

                            }

                            @Override
                            public void onAdClicked(Ad ad) {

                            }

                            @Override
                            public void onLoggingImpression(Ad ad) {

                            }
                        }).withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL)
                        .build()
        );
    }

    /**
     * Same flow as the single-argument version, but the placeholder and container are found inside
     * the given view instead of the activity. Both versions share the nativeAd field, so a call to
     * either makes a pending load from the other stale.
     */
    public void buildNativeFacebook(View view,String unitID)
    {
        RelativeLayout shimmerNative   = view.findViewById(R.id.shimmerNative);
        FrameLayout   adViewContainer  = view.findViewById(R.id.native_ad_layout);

        shimmerNative.setVisibility(View.VISIBLE);
        adViewContainer.setVisibility(View.GONE);

        nativeAd = new NativeAd(activity.getApplicationContext(),unitID);
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(new NativeAdListener() {
                            @Override
                            public void onMediaDownloaded(Ad ad) {

                            }


                            @Override
                            public void onAdLoaded(Ad ad) {

                                // Same staleness guard as the activity version: a newer build call
                                // on this manager wins.
                                if (nativeAd == null || nativeAd != ad)
                                    return;

                                nativeAd.unregisterView();
                                NativeAdViewAttributes attributes = new NativeAdViewAttributes(activity.getApplicationContext());

                                try{
                                    attributes.setButtonColor(activity.getColor(R.color.colorPrimary));
                                    attributes.setButtonBorderColor(Color.TRANSPARENT);
                                    attributes.setButtonTextColor(Color.WHITE);

                                }catch (Exception ignored){

                                }


                                shimmerNative.setVisibility(View.GONE);
                                adViewContainer.setVisibility(View.VISIBLE);

                                NativeAdLayout nativeAdLayout = new NativeAdLayout(activity.getApplicationContext());

                                // Replace any earlier ad in the container with this one.
                                adViewContainer.removeAllViews();
                                adViewContainer.addView(nativeAdLayout);

                                // Render the native ad view from the template attributes.
                                View costumView = NativeAdView.render(activity.getApplicationContext(), nativeAd, attributes);
                                costumView.setBackgroundResource(R.drawable.costume_native_bg);

                                int layoutHeight = activity.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.native_ad_layout_size);

                                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        layoutHeight
                                );

                                nativeAdLayout.addView(costumView, layoutParams);

                                try{
                                    generateBackgroundNative(costumView,activity.getResources().getColor(R.color.white));
                                }catch (Exception e){
                                    costumView.setBackgroundResource(R.drawable.costume_native_bg);
                                }

                            }

                            @Override
                            public void onError(Ad ad, AdError adError) {

                            }

                            @Override
                            public void onAdClicked(Ad ad) {

                            }

                            @Override
                            public void onLoggingImpression(Ad ad) {

                            }
                        }).withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL)
                        .build()
        );
    }

    /**
     * Same flow, with the placeholder and container passed in directly. Because every build method
     * shares nativeAd, starting several loads (one per list item, for example) leaves only the
     * last one able to render; the earlier callbacks hit the guard and return, and their
     * placeholders stay visible.
     */
    public void buildNativeFacebookItemViews(String unitID, FrameLayout adViewContainer, RelativeLayout shimmerNative){

        shimmerNative.setVisibility(View.VISIBLE);
        adViewContainer.setVisibility(View.GONE);

        nativeAd = new NativeAd(activity.getApplicationContext(),unitID);
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(new NativeAdListener() {
                            @Override
                            public void onMediaDownloaded(Ad ad) {

                            }

                            @Override
                            public void onAdLoaded(Ad ad) {

                                if (nativeAd == null || nativeAd != ad) {
                                    return;
                                }

                                nativeAd.unregisterView();
                                NativeAdViewAttributes attributes = new NativeAdViewAttributes(activity.getApplicationContext());

                                try{
                                    attributes.setButtonColor(activity.getResources().getColor(R.color.colorPrimary));
                                    attributes.setButtonBorderColor(Color.TRANSPARENT);
                                    attributes.setButtonTextColor(Color.WHITE);
                                }catch (Exception ignored){}

                                shimmerNative.setVisibility(View.GONE);
                                adViewContainer.setVisibility(View.VISIBLE);

                                NativeAdLayout nativeAdLayout = new NativeAdLayout(activity.getApplicationContext());

                                // Replace any earlier ad in the container with this one.
                                adViewContainer.removeAllViews();
                                adViewContainer.addView(nativeAdLayout);

                                // Render the native ad view from the template attributes.
                                View costumView = NativeAdView.render(activity.getApplicationContext(), nativeAd, attributes);

                                // Here the rounded background is applied before the view is added,
                                // with the drawable resource as the fallback.
                                try{
                                    generateBackgroundNative(costumView,activity.getResources().getColor(R.color.white));
                                }catch (Exception e){
                                    costumView.setBackgroundResource(R.drawable.costume_native_bg);
                                }

                                int layoutHeight = activity.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.native_ad_layout_size);

                                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        layoutHeight
                                );

                                nativeAdLayout.addView(costumView, layoutParams);

                            }

                            @Override
                            public void onError(Ad ad, AdError adError) {

                            }

                            @Override
                            public void onAdClicked(Ad ad) {

                            }

                            @Override
                            public void onLoggingImpression(Ad ad) {

                            }
                        }).withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL)
                        .build()
        );
    }

    /**
     * Builds a rectangle filled with the given color and sets it as the view's background,
     * replacing any earlier one. The eight radii are x/y pairs for the four corners, so every
     * corner is rounded by 25 px.
     */
    private void generateBackgroundNative(View costumView, int color){
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(color);
        gradientDrawable.setCornerRadii(new float[]{25, 25, 25, 25, 25, 25, 25, 25});
        costumView.setBackground(gradientDrawable);
    }

    /**
     * Creates a new InterstitialAd on each call, replacing the previous field, and starts loading
     * it. The listener captures the build flag for use on dismissal.
     */
    public void buildInterstitialFacebook(String unitID, boolean build)
    {

            interstitialAd = new InterstitialAd(activity.getApplicationContext(), unitID);
            interstitialAd.loadAd(
                    interstitialAd.buildLoadAdConfig()
                            .withAdListener(new InterstitialAdListener() {
                                @Override
                                public void onError(Ad ad, AdError adError) {

                                }

                                @Override
                                public void onAdLoaded(Ad ad) {

                                }

                                @Override
                                public void onAdClicked(Ad ad) {

                                }

                                @Override
                                public void onLoggingImpression(Ad ad) {

                                }

                                @Override
                                public void onInterstitialDisplayed(Ad ad) {

                                }

                                @Override
                                public void onInterstitialDismissed(Ad ad) {

                                    // The callback is the one stored by the latest
                                    // showInterstitial call; the intent overload stores none.
                                    if (onAdClosed != null)
                                        onAdClosed.onAdClosed();

                                    // With build true, the same ad object is loaded again after
                                    // each dismissal, so a later showInterstitial can find it
                                    // loaded.
                                    if (build)
                                        interstitialAd.loadAd();

                                }
                            })
                            .build()
            );

    }

    /**
     * Shows the interstitial only when one has loaded; otherwise fc runs at once.
     */
    public void showInterstitial(View senderView, OnAdClosed fc) {

        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            try {

                // The sender is made unclickable while the dialog runs, which blocks repeated
                // taps. The finish callback makes it clickable again.
                if (senderView != null)
                    senderView.setClickable(false);

                dialogAd = new DialogAd(activity);
                dialogAd.setOnDialogAdFinish(() -> {
                    if (dialogAd != null) {
                        dialogAd.dismiss();
                        dialogAd = null;
                        // If the activity is finishing by then, nothing is shown, fc is neither
                        // stored nor called, and the sender stays unclickable.
                        if (!activity.isFinishing()) {

                            if (senderView != null)
                                senderView.setClickable(true);

                            // Stored right before show so that onInterstitialDismissed runs this
                            // fc rather than one from an earlier call.
                            onAdClosed = fc;

                            if (interstitialAd != null)
                                interstitialAd.show();
                        }
                    }
                });

            } catch (Exception e) {
                // If creating or setting up the dialog throws, the ad is shown at once without it.
                onAdClosed = fc;
                interstitialAd.show();
            }
        }else {
            fc.onAdClosed();
        }
    }

    /**
     * Navigation variant. The intent is started, and this activity finished when close is true,
     * inside the dialog's finish callback before show is called. With no ad loaded, the navigation
     * happens right away.
     */
    public void showInterstitial(View senderView,Intent intent,boolean close) {

        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            try {

                if (senderView != null)
                    senderView.setClickable(false);

                dialogAd = new DialogAd(activity);
                dialogAd.setOnDialogAdFinish(() -> {
                    dialogAd.dismiss();
                    dialogAd = null;
                    if (!activity.isFinishing()) {

                        if (senderView != null){
                            senderView.setClickable(true);
                        }

                        startActivity(intent,close);
                        // Cleared so that dismissing this ad does not rerun a callback left from
                        // an earlier showInterstitial call.
                        onAdClosed = null;

                        if (interstitialAd != null)
                            interstitialAd.show();
                    }
                });

            } catch (Exception e) {
                startActivity(intent,close);
                onAdClosed = null;
                interstitialAd.show();
            }
        } else {
            startActivity(intent,close);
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

    private void displayBannerAd()
    {
        try {
            if (adView != null) {

                // A View can have only one parent, so the banner is detached from any earlier
                // container; otherwise addView would throw.
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
               // Hides the placeholder and shows layoutAd before the banner is put into it.
               shimmerLayout(true);
                layoutAd.removeAllViews();
                layoutAd.addView(adView);
                layoutAd.invalidate();
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * true hides the placeholder and shows the ad container, and false does the reverse. Both
     * views come from buildBannerFacebook, so they are null until it has run.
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

    /**
     * Only dismisses a dialog that is currently showing, and leaves the dialogAd field set.
     */
    public void cancelDialogAd() {
        if (dialogAd != null) {
            if (dialogAd.isShowing()) {
                dialogAd.dismiss();
            }
        }
    }

    /**
     * Call from the Activity's onDestroy; it also destroys the native ad and the interstitial. The
     * fields are kept after destroy.
     */
    public void onBannerDestroy()
    {
        if (adView != null) {
            adView.destroy();
        }
        if (nativeAd != null) nativeAd.destroy();
        if (interstitialAd != null) interstitialAd.destroy();
    }

    private void logAd(String log) {
       Log.d(FacebookManager.class.getName(), log);
    }


}
