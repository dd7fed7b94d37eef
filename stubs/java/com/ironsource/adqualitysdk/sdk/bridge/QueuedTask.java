// Stand-in for the ad-quality SDK's internal QueuedTask, missing from the first commit: only the members this package calls.
package com.ironsource.adqualitysdk.sdk.bridge;

public abstract class QueuedTask extends RunnableTask {
    public QueuedTask() {}
}
