// Stand-in for the ad-quality SDK's internal DispatchTouchTask, missing from the first commit: only the members this package calls.
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.MotionEvent;

// Carries a copied touch event off the main thread; what the watcher does with it is not in
// this package, so the copy is only recycled.
public class DispatchTouchTask extends RunnableTask {
    private final ViewWatcher watcher;
    private final MotionEvent event;

    public DispatchTouchTask(ViewWatcher watcher, MotionEvent event) {
        this.watcher = watcher;
        this.event = event;
    }

    @Override
    public void execute() { event.recycle(); }
}
