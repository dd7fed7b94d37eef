// Stand-in for the ad-quality SDK's internal InvokeContext, missing from the first commit: only the members this package calls.
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

public interface InvokeContext {
    void onEvent(String name, List<Object> args);
}
