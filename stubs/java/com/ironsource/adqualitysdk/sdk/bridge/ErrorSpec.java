// Stand-in for the ad-quality SDK's internal ErrorSpec, missing from the first commit: only the members this package calls.
// An interface, since the parser checks BaseExpression values with instanceof ErrorSpec.
package com.ironsource.adqualitysdk.sdk.bridge;

public interface ErrorSpec {
    String getCode();
}
