// Stand-in for the ad-quality SDK's internal ClassDescriptor (one of the AdData kinds), missing from the first commit: only the members this package calls.
package com.ironsource.adqualitysdk.sdk.bridge;

public class ClassDescriptor extends AdData {
    public ClassDescriptor(String configUrl) { super(configUrl); }
}
