/*
 * Builds the settings screen and checks its app name and version labels. It then taps each row and
 * checks the intent that row starts: store page, share, more apps, email and privacy policy. click
 * returns the intent Robolectric recorded for the tap, and the back button finally finishes the
 * screen.
 */
package dotcom.max.katy.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import dotcom.max.katy.GFX;
import dotcom.max.katy.R;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {

    @Test
    public void showsVersionAndEachRowStartsItsIntent() {
        ActivitySettings settings = Robolectric.buildActivity(ActivitySettings.class).setup().get();
        assertEquals("Celebrity Fake Call", ((TextView) settings.findViewById(R.id.app_name)).getText().toString());
        // The version name follows a fixed "Version : " prefix.
        assertEquals("Version : 8.0", ((TextView) settings.findViewById(R.id.version_name)).getText().toString());

        assertEquals("market://details?id=dotcom.max.katy", click(settings, R.id.about_rate).getDataString());
        assertEquals(Intent.ACTION_SEND, click(settings, R.id.about_share).getAction());
        assertEquals("market://search?q=pub:" + GFX.DEVELOPER_STORE_NAME,
                click(settings, R.id.about_moreapps).getDataString());
        Intent contact = click(settings, R.id.about_contact);
        // Contact uses ACTION_SENDTO with a mailto URI built from the address in GFX.
        assertEquals(Intent.ACTION_SENDTO, contact.getAction());
        assertEquals("mailto:" + GFX.CONTACT_EMAIL, contact.getDataString());
        assertEquals(GFX.PRIVACY_POLICY, click(settings, R.id.about_privacy).getDataString());

        settings.findViewById(R.id.back).performClick();
        assertTrue(settings.isFinishing());
    }

    /**
     * Returns the next intent started after the tap, or null if the row starts none; a null here
     * would throw in the caller's getDataString.
     */
    private static Intent click(ActivitySettings settings, int row) {
        settings.findViewById(row).performClick();
        return shadowOf(settings).getNextStartedActivity();
    }
}
