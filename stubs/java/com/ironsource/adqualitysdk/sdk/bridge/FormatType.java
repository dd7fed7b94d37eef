// Stand-in for the ad-quality SDK's internal FormatType, missing from the first commit: only the members this package calls.
// Its named values are unknown; it only wraps the number.
package com.ironsource.adqualitysdk.sdk.bridge;

public final class FormatType {
    private final int value;

    private FormatType(int value) { this.value = value; }
    public static FormatType fromValue(int value) { return new FormatType(value); }
    public Integer getValue() { return value; }
}
