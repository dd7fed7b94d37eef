/*
 * Deferred second half of ActivityCheckListener.reportActivity: run sends the already prefixed
 * name to the listener's host with both flags false and the activity as the only argument.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

import java.util.Collections;

final class ActivityReportTask extends RunnableTask {
    private ActivityCheckListener owner;
    private String reportName;
    private Activity activity;

    ActivityReportTask(ActivityCheckListener activityCheckListener, String reportName, Activity activity) {
        super();
        this.owner = activityCheckListener;
        this.reportName = reportName;
        this.activity = activity;
    }

    @Override
    public final void run() {
        EventHost.dispatchEvent(this.owner.host, reportName, false, false, Collections.singletonList(activity));
    }
}
