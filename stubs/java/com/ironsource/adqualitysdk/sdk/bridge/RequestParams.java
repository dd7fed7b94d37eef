// Stand-in for the ad-quality SDK's internal RequestParams, missing from the first commit: only the members this package calls.
package com.ironsource.adqualitysdk.sdk.bridge;

public class RequestParams {
    private final String urls;
    private final Callback settings;

    public RequestParams(String urls, Callback settings) {
        this.urls = urls;
        this.settings = settings;
    }
}
