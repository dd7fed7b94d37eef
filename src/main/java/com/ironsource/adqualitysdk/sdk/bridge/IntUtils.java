/*
 * Holds int helpers: an in-place array reversal, and a round function that splits a 32-bit value
 * into four bytes and combines four table lookups from CryptoTables.instance. The public static
 * fields and lock are state shared with callers.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class IntUtils {
    public static void reverseArray(int[] values) {
        // Swaps each slot with its mirror up to the midpoint, so [1,2,3] becomes [3,2,1] and a
        // middle element stays put.
        for (int i = 0; i < values.length / 2; i++) {
            int i2 = values[i];
            values[i] = values[values.length - i - 1];
            values[values.length - i - 1] = i2;
        }
    }

    // Mixes the four bytes of the value through the lookup tables.
    public static int transformInt(int i) {
        // The unsigned shift keeps the top byte in 0..255 without a mask. By precedence the result
        // is (S0 plus S1) XOR S2, then plus S3, with int overflow wrapping.
        CryptoTables aesEngine = CryptoTables.instance;

        return (aesEngine.sBoxes[0][i >>> 24]
                + aesEngine.sBoxes[1][(i >>> 16) & 255]
                ^ aesEngine.sBoxes[2][(i >>> 8) & 255])
                + aesEngine.sBoxes[3][i & 255];

    }

    public static int count;
    public static int mode;
    public static int stage;
    public static int index;
    public static int left;
    public static int right;
    public static int round;

    public static void reorderKeys(int[] values) {
        reverseArray(values);
    }

    public static int roundFunction(int i) {
        return transformInt(i);
    }

    public static final Object lock = new Object();
}
