/*
 * Holds two static cursor fields and a shared lock object.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class DecodeGlobals {

    public static char charCursor;
    public static int intCursor;
    public static final Object lock = new Object();

}
