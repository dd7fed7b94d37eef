// Stand-in for the ad-quality SDK's internal JsonUtils, missing from the first commit: only the members this package calls.
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {
    // Implemented under two names: StringArrayMapper overrides map, ArrayValueMapper
    // overrides mapElement. Callers use map, which falls back to mapElement.
    public interface ArrayMapper {
        default Object map(JSONArray array, int index) { return mapElement(array, index); }
        default Object mapElement(JSONArray array, int index) { return array.opt(index); }
    }

    public static JSONObject copy(JSONObject json) {
        if (json == null) {
            return null;
        }
        try {
            return new JSONObject(json.toString());
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public static List mapArray(JSONArray array, ArrayMapper mapper) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(mapper.map(array, i));
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    public static <T> List<T> toList(JSONArray array) {
        List<T> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add((T) array.opt(i));
        }
        return list;
    }
}
