// Stand-in for the ad-quality SDK's internal ConnectorRegistry, missing from the first commit: only the members this package calls.
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

public final class ConnectorRegistry {
    private static final List<String> PENDING = new ArrayList<>();

    public static SdkProvider getDefaultProvider() { return null; }
    public static String getDefaultName() { return null; }

    // Mutable: the caller removes the names it has handled.
    public static List<String> getPendingNames() { return PENDING; }
    public static boolean contains(String name) { return false; }
    public static List<SdkProvider> getProviders(String name) { return new ArrayList<>(); }
}
