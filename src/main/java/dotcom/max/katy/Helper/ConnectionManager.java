/*
 * Fetches the settings JSON on a thread the constructor starts, so the request begins at once. On
 * HTTP 200 the body is read as UTF-8, parsed and stored through PrefSettings. If its version_code
 * is above the build's, the update screen opens with update_link, the calling activity finishes
 * and the listener is not called. Otherwise the listener hears success; a non-200 status reports
 * false, and any I/O, JSON or runtime error reports failure with the exception message. All
 * listener calls are posted to the activity's UI thread.
 */
package dotcom.max.katy.Helper;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import dotcom.max.katy.Activities.ActivityUpdate;
import dotcom.max.katy.BuildConfig;
import dotcom.max.katy.Interfaces.OnConnectionListener;

/**
 * Requests the settings link off the UI thread and reports on the UI thread. A JSON reply is
 * stored in PrefSettings; a newer version_code opens the update prompt instead.
 */
public class ConnectionManager {
    /**
     * 15 s, used both for connecting and for reading.
     */
    private static final int TIMEOUT = 15000;
    private final Activity activity;
    private OnConnectionListener onConnectionListener;

    public ConnectionManager(Activity activity, String link) {
        this.activity = activity;
        new Thread(() -> request(link)).start();
    }

    private void request(String link) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(link).openConnection();
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            try {
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    report(() -> onConnectionListener.onConnectionSuccessful(false));
                    return;
                }
                JSONObject settings = new JSONObject(read(connection.getInputStream()));
                new PrefSettings(activity.getApplicationContext()).setSettings(settings);
                // A missing version_code reads as 0, and since Android version codes are positive
                // it never opens the update screen.
                if (settings.optInt("version_code", 0) > BuildConfig.VERSION_CODE) {
                    activity.runOnUiThread(() -> {
                        Intent update = new Intent(activity, ActivityUpdate.class);
                        update.putExtra(ActivityUpdate.EXTRA_UPDATE, settings.optString("update_link"));
                        activity.startActivity(update);
                        activity.finish();
                    });
                } else {
                    report(() -> onConnectionListener.onConnectionSuccessful(true));
                }
            } finally {
                // Also runs on the early return for a non-200 status.
                connection.disconnect();
            }
        } catch (IOException | JSONException | RuntimeException e) {
            // valueOf turns a null message into the text "null" rather than passing null on.
            report(() -> onConnectionListener.onConnectionFailed(String.valueOf(e.getMessage())));
        }
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = input.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }

    private void report(Runnable result) {
        activity.runOnUiThread(() -> {
            // Checked when the posted code runs on the UI thread, so a listener set after
            // construction but before then is used; with none set, the result is dropped.
            if (onConnectionListener != null) result.run();
        });
    }

    public void setOnConnectionListener(OnConnectionListener onConnectionListener) {
        this.onConnectionListener = onConnectionListener;
    }
}
