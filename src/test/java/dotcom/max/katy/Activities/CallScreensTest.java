/*
 * Drives the four call screens under Robolectric and checks what the user sees and hears. It
 * covers each position's picture, name and number, which raw sound is playing, where each button
 * leads, and whether players and the camera are let go. Every MediaPlayer created is captured
 * through the create listener and playing() reads the newest one, so sound checks depend on
 * creation order. Looper time moves only through idle, which is how timers, the 2 s ad dialog and
 * posted work get to run. Before each test the static ad counter is reset and the raw media
 * registered.
 */
package dotcom.max.katy.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import dotcom.max.katy.AdManager.AdManager;
import dotcom.max.katy.AdManager.DialogAd;
import dotcom.max.katy.Helper.PrefSettings;
import dotcom.max.katy.Host;
import dotcom.max.katy.R;

/** The incoming call, call, incoming video and video call screens. */
@RunWith(RobolectricTestRunner.class)
public class CallScreensTest {
    /**
     * Expected display names by contact position, 0 to 5.
     */
    private static final String[] NAMES = {"Ava Marlowe", "Leo Brandt", "Mia Castell", "Noah Fairly",
            "Zoe Kingsley", "Max Delaney"};
    /**
     * Expected picture resource per position, in the same order as NAMES.
     */
    private static final int[] PICTURES = {R.drawable.famous1, R.drawable.famous2, R.drawable.famous3,
            R.drawable.famous4, R.drawable.famous5, R.drawable.famous6};
    /**
     * Shadows of every MediaPlayer created during a test, in creation order, so the last entry is
     * the newest.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() {
        AdManager.counterAdServing = 0;
        Host.registerMedia();
        // The listener adds to this instance's list; JUnit makes a new instance per test, so lists
        // never mix.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    @Test
    public void incomingCallShowsContactRingsAndEnds() {
        // Runs all six positions; each launch builds a new screen, which adds its players to the
        // list.
        for (int i = 0; i < 6; i++) {
            ActivityWaitCall call = launch(ActivityWaitCall.class, ActivityWaitCall.extraPosition, i);
            assertContact(call, R.id.img_hero_1, R.id.name_hero_1, R.id.num_hero_1, i);
            // The ring is expected to play as soon as the screen is set up.
            assertEquals(raw(R.raw.ring), playing());
            call.findViewById(R.id.accept_call).performClick();
            // Accepting is expected to stop the ring before the accepted-call screen starts.
            assertNull(playing());
            Intent accept = shadowOf(call).getNextStartedActivity();
            assertEquals(ActivityAcceptCall.class.getName(), accept.getComponent().getClassName());
            // The -1 default makes a missing extra fail the check instead of matching position 0.
            assertEquals(i, accept.getIntExtra(ActivityAcceptCall.extra2Position, -1));
        }
        ActivityWaitCall call = launch(ActivityWaitCall.class, ActivityWaitCall.extraPosition, 0);
        // Declining and Back are each expected to finish the screen and stop the ring.
        call.findViewById(R.id.call_refus).performClick();
        assertEnded(call);
        call = launch(ActivityWaitCall.class, ActivityWaitCall.extraPosition, 0);
        call.getOnBackPressedDispatcher().onBackPressed();
        assertEnded(call);
    }

    @Test
    public void callRunsTimerAndVoiceThenEndsOnContacts() throws Exception {
        // interval_click 1 so the end-call tap is expected to show the ad dialog first.
        adOnEveryTap();
        ActivityAcceptCall call = launch(ActivityAcceptCall.class, ActivityAcceptCall.extra2Position, 2);
        assertContact(call, R.id.img_hero, R.id.user_name, R.id.user_num, 2);
        // Position 2 is expected to play voice_3, since the voice files count from 1.
        assertEquals(raw(R.raw.voice_3), playing());
        // Robolectric never reports the window as shown, which the Chronometer waits for.
        call.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE);
        // After 3.5 s of looper time the call timer is expected to read 00:03 and the voice to
        // keep playing.
        idle(Duration.ofMillis(3500));
        assertEquals("00:03", text(call, R.id.second_cal));
        assertEquals(raw(R.raw.voice_3), playing());
        call.findViewById(R.id.send_app).performClick();
        // The share button is expected to start a send intent.
        assertEquals(Intent.ACTION_SEND, shadowOf(call).getNextStartedActivity().getAction());
        call.findViewById(R.id.finish_call).performClick();
        assertNull(playing());
        assertAdThen(call, ActivityContact.class);

        call = launch(ActivityAcceptCall.class, ActivityAcceptCall.extra2Position, 0);
        // Add-call is expected to end the call and open contacts at once, with no wait on a
        // dialog.
        call.findViewById(R.id.add_call).performClick();
        assertEnded(call);
        assertEquals(ActivityContact.class.getName(), next(call));
    }

    @Test
    public void incomingVideoRingsShowsFrontCameraAndEnds() throws Exception {
        // No camera: the surface appears and nothing is previewed.
        ActivityWaitVideo video = launch(ActivityWaitVideo.class, null, 0);
        // The video ring is expected before the surface exists.
        assertEquals(raw(R.raw.ring_video), playing());
        showSurface(video.findViewById(R.id.surfaceVideo));
        video.findViewById(R.id.video_refus).performClick();
        assertEnded(video);

        adOnEveryTap();
        // Registers camera 0 as front-facing so the screen has a front camera to open and preview.
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        video = launch(ActivityWaitVideo.class, null, 0);
        showSurface(video.findViewById(R.id.surfaceVideo));
        // Reads the screen's private camera field to check that the preview started once the
        // surface exists.
        assertTrue(shadowOf(camera(video)).isPreviewing());
        video.findViewById(R.id.video_accpt).performClick();
        assertNull(playing());
        assertAdThen(video, ActivityAcceptVideo.class);
    }

    @Test
    public void videoCallPlaysHeroVideoAndEndsOnContacts() {
        Activity call = launch(ActivityAcceptVideo.class, null, 0);
        VideoView video = call.findViewById(R.id.video_play);
        // The video is expected to come from this package's raw hero_video resource.
        assertEquals("android.resource://dotcom.max.katy/" + R.raw.hero_video, shadowOf(video).getVideoURIString());
        call.findViewById(R.id.rela_finish).performClick();
        assertEquals(ActivityContact.class.getName(), next(call));
        assertTrue(call.isFinishing());
    }

    @Test
    public void ringsAndVoiceLoopPauseWhenLeftAndReleaseWhatTheyHold() throws Exception {
        // The three screens that play sound; each is set up, paused, resumed and then taken down
        // fully.
        for (Class<? extends Activity> screen : List.of(ActivityWaitCall.class, ActivityAcceptCall.class,
                ActivityWaitVideo.class)) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
            // 1.5 s lets posted and delayed work run before the players are checked.
            idle(Duration.ofMillis(1500));
            // The player created just before the newest is expected to be released, in END, by
            // now.
            assertEquals(screen.getName(), ShadowMediaPlayer.State.END, players.get(players.size() - 2).getState());
            controller.pause();
            // Pausing is expected to stop the newest player, and resuming is expected to start it
            // again.
            assertNull(screen.getName(), playing());
            controller.resume();
            assertNotNull(screen.getName(), playing());
            controller.pause().stop().destroy();
            // After destroy the newest player is expected to be released too.
            assertEquals(screen.getName(), ShadowMediaPlayer.State.END, players.get(players.size() - 1).getState());
        }

        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        ActivityController<ActivityWaitVideo> video = Robolectric.buildActivity(ActivityWaitVideo.class).setup();
        // Keeps the camera held before the pause, because after resume the field is expected to
        // point to a newly opened one.
        Camera held = camera(video.get());
        video.pause();
        assertTrue(shadowOf(held).isReleased());
        video.resume();
        // Reads the field again after resume: the camera now held is expected to be open.
        assertFalse(shadowOf(camera(video.get())).isReleased());
    }

    private static Camera camera(ActivityWaitVideo video) throws Exception {
        // Read by reflection because mCamera is private to the screen.
        Field camera = ActivityWaitVideo.class.getDeclaredField("mCamera");
        camera.setAccessible(true);
        return (Camera) camera.get(video);
    }

    private static <T extends Activity> T launch(Class<T> screen, String extra, int position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // A null extra name launches with no extra, as the video screens are started here.
        if (extra != null) intent.putExtra(extra, position);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Runs work posted during setup before the test looks at the screen.
        idle(Duration.ZERO);
        return activity;
    }

    private static void adOnEveryTap() throws Exception {
        // org.json accepts unquoted keys and values, so this stores admob with interval 1;
        // setSettings clears every other known key.
        new PrefSettings(RuntimeEnvironment.getApplication()).setSettings(new JSONObject(
                "{interstitial_network:admob, interval_click:1}"));
    }

    /** The 2 s ad dialog, then the interstitial, then the next screen. */
    private static void assertAdThen(Activity screen, Class<?> next) {
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogAd);
        // Nothing is expected to start while the dialog shows.
        assertNull(next(screen));
        idle(Duration.ofSeconds(2));
        assertEquals(next.getName(), next(screen));
        assertTrue(screen.isFinishing());
    }

    private void assertEnded(Activity screen) {
        assertTrue(screen.isFinishing());
        assertNull(playing());
    }

    private static void assertContact(Activity screen, int picture, int name, int number, int position) {
        ImageView image = screen.findViewById(picture);
        assertEquals(PICTURES[position], shadowOf(image.getDrawable()).getCreatedFromResId());
        assertEquals(NAMES[position], text(screen, name));
        // The number is expected to end in the position plus one; for example, position 2 expects
        // the fixed prefix followed by 3.
        assertEquals("+1 555 010" + (position + 1), text(screen, number));
    }

    /** What the device does once the preview surface exists. */
    private static void showSurface(SurfaceView surface) {
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surface).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
            // Reports a fixed 320 by 480 surface size to each callback after creation, in the
            // order the device would.
            callback.surfaceChanged(holder, 0, 320, 480);
        }
    }

    /** The source of the latest player while it plays, else null. */
    private DataSource playing() {
        // Only the newest player is checked, so an older one still playing is not seen.
        ShadowMediaPlayer last = players.get(players.size() - 1);
        return last.getState() == ShadowMediaPlayer.State.STARTED ? last.getDataSource() : null;
    }

    private static DataSource raw(int id) {
        // The source as an android.resource URI of this package and the raw id, compared against
        // the player's data source.
        return DataSource.toDataSource("android.resource://dotcom.max.katy/" + id);
    }

    private static String next(Activity screen) {
        Intent next = shadowOf(screen).getNextStartedActivity();
        // Returns null when nothing has started, which assertAdThen relies on while the dialog
        // shows.
        return next == null ? null : next.getComponent().getClassName();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }
}
