/*
 * Task that reports an init failure, with its error and message, to the listener captured at
 * construction. When that listener is null, execute does nothing.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

final class AdQualityManager$7 extends RunnableTask {

    private ISAdQualityInitListener listener;
    private ISAdQualityInitError error;
    private String message;

    AdQualityManager$7(ISAdQualityInitListener listener, ISAdQualityInitError error, String message) {
        super();
        this.listener = listener;
        this.error = error;
        this.message = message;
    }

    @Override
    public final void execute() {
        if (this.listener != null) {
            this.listener.adQualitySdkInitFailed(this.error, this.message);
        }
    }
}
