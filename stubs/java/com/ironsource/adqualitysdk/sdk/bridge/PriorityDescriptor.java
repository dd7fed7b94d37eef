// Stand-in for the ad-quality SDK's internal PriorityDescriptor (one of the AdData kinds), missing from the first commit: only the members this package calls.
package com.ironsource.adqualitysdk.sdk.bridge;

public class PriorityDescriptor extends AdData {
    public PriorityDescriptor(String configUrl) { super(configUrl); }
}
