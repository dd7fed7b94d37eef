// Stand-in for the ad-quality SDK's internal AbstractWebViewBridge, missing from the first commit: only the members this package calls.
// The common supertype of the bridges (BridgeBase extends it); WebViewTracker2 keeps its
// WebViewBridges under this type.
package com.ironsource.adqualitysdk.sdk.bridge;

public abstract class AbstractWebViewBridge {
}
