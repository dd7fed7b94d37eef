// Stand-in for the ad-quality SDK's internal ErrorReporter, missing from the first commit: only the members this package calls.
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

public final class ErrorReporter {
    private static RequestManager2 requestManager;

    public static void register(RequestManager2 manager) { requestManager = manager; }
    public static JSONObject toJson(Throwable error) { return new JSONObject(); }

    public static void report(String tag, String message, Throwable error, boolean silent) {
        logException(tag, message, error, silent);
    }

    public static void report(String tag, String message, Throwable error, boolean silent, boolean flag1, boolean flag2) {
        logException(tag, message, error, silent);
    }

    public static void report(String tag, String message, String detail, String extra) {}
    public static void logException(String tag, String message, Throwable error, boolean silent) {}
}
