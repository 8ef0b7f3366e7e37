/*
 * Checks the contacts screen. Tapping the third contact starts the waiting-call screen at position
 * 2, and the native ad slot follows the native_network setting. Each test goes through launch,
 * which writes the ad settings with PrefSettings before building the activity, so they are in
 * place when the screen reads them. The ad tests poll the main looper with Host.idleUntil until
 * the fill shows up, then check that the shimmer placeholder is gone.
 */
package dotcom.max.katy.Activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dotcom.max.katy.Helper.PrefSettings;
import dotcom.max.katy.Host;
import dotcom.max.katy.R;

/**
 * The contacts screen rings the tapped contact, and holds the native ad slot.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactScreenTest {

    @Test
    public void tappingThirdContactRingsThem() throws Exception {
        ActivityContact contacts = launch("");
        contacts.findViewById(R.id.call_contact3).performClick();
        // getNextStartedActivity returns the intent the click started, recorded by Robolectric
        // rather than opened.
        Intent call = shadowOf(contacts).getNextStartedActivity();
        assertEquals(ActivityWaitCall.class.getName(), call.getComponent().getClassName());
        // Positions are zero-based, so call_contact3 maps to 2; the default of -1 would show that
        // the extra is missing.
        assertEquals(2, call.getIntExtra(ActivityWaitCall.extraPosition, -1));

        Host.registerMedia();
        // The ringing screen is built from the captured intent, so the name it shows proves the
        // position came through.
        ActivityWaitCall ringing = Robolectric.buildActivity(ActivityWaitCall.class, call).setup().get();
        assertEquals(ringing.getString(R.string.contact_3_name),
                ((TextView) ringing.findViewById(R.id.name_hero_1)).getText().toString());
    }

    @Test
    public void admobFillsTemplateAndHidesShimmer() throws Exception {
        ActivityContact contacts = launch("admob");
        View template = contacts.findViewById(R.id.native_view);
        Host.idleUntil(() -> template.getVisibility() == View.VISIBLE);
        // The primary text equals the admob_native value written by launch, which shows the admob
        // template was filled.
        assertEquals("admob-native-unit",
                ((TextView) template.findViewById(R.id.primary)).getText().toString());
        assertEquals(View.GONE, contacts.findViewById(R.id.shimmerNative).getVisibility());
    }

    @Test
    public void facebookRendersIntoNativeAdLayout() throws Exception {
        ActivityContact contacts = launch("facebook");
        FrameLayout adLayout = contacts.findViewById(R.id.native_ad_layout);
        // Waits until the ad layout gains a child view, because the facebook path renders into
        // native_ad_layout and not into native_view.
        Host.idleUntil(() -> adLayout.getChildCount() > 0);
        assertEquals(View.VISIBLE, adLayout.getVisibility());
        assertEquals(View.GONE, contacts.findViewById(R.id.shimmerNative).getVisibility());
    }

    @Test
    public void noNativeNetworkHidesSlot() throws Exception {
        ActivityContact contacts = launch("");
        // With an empty network name, the whole bodyNative container is hidden.
        assertEquals(View.GONE, contacts.findViewById(R.id.bodyNative).getVisibility());
    }

    /**
     * Unit ids are the same in every test; only the network name varies. JSONObject.put throws a
     * checked JSONException, hence throws Exception.
     */
    private static ActivityContact launch(String nativeNetwork) throws Exception {
        new PrefSettings(RuntimeEnvironment.getApplication()).setSettings(new JSONObject()
                .put("native_network", nativeNetwork)
                .put("admob_native", "admob-native-unit")
                .put("facebook_native", "facebook-native-unit"));
        // setup() runs the lifecycle through resume, so the screen has read the settings by the
        // time the activity is returned.
        return Robolectric.buildActivity(ActivityContact.class).setup().get();
    }
}
