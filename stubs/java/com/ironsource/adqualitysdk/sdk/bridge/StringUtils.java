// Stand-in for the ad-quality SDK's internal StringUtils, missing from the first commit: only the members this package calls.
package com.ironsource.adqualitysdk.sdk.bridge;

public final class StringUtils {
    public static String normalize(String text) { return text; }
}
