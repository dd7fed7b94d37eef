// Stand-in for the ad-quality SDK's internal StringCipher, missing from the first commit: only the members this package calls.
// A holder of shared state for the package's string helpers; the helpers here pass data through unchanged.
package com.ironsource.adqualitysdk.sdk.bridge;

public final class StringCipher {
    public static final Object lock = new Object();
    public static int index;
    public static int offset;
    public static int counter;
    public static int cursor;
    public static int position;

    public static char[] decode(long seed, char[] chars, int length) { return chars.clone(); }
    public static char[] init(long seed, char[] chars, int length) { return chars.clone(); }
    public static char[] transform(long seed, char[] chars, int length) { return chars.clone(); }
}
