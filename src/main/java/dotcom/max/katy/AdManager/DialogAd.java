package dotcom.max.katy.AdManager;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import dotcom.max.katy.R;

import java.util.Objects;

public class DialogAd extends Dialog {
    /**
     * Delay in milliseconds before the finish callback runs, so the dialog is shown for about 2
     * seconds.
     */
    public final int alertTime = 2000;
    private final Activity activity;
    private OnDialogAdFinish onDialogAdFinish;

    public DialogAd(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
        try {
            // The delay is posted first, so the timer runs the callback, once the caller has set
            // it, even if building or showing the dialog fails afterwards.
            new Handler().postDelayed(() -> activity.runOnUiThread(this::onDismissAlert), alertTime);
            setContentView(R.layout.dialog_ad);
            // The window needs a transparent background and no dimming so that only the dialog
            // layout itself is visible.
            Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setGravity(Gravity.CENTER);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            // The dialog cannot be cancelled, so the user cannot dismiss it before the callback
            // fires.
            setCancelable(false);
            show();
        } catch (Exception ignore) {
            // If the timer could not be posted, the callback is still attempted so the flow does
            // not stall.
            onDismissAlert();
        }
    }

    private void onDismissAlert() {
        activity.runOnUiThread(() -> {
            // The callback is skipped while the activity is finishing, so no ad is shown on an
            // activity that is closing.
            if (!activity.isFinishing()) {
                if (onDialogAdFinish != null) {
                    onDialogAdFinish.onDialogAdFinish();
                }
            }
        });
    }

    public void setOnDialogAdFinish(OnDialogAdFinish onDialogAdFinish) {
        this.onDialogAdFinish = onDialogAdFinish;
    }

    public interface OnDialogAdFinish {
        void onDialogAdFinish();
    }
}
