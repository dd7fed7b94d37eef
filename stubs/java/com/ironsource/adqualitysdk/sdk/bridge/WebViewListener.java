// Stand-in for the ad-quality SDK's internal WebViewListener, missing from the first commit: only the members this package calls.
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

public interface WebViewListener {
    void onJsMessage(WebView view, String url, String message);

    void onPageStarted(WebView view, String url, boolean success);

    void onViewAttached(WebView view);

    void sendMessage(WebView view, String message);
}
