// Stand-in for the ad-quality SDK's internal AddOverlayTask, missing from the first commit: only the members this package calls.
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.view.ViewGroup;

// Adds a touch overlay to a view group on the main thread.
public class AddOverlayTask implements Runnable {
    private final ViewGroup parent;
    private final View overlay;
    private final View.OnLayoutChangeListener listener;

    public AddOverlayTask(ViewGroup parent, View overlay, View.OnLayoutChangeListener listener) {
        this.parent = parent;
        this.overlay = overlay;
        this.listener = listener;
    }

    @Override
    public void run() {
        parent.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        parent.removeOnLayoutChangeListener(listener);
        parent.addOnLayoutChangeListener(listener);
    }
}
