/*
 * Produces a response on demand by passing the stored JSON object and key to
 * ResponseCodec.fromJson, again on every call to provide.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class JsonSource implements Reporter.Source {
    private JSONObject json;
    private String key;

    JsonSource(JSONObject jSONObject, String str) {
        this.json = jSONObject;
        this.key = str;
    }

    @Override
    public final Response2 provide() {
        return ResponseCodec.fromJson(this.json, this.key);
    }
}
