// Stand-in for the Tapjoy SDK's TJSplitWebView (that SDK is served by no package registry): only what com.ironsource.adqualitysdk.sdk.bridge names.
package com.tapjoy;

public class TJSplitWebView {
    public String getLastUrl() { return null; }
}
