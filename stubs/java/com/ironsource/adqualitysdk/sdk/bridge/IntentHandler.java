// Stand-in for the ad-quality SDK's internal IntentHandler, missing from the first commit: only the members this package calls.
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Intent;

public final class IntentHandler {
    public static void handle(Intent intent) {}
}
