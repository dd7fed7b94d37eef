/*
 * Main-thread task that hands one stored response to one stored handler. DeliveryTask posts it for
 * non-null responses, and any exception from the handler propagates out of execute.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ResultTask extends RunnableTask {
    private ResultHandler handler;
    private Response2 response;

    ResultTask(ResultHandler resultHandler, Response2 response2) {
        this.handler = resultHandler;
        this.response = response2;
    }

    @Override
    public final void execute() throws Exception {
        this.handler.handle(this.response);
    }
}
