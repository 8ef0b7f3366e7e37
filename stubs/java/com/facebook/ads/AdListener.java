// Stand-in for the real Meta Audience Network SDK class: contacts nothing, used so the app builds and runs here.
package com.facebook.ads;

public interface AdListener {

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
