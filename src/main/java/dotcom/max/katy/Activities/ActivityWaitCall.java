/*
 * Plays an incoming call screen. The contact index from the ContactPosition extra picks one of six
 * image, name and number sets, and a ringtone loops until the user answers, refuses or leaves.
 * Answering stops the ring and opens ActivityAcceptCall with the same index, leaving this screen
 * on the back stack. Refusing stops the ring, shows an interstitial and finishes. The ring pauses
 * in onPause, restarts in onResume while the player still exists, and is released on back and in
 * onDestroy.
 */
package dotcom.max.katy.Activities;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import dotcom.max.katy.AdManager.AdManager;
import dotcom.max.katy.R;

public class ActivityWaitCall extends AppCompatActivity {
    private ImageView hero;
    private TextView heroName, heroNum;
    private AdManager adManager;
    private MediaPlayer mediaPlayer;
    /**
     * Key for the int contact index; a start without it, as from the home screen's calling card,
     * uses index 0.
     */
    public static String extraPosition = "ContactPosition";
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.waiting_call);
        //Ad
        adManager = new AdManager(this);
        // Built unconditionally in onCreate, so the refuse handler calls it without a null check.
        adManager.buildInterstitial(false);
        //Intent
        position = getIntent().getIntExtra(extraPosition, 0);

        // Ui For Results
        hero = findViewById(R.id.img_hero_1);
        heroName = findViewById(R.id.name_hero_1);
        heroNum = findViewById(R.id.num_hero_1);

        //Get Data
        updateUI(position);
        // Play the media
        playMedia();

        RelativeLayout acceptCall = findViewById(R.id.accept_call);
        RelativeLayout refuseCall = findViewById(R.id.call_refus);
        acceptCall.setOnClickListener(v -> {
            releaseMediaPlayer();
            acceptCallActivity(position);
        });
        refuseCall.setOnClickListener(view -> {
            releaseMediaPlayer();
            adManager.showInterstitial(view, this::finish);
        });
        onBackPressedDispatcher();
    }

    private void updateUI(int pos) {
        // Indexes 0 to 5 map to the six contacts; any other value leaves the views as the layout
        // defines them.
        switch (pos) {
            case 0:
                setUi(R.drawable.famous1, getInfo(R.string.contact_1_name), getInfo(R.string.contact_1_number));
                break;
            case 1:
                setUi(R.drawable.famous2, getInfo(R.string.contact_2_name), getInfo(R.string.contact_2_number));
                break;
            case 2:
                setUi(R.drawable.famous3, getInfo(R.string.contact_3_name), getInfo(R.string.contact_3_number));
                break;
            case 3:
                setUi(R.drawable.famous4, getInfo(R.string.contact_4_name), getInfo(R.string.contact_4_number));
                break;
            case 4:
                setUi(R.drawable.famous5, getInfo(R.string.contact_5_name), getInfo(R.string.contact_5_number));
                break;
            case 5:
                setUi(R.drawable.famous6, getInfo(R.string.contact_6_name), getInfo(R.string.contact_6_number));
                break;
        }
    }

    private void setUi(int icon, String name, String number) {
        hero.setImageResource(icon);
        heroName.setText(name);
        heroNum.setText(number);
    }

    private String getInfo(int info) {
        return getString(info);
    }

    private void acceptCallActivity(int position) {
        Intent acceptCall = new Intent(getApplicationContext(), ActivityAcceptCall.class);
        acceptCall.putExtra(ActivityAcceptCall.extra2Position, position);
        startActivity(acceptCall);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        releaseMediaPlayer();
        finish();
    }

    private void playMedia() {
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.ring);
        // Looping is done by releasing the finished player and building a new one.
        mediaPlayer.setOnCompletionListener(mediaPlayer -> {
            mediaPlayer.release();
            playMedia();
        });
        try {
            // Any exception from prepare is ignored, so start is still reached.
            mediaPlayer.prepare();
        } catch (Exception ignored) {
        }
        mediaPlayer.start();
    }

    private void releaseMediaPlayer() {
        // Null-checked and then cleared, so the several paths that stop the ring can each call it;
        // after the first call it does nothing.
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
        // After answering or refusing the player is null, so returning to this screen does not
        // start the ring again.
        if (mediaPlayer != null) mediaPlayer.start();
    }

    @Override
    protected void onDestroy() {
        releaseMediaPlayer();
        super.onDestroy();
    }

    private void onBackPressedDispatcher() {
        // The enabled callback is tied to this activity's lifecycle, so back stops the ring before
        // finishing.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                releaseMediaPlayer();
                finish();
            }
        });
    }
}
