// Stand-in for the ad-quality SDK's internal Tasks, missing from the first commit: only the members this package calls.
package com.ironsource.adqualitysdk.sdk.bridge;

public final class Tasks {
    public interface Callback {
        void onComplete();
    }
}
