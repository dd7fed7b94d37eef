// Stand-in for the ad-quality SDK's internal EvalContext, missing from the first commit: only the members this package calls.
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.Map;

public class EvalContext {
    private final String tag;
    private final Map<String, Object> variables = new HashMap<>();

    public EvalContext(String tag) { this.tag = tag; }
    public String getTag() { return tag; }
    public Map<String, Object> getVariables() { return variables; }
    public Object getField(String name) { return variables.get(name); }
}
