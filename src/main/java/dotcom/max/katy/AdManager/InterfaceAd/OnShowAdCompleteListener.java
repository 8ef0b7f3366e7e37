/*
 * Single no-argument callback signalling that showing an ad has completed.
 */
package dotcom.max.katy.AdManager.InterfaceAd;

public interface OnShowAdCompleteListener {

    void onShowAdComplete();
}
