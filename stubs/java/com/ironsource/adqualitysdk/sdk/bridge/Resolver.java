// Stand-in for the ad-quality SDK's internal Resolver, missing from the first commit: only the members this package calls.
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;

public interface Resolver<T> {
    T get();

    Field getField();
}
