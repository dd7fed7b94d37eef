// Stand-in for the ad-quality SDK's internal ConfigSource, missing from the first commit: only the members this package calls.
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

public interface ConfigSource {
    void put(String key, JSONObject value);
}
