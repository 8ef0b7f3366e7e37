/*
 * Builds the main and contact screens once per network name stored in settings and checks each
 * slot. For every served name, the banner container should hold one ad view with its shimmer gone,
 * and a chat tap should show the ad dialog, then open the chat after 2 s. An empty name should
 * hide the banner body and let a tap open the chat at once, and one name should leave the native
 * body hidden. setUp resets the shared tap counter, stores the accepted policy and grants the
 * camera permission before any screen is built.
 */
package dotcom.max.katy.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import dotcom.max.katy.AdManager.AdManager;
import dotcom.max.katy.AdManager.DialogAd;
import dotcom.max.katy.Helper.PrefSettings;
import dotcom.max.katy.R;

/** Each network that the settings can name serves the banner, interstitial and native slots. */
@RunWith(RobolectricTestRunner.class)
public class AdNetworksTest {
    @Before
    public void setUp() {
        AdManager.counterAdServing = 0;
        new PrefSettings(RuntimeEnvironment.getApplication()).setAcceptPolicy(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @Test
    public void everyNetworkShowsBannerAndInterstitial() throws Exception {
        for (String network : new String[]{"admob", "facebook", "applovin", "unity", "ironsource"}) {
            useNetwork(network);
            // Built after useNetwork so the screen starts with this network's settings already
            // stored.
            ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
            // Runs work the screen posted to the main looper before the slots are checked.
            idle(Duration.ZERO);
            ViewGroup adView = main.findViewById(R.id.adView);
            // The network name is the assertion message, so a failure shows which network it came
            // from.
            assertEquals(network, View.VISIBLE, adView.getVisibility());
            assertEquals(network, 1, adView.getChildCount());
            assertEquals(network, View.GONE, main.findViewById(R.id.shimmerBanner).getVisibility());

            main.findViewById(R.id.chat).performClick();
            assertTrue(network, ShadowDialog.getLatestDialog() instanceof DialogAd);
            // The chat is expected to open only after the 2 s dialog has passed.
            idle(Duration.ofSeconds(2));
            assertEquals(network, ActivityChat.class.getName(), nextScreen(main));
        }
    }

    @Test
    public void unservedNetworksHideTheirSlots() throws Exception {
        useNetwork("");
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        // Checked without idling: the slot is expected to be hidden as soon as the screen is set
        // up.
        assertEquals(View.GONE, main.findViewById(R.id.bannerBody).getVisibility());
        main.findViewById(R.id.chat).performClick();
        // With no network named, the tap is expected to open the chat directly, with no dialog in
        // between.
        assertEquals(ActivityChat.class.getName(), nextScreen(main));

        useNetwork("unity");
        ActivityContact contact = Robolectric.buildActivity(ActivityContact.class).setup().get();
        assertEquals(View.GONE, contact.findViewById(R.id.bodyNative).getVisibility());
    }

    @Test
    public void applovinNativeFillsTheAdLayout() throws Exception {
        useNetwork("applovin");
        ActivityContact contact = Robolectric.buildActivity(ActivityContact.class).setup().get();
        idle(Duration.ZERO);
        ViewGroup nativeLayout = contact.findViewById(R.id.native_ad_layout);
        assertEquals(View.VISIBLE, nativeLayout.getVisibility());
        assertEquals(1, nativeLayout.getChildCount());
        assertEquals(View.GONE, contact.findViewById(R.id.shimmerNative).getVisibility());
    }

    /** Every slot on one network, an interstitial on every tap. */
    private static void useNetwork(String network) throws Exception {
        // interval_click 1 makes every tap eligible for an interstitial.
        JSONObject settings = new JSONObject().put("interval_click", 1);
        for (String slot : new String[]{"banner_network", "interstitial_network", "native_network"}) {
            settings.put(slot, network);
        }
        for (String unit : new String[]{"admob_banner", "admob_interstitial", "admob_native", "facebook_banner",
                "facebook_interstitial", "facebook_native", "applovin_banner", "applovin_interstitial",
                "applovin_native", "unity_game_id", "unity_banner", "unity_interstitial", "ironsource_key"}) {
            // Each unit id is its key with a fixed suffix, so every key holds a non-empty value.
            settings.put(unit, unit + "-unit");
        }
        new PrefSettings(RuntimeEnvironment.getApplication()).setSettings(settings);
    }

    private static String nextScreen(ActivityMain main) {
        // Takes the next recorded start intent off the shadow's queue, so each call sees a later
        // start.
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }
}
