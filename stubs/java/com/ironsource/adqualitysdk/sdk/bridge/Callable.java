// Stand-in for the ad-quality SDK's internal Callable, missing from the first commit: only the members this package calls.
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

public interface Callable {
    // Not java.util.concurrent.Callable: a named call into a script object.
    Object invoke(String name, List<Object> args, InvokeContext context);
}
