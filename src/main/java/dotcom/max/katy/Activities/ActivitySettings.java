/*
 * Shows the app name and version, and turns each about row into an action: rating, sharing, more
 * apps, contact by e-mail, the privacy link, or closing the screen. All rows and the back icon
 * share one listener, this activity, and onClick picks the action from the clicked view's id.
 */
package dotcom.max.katy.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import dotcom.max.katy.BuildConfig;
import dotcom.max.katy.GFX;
import dotcom.max.katy.Helper.Utils;
import dotcom.max.katy.R;

public class ActivitySettings extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Version App
        TextView app_name = findViewById(R.id.app_name);
        TextView version_name = findViewById(R.id.version_name);
        app_name.setText(getResources().getString(R.string.app_name));
        // The version text comes from BuildConfig, so it follows the build's versionName with no
        // code change.
        version_name.setText("Version : " + BuildConfig.VERSION_NAME);
        //About LinearLayout
        LinearLayout Lo_rate = findViewById(R.id.about_rate);
        LinearLayout Lo_share = findViewById(R.id.about_share);
        LinearLayout Lo_moreapps = findViewById(R.id.about_moreapps);
        LinearLayout Lo_contact = findViewById(R.id.about_contact);
        LinearLayout Lo_privacy = findViewById(R.id.about_privacy);
        //Back
        ImageView back = findViewById(R.id.back);

        //Click
        Lo_rate.setOnClickListener(this);
        Lo_share.setOnClickListener(this);
        Lo_moreapps.setOnClickListener(this);
        Lo_contact.setOnClickListener(this);
        Lo_privacy.setOnClickListener(this);
        back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // One branch per registered view; an id with no case falls through the switch and does
        // nothing.
        switch (v.getId()) {
            case R.id.about_rate:
                Utils.setRateApplication(getApplicationContext());
                break;
            case R.id.about_share:
                Utils.setShareApp(getApplicationContext());
                break;
            case R.id.about_moreapps:
                Utils.setMoreApps(getApplicationContext(), GFX.DEVELOPER_STORE_NAME);
                break;
            case R.id.about_contact:
                // The contact helper gets the application context and the GFX.CONTACT_EMAIL value.
                Utils.setContactUs(getApplicationContext(), GFX.CONTACT_EMAIL);
                break;
            case R.id.about_privacy:
                Utils.setOpenLink(getApplicationContext(), GFX.PRIVACY_POLICY);
                break;
            case R.id.back:
                // Back only finishes this activity, returning to whichever screen opened it.
                finish();
                break;
        }
    }
}
