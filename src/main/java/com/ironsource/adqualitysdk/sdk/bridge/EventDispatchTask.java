/*
 * Off-main-thread follow-up for ActivityLifecycleTracker: run calls reportDeferred, which re-sends
 * the stored name and arguments through reportEvent with the report flag false.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class EventDispatchTask extends RunnableTask {
    private ActivityLifecycleTracker owner;
    private String eventName;
    private List eventArgs;

    EventDispatchTask(ActivityLifecycleTracker activityLifecycle, String eventName, List args) {
        this.owner = activityLifecycle;
        this.eventName = eventName;
        this.eventArgs = args;
    }

    @Override
    public final void run() {
        ActivityLifecycleTracker.reportDeferred(this.owner, this.eventName, this.eventArgs);
    }
}
