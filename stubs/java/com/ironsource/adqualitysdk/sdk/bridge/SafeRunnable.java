// Stand-in for the ad-quality SDK's internal SafeRunnable, missing from the first commit: only the members this package calls.
package com.ironsource.adqualitysdk.sdk.bridge;

public abstract class SafeRunnable extends RunnableTask {
    public SafeRunnable() {}
}
