/*
 * Sends each incoming event to the host three times: first an immediate dispatch with flags true
 * and false, then two DeferredEventTasks enqueued through EventHost.enqueueTask with flags false
 * and true.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class EventReportListener implements InvokeContext {
    final EventHost host;

    EventReportListener(EventHost host) {
        this.host = host;
    }

    @Override
    public final void onEvent(String eventName, List<Object> eventArgs) {
        EventHost.dispatchEvent(host, eventName, true, false, eventArgs);
        EventHost.enqueueTask(host, new DeferredEventTask(this, eventName, false, eventArgs), false);
        EventHost.enqueueTask(host, new DeferredEventTask(this, eventName, true, eventArgs), true);
    }
}
