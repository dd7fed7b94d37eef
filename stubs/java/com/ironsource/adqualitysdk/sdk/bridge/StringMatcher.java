// Stand-in for the ad-quality SDK's internal StringMatcher, missing from the first commit: only the members this package calls.
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public final class StringMatcher {
    public static int compare(String first, String second) {
        return String.valueOf(first).compareTo(String.valueOf(second));
    }

    // Compares dotted version strings number by number.
    public static int compareVersions(String first, String second) {
        String[] a = first == null ? new String[0] : first.split("\\.");
        String[] b = second == null ? new String[0] : second.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? parse(a[i]) : 0;
            int y = i < b.length ? parse(b[i]) : 0;
            if (x != y) {
                return Integer.compare(x, y);
            }
        }
        return 0;
    }

    private static int parse(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String findMatch(String text, String pattern, boolean all) { return null; }
    public static String findMatchInArray(String text, JSONArray patterns, boolean all) { return null; }
    public static List<String> findMatches(String text, String pattern) { return new ArrayList<>(); }
    public static List<String> findMatchesInArray(String text, JSONArray patterns) { return new ArrayList<>(); }
}
