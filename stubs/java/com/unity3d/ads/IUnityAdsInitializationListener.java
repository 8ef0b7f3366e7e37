// Stand-in for the real Unity Ads SDK class: contacts nothing, used so the app builds and runs here.
package com.unity3d.ads;

public interface IUnityAdsInitializationListener {

    void onInitializationComplete();

    void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message);
}
