// Stand-in for the ad-quality SDK's internal ExpressionParser, missing from the first commit: only the members this package calls.
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

public class ExpressionParser {
    private final String tag;
    private final String functionName;

    public interface ResolverCallback {
        Object resolve(List list);
    }

    public ExpressionParser(String tag, String functionName) {
        this.tag = tag;
        this.functionName = functionName;
    }

    public FunctionBody parseFunction(List<Token> tokens) { return null; }
    public BaseExpression parseExpression(List<Token> tokens) { return null; }
    public void reportError(String message) { Logger.error(tag, message, null); }
}
