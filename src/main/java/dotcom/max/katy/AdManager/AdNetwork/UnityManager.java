/*
 * Wraps the Unity Ads SDK for one activity. The constructor starts the SDK only if it is not yet
 * initialized. buildBannerUnity loads a banner into the adView container and swaps it in for the
 * shimmer placeholder. buildInterstitialUnity preloads an interstitial, and isUnityAdsAdLoaded
 * records whether one is ready. Both showInterstitial overloads check that flag, run a DialogAd
 * first and then call showUnityAds, whose listener fires the shared onAdClosed callback on failure
 * or completion and reloads the same placement after a completed show.
 */
package dotcom.max.katy.AdManager.AdNetwork;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import dotcom.max.katy.AdManager.DialogAd;
import dotcom.max.katy.AdManager.InterfaceAd.OnAdClosed;
import dotcom.max.katy.R;

public class UnityManager {

    private final Activity activity;
    /**
     * Set to true only by the load callback, and set back to false on load failure, show failure
     * and show completion; both show paths read it to decide whether an ad is available.
     */
    private boolean isUnityAdsAdLoaded = false;
    private BannerView unityBanner;
    private RelativeLayout layoutAd, shimmerAd;
    private DialogAd dialogAd;

    /**
     * Written just before each showUnityAds call and read by its listener; the Intent overload
     * sets it to null so that a callback left from an earlier show does not fire.
     */
    private OnAdClosed onAdClosed;

    public UnityManager(Activity activity, String gameId) {
        this.activity = activity;

        // The check keeps extra managers from initializing the SDK again; the third argument turns
        // test mode off.
        if (!UnityAds.isInitialized()) {
            UnityAds.initialize(activity.getApplicationContext(), gameId, false, new IUnityAdsInitializationListener() {
                @Override
                public void onInitializationComplete() {
                    // UnityAds Initialisée avec succès
                }

                @Override
                public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String s) {
                    // Erreur d'initialisation
                }
            });
        }
    }

    public void buildBannerUnity(String BannerID) {

        // The activity's layout must contain both ids, because displayBannerUnity and
        // shimmerLayout use these views without null checks.
        layoutAd = activity.findViewById(R.id.adView);
        shimmerAd = activity.findViewById(R.id.shimmerBanner);

        unityBanner = new BannerView(activity, BannerID, UnityBannerSize.getDynamicSize(activity.getApplicationContext()));
        unityBanner.setListener(new BannerView.IListener() {
            @Override
            public void onBannerLoaded(BannerView bannerView) {
                // Exceptions while inserting the banner are swallowed, so a banner that loads but
                // cannot be inserted leaves the views as they were.
                try {
                    displayBannerUnity();
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onBannerClick(BannerView bannerView) {
                // Callback lorsqu'une publicité est cliquée
            }

            @Override
            public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo) {
                // Callback en cas d'échec de chargement de la bannière
                if (unityBanner != null) {
                    unityBanner.destroy();
                }
                // The placeholder comes back and a new banner with the same id is built and
                // loaded, so each failure starts another attempt.
                shimmerLayout(false);
                // Réessayer de charger la publicité
                buildBannerUnity(BannerID);
            }

            @Override
            public void onBannerLeftApplication(BannerView bannerView) {
                // Callback lorsque l'utilisateur quitte l'application depuis la publicité
            }

            @Override
            public void onBannerShown(BannerView bannerView) {
                // Callback lorsque la publicité est affichée
            }
        });
        unityBanner.load();
    }

    public void buildInterstitialUnity(final String ourPlacementId) {
        // The callbacks only set the flag; nothing is shown here, so showInterstitial takes its
        // no-ad branch until onUnityAdsAdLoaded has run.
        UnityAds.load(ourPlacementId, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                // La publicité a été chargée avec succès
                isUnityAdsAdLoaded = true;
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                // Le chargement de la publicité a échoué
                isUnityAdsAdLoaded = false;
            }
        });
    }


    public void showInterstitial(final View view, final String ourPlacementId, OnAdClosed onAdClosed1) {
        // Without a loaded ad the callback runs at once, so the caller's next step is not held up.
        if (isUnityAdsAdLoaded) {
            try {
                if (view != null) view.setClickable(false);
                dialogAd = new DialogAd(activity);
                // The ad is shown only from the dialog's finish callback. If the activity is
                // finishing by then, no ad appears and onAdClosed1 is never called.
                dialogAd.setOnDialogAdFinish(() -> {
                    dialogAd.dismiss();
                    dialogAd = null;
                    if (!activity.isFinishing()) {
                        if (view != null) view.setClickable(true);
                        onAdClosed = onAdClosed1;
                        showUnityAds(ourPlacementId);
                    }
                });

            } catch (Exception e) {
                // If the dialog cannot be built the ad is shown directly, with this call's callback.
                onAdClosed = onAdClosed1;
                showUnityAds(ourPlacementId);
            }
        } else {
            if (onAdClosed1 != null) {
                onAdClosed1.onAdClosed();
            }
        }
    }

    /**
     * Navigation variant: the intent is started, and the activity finished if isFinish is set,
     * before the ad is shown; when no ad is loaded, or an exception is thrown, it only navigates.
     */
    public void showInterstitial(final View view, final String ourPlacementId, final Intent intent, boolean isFinish) {
        try {
            if (isUnityAdsAdLoaded) {
                try {
                    if (view != null) view.setClickable(false);
                    dialogAd = new DialogAd(activity);
                    dialogAd.setOnDialogAdFinish(() -> {
                        dialogAd.dismiss();
                        dialogAd = null;
                        if (!activity.isFinishing()) {
                            if (view != null) view.setClickable(true);
                            startActivity(intent, isFinish);
                            onAdClosed = null;
                            showUnityAds(ourPlacementId);
                        }
                    });
                } catch (Exception e) {
                    startActivity(intent, isFinish);
                    onAdClosed = null;
                    showUnityAds(ourPlacementId);
                }
            } else {
                startActivity(intent, isFinish);
            }
        } catch (Exception e) {
            startActivity(intent, isFinish);
        }
    }

    private void showUnityAds(final String ourPlacementId) {
        // Afficher la publicité
        UnityAdsShowOptions showOptions = new UnityAdsShowOptions();
        UnityAds.show(activity, ourPlacementId, showOptions, new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                // Gérer l'échec de l'affichage de la publicité
                isUnityAdsAdLoaded = false;
                // A failed show clears the flag without reloading, so buildInterstitialUnity must
                // be called again before the next interstitial; the callback still runs so the
                // caller continues.
                if (onAdClosed != null) onAdClosed.onAdClosed();
            }

            @Override
            public void onUnityAdsShowStart(String placementId) {
                // La publicité a commencé à s'afficher
            }

            @Override
            public void onUnityAdsShowClick(String s) {
                // La publicité a été cliquée
            }

            @Override
            public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
                // La publicité a été complètement affichée
                isUnityAdsAdLoaded = false;
                // The reload starts before the callback, so the flag turns true again once the
                // next ad arrives.
                buildInterstitialUnity(ourPlacementId);
                if (onAdClosed != null) onAdClosed.onAdClosed();
            }
        });
    }

    private void startActivity(Intent intent, boolean isFinish) {
        if (intent != null) activity.startActivity(intent);
        if (isFinish) activity.finish();
    }

    private void displayBannerUnity() {
        if (unityBanner != null) {
            // A View can have only one parent, so the banner is detached from any earlier
            // container before addView.
            if (unityBanner.getParent() != null) {
                ((ViewGroup) unityBanner.getParent()).removeView(unityBanner);
            }
            shimmerLayout(true);
            layoutAd.removeAllViews();
            layoutAd.addView(unityBanner);
            layoutAd.invalidate();
        }
    }

    public void destroyBannerAd() {
        if (unityBanner != null) unityBanner.destroy();
    }

    public void cancelDialogAd() {
        if (dialogAd != null && dialogAd.isShowing()) {
            dialogAd.dismiss();
        }
    }

    /**
     * true hides the placeholder and shows the ad container; false reverses this while a failed
     * banner is retried.
     */
    private void shimmerLayout(boolean isShow) {
        if (isShow) {
            shimmerAd.setVisibility(View.GONE);
            layoutAd.setVisibility(View.VISIBLE);
        } else {
            shimmerAd.setVisibility(View.VISIBLE);
            layoutAd.setVisibility(View.GONE);
        }
    }

    public boolean isUnityAdsAdLoaded() {
        return isUnityAdsAdLoaded;
    }

    private void logAd(String logAd) {
        Log.d(UnityManager.class.getName(), logAd);
    }
}
