// Stand-in for the ad-quality SDK's internal ErrorKeys, missing from the first commit: only the members this package calls.
package com.ironsource.adqualitysdk.sdk.bridge;

public final class ErrorKeys {
    public static String keyFor(String code) { return code; }
    public static String normalize(String key) { return key; }
}
