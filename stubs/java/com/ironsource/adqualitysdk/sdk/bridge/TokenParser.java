// Stand-in for the ad-quality SDK's internal TokenParser, missing from the first commit: only the members this package calls.
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

public final class TokenParser {
    public static List<Token> tokenize(String tag, String functionName, String source) { return new ArrayList<>(); }
}
