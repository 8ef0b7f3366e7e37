/*
 * Runs a fixed fifteen-line conversation. The question button offers the next line; a tap adds it
 * as a bubble, shows the typing indicator and schedules the reply 1.5 s later on the main looper.
 * The shared step index picks the entry in both message arrays. The button stays hidden while a
 * reply is pending, so step cannot change between a send and its reply. After the last reply the
 * restart button clears the bubbles and offers line zero again, and destroying the screen drops
 * any pending reply and releases the tone.
 */
package dotcom.max.katy.Activities;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import dotcom.max.katy.R;

/**
 * Scripted chat: the user sends the offered line, the celebrity answers after a short typing
 * pause, fifteen times, then the chat can start again.
 */
public class ActivityChat extends AppCompatActivity {
    /**
     * Parallel to RECEIVE: entry i is the line the user sends and RECEIVE[i] answers it. Both
     * arrays must keep the same length, since only SEND.length decides when the chat ends.
     */
    private static final int[] SEND = {R.string.send_msg1_text, R.string.send_msg2_text,
            R.string.send_msg3_text, R.string.send_msg4_text, R.string.send_msg5_text,
            R.string.send_msg6_text, R.string.send_msg7_text, R.string.send_msg8_text,
            R.string.send_msg9_text, R.string.send_msg10_text, R.string.send_msg11_text,
            R.string.send_msg12_text, R.string.send_msg13_text, R.string.send_msg14_text,
            R.string.send_msg15_text};
    private static final int[] RECEIVE = {R.string.recive_msg1_text, R.string.recive_msg2_text,
            R.string.recive_msg3_text, R.string.recive_msg4_text, R.string.recive_msg5_text,
            R.string.recive_msg6_text, R.string.recive_msg7_text, R.string.recive_msg8_text,
            R.string.recive_msg9_text, R.string.recive_msg10_text, R.string.recive_msg11_text,
            R.string.recive_msg12_text, R.string.recive_msg13_text, R.string.recive_msg14_text,
            R.string.recive_msg15_text};

    /**
     * Bound to the main looper so the delayed reply touches views on the UI thread; onDestroy
     * empties its queue.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LinearLayout content;
    private ScrollView scrollRoom;
    private TextView typing;
    private Button question, startAgain;
    private MediaPlayer mediaPlayer;
    /**
     * Index of the current exchange in both arrays, 0 to 14; only offer sets it.
     */
    private int step;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_room);
        mediaPlayer = MediaPlayer.create(this, R.raw.ring_msg);

        // Ui
        content = findViewById(R.id.content);
        scrollRoom = findViewById(R.id.ScrollRoom);
        typing = findViewById(R.id.mTyping);
        question = findViewById(R.id.question);
        startAgain = findViewById(R.id.StartChatAgain);

        //Click
        question.setOnClickListener(v -> send());
        startAgain.setOnClickListener(v -> {
            content.removeAllViews();
            startAgain.setVisibility(View.GONE);
            offer(0);
        });
        offer(0);
    }

    private void offer(int line) {
        step = line;
        question.setText(SEND[line]);
        question.setVisibility(View.VISIBLE);
    }

    private void send() {
        addBubble(R.layout.sending_message, SEND[step]);
        question.setVisibility(View.GONE);
        typing.setVisibility(View.VISIBLE);
        // The 1500 ms typing pause. reply reads step when it runs, and it still matches because
        // the button is hidden until then.
        handler.postDelayed(this::reply, 1500);
    }

    private void reply() {
        addBubble(R.layout.room, RECEIVE[step]);
        mediaPlayer.start();
        typing.setVisibility(View.GONE);
        // Posted so the scroll runs after the new bubble is laid out
        scrollRoom.post(() -> scrollRoom.fullScroll(View.FOCUS_DOWN));
        // For example, after the reply at step 14 the check 15 < 15 fails, so the restart button
        // appears instead of a sixteenth line.
        if (step + 1 < SEND.length) {
            offer(step + 1);
        } else {
            startAgain.setVisibility(View.VISIBLE);
        }
    }

    private void addBubble(int layout, int text) {
        // Inflated with attachToRoot false so the parent's layout params apply and the bubble
        // itself, not content, comes back for the cast.
        TextView message = (TextView) getLayoutInflater().inflate(layout, content, false);
        message.setText(text);
        content.addView(message);
    }

    /**
     * Back finishes by default; a pending reply is dropped and the tone released.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        mediaPlayer.release();
    }
}
