/*
 * Offers four scheduled calls with delays of 10, 30, 60 and 300 seconds. setRow wires one row. Its
 * start button creates a CountDownTimer kept in timers at the row's index, and the ticks show the
 * time left as mm:ss. When the timer finishes, the label comes back and the incoming-call screen
 * opens for a random position 0 to 5. Cancelling, restarting and onDestroy all go through cancel,
 * which stops the stored timer if there is one.
 */
package dotcom.max.katy.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import dotcom.max.katy.R;

import java.util.Locale;
import java.util.Random;

/**
 * Scheduled call: each of the four rows counts down its own delay, then rings a random contact.
 */
public class ActivityCounter extends AppCompatActivity {
    /**
     * One slot per row, null until that row is first started; a cancelled timer stays in its slot.
     */
    private final CountDownTimer[] timers = new CountDownTimer[4];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_counter);
        setRow(0, R.id.counterText1, R.id.counter_call1, R.id.counter_cancel1, R.string.button_counter1, 10);
        setRow(1, R.id.counterText2, R.id.counter_call2, R.id.counter_cancel2, R.string.button_counter2, 30);
        setRow(2, R.id.counterText3, R.id.counter_call3, R.id.counter_cancel3, R.string.button_counter3, 60);
        setRow(3, R.id.counterText4, R.id.counter_call4, R.id.counter_cancel4, R.string.button_counter4, 300);
    }

    private void setRow(int row, int textId, int callId, int cancelId, int label, int seconds) {
        TextView counterText = findViewById(textId);
        findViewById(callId).setOnClickListener(v -> {
            // A second start restarts the row instead of running two timers
            cancel(row);
            timers[row] = new CountDownTimer(seconds * 1000L, 1000) {
                @Override
                public void onTick(long left) {
                    // Rounds up so the display starts at the full delay: with 9,990 ms left of a
                    // 10 s row this gives 10, shown as 00:10, and a 300 s row shows 05:00.
                    long secs = (left + 999) / 1000;
                    counterText.setText(String.format(Locale.US, "%02d:%02d", secs / 60, secs % 60));
                }

                @Override
                public void onFinish() {
                    counterText.setText(label);
                    Intent call = new Intent(getApplicationContext(), ActivityWaitCall.class);
                    // Any of the six contact positions, 0 to 5, with equal chance.
                    call.putExtra(ActivityWaitCall.extraPosition, new Random().nextInt(6));
                    startActivity(call);
                }
            }.start();
        });
        findViewById(cancelId).setOnClickListener(v -> {
            cancel(row);
            counterText.setText(label);
        });
    }

    private void cancel(int row) {
        if (timers[row] != null) {
            timers[row].cancel();
        }
    }

    /**
     * Back finishes by default; the countdowns stop with the screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (int row = 0; row < timers.length; row++) {
            cancel(row);
        }
    }
}
