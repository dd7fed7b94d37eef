// Stand-in for the ad-quality SDK's internal CryptoTables, missing from the first commit: only the members this package calls.
// The tables stay empty (all zero), like the package's own decode tables.
package com.ironsource.adqualitysdk.sdk.bridge;

public final class CryptoTables {
    public static final CryptoTables instance = new CryptoTables();

    public final int[][] sBoxes = new int[4][256];
}
