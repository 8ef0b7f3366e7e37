package dotcom.max.katy;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The host's part that a device would provide: media info for the app's raw files, and waiting on
 * the main looper for work that other threads post to it.
 */
public final class Host {

    private Host() {
    }

    /** Registers every raw file, so MediaPlayer.create and VideoView can play them. */
    public static void registerMedia() {
        for (Field field : R.raw.class.getFields()) {
            try {
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                        + BuildConfig.APPLICATION_ID + "/" + field.getInt(null)),
                        new ShadowMediaPlayer.MediaInfo(1000, 0));
            } catch (IllegalAccessException e) {
                // Public static fields of R.raw are readable, so this only turns an unexpected
                // failure into a test error.
                throw new AssertionError(e);
            }
        }
    }

    /** Idles the main looper until the condition holds, for at most ten seconds. */
    public static void idleUntil(BooleanSupplier condition) {
        // The deadline is wall-clock time because the awaited work runs on real threads, not on
        // looper time.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                // Each round advances the looper 100 ms, then sleeps 20 ms so other threads can
                // post their results.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
