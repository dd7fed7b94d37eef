// Stand-in for the ad-quality SDK's internal AdQualityManager$1$2 (a top-level class, like the AdQualityManager$N files), missing from the first commit: only the members this package calls.
// It is the reply callback handed to Connector.send.
package com.ironsource.adqualitysdk.sdk.bridge;

final class AdQualityManager$1$2 {
    final AdQualityManager$1 outer;

    AdQualityManager$1$2(AdQualityManager$1 outer) { this.outer = outer; }
}
