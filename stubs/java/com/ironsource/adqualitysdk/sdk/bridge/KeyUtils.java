// Stand-in for the ad-quality SDK's internal KeyUtils, missing from the first commit: only the members this package calls.
package com.ironsource.adqualitysdk.sdk.bridge;

public final class KeyUtils {
    public static String buildKey(String name, String suffix) { return name + suffix; }
}
