// Stand-in for the ad-quality SDK's internal TimeSnapshot, missing from the first commit: only the members this package calls.
package com.ironsource.adqualitysdk.sdk.bridge;

public class TimeSnapshot {
    private final long localTime = System.currentTimeMillis();

    public long getServerTime() { return localTime; }
    public long getLocalTime() { return localTime; }
    public long getStartTime() { return localTime; }
}
