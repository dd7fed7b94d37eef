// Stand-in for the ad-quality SDK's internal TouchBinder, missing from the first commit: only the members this package calls.
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

public final class TouchBinder {
    public static void bind(View view, TouchEventSource.TouchListener listener) {}
}
