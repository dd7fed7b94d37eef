/*
 * Holds a payload and three arguments and, when run, hands them in order to the handler's
 * dispatchTwoWithExtra on the thread that executes the task, not the one that created it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class DispatchTwoWithExtraTask extends RunnableTask {
    private JSONObject payload;
    private Object arg1;
    private Object arg2;
    private Object arg3;
    private JsBridgeHandler handler;

    DispatchTwoWithExtraTask(JsBridgeHandler handler, JSONObject payload, Object arg1, Object arg2, Object arg3) {
        this.handler = handler;
        this.payload = payload;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final void run() {
        handler.dispatchTwoWithExtra(this.payload, this.arg1, this.arg2, this.arg3);
    }
}
