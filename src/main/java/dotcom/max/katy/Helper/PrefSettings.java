/*
 * Wraps the private "settings" SharedPreferences file. setSettings copies a whole reply in one
 * batch, the getters read single keys back, and the policy flag is kept beside them. Every
 * instance opens the same file, so values written through one are seen through any other. Each
 * getter returns a default when nothing is stored: the empty string for text keys, 0 for
 * interval_click and false for the policy.
 */
package dotcom.max.katy.Helper;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

/**
 * Settings from the online reply and the privacy choice, kept in SharedPreferences. Each key of
 * the reply is stored under its own name; a missing key reads as "" or 0.
 */
public class PrefSettings {
    private static final String PREFS_NAME = "settings";
    /**
     * Not in either key list, so setSettings never overwrites the stored privacy choice.
     */
    private static final String ACCEPT_POLICY = "accept_policy";
    /**
     * Read as ints; optInt converts a numeric string such as "3", and anything that is not a
     * number stores 0.
     */
    private static final String[] INT_KEYS = {"interval_click", "version_code"};
    /**
     * Read as strings. Only these names are copied from a reply, so a new setting needs its key
     * added here and a getter below.
     */
    private static final String[] STRING_KEYS = {"banner_network", "interstitial_network",
            "native_network", "open_ad_network", "admob_banner", "admob_interstitial", "admob_native",
            "admob_open_ad", "facebook_banner", "facebook_interstitial", "facebook_native",
            "applovin_banner", "applovin_interstitial", "applovin_native", "unity_game_id",
            "unity_banner", "unity_interstitial", "ironsource_key", "update_link"};

    private final SharedPreferences preferences;

    public PrefSettings(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores a settings reply; every known key is written, so a key the reply lacks is cleared.
     */
    public void setSettings(JSONObject settings) {
        SharedPreferences.Editor editor = preferences.edit();
        for (String key : INT_KEYS) {
            editor.putInt(key, settings.optInt(key, 0));
        }
        for (String key : STRING_KEYS) {
            // optString turns a non-string value, such as a number, into its text.
            editor.putString(key, settings.optString(key, ""));
        }
        // apply updates the in-memory values at once and writes the file in the background, so a
        // getter called next already sees them.
        editor.apply();
    }

    public boolean isAcceptPolicy() {
        return preferences.getBoolean(ACCEPT_POLICY, false);
    }

    public void setAcceptPolicy(boolean accept) {
        preferences.edit().putBoolean(ACCEPT_POLICY, accept).apply();
    }

    public String getBannerNetwork() {
        return getString("banner_network");
    }

    public String getInterstitialNetwork() {
        return getString("interstitial_network");
    }

    public String getNativeNetwork() {
        return getString("native_network");
    }

    public String getOpenAdNetwork() {
        return getString("open_ad_network");
    }

    public int getIntervalClick() {
        return preferences.getInt("interval_click", 0);
    }

    public String getAdMobBanner() {
        return getString("admob_banner");
    }

    public String getAdMobInterstitial() {
        return getString("admob_interstitial");
    }

    public String getAdMobNative() {
        return getString("admob_native");
    }

    public String getAdMobOpenAd() {
        return getString("admob_open_ad");
    }

    public String getFacebookBanner() {
        return getString("facebook_banner");
    }

    public String getFacebookInterstitial() {
        return getString("facebook_interstitial");
    }

    public String getFacebookNative() {
        return getString("facebook_native");
    }

    public String getApplovinBanner() {
        return getString("applovin_banner");
    }

    public String getApplovinInterstitial() {
        return getString("applovin_interstitial");
    }

    public String getApplovinNative() {
        return getString("applovin_native");
    }

    public String getUnityGameID() {
        return getString("unity_game_id");
    }

    public String getUnityBanner() {
        return getString("unity_banner");
    }

    public String getUnityInterstitial() {
        return getString("unity_interstitial");
    }

    public String getIronSourceKey() {
        return getString("ironsource_key");
    }

    private String getString(String key) {
        return preferences.getString(key, "");
    }
}
