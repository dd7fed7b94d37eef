package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * An invisible overlay layout whose {@link #onInterceptTouchEvent} override reports
 * every touch event to its {@link ViewWatcher} at the container level before the
 * event is dispatched to children.
 */
final class TouchInterceptLayout extends RelativeLayout {
    private ViewWatcher owner;

    TouchInterceptLayout(ViewWatcher owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        this.owner.dispatchTouch(event);
        return super.onInterceptTouchEvent(event);
    }
}
