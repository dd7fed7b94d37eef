/*
 * Stores a payload and two arguments at construction and, when run, forwards them unchanged to the
 * handler's dispatchThree on whichever thread executes it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class DispatchThreeTask extends RunnableTask {
    private JSONObject payload;
    private Object arg1;
    private Object arg2;
    private JsBridgeHandler handler;

    DispatchThreeTask(JsBridgeHandler handler, JSONObject payload, Object arg1, Object arg2) {
        this.handler = handler;
        this.payload = payload;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void run() {
        handler.dispatchThree(this.payload, this.arg1, this.arg2);
    }
}
