// Stand-in for the ad-quality SDK's internal ResponseHandler, missing from the first commit: only the members this package calls.
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

public interface ResponseHandler {
    JSONObject handle(String url, JSONObject params);
}
