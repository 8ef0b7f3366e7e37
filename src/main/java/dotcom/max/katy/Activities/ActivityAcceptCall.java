/*
 * Runs a simulated call screen. The intent's position picks one of six contacts, whose picture,
 * name and number are shown while that contact's voice clip loops and a chronometer counts. Ending
 * the call stops the timer, frees the player and shows an interstitial before opening
 * ActivityContact. The add-call button does the same without the ad. One MediaPlayer field is
 * shared by playback, the pause and resume hooks and every exit path, and each exit path releases
 * it and sets it to null.
 */
package dotcom.max.katy.Activities;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import dotcom.max.katy.AdManager.AdManager;
import dotcom.max.katy.Helper.Utils;
import dotcom.max.katy.R;

public class ActivityAcceptCall extends AppCompatActivity {
    /**
     * Intent extra key for the contact index. setVoiceHero maps 0 to 5 onto six contacts, and a
     * missing extra reads as 0, the first contact.
     */
    public static String extra2Position="Contact2Position";

    private Chronometer chronometer;
    private ImageView imgHero;
    private TextView nameContact;
    private TextView numberContact;
    private MediaPlayer mediaPlayer;
    private AdManager adManager;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.accept_call);
        adManager = new AdManager(this);
        adManager.buildInterstitial(false);
        int position = getIntent().getIntExtra(extra2Position, 0);
        ImageView addCall = findViewById(R.id.add_call);
        ImageView sendApp = findViewById(R.id.send_app);
        RelativeLayout finishCall = findViewById(R.id.finish_call);
        imgHero = findViewById(R.id.img_hero);
        nameContact = findViewById(R.id.user_name);
        numberContact = findViewById(R.id.user_num);

        chronometer = findViewById(R.id.second_cal);
        chronometer.start();
        setVoiceHero(position);
        // Ending the call stops the timer and releases the voice before the interstitial, so no
        // audio plays behind the ad. The next screen opens only from the ad's callback.
        finishCall.setOnClickListener(view -> {
            chronometer.stop();
            releaseMediaPlayer();
            adManager.showInterstitial(view, () -> {
                startActivity(new Intent(getApplicationContext(), ActivityContact.class));
                finish();
            });

        });

        addCall.setOnClickListener(view -> {
            chronometer.stop();
            releaseMediaPlayer();
            startActivity(new Intent(getApplicationContext(), ActivityContact.class));
            finish();
        });
        sendApp.setOnClickListener(view -> Utils.setShareApp(getApplicationContext()));
        onBackPressedDispatcher();
    }

    /**
     * Any position outside 0 to 5 falls to default. The views keep their layout values and no
     * voice starts, so mediaPlayer stays null and every null check on it skips.
     */
    private void setVoiceHero(int position) {
        switch (position) {
            case 0:
                updateContacts(R.drawable.famous1, getInfo(R.string.contact_1_name), getInfo(R.string.contact_1_number), R.raw.voice_1);
                break;
            case 1:
                updateContacts(R.drawable.famous2, getInfo(R.string.contact_2_name), getInfo(R.string.contact_2_number), R.raw.voice_2);
                break;
            case 2:
                updateContacts(R.drawable.famous3, getInfo(R.string.contact_3_name), getInfo(R.string.contact_3_number), R.raw.voice_3);
                break;
            case 3:
                updateContacts(R.drawable.famous4, getInfo(R.string.contact_4_name), getInfo(R.string.contact_4_number), R.raw.voice_4);
                break;
            case 4:
                updateContacts(R.drawable.famous5, getInfo(R.string.contact_5_name), getInfo(R.string.contact_5_number), R.raw.voice_5);
                break;
            case 5:
                updateContacts(R.drawable.famous6, getInfo(R.string.contact_6_name), getInfo(R.string.contact_6_number), R.raw.voice_6);
                break;
            default:
                break;
        }
    }

    private void updateContacts(int image, String name, String number, int voice) {
        imgHero.setImageResource(image);
        nameContact.setText(name);
        numberContact.setText(number);
        playMedia(voice);
    }

    private String getInfo(int name) {
        return getString(name);
    }

    @Override
    public void onBackPressed() {
        // super hands the press to the callback registered in onBackPressedDispatcher, which
        // releases the player and finishes. The release here then finds a null field and does
        // nothing.
        super.onBackPressed();
        releaseMediaPlayer();
        finish();
    }

    /**
     * Each completion releases the finished player and builds a fresh one for the same resource in
     * the field, which keeps the voice looping until it is released.
     */
    private void playMedia(int voice) {
        mediaPlayer = MediaPlayer.create(getBaseContext(), voice);
        // The lambda parameter shadows the field: it releases the instance that just finished, and
        // the recursive call stores the new player in the field.
        mediaPlayer.setOnCompletionListener(mediaPlayer -> {
            mediaPlayer.release();
            playMedia(voice);
        });
        // Any exception from prepare is dropped, so start still runs on the player that create
        // returned.
        try {
            mediaPlayer.prepare();
        } catch (Exception e) {
            // Do nothing
        }
        mediaPlayer.start();
    }

    /**
     * Nulling the field makes repeat calls harmless and keeps onPause and onResume from touching a
     * released player.
     */
    private void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mediaPlayer != null) mediaPlayer.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the voice from where onPause stopped it. On first launch this runs after
        // onCreate has already started playback.
        if (mediaPlayer != null) mediaPlayer.start();
    }

    @Override
    protected void onDestroy() {
        releaseMediaPlayer();
        super.onDestroy();
    }

    private void onBackPressedDispatcher() {
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                releaseMediaPlayer();
                finish();
            }
        });
    }
}
