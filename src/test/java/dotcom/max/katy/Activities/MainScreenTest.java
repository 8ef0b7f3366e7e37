/*
 * Tests the home screen with banner and interstitial set to admob and an ad on every third counted
 * tap. setUp resets the static AdManager tap counter and writes the settings before any launch,
 * because both outlive one activity. The first test walks the privacy dialog: denying finishes the
 * screen, while accepting stores consent, asks for the camera and loads the banner, and a later
 * launch shows no dialog. The second test starts with consent given and the camera granted, then
 * checks each card, the share, rate and more rows, the back-press rate prompt and the permission
 * toasts.
 */
package dotcom.max.katy.Activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import dotcom.max.katy.AdManager.AdManager;
import dotcom.max.katy.AdManager.DialogAd;
import dotcom.max.katy.GFX;
import dotcom.max.katy.Helper.PrefSettings;
import dotcom.max.katy.R;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void setUp() throws Exception {
        // counterAdServing is static and survives between tests; without this reset, the ad would
        // fall on a different tap.
        AdManager.counterAdServing = 0;
        // JSONObject accepts unquoted keys and values, so this lenient text parses. interval_click
        // 3 sets the tap that shows the ad.
        new PrefSettings(RuntimeEnvironment.getApplication()).setSettings(new JSONObject(
                "{banner_network:admob, interstitial_network:admob, interval_click:3}"));
    }

    @Test
    public void privacyDialogGatesPermissionAndAds() {
        // This instance is the one to be denied; denying finishes it, so a second launch follows.
        ActivityMain denied = launch();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        privacy.findViewById(R.id.privacy_link).performClick();
        // The link row opens the privacy policy address from GFX.
        assertEquals(GFX.PRIVACY_POLICY, nextStarted(denied).getDataString());
        privacy.findViewById(R.id.privacy_denied).performClick();
        assertTrue(denied.isFinishing());

        ActivityMain main = launch();
        privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        // No permission is requested while the dialog is still unanswered.
        assertNull(shadowOf(main).getLastRequestedPermission());
        privacy.findViewById(R.id.privacy_accept).performClick();
        assertTrue(new PrefSettings(main).isAcceptPolicy());
        assertArrayEquals(new String[]{Manifest.permission.CAMERA},
                shadowOf(main).getLastRequestedPermission().requestedPermissions);
        // Runs the tasks posted by accept, so the banner is attached before the checks.
        idle(Duration.ZERO);
        RelativeLayout adView = main.findViewById(R.id.adView);
        // The banner is an AdView added as the first child of the adView container, and its
        // shimmer is hidden.
        assertTrue(adView.getChildAt(0) instanceof AdView);
        assertEquals(View.VISIBLE, adView.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.shimmerBanner).getVisibility());

        // Once consent is stored, a further launch must show no new dialog, so the count of shown
        // dialogs stays the same.
        int shown = ShadowDialog.getShownDialogs().size();
        launch();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void cardsOpenTheirScreensWithAdOnEveryThirdTap() {
        // 1st and 2nd counted taps open at once, the 3rd after the 2 s ad dialog and the interstitial.
        new PrefSettings(RuntimeEnvironment.getApplication()).setAcceptPolicy(true);
        // Consent and the camera are granted up front, so neither the privacy dialog nor a
        // permission request appears.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActivityMain main = launch();
        assertNull(ShadowDialog.getLatestDialog());
        // Each tap must start its screen at once; tap reads the next started intent, so an extra
        // or missing start fails the check.
        tap(main, R.id.calling, ActivityWaitCall.class);
        tap(main, R.id.contact, ActivityContact.class);
        tap(main, R.id.setting, ActivitySettings.class);
        tap(main, R.id.chat, ActivityChat.class);
        tap(main, R.id.video, ActivityWaitVideo.class);

        // The random card is the tap that hits the interval: a DialogAd shows and nothing starts
        // until 2 s have passed.
        main.findViewById(R.id.random).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogAd);
        assertNull(nextStarted(main));
        idle(Duration.ofSeconds(2));
        assertEquals(ActivityCounter.class.getName(), nextStarted(main).getComponent().getClassName());

        main.findViewById(R.id.shareit).performClick();
        assertEquals(Intent.ACTION_SEND, nextStarted(main).getAction());
        main.findViewById(R.id.rateus).performClick();
        // The rate row opens the store page for the package id.
        assertEquals("market://details?id=dotcom.max.katy", nextStarted(main).getDataString());
        main.findViewById(R.id.more).performClick();
        assertEquals("market://search?q=pub:" + GFX.DEVELOPER_STORE_NAME, nextStarted(main).getDataString());

        // Back shows a rate prompt instead of leaving; its positive button opens the same store
        // page once the looper runs.
        main.getOnBackPressedDispatcher().onBackPressed();
        AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
        rate.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(Duration.ZERO);
        assertEquals("market://details?id=dotcom.max.katy", nextStarted(main).getDataString());

        String[] camera = {Manifest.permission.CAMERA};
        // Calls the result callback directly with request code 100, without a system dialog, to
        // check the toast for each grant result.
        main.onRequestPermissionsResult(100, camera, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("Permission Granted", ShadowToast.getTextOfLatestToast());
        main.onRequestPermissionsResult(100, camera, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Op's..Permission Denied", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Builds and resumes ActivityMain, then runs due tasks so that dialogs and ads posted during
     * startup appear before the asserts.
     */
    private static ActivityMain launch() {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        idle(Duration.ZERO);
        return main;
    }

    private static void tap(ActivityMain main, int card, Class<?> screen) {
        main.findViewById(card).performClick();
        assertEquals(screen.getName(), nextStarted(main).getComponent().getClassName());
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call sees the next start, or
     * null when none is pending.
     */
    private static Intent nextStarted(ActivityMain main) {
        return shadowOf(main).getNextStartedActivity();
    }

    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }
}
