// Stand-in for the ad-quality SDK's internal StringDecoder, missing from the first commit: only the members this package calls.
// A holder of shared state for the package's string helpers; the helpers here pass data through unchanged.
package com.ironsource.adqualitysdk.sdk.bridge;

public final class StringDecoder {
    public static final Object lock = new Object();
    public static int index;
    public static int position;
    public static int key;
    public static char current;
    public static char previous;
}
