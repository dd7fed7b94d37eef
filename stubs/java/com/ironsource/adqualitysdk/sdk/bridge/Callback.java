// Stand-in for the ad-quality SDK's internal Callback, missing from the first commit: only the members this package calls.
// A script scope: named values and a parent scope. getInstance() is the root scope.
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.Map;

public class Callback {
    private static final Callback ROOT = new Callback(null);

    private final Map<String, Object> values;
    private final Callback parent;

    public Callback(Callback parent) { this(new HashMap<>(), parent); }

    public Callback(Map<String, Object> values, Callback parent) {
        this.values = values;
        this.parent = parent;
    }

    public static Callback getInstance() { return ROOT; }
    public Callback getContext() { return this; }
}
