// Stand-in for the ad-quality SDK's internal ActivityChecker, missing from the first commit: only the members this package calls.
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

public final class ActivityChecker {
    private static final ActivityChecker INSTANCE = new ActivityChecker();

    public static ActivityChecker get() { return INSTANCE; }
    public boolean isBlocked(Activity activity) { return false; }
    public boolean isAllowed(Activity activity) { return false; }
}
