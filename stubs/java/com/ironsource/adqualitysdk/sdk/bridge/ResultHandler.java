// Stand-in for the ad-quality SDK's internal ResultHandler, missing from the first commit: only the members this package calls.
package com.ironsource.adqualitysdk.sdk.bridge;

public interface ResultHandler {
    void handle(Response2 response);

    void handle(Response2 response, String error);
}
