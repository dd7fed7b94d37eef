// Stand-in for the ad-quality SDK's internal RequestManager2, missing from the first commit: only the members this package calls.
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;

public class RequestManager2 {
    private final Handler handler;
    private final ConfigSource source;
    private ResponseHandler responseHandler;
    private ISAdQualityAdListener adListener;

    public RequestManager2(Handler handler, ConfigSource source) {
        this.handler = handler;
        this.source = source;
    }

    public void setResponseHandler(ResponseHandler responseHandler) { this.responseHandler = responseHandler; }
    public void setAdListener(ISAdQualityAdListener adListener) { this.adListener = adListener; }
}
