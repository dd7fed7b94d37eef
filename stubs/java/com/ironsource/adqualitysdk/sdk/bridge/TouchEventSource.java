// Stand-in for the ad-quality SDK's internal TouchEventSource, missing from the first commit: only the members this package calls.
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.MotionEvent;
import android.view.View;

public class TouchEventSource {
    public interface TouchListener {
        boolean onTouch(TouchEventSource source, View view, MotionEvent event);
    }
}
