/*
 * Builds the outgoing intents used by the app's menus and sends each one through startIntent.
 * startIntent adds FLAG_ACTIVITY_NEW_TASK because the intents start from the application context,
 * and it shows a short toast when starting fails, for example when no app handles the intent.
 * inAppReview uses the Play review API instead and shows nothing when the request fails.
 */
package dotcom.max.katy.Helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import dotcom.max.katy.R;

/**
 * Share, rate, store, link and mail intents, started from the application context, plus the
 * in-app review request.
 */
public class Utils {

    public static void setShareApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        // The share text is followed by a store link built from this app's package name.
        intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_text)
                + " https://play.google.com/store/apps/details?id=" + context.getPackageName());
        startIntent(context, intent);
    }

    public static void setRateApplication(Context context) {
        setOpenLink(context, "market://details?id=" + context.getPackageName());
    }

    public static void setMoreApps(Context context, String storeName) {
        // storeName goes into the search query as given, without URL encoding.
        setOpenLink(context, "market://search?q=pub:" + storeName);
    }

    public static void setOpenLink(Context context, String link) {
        startIntent(context, new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    public static void setContactUs(Context context, String email) {
        // SENDTO with a mailto URI limits the choice to email apps.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        startIntent(context, intent);
    }

    /**
     * Asks Play for the review flow and launches it when Play grants one; otherwise nothing shows.
     */
    public static void inAppReview(Activity activity) {
        ReviewManager manager = ReviewManagerFactory.create(activity);
        manager.requestReviewFlow().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                manager.launchReviewFlow(activity, task.getResult());
            }
        });
    }

    private static void startIntent(Context context, Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.getApplicationContext().startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, "Not Available !", Toast.LENGTH_SHORT).show();
        }
    }
}
