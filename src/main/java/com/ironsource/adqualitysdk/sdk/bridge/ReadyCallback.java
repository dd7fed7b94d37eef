/*
 * Waits for the app state to report ready. It then removes itself from that state's listeners and
 * sends the stored handler and source back through the owner's reporter, which builds a fresh
 * delivery attempt.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ReadyCallback implements Callback2 {
    private DeliveryTask owner;
    private ResultHandler handler;
    private Reporter.Source source;

    ReadyCallback(DeliveryTask deliveryTask, ResultHandler resultHandler, Reporter.Source source2) {
        this.owner = deliveryTask;
        this.handler = resultHandler;
        this.source = source2;
    }

    @Override
    public final void onReady() {
        this.owner.reporter.appState.unregister(this);
        this.owner.reporter.dispatch(this.handler, this.source);
    }
}
