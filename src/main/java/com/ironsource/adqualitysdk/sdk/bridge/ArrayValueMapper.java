/*
 * Maps each element of a JSON array to its string form, normalized by NameUtils, for
 * JsonUtils.mapArray.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONArray;

final class ArrayValueMapper
implements JsonUtils.ArrayMapper {
    ArrayValueMapper() {
    }

    @Override
    public final Object mapElement(JSONArray array, int index) {
        return NameUtils.normalize(array.optString(index));
    }
}
