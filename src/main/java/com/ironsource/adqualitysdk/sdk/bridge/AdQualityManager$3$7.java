/*
 * Forwards ad display and close events, with their name and ad type, to the owning manager's ad
 * listener. The listener is looked up on each event, so one set later still receives later events.
 * When no listener is set, the event is dropped.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

final class AdQualityManager$3$7 implements ISAdQualityAdListener {
    private AdQualityManager$3 owner;

    AdQualityManager$3$7(AdQualityManager$3 owner) {
        this.owner = owner;
    }

    @Override
    public final void adDisplayed(String name, ISAdQualityAdType adType) {
        if (AdQualityManager.getAdListener(this.owner.outer) != null) {
            AdQualityManager.getAdListener(this.owner.outer).adDisplayed(name, adType);
        }
    }

    @Override
    public final void adClosed(String name, ISAdQualityAdType adType) {
        if (AdQualityManager.getAdListener(this.owner.outer) != null) {
            AdQualityManager.getAdListener(this.owner.outer).adClosed(name, adType);
        }
    }
}
