// Stand-in for the Tapjoy SDK's TJPlacementData (that SDK is served by no package registry): only what com.ironsource.adqualitysdk.sdk.bridge names.
package com.tapjoy;

public class TJPlacementData {
    public String getPlacementName() { return null; }
    public String getUrl() { return null; }
    public String getHttpResponse() { return null; }
}
