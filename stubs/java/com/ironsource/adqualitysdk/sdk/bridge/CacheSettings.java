// Stand-in for the ad-quality SDK's internal CacheSettings (one of the AdData kinds), missing from the first commit: only the members this package calls.
package com.ironsource.adqualitysdk.sdk.bridge;

public class CacheSettings extends AdData {
    public CacheSettings(String configUrl) { super(configUrl); }
}
