// Stand-in for the ad-quality SDK's internal NameUtils, missing from the first commit: only the members this package calls.
package com.ironsource.adqualitysdk.sdk.bridge;

public final class NameUtils {
    public static String normalize(String text) { return text; }
}
