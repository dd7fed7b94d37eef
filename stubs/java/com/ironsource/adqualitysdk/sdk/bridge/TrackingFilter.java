// Stand-in for the ad-quality SDK's internal TrackingFilter, missing from the first commit: only the members this package calls.
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

public interface TrackingFilter {
    boolean accepts(View view);
}
