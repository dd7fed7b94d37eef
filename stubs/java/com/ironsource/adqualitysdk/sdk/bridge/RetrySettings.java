// Stand-in for the ad-quality SDK's internal RetrySettings (one of the AdData kinds), missing from the first commit: only the members this package calls.
package com.ironsource.adqualitysdk.sdk.bridge;

public class RetrySettings extends AdData {
    public RetrySettings(String configUrl) { super(configUrl); }
}
