// Stand-in for the ad-quality SDK's internal ShiftState, missing from the first commit: only the members this package calls.
// A holder of shared state for the package's string helpers; the helpers here pass data through unchanged.
package com.ironsource.adqualitysdk.sdk.bridge;

public final class ShiftState {
    public static final Object LOCK = new Object();
    public static int index;
}
