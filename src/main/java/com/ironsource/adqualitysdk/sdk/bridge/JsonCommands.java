/*
 * Holds script-facing string and object helpers, each unpacking positional arguments from a list
 * and delegating to StringMatcher or to the object parser from ServiceRegistry.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import org.json.JSONArray;

public final class JsonCommands extends BaseCommand {
    public static int compareStrings(List<Object> list) {
        return StringMatcher.compare(getTypedArg(list, 0, String.class), getTypedArg(list, 1, String.class));
    }

    /**
     * All three arguments are required, in order: the target object, a list of paths and an
     * Integer; unlike matchString there is no default.
     */
    public static List<String> parseObject(List<Object> list) {
        Object object = getTypedArg(list, 0, Object.class);
        List paths = getTypedArg(list, 1, List.class);
        int intValue = getTypedArg(list, 2, Integer.class).intValue();
        return ServiceRegistry.getInstance().getObjectParser().parse(object, paths, intValue);
    }

    /**
     * Index 1 may be a single pattern string or a list of them; a list is wrapped in a JSONArray
     * for the array variant.
     */
    public static List<String> matchStrings(List<Object> list) {
        String str = getTypedArg(list, 0, String.class);
        if (list.get(1) instanceof String) {
            return StringMatcher.findMatches(str, getTypedArg(list, 1, String.class));
        }
        return StringMatcher.findMatchesInArray(str, new JSONArray(getTypedArg(list, 1, List.class)));
    }

    /**
     * The optional Boolean at index 2 defaults to true when the list has only two entries, and
     * index 1 picks the string or array path as in matchStrings.
     */
    public static String matchString(List<Object> list) {
        String str = getTypedArg(list, 0, String.class);
        boolean z = true;
        if (list.size() > 2) {
            z = getTypedArg(list, 2, Boolean.class).booleanValue();
        }
        if (list.get(1) instanceof String) {
            return StringMatcher.findMatch(str, getTypedArg(list, 1, String.class), z);
        }
        return StringMatcher.findMatchInArray(str, new JSONArray(getTypedArg(list, 1, List.class)), z);
    }
}
