// Stand-in for the ad-quality SDK's internal SdkSettings, missing from the first commit: only the members this package calls.
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class SdkSettings {
    private static final SdkSettings INSTANCE = new SdkSettings();

    private final List<SettingsListener> listeners = new CopyOnWriteArrayList<>();

    public static SdkSettings getInstance() { return INSTANCE; }
    public long getInitTimeout() { return 0L; }
    public Map<String, AdHandler> getAdHandlers() { return new HashMap<>(); }
    public void addListener(SettingsListener listener) { listeners.add(listener); }
    public boolean isConnectorAllowed(String name, String sdkKey) { return false; }
    public long getLoadInterval() { return 0L; }
    public boolean useDelayedReload() { return false; }
    public boolean isSequentialLoading() { return false; }
}
