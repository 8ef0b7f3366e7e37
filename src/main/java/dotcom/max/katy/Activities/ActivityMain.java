/*
 * Runs the home screen. On first start a privacy dialog must be accepted before the camera
 * permission is requested and ads are built; later starts do both at once. Each card opens a
 * screen or a sharing, rating or store helper. The chat, video and random cards pass through an
 * interstitial when an ad manager exists, and open their screen directly while adManager is still
 * null. Pressing back shows a rating dialog instead of leaving, and the camera permission result
 * is reported with a toast.
 */
package dotcom.max.katy.Activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import dotcom.max.katy.AdManager.AdManager;
import dotcom.max.katy.GFX;
import dotcom.max.katy.Helper.PrefSettings;
import dotcom.max.katy.Helper.Utils;
import dotcom.max.katy.R;

import java.util.Objects;

public class ActivityMain extends AppCompatActivity {

    /**
     * Null until buildAd runs, which happens only after the privacy policy is accepted; the click
     * handlers check it before showing an interstitial.
     */
    private AdManager adManager;
    /**
     * Created in onCreate before the policy check reads it and before the accept button can write
     * to it.
     */
    private PrefSettings prefSettings;

    /**
     * Request code that links the camera request in checkPermission to the matching branch in
     * onRequestPermissionsResult.
     */
    private static final int MY_CAMERA_REQUEST_CODE = 100;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        prefSettings = new PrefSettings(getApplicationContext());

        // Check Privacy
        if (!prefSettings.isAcceptPolicy()){
            buildPrivacyAlert();
        } else {
            checkPermission();
            buildAd();
        }

        //Ui
        CardView calling = findViewById(R.id.calling);
        CardView video = findViewById(R.id.video);
        CardView chat = findViewById(R.id.chat);
        CardView contact = findViewById(R.id.contact);
        ImageView setting_screen = findViewById(R.id.setting);
        ImageView rate = findViewById(R.id.rate);
        CardView more = findViewById(R.id.more);
        CardView rateus = findViewById(R.id.rateus);
        CardView shareit = findViewById(R.id.shareit);
        CardView random = findViewById(R.id.random);

        //Click
        calling.setOnClickListener(v -> {
            Intent calling1 = new Intent(getApplicationContext(), ActivityWaitCall.class);
            startActivity(calling1);
        });
        chat.setOnClickListener(view -> {
            Intent chat1 = new Intent(getApplicationContext(), ActivityChat.class);
            // Without an ad manager the screen opens at once; otherwise it opens from the
            // interstitial's completion callback.
            if (adManager != null) {
                adManager.showInterstitial(view, () -> startActivity(chat1));
            } else {
                startActivity(chat1);
            }
        });
        video.setOnClickListener(view -> {
            Intent video1 = new Intent(getApplicationContext(), ActivityWaitVideo.class);
            if (adManager != null) {
                adManager.showInterstitial(view, () -> startActivity(video1));
            } else {
                startActivity(video1);
            }
        });
        random.setOnClickListener(view -> {
            Intent random1 = new Intent(getApplicationContext(), ActivityCounter.class);
            if (adManager != null) {
                adManager.showInterstitial(view, () -> startActivity(random1));
            } else {
                startActivity(random1);
            }
        });
        contact.setOnClickListener(view -> {
            Intent contact1 = new Intent(getApplicationContext(), ActivityContact.class);
            startActivity(contact1);
        });
        setting_screen.setOnClickListener(v -> startActivity(new Intent(getApplicationContext(), ActivitySettings.class)));
        shareit.setOnClickListener(view -> Utils.setShareApp(getApplicationContext()));
        rateus.setOnClickListener(view -> Utils.setRateApplication(getApplicationContext()));
        more.setOnClickListener(view -> Utils.setMoreApps(getApplicationContext(), GFX.DEVELOPER_STORE_NAME));
        rate.setOnClickListener(v -> Utils.setRateApplication(getApplicationContext()));
        Utils.inAppReview(this);
        onBackPressedExit();
    }

    /**
     * Called from exactly two places, the accepted branch of onCreate and the accept button, so
     * ads are never built before the policy is accepted.
     */
    private void buildAd() {
        adManager = new AdManager(this);
        adManager.buildInterstitial(true);
        adManager.buildBanner();
    }

    /**
     * Shows one view and hides the other; true shows the first. Not called.
     */
    private void lockedUI(View view, View view2, boolean state) {
        if (state) {
            setVisible(view, true);
            setVisible(view2, false);
        } else {
            setVisible(view, false);
            setVisible(view2, true);
        }
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden view also gives up its space in the layout.
     */
    private void setVisible(View view, boolean state) {
        if (state){
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }
    /**
     * Asks only when the camera is not yet granted; the answer arrives later in
     * onRequestPermissionsResult.
     */
    private void checkPermission() {
        if (checkSelfPermission(Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA},
                    MY_CAMERA_REQUEST_CODE);
        }
    }

    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults)
    {
        super
                .onRequestPermissionsResult(requestCode,
                        permissions,
                        grantResults);

        // Only one permission is requested, so the first entry of grantResults holds the camera
        // result.
        if (requestCode == MY_CAMERA_REQUEST_CODE) {
            // An interrupted request delivers no results
            if (grantResults.length > 0 && grantResults[0]
                    == PackageManager.PERMISSION_GRANTED) {
                Toast
                        .makeText(this, "Permission Granted",
                                Toast.LENGTH_LONG)
                        .show();
            }
            else {
                Toast
                        .makeText(this, "Op's..Permission Denied",
                                Toast.LENGTH_LONG)
                        .show();
            }
        }
    }

    /**
     * Shown by the back callback. The positive button opens the rating page and the negative one
     * only closes the dialog. If building or showing the dialog throws, the task is finished and
     * removed instead.
     */
    private void supportAlert() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(ActivityMain.this);
            // Set The Title To The Alert Dialog
            builder.setTitle(getString(R.string.text_rate));
            // Set On Click To The Positive Button
            builder.setPositiveButton(getString(R.string.button_rate), (di, which) -> Utils.setRateApplication(getApplicationContext()));
            // Set On Click To The Negative Button
            builder.setNegativeButton("No", (di, which) -> {
                di.dismiss();
            });
            builder.create();
            builder.show();
        } catch (Exception e) {
            finishAndRemoveTask();
        }
    }

    /**
     * The dialog is not cancelable, so back presses and outside touches leave it open and the user
     * must choose accept or deny.
     */
    private void buildPrivacyAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityMain.this);
        LayoutInflater inflater = getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.dialog_privacy, null);
        builder.setView(dialogView);
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        dialogView.findViewById(R.id.privacy_accept).setOnClickListener(v -> {
            // The flag is saved first, so the next onCreate skips this dialog and goes straight to
            // the permission request and ads.
            prefSettings.setAcceptPolicy(true);
            // The isFinishing checks keep the dialog from being dismissed or shown while the
            // activity is already closing.
            if (!isFinishing()) {
                dialog.dismiss();
            }
            checkPermission();
            buildAd();
        });
        dialogView.findViewById(R.id.privacy_link).setOnClickListener(v -> Utils.setOpenLink(getApplicationContext(), GFX.PRIVACY_POLICY));
        dialogView.findViewById(R.id.privacy_denied).setOnClickListener(v -> {
            if (!isFinishing()) {
                dialog.dismiss();
                // Denying closes the activity and removes its task, so the home screen cannot be
                // used without accepting.
                finishAndRemoveTask();
            }
        });
        if (!isFinishing()) {
            // The transparent window background lets the inflated layout's own shape show instead
            // of the default dialog frame; requireNonNull throws if the dialog has no window.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
        }
    }

    private void onBackPressedExit() {
        // The callback is enabled from the start and tied to this activity's lifecycle, so each
        // back press on this screen opens the rating dialog instead of finishing it.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                supportAlert();
            }
        });
    }
}
