/*
 * Loads and shows AppLovin MAX banner, native and interstitial ads for one Activity, swapping
 * placeholder layouts for ad views once they load. The constructor starts the SDK if needed, and
 * buildBannerMAX, the buildNativeAd variants and buildInterstitialMAX each create a MAX object
 * whose listener updates views or fields when results arrive. Banner state lives in layoutAd,
 * shimmerAd and maxBanner, which buildBannerMAX sets before displayBannerMax and shimmerLayout use
 * them. The interstitial must be built before either showInterstitial overload can show it. Until
 * it is ready, those calls go straight to the caller's continuation, and after a shown ad is
 * hidden or fails to display, the stored onAdClosed runs if set.
 */
package dotcom.max.katy.AdManager.AdNetwork;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkUtils;

import dotcom.max.katy.AdManager.DialogAd;
import dotcom.max.katy.AdManager.InterfaceAd.OnAdClosed;
import dotcom.max.katy.R;

import java.util.concurrent.TimeUnit;

/**
 * Holds one Activity for its lifetime: view lookups and the DialogAd use it directly, while the
 * SDK and the native loaders get its application context.
 */
@SuppressWarnings("deprecation")
public class ApplovinManager {
    /**
     * Set only while the pre-ad dialog is up; the dialog's finish callback dismisses it and nulls
     * it again.
     */
    private DialogAd dialogAd;
    private final Activity activity;
    /**
     * Placeholder and container for the banner, looked up by buildBannerMAX; shimmerLayout and
     * displayBannerMax dereference them, so buildBannerMAX must have run first.
     */
    private RelativeLayout shimmerAd;
    private RelativeLayout layoutAd;
    private MaxAd maxAd;
    private MaxAdView maxBanner;
    /**
     * Replaced on each buildInterstitialMAX call; the listener closures reload through this field,
     * so they act on whichever interstitial it holds at that moment.
     */
    private MaxInterstitialAd maxInterstitialAd;
    /**
     * Continuation set by the listener-based showInterstitial just before showAd and cleared by
     * the intent-based overload.
     */
    private OnAdClosed onAdClosed;
    /**
     * Counts consecutive interstitial load failures; it sets the backoff delay and returns to 0 on
     * a successful load.
     */
    private int retryAttempt;
    /**
     * Loader and last ad shared by both buildNativeAd overloads, so a load through either one
     * destroys the ad kept by the other.
     */
    private MaxNativeAdLoader nativeAdLoader;
    private MaxAd nativeAd;

    /**
     * Only starts the SDK when the instance reports it is not initialized, so creating several
     * managers does not repeat setup.
     */
    public ApplovinManager(Activity activity) {
        this.activity = activity;
        if (!AppLovinSdk.getInstance(activity).isInitialized()) {
            initializeSDK();
        }
    }

    private void initializeSDK() {
        // The mediation provider is set before initializeSdk so the SDK starts in MAX mode; the
        // empty listener means nothing here waits for initialization to finish.
        AppLovinSdk.getInstance(activity.getApplicationContext()).setMediationProvider("max");
        AppLovinSdk.initializeSdk(activity.getApplicationContext(), new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
            }
        });
    }



    @SuppressLint("PotentialBehaviorOverride")
    public void buildBannerMAX(String adUnitID) {
        // Both views must exist in the Activity's layout under these ids; they are looked up even
        // when the ad unit id is empty, and are then left untouched.
        layoutAd = activity.findViewById(R.id.adView);
        shimmerAd = activity.findViewById(R.id.shimmerBanner);

        if (!adUnitID.isEmpty()) {
            maxBanner = new MaxAdView(adUnitID, activity);

            maxBanner.setListener(new MaxAdViewAdListener() {
                @Override
                public void onAdLoaded(final MaxAd ad) {
                    // Runs on each banner load, putting the banner into layoutAd and showing it in
                    // place of the placeholder.
                    displayBannerMax();
                }

                @Override
                public void onAdLoadFailed(final String adUnitId, final MaxError error) {
                    // On failure the placeholder stays visible and the container is hidden; no
                    // retry is scheduled here.
                    shimmerLayout(false);
                }

                @Override
                public void onAdClicked(final MaxAd ad) {
                }
                @Override
                public void onAdCollapsed(final MaxAd ad) {
                }
                @Override
                public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
                }
                @Override
                public void onAdDisplayed(final MaxAd ad) {
                }
                @Override
                public void onAdExpanded(final MaxAd ad) {
                }
                @Override
                public void onAdHidden(final MaxAd ad) {
                }
            });

            // Marks the banner as adaptive before it loads, to match the adaptive height that
            // displayBannerMax sets.
            maxBanner.setExtraParameter( "adaptive_banner", "true" );
            maxBanner.loadAd();
        }
    }

    public void buildNativeAd(final String adUnitID) {
        // Empty or null ids do nothing, so the placeholder and ad frame keep whatever visibility
        // they had.
        if (!TextUtils.isEmpty(adUnitID)) {
            // Shows the placeholder and hides the frame until a load callback decides which one to
            // show; both ids must exist in the Activity's layout.
            RelativeLayout shimmerAd = activity.findViewById(R.id.shimmerNative);
            FrameLayout nativeAdLayout = activity.findViewById(R.id.native_ad_layout);
            shimmerAd.setVisibility(View.VISIBLE);
            nativeAdLayout.setVisibility(View.GONE);
            // Each call stores a new loader in the shared field, replacing any earlier one.
            nativeAdLoader = new MaxNativeAdLoader(adUnitID, activity.getApplicationContext());
            nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
                @Override
                public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
                    // Clean up any pre-existing native ad to prevent memory leaks.
                    if (nativeAd != null) {
                        nativeAdLoader.destroy(nativeAd);
                    }

                    nativeAd = ad;

                    // Style the call-to-action button and the ad background.
                    try {
                        // If styling either view throws, the fallback applies a flat color and a
                        // drawable resource instead; if that also throws, the ad is shown with its
                        // default look.
                        generateButtonNative(nativeAdView.getCallToActionButton(), activity.getColor(R.color.colorPrimary));
                        generateBackgroundNative(nativeAdView.getMainView(), Color.WHITE);
                    } catch (Exception e) {
                        try {
                            nativeAdView.getCallToActionButton().setBackgroundColor(activity.getColor(R.color.colorPrimary));
                            nativeAdView.getMainView().setBackgroundResource(R.drawable.costume_native_bg);
                        } catch (Exception ignored) {
                        }

                    }

                    // Leaves 10 pixels of right padding beside the options content.
                    nativeAdView.getOptionsContentViewGroup().setPadding(0, 0, 10, 0);

                    // Clearing first keeps the frame holding a single ad view even after repeated
                    // loads.
                    nativeAdLayout.removeAllViews();
                    nativeAdLayout.addView(nativeAdView);
                    shimmerAd.setVisibility(View.GONE);
                    nativeAdLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
                    // Sets the placeholder to GONE and then to VISIBLE, so after a failure the
                    // placeholder ends up shown and the frame stays hidden.
                    shimmerAd.setVisibility(View.GONE);
                    shimmerAd.setVisibility(View.VISIBLE);
                }

                @Override
                public void onNativeAdClicked(final MaxAd ad) {
                    // Optional click callback
                }
            });

            nativeAdLoader.loadAd();
        }
    }


    /**
     * Same flow as the Activity overload, but the placeholder and frame are found inside the given
     * view rather than the Activity; the loader and ad fields are still the shared ones.
     */
    public void buildNativeAd(View view, final String adUnitID) {
        if (!TextUtils.isEmpty(adUnitID)) {
            RelativeLayout shimmerAd = view.findViewById(R.id.shimmerNative);
            FrameLayout nativeAdLayout = view.findViewById(R.id.native_ad_layout);
            shimmerAd.setVisibility(View.VISIBLE);
            nativeAdLayout.setVisibility(View.GONE);
            nativeAdLoader = new MaxNativeAdLoader(adUnitID, activity.getApplicationContext());
            nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
                @Override
                public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
                    // Clean up any pre-existing native ad to prevent memory leaks.
                    if (nativeAd != null) {
                        nativeAdLoader.destroy(nativeAd);
                    }

                    nativeAd = ad;

                    // Style the call-to-action button and the ad background.
                    try {
                        generateButtonNative(nativeAdView.getCallToActionButton(), activity.getColor(R.color.colorPrimary));
                        generateBackgroundNative(nativeAdView.getMainView(), Color.WHITE);
                    } catch (Exception e) {
                        try {
                            nativeAdView.getCallToActionButton().setBackgroundColor(activity.getColor(R.color.colorPrimary));
                            nativeAdView.getMainView().setBackgroundResource(R.drawable.costume_native_bg);
                        } catch (Exception ignored) {
                        }

                    }

                    nativeAdView.getOptionsContentViewGroup().setPadding(0, 0, 10, 0);

                    nativeAdLayout.removeAllViews();
                    nativeAdLayout.addView(nativeAdView);
                    shimmerAd.setVisibility(View.GONE);
                    nativeAdLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
                    shimmerAd.setVisibility(View.GONE);
                    shimmerAd.setVisibility(View.VISIBLE);
                }

                @Override
                public void onNativeAdClicked(final MaxAd ad) {
                    // Optional click callback
                }
            });

            nativeAdLoader.loadAd();
        }
    }



    /**
     * The caller passes the frame and placeholder directly, so nothing is looked up by id and one
     * manager can fill many separate item layouts.
     */
    public void buildNativeAdItemViews(final String adUnitID, FrameLayout nativeAdLayout, RelativeLayout shimmerAd) {
        if (!TextUtils.isEmpty(adUnitID)) {
            shimmerAd.setVisibility(View.VISIBLE);
            nativeAdLayout.setVisibility(View.GONE);
            // Each item has its own loader and ad, so loading one item leaves the others' ads shown.
            final MaxNativeAdLoader itemAdLoader = new MaxNativeAdLoader(adUnitID, activity.getApplicationContext());
            itemAdLoader.setNativeAdListener(new MaxNativeAdListener() {
                // Belongs to this listener alone, so a reload destroys only an ad that came from
                // this item's loader.
                private MaxAd itemAd;

                @Override
                public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
                    // Clean up this item's earlier native ad to prevent memory leaks.
                    if (itemAd != null) {
                        itemAdLoader.destroy(itemAd);
                    }

                    itemAd = ad;

                    // Style the call-to-action button and the ad background.
                    try {
                        generateButtonNative(nativeAdView.getCallToActionButton(), activity.getColor(R.color.colorPrimary));
                        generateBackgroundNative(nativeAdView.getMainView(), Color.WHITE);
                    } catch (Exception e) {
                        try {
                            nativeAdView.getCallToActionButton().setBackgroundColor(activity.getColor(R.color.colorPrimary));
                            nativeAdView.getMainView().setBackgroundResource(R.drawable.costume_native_bg);
                        } catch (Exception ignored) {
                        }

                    }

                    nativeAdView.getOptionsContentViewGroup().setPadding(0, 0, 10, 0);

                    nativeAdLayout.removeAllViews();
                    nativeAdLayout.addView(nativeAdView);
                    shimmerAd.setVisibility(View.GONE);
                    nativeAdLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
                    // Unlike the other two variants, a failure hides both views, so the item takes
                    // no space.
                    nativeAdLayout.setVisibility(View.GONE);
                    shimmerAd.setVisibility(View.GONE);
                }

                @Override
                public void onNativeAdClicked(final MaxAd ad) {
                    // Optional click callback
                }
            });

            itemAdLoader.loadAd();
        }
    }


    /**
     * The eight radii give x and y for each corner in the order top-left, top-right, bottom-right,
     * bottom-left, so all four corners round by 25 pixels.
     */
    private void generateButtonNative(Button btn, int color){
        GradientDrawable gradientDrawable = new GradientDrawable();
        //rectangle
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(color);
        float radius = 25f;
        gradientDrawable.setCornerRadii(new float[] {radius,radius,radius,radius,radius,radius,radius,radius});

        //Applying
        btn.setBackground(gradientDrawable);
    }

    /**
     * Same 25-pixel rounded rectangle as generateButtonNative, applied to any view, here the
     * native ad's main view.
     */
    private void generateBackgroundNative(View view, int color){
        GradientDrawable gradientDrawable = new GradientDrawable();
        //rectangle
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(color);
        float radius = 25f;
        gradientDrawable.setCornerRadii(new float[] {radius,radius,radius,radius,radius,radius,radius,radius});

        //Applying
        view.setBackground(gradientDrawable);
    }


    /**
     * A non-empty id creates a new interstitial and starts its first load at once; with
     * repeatRequest set, every hide triggers another load so an ad is ready for the next show.
     */
    public void buildInterstitialMAX(String adUnitID, final boolean repeatRequest) {
        if (!adUnitID.isEmpty()) {
            maxInterstitialAd = new MaxInterstitialAd(adUnitID, activity);
            maxInterstitialAd.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(final MaxAd ad) {
                    // Interstitial ad is ready to be shown. interstitialAd.isReady() will now return 'true'
                    // Reset retry attempt
                    retryAttempt = 0;
                }

                @Override
                public void onAdHidden(final MaxAd ad) {
                    // Interstitial ad was hidden from screen. Preload the next ad if requested
                    if (repeatRequest) maxInterstitialAd.loadAd();
                    // onAdClosed is the listener stored by the most recent showInterstitial call.
                    // It stays null until an ad has been shown with that overload, and the intent
                    // overload clears it.
                    if (onAdClosed != null) onAdClosed.onAdClosed();
                }

                @Override
                public void onAdLoadFailed(final String adUnitId, final MaxError error) {
                    // Interstitial ad failed to load
                    // Retry with exponentially higher delays, up to a maximum delay of 64 seconds

                    retryAttempt++;
                    // The delay doubles per failure and is capped at 2^6: attempt 1 waits 2000 ms,
                    // attempt 3 waits 8000 ms, and attempt 6 or later waits 64000 ms.
                    long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));

                    // A no-argument Handler binds to the looper of the thread running this
                    // callback, and the retry reloads whatever interstitial the field holds when
                    // it fires.
                    new Handler().postDelayed(() -> maxInterstitialAd.loadAd(), delayMillis);
                }

                @Override
                public void onAdClicked(final MaxAd ad) {

                }

                @Override
                public void onAdDisplayed(final MaxAd ad) {

                }

                @Override
                public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
                    // Interstitial ad failed to display - preloading next ad, and the caller goes on
                    maxInterstitialAd.loadAd();
                    if (onAdClosed != null) onAdClosed.onAdClosed();
                }
            });
            maxInterstitialAd.loadAd();
        }
    }


    /**
     * When the interstitial is ready, the view is made unclickable to block repeat taps and a
     * DialogAd is created whose finish callback shows the ad; otherwise onAdClosed runs at once so
     * the caller can continue.
     */
    public void showInterstitial(View view, final OnAdClosed onAdClosed) {
        if (maxInterstitialAd != null && maxInterstitialAd.isReady()) {
            try {
                if (view != null) view.setClickable(false);
                dialogAd = new DialogAd(activity);
                dialogAd.setOnDialogAdFinish(() -> {
                    dialogAd.dismiss();
                    dialogAd = null;
                    // If the Activity is finishing when the dialog ends, the ad is not shown and
                    // onAdClosed is neither stored nor called.
                    if (activity.isFinishing()) return;
                    if (view != null) view.setClickable(true);
                    // The listener is stored just before showAd so the interstitial's hide or
                    // display-failure callback runs this caller's continuation.
                    this.onAdClosed = onAdClosed;
                    if (maxInterstitialAd != null){
                        maxInterstitialAd.showAd();
                    }
                });
            } catch (Exception e) {
                // If creating the dialog throws, the ad is shown directly with no dialog.
                this.onAdClosed = onAdClosed;
                maxInterstitialAd.showAd();
            }
        } else {
            onAdClosed.onAdClosed();
        }
    }

    /**
     * When an ad is ready, the intent is started and the Activity optionally finished right before
     * showAd is called; with no ad ready, navigation happens at once.
     */
    public void showInterstitial(View view, final Intent intent, final boolean finish) {
        if (maxInterstitialAd != null && maxInterstitialAd.isReady()) {
            try {
                if (view != null) view.setClickable(false);
                dialogAd = new DialogAd(activity);
                dialogAd.setOnDialogAdFinish(() -> {
                    dialogAd.dismiss();
                    dialogAd = null;
                    if (activity.isFinishing()) return;
                    if (view != null) view.setClickable(true);
                    startActivity(intent, finish);
                    // Clearing the stored listener keeps a continuation left by an earlier
                    // listener-based show from running when this ad is hidden.
                    this.onAdClosed = null;
                    if (maxInterstitialAd != null) maxInterstitialAd.showAd();
                });
            } catch (Exception e) {
                startActivity(intent, finish);
                this.onAdClosed = null;
                maxInterstitialAd.showAd();
            }
        } else {
            startActivity(intent, finish);
        }
    }

    /**
     * A null intent only skips the start; finish still ends the Activity, so either step can be
     * used alone or both together.
     */
    private void startActivity(Intent intent, boolean finish) {
        if (intent != null) {
            activity.startActivity(intent);
        }
        if (finish) {
            activity.finish();
        }
    }
    /**
     * Detaches the banner from any earlier parent first, because addView throws if a view already
     * has one; this matters when a load callback fires again for the same banner.
     */
    private void displayBannerMax() {
        if (maxBanner != null) {
            if (maxBanner.getParent() != null) {
                ((ViewGroup) (maxBanner.getParent())).removeView(maxBanner);
            }

            // Passing true hides the placeholder and shows the container before the banner is
            // added.
            shimmerLayout(true);
            layoutAd.removeAllViews();

            MaxAdFormat adFormat = MaxAdFormat.BANNER;
            // The height comes from the adaptive banner size in dp and is converted to pixels for
            // the layout params; for example, 50 dp at a density of 2.0 gives 100 px.
            int heightDp = adFormat.getAdaptiveSize( activity).getHeight();
            int heightPx = AppLovinSdkUtils.dpToPx( activity.getApplicationContext(), heightDp );

            maxBanner.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,heightPx));

            layoutAd.addView(maxBanner);
            layoutAd.invalidate();
        }
    }

    /**
     * true shows the banner container and hides the placeholder, and false does the reverse; both
     * fields must already be set by buildBannerMAX.
     */
    private void shimmerLayout(boolean shimmer) {
        if (shimmer) {
            shimmerAd.setVisibility(View.GONE);
            layoutAd.setVisibility(View.VISIBLE);
        } else {
            shimmerAd.setVisibility(View.VISIBLE);
            layoutAd.setVisibility(View.GONE);
        }
    }

    public void onBannerResume() {

    }

    public void onDestroyBanner() {

    }


    /**
     * Uses the same radius for every corner, given as x and y pairs for all four corners.
     */
    private GradientDrawable generateRectangle(int color, float radius) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        //rectangle
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(color);
        gradientDrawable.setCornerRadii(new float[] {radius,radius,radius,radius,radius,radius,radius,radius});
        return gradientDrawable;
    }

    /**
     * Each corner radius is written twice, as x and y, in the order top-left, top-right,
     * bottom-right, bottom-left, so only some corners can be rounded, for example just the top
     * two.
     */
    private GradientDrawable generateAdAttribution(int color, float rTopLeft, float rTopR, float rDownR, float rDownL) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        //rectangle
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(color);
        gradientDrawable.setCornerRadii(new float[] {rTopLeft,rTopLeft,rTopR,rTopR,rDownR,rDownR,rDownL,rDownL});
        return gradientDrawable;
    }

    private void logAd(final String message) {
        // Tags debug output with the class's full name.
        Log.d(ApplovinManager.class.getName(), message);
    }

}
