/*
 * Tests the countdown screen by advancing the main looper clock by hand. Starting a counter shows
 * mm:ss, and the label ticks down once a second. At zero it starts the waiting-call screen with a
 * random contact and resets its label to the full time in words. A cancel tap mid-count restores
 * the label, and no call follows even after the full time passes.
 */
package dotcom.max.katy.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import dotcom.max.katy.R;

@RunWith(RobolectricTestRunner.class)
public class CounterScreenTest {
    private ActivityCounter counter;

    @Before
    public void setUp() {
        counter = Robolectric.buildActivity(ActivityCounter.class).setup().get();
    }

    private static void pass(int seconds) {
        // Moves the looper clock by whole seconds and runs every task due up to then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void countdownRingsRandomContact() {
        TextView text = counter.findViewById(R.id.counterText1);
        counter.findViewById(R.id.counter_call1).performClick();
        // pass(0) runs the tasks already due without moving the clock, so the first value, 00:10,
        // is shown.
        pass(0);
        assertEquals("00:10", text.getText().toString());
        pass(1);
        assertEquals("00:09", text.getText().toString());
        // One second into the count, nothing has been started yet.
        assertNull(shadowOf(counter).getNextStartedActivity());
        // 1 + 9 = 10 s have now passed, the whole countdown of counter 1.
        pass(9);
        Intent call = shadowOf(counter).getNextStartedActivity();
        assertEquals(ActivityWaitCall.class.getName(), call.getComponent().getClassName());
        int contact = call.getIntExtra(ActivityWaitCall.extraPosition, -1);
        // The contact is chosen at random, so only the range 0 to 5 is checked.
        assertTrue(contact >= 0 && contact <= 5);
        assertEquals("10 seconds", text.getText().toString());
    }

    @Test
    public void cancelStopsTheCall() {
        TextView text = counter.findViewById(R.id.counterText2);
        counter.findViewById(R.id.counter_call2).performClick();
        pass(5);
        // Counter 2 counts down from 30 s, so after 5 s it reads 00:25.
        assertEquals("00:25", text.getText().toString());
        counter.findViewById(R.id.counter_cancel2).performClick();
        assertEquals("30 seconds", text.getText().toString());
        // Idling well past the original end shows that the cancelled countdown starts no call.
        pass(30);
        assertNull(shadowOf(counter).getNextStartedActivity());
    }
}
