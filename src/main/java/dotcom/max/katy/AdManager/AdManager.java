/*
 * Routes banner, native and interstitial requests to one of several ad-network managers, picked
 * separately for each format by comparing the stored network name with the lowercase keys below,
 * ignoring case. The constructor reads the click interval and builds the managers once, so later
 * build and show calls only dispatch. When no key matches, banner and native calls hide their
 * container view, and an interstitial show runs the close callback at once so the caller's flow
 * continues. showInterstitial only attempts a real ad every clickCount calls, counted in a static
 * field shared by all instances.
 */
package dotcom.max.katy.AdManager;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import dotcom.max.katy.AdManager.AdNetwork.AdMobManager;
import dotcom.max.katy.AdManager.AdNetwork.ApplovinManager;
import dotcom.max.katy.AdManager.AdNetwork.FacebookManager;
import dotcom.max.katy.AdManager.AdNetwork.IronManager;
import dotcom.max.katy.AdManager.AdNetwork.UnityManager;
import dotcom.max.katy.AdManager.InterfaceAd.OnAdClosed;
import dotcom.max.katy.AdManager.NativeTemplates.TemplateView;
import dotcom.max.katy.Helper.PrefSettings;
import dotcom.max.katy.R;

@SuppressWarnings("ALL")
public class AdManager {
    /**
     * Static, so the count carries across every AdManager and screen; it is reset to 0 each time
     * an interstitial is attempted, which keeps it from growing without bound.
     */
    public static int counterAdServing = 0;
    private final Activity activity;
    private final String ADMOB = "admob";
    private final String FACEBOOK = "facebook";
    private final String APPLOVIN = "applovin";
    private final String IRONSOURCE = "ironsource";
    private final String UNITYADS = "unity";
    /**
     * Number of showInterstitial calls per attempted ad, read once in the constructor; 0 turns
     * interstitials off for this instance.
     */
    private final int clickCount;
    private final PrefSettings prefSettings;
    private AdMobManager adMobManager;
    private FacebookManager facebookManager;
    private ApplovinManager applovinManager;
    private IronManager ironManager;
    private UnityManager unityManager;

    public AdManager(Activity activity) {
        this.activity = activity;
        prefSettings = new PrefSettings(activity.getApplicationContext());
        clickCount = prefSettings.getIntervalClick();
        initializeNetwork();
    }

    private void initializeNetwork() {
        adMobManager = new AdMobManager(activity);
        facebookManager = new FacebookManager(activity);
        applovinManager = new ApplovinManager(activity);
        ironManager = new IronManager(activity, prefSettings.getIronSourceKey());
        // unityManager is only created when unity is the banner or interstitial choice, so it
        // stays null otherwise; it is only reached by branches that test those same settings.
        if (isBannerNetwork(UNITYADS) || isInterstitialNetwork(UNITYADS)) {
            unityManager = new UnityManager(activity, prefSettings.getUnityGameID());
        }
    }

    //BANNER
    public void buildBanner() {
        // The stored name can equal at most one key, so at most one branch runs; an unknown name
        // falls through to hiding the banner container.
        if (isBannerNetwork(ADMOB)) {
            adMobManager.buildBannerAd(prefSettings.getAdMobBanner());
        } else if (isBannerNetwork(FACEBOOK)) {
            facebookManager.buildBannerFacebook(prefSettings.getFacebookBanner());
        } else if (isBannerNetwork(APPLOVIN)) {
            applovinManager.buildBannerMAX(prefSettings.getApplovinBanner());
        } else if (isBannerNetwork(UNITYADS)) {
            unityManager.buildBannerUnity(prefSettings.getUnityBanner());
        } else if (isBannerNetwork(IRONSOURCE)) {
            ironManager.buildBannerIron();
        } else {
            activity.findViewById(R.id.bannerBody).setVisibility(View.GONE);
        }
    }

    //NATIVE
    public void buildNative() {
        // No native builder is called for the unity and ironsource keys, so choosing either hides
        // the native container exactly like an unknown name.
        if (isNativeNetwork(ADMOB)) {
            adMobManager.buildNativeAd(prefSettings.getAdMobNative());
        } else if (isNativeNetwork(FACEBOOK)) {
            facebookManager.buildNativeFacebook(prefSettings.getFacebookNative());
        } else if (isNativeNetwork(APPLOVIN)) {
            applovinManager.buildNativeAd(prefSettings.getApplovinNative());
        } else if (isNativeNetwork(UNITYADS)) {
            activity.findViewById(R.id.bodyNative).setVisibility(View.GONE);
        } else if (isNativeNetwork(IRONSOURCE)) {
            activity.findViewById(R.id.bodyNative).setVisibility(View.GONE);
        } else {
            activity.findViewById(R.id.bodyNative).setVisibility(View.GONE);
        }
    }

    /**
     * Same dispatch as buildNative(), but every native view is looked up inside v instead of the
     * activity's content.
     */
    public void buildNative(View v) {
        if (isNativeNetwork(ADMOB)) {
            adMobManager.buildNativeAd(v, prefSettings.getAdMobNative());
        } else if (isNativeNetwork(FACEBOOK)) {
            facebookManager.buildNativeFacebook(v, prefSettings.getFacebookNative());
        } else if (isNativeNetwork(APPLOVIN)) {
            applovinManager.buildNativeAd(v, prefSettings.getApplovinNative());
        } else if (isNativeNetwork(UNITYADS)) {
            v.findViewById(R.id.bodyNative).setVisibility(View.GONE);
        } else if (isNativeNetwork(IRONSOURCE)) {
            v.findViewById(R.id.bodyNative).setVisibility(View.GONE);
        } else {
            v.findViewById(R.id.bodyNative).setVisibility(View.GONE);
        }

    }

    /**
     * For list rows: the admob manager renders into the TemplateView, the facebook and applovin
     * managers into the FrameLayout, and adLayout is the placeholder they toggle; any other choice
     * only hides shimmerAdLayout.
     */
    public void buildNativeRecyclerview(TemplateView nativeView, FrameLayout nativeView2, RelativeLayout adLayout, RelativeLayout shimmerAdLayout) {
        if (isNativeNetwork(ADMOB)) {
            adMobManager.buildNativeAdItemViews(prefSettings.getAdMobNative(), nativeView, adLayout);
        } else if (isNativeNetwork(FACEBOOK)) {
            facebookManager.buildNativeFacebookItemViews(prefSettings.getFacebookNative(), nativeView2, adLayout);
        } else if (isNativeNetwork(APPLOVIN)) {
            applovinManager.buildNativeAdItemViews(prefSettings.getApplovinNative(), nativeView2, adLayout);
        } else if (isNativeNetwork(UNITYADS)) {
            shimmerAdLayout.setVisibility(View.GONE);
        } else if (isNativeNetwork(IRONSOURCE)) {
            shimmerAdLayout.setVisibility(View.GONE);
        } else {
            // In the unmatched case any exception from hiding the placeholder is swallowed.
            try {
                shimmerAdLayout.setVisibility(View.GONE);
            } catch (Exception ignore) {
            }
        }
    }

    //INTERSTITIAL
    public void buildInterstitial(boolean isRecurring) {
        // Preloads an interstitial for a later showInterstitial call; isRecurring reaches only the
        // admob and facebook managers, the applovin and ironsource calls pass true, and the unity
        // call takes no such flag.
        if (isInterstitialNetwork(ADMOB)) {
            adMobManager.buildInterstitialAd(prefSettings.getAdMobInterstitial(), isRecurring);
        } else if (isInterstitialNetwork(FACEBOOK)) {
            facebookManager.buildInterstitialFacebook(prefSettings.getFacebookInterstitial(), isRecurring);
        } else if (isInterstitialNetwork(APPLOVIN)) {
            applovinManager.buildInterstitialMAX(prefSettings.getApplovinInterstitial(), true);
        } else if (isInterstitialNetwork(UNITYADS)) {
            unityManager.buildInterstitialUnity(prefSettings.getUnityInterstitial());
        } else if (isInterstitialNetwork(IRONSOURCE)) {
            ironManager.buildInterstitialIron(true);
        }
    }

    public void showInterstitial(View v, OnAdClosed onAdClosed) {
        // A zero interval skips ads entirely and also keeps the modulo below from dividing by
        // zero.
        if (clickCount != 0) {
            counterAdServing++;
            // With clickCount 3: calls 1 and 2 run onAdClosed straight away, call 3 raises the
            // counter to 3, 3 % 3 == 0, so it resets to 0 and an ad is attempted; with clickCount
            // 1 every call attempts one.
            if (counterAdServing % clickCount == 0) {
                counterAdServing = 0;
                showInterstitialAdSwitch(v, onAdClosed);
            } else {
                onAdClosed.onAdClosed();
            }
        } else {
            onAdClosed.onAdClosed();
        }
    }

    /**
     * Each branch hands onAdClosed to the chosen manager, which runs it once the ad is done; the
     * admob one runs it at once when nothing is loaded, and an unknown name runs it here.
     */
    private void showInterstitialAdSwitch(View v, OnAdClosed onAdClosed) {
        if (isInterstitialNetwork(ADMOB)) {
            adMobManager.showInterstitial(v, onAdClosed);
        } else if (isInterstitialNetwork(FACEBOOK)) {
            facebookManager.showInterstitial(v, onAdClosed);
        } else if (isInterstitialNetwork(APPLOVIN)) {
            applovinManager.showInterstitial(v, onAdClosed);
        } else if (isInterstitialNetwork(UNITYADS)) {
            unityManager.showInterstitial(v, prefSettings.getUnityInterstitial(), onAdClosed);
        } else if (isInterstitialNetwork(IRONSOURCE)) {
            ironManager.showInterstitial(v, onAdClosed);
        } else {
            onAdClosed.onAdClosed();
        }
    }

    //HELPER

    private boolean isBannerNetwork(String networkName) {
        // Case is ignored, so "AdMob" and "admob" pick the same network; the getter is called on
        // every check, not cached.
        return prefSettings.getBannerNetwork().equalsIgnoreCase(networkName);
    }

    private boolean isInterstitialNetwork(String networkName) {
        return prefSettings.getInterstitialNetwork().equalsIgnoreCase(networkName);
    }

    private boolean isNativeNetwork(String networkName) {
        return prefSettings.getNativeNetwork().equalsIgnoreCase(networkName);
    }

    private void adLogs(String message) {
        Log.d("motya", message);
    }
}
