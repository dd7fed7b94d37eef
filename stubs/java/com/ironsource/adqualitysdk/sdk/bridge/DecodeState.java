// Stand-in for the ad-quality SDK's internal DecodeState, missing from the first commit: only the members this package calls.
// A holder of shared state for the package's string helpers; the helpers here pass data through unchanged.
package com.ironsource.adqualitysdk.sdk.bridge;

public final class DecodeState {
    public static final Object lock = new Object();
    public static int index;
    public static int seed;
    public static int shift;
    public static char current;
    public static char value;
}
