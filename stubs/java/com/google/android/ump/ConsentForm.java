// Stand-in for the Google UMP SDK interface of the same name. It contacts nothing; it exists so
// the app builds and runs here without the real SDK.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {

    void show(Activity activity, OnConsentFormDismissedListener listener);

    interface OnConsentFormDismissedListener {

        /** formError is null when the form closed without an error. */
        void onConsentFormDismissed(FormError formError);
    }
}
