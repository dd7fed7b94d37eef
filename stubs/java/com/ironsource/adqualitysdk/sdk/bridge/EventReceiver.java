// Stand-in for the ad-quality SDK's internal EventReceiver, missing from the first commit: only the members this package calls.
package com.ironsource.adqualitysdk.sdk.bridge;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

public interface EventReceiver {
    void onEventReceived(JSONObject event) throws UnsupportedEncodingException;
}
