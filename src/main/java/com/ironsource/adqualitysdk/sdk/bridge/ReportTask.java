/*
 * When run, hands the wrapped QueuedTask to ThreadUtils.postToWorkerThread instead of running it
 * itself.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ReportTask extends RunnableTask {
    private QueuedTask task;

    ReportTask(QueuedTask task) {
        super();
        this.task = task;
    }

    @Override
    public final void run() {
        ThreadUtils.postToWorkerThread(this.task);
    }
}
