// Stand-in for the ad-quality SDK's internal AdQualityManager$3 (a top-level class, like the AdQualityManager$N files), missing from the first commit: only the members this package calls.
package com.ironsource.adqualitysdk.sdk.bridge;

final class AdQualityManager$3 {
    final AdQualityManager outer;

    AdQualityManager$3(AdQualityManager outer) { this.outer = outer; }
}
