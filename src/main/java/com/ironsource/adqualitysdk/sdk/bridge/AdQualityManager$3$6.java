/*
 * Relays the SDK's init outcome to the owning manager's static handlers, passing on the error and
 * message for a failure.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

final class AdQualityManager$3$6 implements ISAdQualityInitListener {

    private AdQualityManager$3 owner;

    AdQualityManager$3$6(AdQualityManager$3 owner) {
        this.owner = owner;
    }

    @Override
    public final void adQualitySdkInitSuccess() {
        AdQualityManager.onInitSuccess(this.owner.outer);
    }

    @Override
    public final void adQualitySdkInitFailed(ISAdQualityInitError error, String message) {
        AdQualityManager.onInitFailed(this.owner.outer, error, message);
    }
}
