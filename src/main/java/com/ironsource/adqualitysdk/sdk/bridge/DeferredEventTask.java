/*
 * Queued follow-up for EventReportListener.onEvent that re-dispatches a stored event to the
 * listener's host; the stored flag goes to dispatchEvent's fourth parameter, while the third is
 * fixed to false.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class DeferredEventTask extends QueuedTask {
    private String eventName;
    private List eventArgs;
    private EventReportListener owner;
    private boolean reportFlag;

    DeferredEventTask(EventReportListener eventReportListener, String eventName, boolean reportFlag, List args) {
        this.owner = eventReportListener;
        this.eventName = eventName;
        this.reportFlag = reportFlag;
        this.eventArgs = args;
    }

    @Override
    public final void run() {
        EventHost.dispatchEvent(owner.host, eventName, false, reportFlag, eventArgs);
    }
}
