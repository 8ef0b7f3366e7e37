/*
 * Callback UnityManager runs after an interstitial completes, fails to show, or was not loaded.
 */
package dotcom.max.katy.AdManager.InterfaceAd;

public interface OnAdClosed {

    void onAdClosed();

}
