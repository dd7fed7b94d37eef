// Stand-in for the ad-quality SDK's internal PairState, missing from the first commit: only the members this package calls.
// A holder of shared state for the package's string helpers; the helpers here pass data through unchanged.
package com.ironsource.adqualitysdk.sdk.bridge;

public final class PairState {
    public static final Object LOCK = new Object();
    public static int index;
    public static int first;
    public static int second;
    public static int firstRow;
    public static int firstCol;
    public static int secondRow;
    public static int secondCol;
}
