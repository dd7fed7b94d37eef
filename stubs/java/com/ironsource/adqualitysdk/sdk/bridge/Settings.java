// Stand-in for the ad-quality SDK's internal Settings (not android.provider.Settings), missing from the first commit: only the members this package calls.
// Base of the per-network bridges (TapjoyBridge): resolveClass and getHandlers are
// package-private because TapjoyBridge overrides them package-private.
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class Settings {
    private final String name;

    public interface BridgeHandler {
        Object invoke(List<Object> args, BridgeContext context);
    }

    public Settings(String name) { this.name = name; }
    Class resolveClass(String className) { return null; }
    public String getVersion() { return null; }
    Map<String, BridgeHandler> getHandlers() { return new HashMap<>(); }
}
