/*
 * Gates the app launch. It may first show an app open ad, then runs a connection check against
 * GFX.ONLINE_LINK. A successful result leads to the consent check, after which the open ad may be
 * shown again. It then opens ActivityMain and finishes. A failed connection swaps the loading view
 * for a retry view whose reconnect button reruns the check.
 */
package dotcom.max.katy.Activities;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import dotcom.max.katy.AdManager.ConsentManager.ConsentManager;
import dotcom.max.katy.AdManager.ConsentManager.ConsentStatus;
import dotcom.max.katy.Applications.MyApplication;
import dotcom.max.katy.GFX;
import dotcom.max.katy.Helper.ConnectionManager;
import dotcom.max.katy.Helper.PrefSettings;
import dotcom.max.katy.Interfaces.OnConnectionListener;
import dotcom.max.katy.R;

public class ActivitySplash extends AppCompatActivity {

    private PrefSettings prefSettings;
    private Application application;
    private LinearLayout loading, tryAgain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        application = getApplication();
        prefSettings = new PrefSettings(getApplicationContext());
        tryAgain = findViewById(R.id.tryAgain);
        loading = findViewById(R.id.loading);

        findViewById(R.id.reconnect).setOnClickListener(view -> makeAdConnection());

        // With an open-ad network saved, the connection check waits for that ad's callback;
        // otherwise it starts at once.
        if (isOpenAdAvailable()) {
            MyApplication myApplication = (MyApplication) application;
            myApplication.showAdIfAvailable(this, this::makeAdConnection);
        } else {
            makeAdConnection();
        }
    }

    private void makeAdConnection() {
        // Reset to the loading state on each attempt, including retries from the reconnect button.
        loading.setVisibility(View.VISIBLE);
        tryAgain.setVisibility(View.GONE);

        ConnectionManager connectionManager = new ConnectionManager(this, GFX.ONLINE_LINK);
        connectionManager.setOnConnectionListener(new OnConnectionListener() {

            @Override
            public void onConnectionSuccessful(boolean success) {
                // A false result skips the consent step but still moves on toward the main screen;
                // only onConnectionFailed stops the flow.
                if (success) {
                    checkConsentPrivacy();
                } else {
                    showOpenAdIfAvailable();
                }
            }

            @Override
            public void onConnectionFailed(String error) {
                loading.setVisibility(View.GONE);
                tryAgain.setVisibility(View.VISIBLE);
            }

        });
    }

    private void checkConsentPrivacy() {
        ConsentManager mConsentManager = new ConsentManager(this);
        // Both outcomes lead to the same step, so a consent error does not block starting the app.
        mConsentManager.setConsentStatus(new ConsentStatus() {
            @Override
            public void ConsentSuccessfully(String response) {
                showOpenAdIfAvailable();
            }

            @Override
            public void ConsentError(String error) {
                showOpenAdIfAvailable();
            }
        });
    }

    private void showOpenAdIfAvailable() {
        if (isOpenAdAvailable()) {
            // With a network saved, the ad is requested after 5000 ms and startMainActivity adds
            // 500 ms more, so ActivityMain opens at least 5.5 s after this point.
            final Handler handler = new Handler();
            handler.postDelayed(() -> {
                MyApplication myApplication = (MyApplication) application;
                myApplication.showAdIfAvailable(ActivitySplash.this, this::startMainActivity);
            }, 5000);
        } else {
            startMainActivity();
        }
    }

    private void startMainActivity() {
        new Handler().postDelayed(() -> {
            Intent go = new Intent(getApplicationContext(), ActivityMain.class);
            // CLEAR_TOP removes any activities above an existing ActivityMain in the task, and
            // finish drops the splash from the back stack.
            go.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(go);
            finish();
        }, 500);
    }

    @Override
    public void onBackPressed() {
        //Neglected
    }

    private boolean isOpenAdAvailable() {
        return !prefSettings.getOpenAdNetwork().isEmpty();
    }
}
