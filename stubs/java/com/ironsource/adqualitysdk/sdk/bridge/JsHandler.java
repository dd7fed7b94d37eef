// Stand-in for the ad-quality SDK's internal JsHandler, missing from the first commit: only the members this package calls.
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

public class JsHandler {
    private final String bridgeName;
    private final boolean enabled;

    public JsHandler(String bridgeName, boolean enabled) {
        this.bridgeName = bridgeName;
        this.enabled = enabled;
    }

    public void attach(WebView webView) {}
}
