// Stand-in for the ad-quality SDK's internal XorCipher, missing from the first commit: only the members this package calls.
// A holder of shared state for the package's string helpers; the helpers here pass data through unchanged.
package com.ironsource.adqualitysdk.sdk.bridge;

public final class XorCipher {
    public static final Object LOCK = new Object();
    public static int index;
    public static int step;

    public static char[] prepare(long seed, char[] chars, int length) { return chars.clone(); }
}
