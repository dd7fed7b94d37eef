// Stand-in for the ad-quality SDK's internal AdHandler, missing from the first commit: only the members this package calls.
package com.ironsource.adqualitysdk.sdk.bridge;

public interface AdHandler {
    boolean supports(String sdkKey);
}
