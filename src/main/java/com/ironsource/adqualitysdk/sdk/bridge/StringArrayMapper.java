/*
 * Maps one JSONArray slot to a normalized string, and an out-of-range index gets optString's
 * fallback rather than an exception.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONArray;

final class StringArrayMapper implements JsonUtils.ArrayMapper {
    @Override
    public final Object map(JSONArray jSONArray, int i) {
        return StringUtils.normalize(jSONArray.optString(i));
    }
}
