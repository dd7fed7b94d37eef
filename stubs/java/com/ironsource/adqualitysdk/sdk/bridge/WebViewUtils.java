// Stand-in for the ad-quality SDK's internal WebViewUtils, missing from the first commit: only the members this package calls.
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

public final class WebViewUtils {
    public static boolean isReady(WebView webView) { return webView != null && webView.getProgress() == 100; }
}
