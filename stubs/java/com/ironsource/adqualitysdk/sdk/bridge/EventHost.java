// Stand-in for the ad-quality SDK's internal EventHost, missing from the first commit: only the members this package calls.
// The owner that the activity and web-view bridges of this package report their events to.
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

import java.util.List;

public class EventHost {
    public static void dispatchEvent(EventHost host, String name, boolean immediate, boolean flag, List<?> args) {}

    public static void enqueueTask(EventHost host, QueuedTask task, boolean later) {
        ThreadUtils.postToWorkerThread(task);
    }

    public static boolean isTrackedActivity(Activity activity, List packages) {
        return activity != null && (packages == null || packages.contains(activity.getClass().getName()));
    }
}
