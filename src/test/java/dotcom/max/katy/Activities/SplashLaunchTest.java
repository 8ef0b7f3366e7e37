/*
 * Launches the splash screen the way the home screen does and points it, through GFX.ONLINE_LINK,
 * at a local SettingsServer that answers with a chosen status and body. Each test serves a reply
 * and launches, then polls the main looper until the splash finishes and reads which screen it
 * started. A good reply stores the ad settings and opens the main screen. A 500 reply opens the
 * main screen with no settings taken from it. With no server, the retry view shows until a
 * reconnect succeeds, and a higher version_code opens the update prompt.
 */
package dotcom.max.katy.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import dotcom.max.katy.Applications.MyApplication;
import dotcom.max.katy.BuildConfig;
import dotcom.max.katy.GFX;
import dotcom.max.katy.Helper.PrefSettings;
import dotcom.max.katy.Host;
import dotcom.max.katy.R;
import settingsserver.SettingsServer;

/**
 * The launcher, as the manifest starts it, against the settings stand-in on 127.0.0.1.
 * Also the start command of the README (launchReachesMainScreen).
 */
@RunWith(RobolectricTestRunner.class)
public class SplashLaunchTest {
    /**
     * Captured when the class loads, before any test overwrites the static link, so tearDown can
     * restore it.
     */
    private static final String SHIPPED_LINK = GFX.ONLINE_LINK;
    /**
     * Stays null in tests that never call serve; tearDown checks for that.
     */
    private SettingsServer server;

    @After
    public void tearDown() {
        // GFX.ONLINE_LINK is static, so it is restored here to keep a test's server address out of
        // later tests.
        GFX.ONLINE_LINK = SHIPPED_LINK;
        if (server != null) server.stop();
    }

    @Test
    public void launchReachesMainScreen() throws Exception {
        Host.registerMedia();
        // serve must run before launch, so that the splash requests the local link.
        serve(200, SettingsServer.readReply());
        ActivitySplash splash = launch();
        assertEquals(ActivityMain.class.getName(), awaitNextScreen(splash));
        PrefSettings prefSettings = new PrefSettings(splash);
        // These values come from the body of SettingsServer.readReply and show that the reply was
        // stored through PrefSettings.
        assertEquals("admob", prefSettings.getOpenAdNetwork());
        assertEquals(3, prefSettings.getIntervalClick());
        assertEquals("admob-open-ad-unit", prefSettings.getAdMobOpenAd());
        System.out.println("Launched " + splash.getClass().getSimpleName() + " -> ActivityMain");

        // A later launch, with open_ad_network set, first shows the app open ad loaded last time.
        assertNotNull(openAd());
        ActivitySplash again = launch();
        // After the second launch, the field is null again.
        assertNull(openAd());
        assertEquals(ActivityMain.class.getName(), awaitNextScreen(again));
    }

    @Test
    public void failedReplySkipsConsentAndOpensMainScreen() throws Exception {
        // The splash still moves on to ActivityMain, but nothing from the reply is kept as the
        // banner network.
        serve(500, "{}");
        ActivitySplash splash = launch();
        assertEquals(ActivityMain.class.getName(), awaitNextScreen(splash));
        assertEquals("", new PrefSettings(splash).getBannerNetwork());
    }

    @Test
    public void noReplyShowsTryAgainUntilReconnectSucceeds() throws Exception {
        ActivitySplash splash = launch();
        View tryAgain = splash.findViewById(R.id.tryAgain);
        // Polls until the retry view appears; the loading view must be hidden by then.
        Host.idleUntil(() -> tryAgain.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, splash.findViewById(R.id.loading).getVisibility());

        // The server starts only now, so the reconnect tap, which shows loading again, is what
        // reaches it.
        serve(200, SettingsServer.readReply());
        splash.findViewById(R.id.reconnect).performClick();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.loading).getVisibility());
        assertEquals(ActivityMain.class.getName(), awaitNextScreen(splash));
    }

    @Test
    public void newerVersionOpensUpdatePrompt() throws Exception {
        JSONObject reply = new JSONObject(SettingsServer.readReply());
        // A version_code one above the build's own takes the update path; update_link is the URL
        // the prompt must open.
        reply.put("version_code", BuildConfig.VERSION_CODE + 1).put("update_link", "https://example.test/update");
        serve(200, reply.toString());
        ActivitySplash splash = launch();
        // The splash finishes after starting ActivityUpdate instead of ActivityMain.
        Host.idleUntil(splash::isFinishing);
        Intent update = shadowOf(splash).getNextStartedActivity();
        assertEquals(ActivityUpdate.class.getName(), update.getComponent().getClassName());

        // The prompt is built from the captured intent, so it receives the update link.
        ActivityUpdate prompt = Robolectric.buildActivity(ActivityUpdate.class, update).setup().get();
        prompt.findViewById(R.id.update).performClick();
        Intent view = shadowOf(prompt).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.test/update", view.getDataString());
        prompt.findViewById(R.id.close).performClick();
        assertTrue(prompt.isFinishing());
    }

    private void serve(int status, String body) throws Exception {
        // Starts a server with a fixed status and body, then points the static link at it; a call
        // after launch affects only later requests.
        server = new SettingsServer(status, body);
        GFX.ONLINE_LINK = server.getLink();
    }

    /** Starts the manifest's launcher activity as the home screen does. */
    private static ActivitySplash launch() {
        Application app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage resolves the manifest's launcher entry; the assert fails
        // unless that entry is ActivitySplash.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        assertEquals(ActivitySplash.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(ActivitySplash.class, launch).setup().get();
    }

    private static String awaitNextScreen(ActivitySplash splash) {
        // Waits for up to ten seconds until the splash finishes, then returns the class name of
        // the screen it started.
        Host.idleUntil(splash::isFinishing);
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    private static Object openAd() throws Exception {
        // Reads appOpenAd from the running application by reflection; setAccessible lets the read
        // pass Java access checks.
        Field field = MyApplication.class.getDeclaredField("appOpenAd");
        field.setAccessible(true);
        return field.get(RuntimeEnvironment.getApplication());
    }
}
