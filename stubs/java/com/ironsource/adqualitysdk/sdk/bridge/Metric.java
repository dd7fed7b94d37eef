// Stand-in for the ad-quality SDK's internal Metric, missing from the first commit: only the members this package calls.
// Its named values are unknown; it only wraps the number.
package com.ironsource.adqualitysdk.sdk.bridge;

public final class Metric {
    private final int value;

    private Metric(int value) { this.value = value; }
    public static Metric fromValue(int value) { return new Metric(value); }
    public Integer getValue() { return value; }
}
