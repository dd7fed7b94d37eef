// Stand-in for the ad-quality SDK's internal Events, missing from the first commit: only the members this package calls.
package com.ironsource.adqualitysdk.sdk.bridge;

public final class Events {
    public enum Failure {
        LOAD_FAILED
    }

    public enum State {
        LOADING, UPDATED, SKIPPED
    }
}
