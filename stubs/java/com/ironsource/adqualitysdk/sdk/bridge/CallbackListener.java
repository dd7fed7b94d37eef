// Stand-in for the ad-quality SDK's internal CallbackListener, missing from the first commit: only the members this package calls.
package com.ironsource.adqualitysdk.sdk.bridge;

public interface CallbackListener {
    void onResult(String url);
}
