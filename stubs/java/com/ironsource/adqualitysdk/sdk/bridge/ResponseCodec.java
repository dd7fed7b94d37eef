// Stand-in for the ad-quality SDK's internal ResponseCodec, missing from the first commit: only the members this package calls.
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

public final class ResponseCodec {
    public static Response2 fromJson(JSONObject json, String name) { return new Response2(); }
    public static String toText(Response2 response) { return ""; }
}
