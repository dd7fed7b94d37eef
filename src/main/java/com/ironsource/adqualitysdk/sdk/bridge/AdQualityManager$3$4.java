/*
 * Receives events and hands each one to AdQualityManager$3$4$4, which runs off the main thread.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

class AdQualityManager$3$4 implements EventCallback {
    final AdQualityManager$3 outer;

    AdQualityManager$3$4(AdQualityManager$3 outer) {
        this.outer = outer;
    }

    @Override
    public void onEvent(String event) {
        ThreadUtils.runOffMainThread(new AdQualityManager$3$4$4(this, event));
    }
}
