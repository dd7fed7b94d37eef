// Stand-in for the ad-quality SDK's internal ActivityEventListener, missing from the first commit: only the members this package calls.
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

public interface ActivityEventListener {
    void onActivityShown(Activity activity);

    void onActivityHidden(Activity activity);
}
