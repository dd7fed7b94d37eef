// Stand-in for the ad-quality SDK's internal ActivityTracker, missing from the first commit: only the members this package calls.
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

public final class ActivityTracker {
    private static final ActivityTracker INSTANCE = new ActivityTracker();

    private Activity currentActivity;

    public static ActivityTracker getInstance() { return INSTANCE; }
    public Activity getCurrentActivity() { return currentActivity; }
}
