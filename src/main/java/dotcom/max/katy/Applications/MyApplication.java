/*
 * Keeps at most one AdMob app open ad for the whole process. showAdIfAvailable shows the held ad
 * and reports completion when the ad is dismissed or fails to show, clearing the slot either way.
 * With no ad held, it reports completion at once and starts a load, so the first request never
 * shows an ad and a later one may. isLoadingAd stops a second load from starting while one is in
 * flight.
 */
package dotcom.max.katy.Applications;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import dotcom.max.katy.AdManager.InterfaceAd.OnShowAdCompleteListener;
import dotcom.max.katy.Helper.PrefSettings;

/**
 * Holds the AdMob app open ad between screens: one is shown when loaded, otherwise one is loaded
 * for the next request.
 */
public class MyApplication extends Application {
    private AppOpenAd appOpenAd;
    private boolean isLoadingAd;

    public void showAdIfAvailable(Activity activity, OnShowAdCompleteListener onShowAdCompleteListener) {
        if (appOpenAd == null) {
            // Completion is reported before the load starts, so the caller goes on without waiting
            // for the network.
            onShowAdCompleteListener.onShowAdComplete();
            loadAd();
            return;
        }
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                appOpenAd = null;
                onShowAdCompleteListener.onShowAdComplete();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                appOpenAd = null;
                onShowAdCompleteListener.onShowAdComplete();
            }
        });
        appOpenAd.show(activity);
    }

    private void loadAd() {
        if (isLoadingAd) return;
        isLoadingAd = true;
        // The unit id comes from the stored settings; if none is stored, it is the empty string.
        AppOpenAd.load(this, new PrefSettings(this).getAdMobOpenAd(), new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull AppOpenAd ad) {
                        appOpenAd = ad;
                        isLoadingAd = false;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        isLoadingAd = false;
                    }
                });
    }
}
