// Stand-in for the ad-quality SDK's internal MessageKeys, missing from the first commit: only the members this package calls.
// The real values are unknown: each constant holds its own name as a placeholder.
package com.ironsource.adqualitysdk.sdk.bridge;

public final class MessageKeys {
    public static final String PRIMARY_ID = "PRIMARY_ID";
    public static final String SECONDARY_ID = "SECONDARY_ID";
    public static final String TERTIARY_ID = "TERTIARY_ID";
    public static final String TAGS = "TAGS";
    public static final String EXTRAS = "EXTRAS";
    public static final String FORMAT_TYPE = "FORMAT_TYPE";
}
