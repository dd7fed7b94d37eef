// Stand-in for the ad-quality SDK's internal AdData, missing from the first commit: only the members this package calls.
// The providers return one of its subclasses (ClassDescriptor, ConnectionSettings, ...).
package com.ironsource.adqualitysdk.sdk.bridge;

public abstract class AdData {
    private final String configUrl;

    protected AdData(String configUrl) { this.configUrl = configUrl; }
    public String getConfigUrl() { return configUrl; }
}
