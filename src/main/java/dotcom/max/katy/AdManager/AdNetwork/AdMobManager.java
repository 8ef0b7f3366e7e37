/*
 * Loads and shows Google Mobile Ads banner, native and interstitial ads for one activity. Banners
 * are sized to the screen width and swapped in for a shimmer placeholder once loaded; native ads
 * are bound to a TemplateView, with the placeholder shown while loading and after a failure.
 * Interstitials are loaded ahead of time into mInterstitialAdMob and shown later by
 * showInterstitial, which first puts up a DialogAd and shows the ad only when that dialog's timer
 * finishes. currentNativeAd and onAdClosed are shared across calls, so each new native ad destroys
 * the previous one and the close callback belongs to the latest show.
 */
package dotcom.max.katy.AdManager.AdNetwork;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import dotcom.max.katy.AdManager.DialogAd;
import dotcom.max.katy.AdManager.InterfaceAd.OnAdClosed;
import dotcom.max.katy.AdManager.NativeTemplates.NativeTemplateStyle;
import dotcom.max.katy.AdManager.NativeTemplates.TemplateView;
import dotcom.max.katy.R;

public class AdMobManager {

    private final Activity activity;
    private DialogAd dialogAd;
    private RelativeLayout layoutAd;
    private RelativeLayout shimmerAd;
    private AdView adView;
    /**
     * Holds a loaded interstitial until it is dismissed or fails to show; null means nothing is
     * ready, which both show methods check before showing.
     */
    private InterstitialAd mInterstitialAdMob;
    /**
     * The single native ad this manager keeps alive; each successful load in any of the three
     * native builders destroys the previous one before replacing it.
     */
    private NativeAd currentNativeAd;
    /**
     * Set just before an interstitial is shown and read by the full-screen callback registered at
     * load time, so it reports to whichever caller showed last.
     */
    private OnAdClosed onAdClosed;


    public AdMobManager(Activity activity) {
        this.activity = activity;
    }

    //BANNER
    public void buildBannerAd(String unitId) {
        // Expects the activity layout to contain adView and shimmerBanner; displayBannerAd and
        // shimmerLayout later rely on these two fields being set.
        layoutAd = activity.findViewById(R.id.adView);
        shimmerAd = activity.findViewById(R.id.shimmerBanner);
        adView = new AdView(activity.getApplicationContext());
        adView.setAdSize(getAdSize());
        adView.setAdUnitId(unitId);
        AdRequest adRequest = setAdRequest();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Only a successful load moves the AdView into the layout; a failed load leaves
                // the shimmer placeholder showing.
                displayBannerAd();
            }
        });
    }

    private AdSize getAdSize() {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Converts the pixel width to density-independent units, which the adaptive size expects;
        // e.g. 1080 px at density 2.75 gives 392.7, truncated by the cast to 392.
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity.getApplicationContext(), adWidth);
    }


    //NATIVE
    public void buildNativeAd(String unitId) {
        RelativeLayout nativeShimmer = activity.findViewById(R.id.shimmerNative);
        TemplateView template = activity.findViewById(R.id.native_view);
        // The placeholder shows and the template stays hidden until an ad arrives.
        nativeShimmer.setVisibility(View.VISIBLE);
        template.setVisibility(View.GONE);
        com.google.android.gms.ads.AdLoader adLoader = new com.google.android.gms.ads.AdLoader.Builder(activity.getApplicationContext(), unitId)
                .forNativeAd(currentNativeAd -> {
                    try {
                        // An ad that arrives while the activity is finishing or being recreated is
                        // destroyed instead of being bound to views that are going away.
                        if (!activity.isFinishing() && !activity.isChangingConfigurations()) {
                            // Destroying the old ad before keeping the new one means this manager
                            // holds one native ad at a time, whichever view it was bound to.
                            if (this.currentNativeAd != null)
                                this.currentNativeAd.destroy();
                            this.currentNativeAd = currentNativeAd;
                            NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                            template.setVisibility(View.VISIBLE);
                            nativeShimmer.setVisibility(View.GONE);
                            template.setStyles(styles);
                            template.setNativeAd(currentNativeAd);
                        } else {
                            currentNativeAd.destroy();
                        }
                    } catch (Exception ignored) {
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        super.onAdFailedToLoad(adError);
                        // On failure the template stays hidden and the placeholder stays visible.
                        template.setVisibility(View.GONE);
                        nativeShimmer.setVisibility(View.VISIBLE);
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        // Methods in the NativeAdOptions.Builder class can be
                        // used here to specify individual options settings.
                        .setRequestCustomMuteThisAd(true)
                        .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                        .build())
                .build();
        adLoader.loadAd(setAdRequest());
    }

    /**
     * Same flow as buildNativeAd(String) but finds its views inside v; the activity is still used
     * for the context and the lifecycle check.
     */
    public void buildNativeAd(View v, String unitId) {
        RelativeLayout nativeShimmer = v.findViewById(R.id.shimmerNative);
        TemplateView template = v.findViewById(R.id.native_view);
        nativeShimmer.setVisibility(View.VISIBLE);
        template.setVisibility(View.GONE);
        com.google.android.gms.ads.AdLoader adLoader = new com.google.android.gms.ads.AdLoader.Builder(activity.getApplicationContext(), unitId)
                .forNativeAd(currentNativeAd -> {
                    try {
                        if (!activity.isFinishing() && !activity.isChangingConfigurations()) {
                            if (this.currentNativeAd != null)
                                this.currentNativeAd.destroy();
                            this.currentNativeAd = currentNativeAd;
                            NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                            template.setVisibility(View.VISIBLE);
                            nativeShimmer.setVisibility(View.GONE);
                            template.setStyles(styles);
                            template.setNativeAd(currentNativeAd);
                        } else {
                            currentNativeAd.destroy();
                        }
                    } catch (Exception ignored) {
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        super.onAdFailedToLoad(adError);
                        template.setVisibility(View.GONE);
                        nativeShimmer.setVisibility(View.VISIBLE);
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        // Methods in the NativeAdOptions.Builder class can be
                        // used here to specify individual options settings.
                        .setRequestCustomMuteThisAd(true)
                        .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                        .build())
                .build();
        adLoader.loadAd(setAdRequest());
    }

    /**
     * For list rows with layout as the placeholder; because currentNativeAd is shared, a
     * successful load here destroys whichever native ad this manager loaded last, including one
     * bound to another row.
     */
    public void buildNativeAdItemViews(String unitId, TemplateView v, RelativeLayout layout) {
        layout.setVisibility(View.VISIBLE);
        v.setVisibility(View.GONE);
        com.google.android.gms.ads.AdLoader adLoader = new com.google.android.gms.ads.AdLoader.Builder(activity.getApplicationContext(), unitId)
                .forNativeAd(currentNativeAd -> {
                    try {
                        if (!activity.isFinishing() && !activity.isChangingConfigurations()) {
                            if (this.currentNativeAd != null)
                                this.currentNativeAd.destroy();
                            this.currentNativeAd = currentNativeAd;
                            NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                            v.setVisibility(View.VISIBLE);
                            layout.setVisibility(View.GONE);
                            // The white and colorPrimary arguments are passed to TemplateView's
                            // styling overload and override the default template styles.
                            v.setStyles(styles, Color.WHITE, activity.getColor(R.color.colorPrimary));
                            v.setNativeAd(currentNativeAd);
                        } else {
                            currentNativeAd.destroy();
                        }
                    } catch (Exception ignored) {
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        super.onAdFailedToLoad(adError);
                        v.setVisibility(View.GONE);
                        layout.setVisibility(View.VISIBLE);

                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        // Methods in the NativeAdOptions.Builder class can be
                        // used here to specify individual options settings.
                        .setRequestCustomMuteThisAd(true)
                        .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                        .build())
                .build();
        adLoader.loadAd(setAdRequest());
    }


    //INTERSTITIAL
    public void buildInterstitialAd(final String interstitialID, final boolean availableBuildOneMore) {
        // Loading is asynchronous; until onAdLoaded runs, mInterstitialAdMob stays null and
        // showInterstitial just runs the close callback or starts the intent.
        InterstitialAd.load(activity.getApplicationContext(), interstitialID, setAdRequest(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAdMob = interstitialAd;
                        // Attached once per loaded ad, but it reads this.onAdClosed only when it
                        // fires, so it reports to the caller that last showed the ad.
                        mInterstitialAdMob.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Clearing the field stops the same ad from being shown twice;
                                // with availableBuildOneMore the next ad loads right away, and
                                // passing true again keeps preloading after every dismissal.
                                mInterstitialAdMob = null;
                                if (onAdClosed != null) onAdClosed.onAdClosed();
                                if (availableBuildOneMore) {
                                    buildInterstitialAd(interstitialID, true);
                                }
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Unlike a dismissal, no new load starts here, so a later show
                                // finds nothing loaded until buildInterstitialAd runs again.
                                mInterstitialAdMob = null;
                                if (onAdClosed != null) onAdClosed.onAdClosed();
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // A failed load leaves nothing to show, and no retry is made.
                        mInterstitialAdMob = null;
                    }
                });
    }

    /**
     * Caps the global SDK configuration at the mature-audience content rating before each request,
     * then returns a plain request.
     */
    private AdRequest setAdRequest() {
        RequestConfiguration requestConfiguration = MobileAds.getRequestConfiguration()
                .toBuilder()
                .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA)
                .build();
        MobileAds.setRequestConfiguration(requestConfiguration);
        return new AdRequest.Builder().build();
    }

    public void showInterstitial(View linkedView, OnAdClosed onAdClosed) {
        // Without a loaded ad the callback runs at once, so the caller's next step does not wait
        // on the network.
        if (mInterstitialAdMob != null) {
            try {
                // Blocks taps on linkedView while the dialog is up, so another tap cannot start a
                // second show.
                if (linkedView != null)
                    linkedView.setClickable(false);
                // DialogAd shows itself and starts its timer in its constructor; the finish
                // handler is set straight afterwards, before the timer fires.
                dialogAd = new DialogAd(activity);
                dialogAd.setOnDialogAdFinish(() -> {
                    dialogAd.dismiss();
                    dialogAd = null;
                    // If the activity finished during the wait, the ad is not shown and onAdClosed
                    // is never called.
                    if (!activity.isFinishing()) {
                        if (linkedView != null)
                            linkedView.setClickable(true);
                        // Stored just before show so the full-screen callback from
                        // buildInterstitialAd reports to this caller.
                        this.onAdClosed = onAdClosed;
                        // Checked again because a load callback may have cleared the ad while the
                        // dialog was waiting.
                        if (mInterstitialAdMob != null)
                            mInterstitialAdMob.show(activity);
                    }
                });
            } catch (Exception ignore) {
                // If the dialog step throws, the ad is shown straight away without the delay.
                this.onAdClosed = onAdClosed;
                if (mInterstitialAdMob != null)
                    mInterstitialAdMob.show(activity);
            }
        } else {
            onAdClosed.onAdClosed();
        }
    }

    /**
     * The next activity is started before the ad is shown, so the ad appears over the new screen.
     * linkedView is clickable again once the dialog closes.
     */
    public void showInterstitial(View linkedView, Intent intent, boolean finish) {
        if (mInterstitialAdMob != null) {
            try {
                if (linkedView != null)
                    linkedView.setClickable(false);
                dialogAd = new DialogAd(activity);
                dialogAd.setOnDialogAdFinish(() -> {
                    dialogAd.dismiss();
                    dialogAd = null;
                    if (!activity.isFinishing()) {
                        if (linkedView != null)
                            linkedView.setClickable(true);
                        startActivity(intent, finish);
                        // Clearing onAdClosed stops the callback from an earlier showInterstitial
                        // call from firing when this ad closes.
                        this.onAdClosed = null;
                        if (mInterstitialAdMob != null)
                            mInterstitialAdMob.show(activity);
                    }
                });
            } catch (Exception ignore) {
                startActivity(intent, finish);
                this.onAdClosed = null;
                if (mInterstitialAdMob != null)
                    mInterstitialAdMob.show(activity);
            }
        } else {
            // With no loaded ad, navigation happens at once.
            startActivity(intent, finish);
        }
    }

    private void startActivity(Intent intent, boolean finish) {
        // A null intent skips starting a screen, so with finish true this only closes the current
        // activity.
        if (intent != null)
            activity.startActivity(intent);
        if (finish)
            activity.finish();
    }


    //HELPER
    private void displayBannerAd() {
        try {
            if (adView != null) {
                // An AdView can only have one parent, so it is detached from any earlier container
                // before being added here.
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                shimmerLayout(true);
                layoutAd.removeAllViews();
                layoutAd.addView(adView);
                layoutAd.invalidate();
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Nothing in this class calls it, so releasing the banner is left to whoever owns this
     * manager.
     */
    public void destroyBannerAd() {
        if (adView != null) {
            adView.destroy();
        }
    }

    private void shimmerLayout(boolean b) {
        // true reveals the loaded banner and hides the shimmer, false does the reverse; both
        // fields must already be set by buildBannerAd.
        if (b) {
            shimmerAd.setVisibility(View.GONE);
            layoutAd.setVisibility(View.VISIBLE);
        } else {
            shimmerAd.setVisibility(View.VISIBLE);
            layoutAd.setVisibility(View.GONE);
        }
    }

    private void logAd(String s) {
        Log.d("motya", s);
    }
}
