// Stand-in for the ad-quality SDK's internal ConnectionSettings (one of the AdData kinds), missing from the first commit: only the members this package calls.
package com.ironsource.adqualitysdk.sdk.bridge;

public class ConnectionSettings extends AdData {
    public ConnectionSettings(String configUrl) { super(configUrl); }
}
