// Stand-in for the ad-quality SDK's internal AdQualityManager$3$4$4 (a top-level class, like the AdQualityManager$N files), missing from the first commit: only the members this package calls.
package com.ironsource.adqualitysdk.sdk.bridge;

final class AdQualityManager$3$4$4 extends RunnableTask {
    final AdQualityManager$3$4 outer;
    final String event;

    AdQualityManager$3$4$4(AdQualityManager$3$4 outer, String event) {
        this.outer = outer;
        this.event = event;
    }
}
