// Stand-in for the ad-quality SDK's internal EventCallback, missing from the first commit: only the members this package calls.
package com.ironsource.adqualitysdk.sdk.bridge;

public interface EventCallback {
    void onEvent(String event);
}
