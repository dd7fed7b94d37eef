// Stand-in for the ad-quality SDK's internal SdkConfig, missing from the first commit: only the members this package calls.
package com.ironsource.adqualitysdk.sdk.bridge;

public class SdkConfig {
    private static final SdkConfig INSTANCE = new SdkConfig();

    private final TimeSnapshot timeSnapshot = new TimeSnapshot();

    public static SdkConfig getInstance() { return INSTANCE; }
    public boolean isEnabled(String feature, String name) { return false; }
    public void schedule(Job job) {}
    public TimeSnapshot getTimeSnapshot() { return timeSnapshot; }
}
