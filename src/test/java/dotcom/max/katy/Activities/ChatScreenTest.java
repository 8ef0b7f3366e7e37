/*
 * Tests the chat screen under Robolectric. Each tap on the question view adds it as a bubble in
 * the content list, shows the typing indicator and hides the question. Once the main looper is
 * idled, the reply bubble follows and the next question appears. Both tests share the activity
 * built in setUp and read bubbles by child index, so the order in which bubbles are added is what
 * they check.
 */
package dotcom.max.katy.Activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import dotcom.max.katy.Host;
import dotcom.max.katy.R;

@RunWith(RobolectricTestRunner.class)
public class ChatScreenTest {
    /**
     * Rebuilt for every test in setUp, so no bubbles carry over from one test to the next.
     */
    private ActivityChat chat;
    private TextView question;
    private LinearLayout content;

    @Before
    public void setUp() {
        // Media info for the raw files is registered before the activity is built, so any player
        // created during setup() finds it.
        Host.registerMedia();
        chat = Robolectric.buildActivity(ActivityChat.class).setup().get();
        question = chat.findViewById(R.id.question);
        content = chat.findViewById(R.id.content);
    }

    /**
     * Reads the text of the i-th child of content; an index past the end makes getChildAt return
     * null, and the call then throws NullPointerException.
     */
    private String bubble(int i) {
        return ((TextView) content.getChildAt(i)).getText().toString();
    }

    private void waitReply() {
        // Moves the main looper clock forward 1.5 s and runs every task due in that window; the
        // reply must be scheduled inside it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
    }

    @Test
    public void lineSentThenTypingThenReply() {
        assertEquals(chat.getString(R.string.send_msg1_text), question.getText().toString());
        question.performClick();
        // The sent line is bubble 0, and the reply later lands at index 1.
        assertEquals(chat.getString(R.string.send_msg1_text), bubble(0));
        assertEquals(View.VISIBLE, chat.findViewById(R.id.mTyping).getVisibility());
        assertEquals(View.GONE, question.getVisibility());
        waitReply();
        assertEquals(chat.getString(R.string.recive_msg1_text), bubble(1));
        assertEquals(View.GONE, chat.findViewById(R.id.mTyping).getVisibility());
        // After the reply, the question advances to the second line.
        assertEquals(chat.getString(R.string.send_msg2_text), question.getText().toString());
    }

    @Test
    public void restartAfterFifteenExchanges() {
        // Fifteen send/reply pairs give 15 × 2 = 30 bubbles, with the last reply at index 29.
        for (int i = 0; i < 15; i++) {
            question.performClick();
            waitReply();
        }
        assertEquals(30, content.getChildCount());
        assertEquals(chat.getString(R.string.recive_msg15_text), bubble(29));
        // After the fifteenth reply, no further question is offered.
        assertEquals(View.GONE, question.getVisibility());
        // Restart empties the list, hides its own button and brings back the first question.
        chat.findViewById(R.id.StartChatAgain).performClick();
        assertEquals(0, content.getChildCount());
        assertEquals(View.GONE, chat.findViewById(R.id.StartChatAgain).getVisibility());
        assertEquals(View.VISIBLE, question.getVisibility());
        assertEquals(chat.getString(R.string.send_msg1_text), question.getText().toString());
    }
}
