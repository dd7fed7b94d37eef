// Stand-in for the ad-quality SDK's internal WebViewCallback, missing from the first commit: only the members this package calls.
// The hooks WebViewEventBridge overrides: WebView and View where ActivityEventBridge has
// WebView and Activity.
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

@SuppressWarnings("rawtypes")
public abstract class WebViewCallback implements JsBridgeHandler {
    public void dispatchWebView(JSONObject json, WebView webView, View view) {}
    public void dispatchWebViewDefault(JSONObject json, WebView webView, View view) {}
    public void dispatchWebViewLegacy(JSONObject json, WebView webView, View view) {}
    public void dispatchWebViewAlt(JSONObject json, WebView webView, View view) {}
    public void dispatchWebViewDeferred(JSONObject json, WebView webView, View view) {}
    public void dispatchWebViewTarget(JSONObject json, WebView webView, Object extra, View view) {}
    public void dispatchWebViewTargetSilent(JSONObject json, WebView webView, Object extra, View view) {}
    public void dispatchWebViewDeferredTarget(JSONObject json, WebView webView, Object extra, View view) {}
}
