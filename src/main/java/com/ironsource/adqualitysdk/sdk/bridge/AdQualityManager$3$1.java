/*
 * Completion callback that reports a missing configuration to the owning AdQualityManager.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class AdQualityManager$3$1 implements Tasks.Callback {

    private AdQualityManager$3 owner;

    AdQualityManager$3$1(AdQualityManager$3 owner) {
        this.owner = owner;
    }

    @Override
    public final void onComplete() {
        AdQualityManager.onConfigMissing(this.owner.outer);
    }
}
