// Stand-in for the ad-quality SDK's internal Logger (not java.util.logging.Logger), missing from the first commit: only the members this package calls.
package com.ironsource.adqualitysdk.sdk.bridge;

public final class Logger {
    public static void error(String tag, String message, Throwable error) {
        AdQualityLogger.logErrorWithCause(tag, message, error);
    }
}
