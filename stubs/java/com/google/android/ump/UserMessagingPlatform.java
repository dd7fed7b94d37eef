// Stand-in for Google's User Messaging Platform (com.google.android.ump), which no registry serves:
// it answers as a region where no consent form is required. Only the members the app calls.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Kept in a static field, so it lasts only for this process and every ConsentInformation
     * returned here shares it; the library keeps consent state on the device across launches.
     */
    private static int consentStatus = ConsentInformation.ConsentStatus.UNKNOWN;

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation() {
            @Override
            public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                    OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
                // No consent regulation applies in this region: the update always succeeds.
                MAIN.post(() -> {
                    consentStatus = ConsentStatus.NOT_REQUIRED;
                    onSuccess.onConsentInfoUpdateSuccess();
                });
            }

            @Override
            public int getConsentStatus() {
                return consentStatus;
            }

            @Override
            public boolean canRequestAds() {
                return consentStatus == ConsentStatus.NOT_REQUIRED || consentStatus == ConsentStatus.OBTAINED;
            }

            @Override
            public void reset() {
                consentStatus = ConsentStatus.UNKNOWN;
            }
        };
    }

    /** No form is required, so none is shown and the listener hears no error. */
    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        MAIN.post(() -> listener.onConsentFormDismissed(null));
    }
}
