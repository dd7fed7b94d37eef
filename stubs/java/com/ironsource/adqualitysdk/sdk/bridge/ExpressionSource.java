// Stand-in for the ad-quality SDK's internal ExpressionSource, missing from the first commit: only the members this package calls.
// Where an expression was read from (its toString() goes into messages).
package com.ironsource.adqualitysdk.sdk.bridge;

public class ExpressionSource {
    private final int depth;

    public ExpressionSource(int depth) { this.depth = depth; }
    public int getDepth() { return depth; }
}
