/*
 * Shows an update prompt: it reads a link from the EXTRA_UPDATE extra, opens it in a viewer when
 * the update button is tapped, and closes on the close button.
 */
package dotcom.max.katy.Activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import dotcom.max.katy.R;

public class ActivityUpdate extends AppCompatActivity {
    public static String EXTRA_UPDATE = "update";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
        String link = getIntent().getStringExtra(EXTRA_UPDATE);
        findViewById(R.id.update).setOnClickListener(v -> setOpenLink(getApplicationContext(), link));
        findViewById(R.id.close).setOnClickListener(v -> finish());
    }

    private void setOpenLink(Context context, String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // The link opens in a new task that clears any existing one; NEW_TASK is needed because
        // the start comes from an application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, "Not Available !", Toast.LENGTH_SHORT).show();
        }
    }
}
