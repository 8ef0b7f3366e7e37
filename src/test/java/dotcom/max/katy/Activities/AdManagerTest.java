/*
 * Checks interstitial pacing with Robolectric. Each test stores settings for the admob
 * interstitial with a given interval_click, builds the interstitial on a new activity and calls
 * showInterstitial repeatedly, counting how often the close callback runs. setUp resets the static
 * tap counter because, as a static field, it outlives each AdManager and each test.
 */
package dotcom.max.katy.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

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

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    /**
     * Close-callback count; JUnit builds a new test instance per test, so it starts at 0 each
     * time.
     */
    private int closed;

    @Before
    public void setUp() {
        AdManager.counterAdServing = 0;
    }

    @Test
    public void interstitialShowsOnEveryThirdTapOnly() throws Exception {
        AdManager adManager = adManager(3);
        for (int tap = 1; tap <= 6; tap++) {
            adManager.showInterstitial(null, () -> closed++);
            if (tap % 3 == 0) {
                // On a third tap the callback is expected only after the 2 s dialog: at tap 3,
                // closed is still 2 until the looper is idled.
                assertEquals(tap - 1, closed);
                assertTrue(ShadowDialog.getLatestDialog() instanceof DialogAd);
                idle(Duration.ofSeconds(2));
            }
            assertEquals(tap, closed);
        }
        // Six taps at interval 3 give ads at taps 3 and 6 only.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void intervalZeroNeverShowsAnAd() throws Exception {
        AdManager adManager = adManager(0);
        for (int tap = 1; tap <= 5; tap++) {
            adManager.showInterstitial(null, () -> closed++);
            assertEquals(tap, closed);
        }
        idle(Duration.ofSeconds(2));
        assertEquals(0, ShadowDialog.getShownDialogs().size());
    }

    private static AdManager adManager(int intervalClick) throws Exception {
        new PrefSettings(RuntimeEnvironment.getApplication()).setSettings(new JSONObject()
                .put("interstitial_network", "admob").put("interval_click", intervalClick));
        AdManager adManager = new AdManager(Robolectric.buildActivity(Activity.class).setup().get());
        adManager.buildInterstitial(true);
        // Runs whatever the build posted to the main looper before the taps start.
        idle(Duration.ZERO);
        return adManager;
    }

    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }
}
