/*
 * Runs the Google User Messaging Platform consent flow for one activity and starts the Google
 * Mobile Ads SDK once ads may be requested. The constructor requests a consent info update. On
 * success a REQUIRED status leads into loadForm, and the other statuses are reported to the
 * optional ConsentStatus listener. Every path that finds canRequestAds true calls
 * initializeMobileAdsSdk, which an AtomicBoolean limits to one real initialization. Because the
 * update starts inside the constructor, a listener set later through setConsentStatus is called
 * only for results that come back after it is set.
 */
package dotcom.max.katy.AdManager.ConsentManager;

import android.app.Activity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import java.util.concurrent.atomic.AtomicBoolean;

public class ConsentManager {

    private final Activity activity;
    private ConsentInformation consentInformation;
    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);

    /**
     * When non-null, consent requests carry debug settings for this hashed test device id; the
     * one-argument constructor leaves it null.
     */
    private String deviceID;

    private ConsentStatus consentStatus;

    public ConsentManager(Activity activity, String deviceID) {
        this.activity = activity;
        this.deviceID = deviceID;
        init();
    }

    public ConsentManager(Activity activity) {
        this.activity = activity;
        init();
    }

    private void init() {
        consentInformation = UserMessagingPlatform.getConsentInformation(activity);
        consentInformation.requestConsentInfoUpdate(activity, params(), () -> {
            switch (consentInformation.getConsentStatus()) {
                case ConsentInformation.ConsentStatus.UNKNOWN:
                    if (consentStatus != null) consentStatus.ConsentSuccessfully("UNKNOWN");
                    break;
                case ConsentInformation.ConsentStatus.REQUIRED:
                    //Consent must be requested and required
                    loadForm();
                    break;
                case ConsentInformation.ConsentStatus.NOT_REQUIRED:
                    //Ads can be loaded without consent
                    if (consentStatus != null)
                        consentStatus.ConsentSuccessfully("NOT REQUIRED");
                    break;
                case ConsentInformation.ConsentStatus.OBTAINED:
                    //Consent was obtained
                    if (consentStatus != null)
                        consentStatus.ConsentSuccessfully("OBTAINED");
                    break;
            }
            if (consentInformation.canRequestAds()) initializeMobileAdsSdk();

        }, formError -> {
            //error during request consent info
            if (consentStatus != null)
                consentStatus.ConsentError("Request consent failed <" + formError.getMessage() + ">");
        });
        // Initialize the Google Mobile Ads SDK right away if ads can already be requested; the
        // update and the accepted form check again.
        if (consentInformation.canRequestAds()) {
            initializeMobileAdsSdk();
        }
    }

    public void loadForm() {
        UserMessagingPlatform.loadConsentForm(activity, consentForm -> {
            // When the shown form is dismissed, loadForm runs again and re-reads the status. If
            // the user accepted, the status is no longer REQUIRED, so the else branch starts the
            // SDK and reports FORM ACCEPTED; if it is still REQUIRED, the form is shown again.
            if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
                consentForm.show(activity, formError -> loadForm());
            } else {
                //form already accepted
                if (consentInformation.canRequestAds()) initializeMobileAdsSdk();
                if (consentStatus != null) consentStatus.ConsentSuccessfully("FORM ACCEPTED");
            }
        }, formError -> {
            //error during load consent form
            if (consentStatus != null)
                consentStatus.ConsentError("Consent form failed to load <" + formError.getMessage() + ">");
        });
    }

    // Tag for under age of consent: false means users are not under age of consent.
    private ConsentRequestParameters params() {
        // Debug settings are added only when a device id was given.
        return deviceID != null ? new ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .setConsentDebugSettings(consentDebug())
                .build() : new ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();
    }

    private ConsentDebugSettings consentDebug() {
        // The EEA debug geography makes the listed test device be treated as inside the EEA.
        return new ConsentDebugSettings.Builder(activity)
                .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                .addTestDeviceHashedId(deviceID)
                .build();
    }

    private void initializeMobileAdsSdk() {
        // getAndSet returns the previous value, so the first of the three calling paths proceeds
        // and every later call returns here.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return;
        }
        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(activity.getApplicationContext());
    }

    public void setConsentStatus(ConsentStatus consentStatus) {
        this.consentStatus = consentStatus;
    }

}
