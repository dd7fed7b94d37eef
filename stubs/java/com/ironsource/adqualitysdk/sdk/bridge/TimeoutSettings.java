// Stand-in for the ad-quality SDK's internal TimeoutSettings (one of the AdData kinds), missing from the first commit: only the members this package calls.
package com.ironsource.adqualitysdk.sdk.bridge;

public class TimeoutSettings extends AdData {
    public TimeoutSettings(String configUrl) { super(configUrl); }
}
