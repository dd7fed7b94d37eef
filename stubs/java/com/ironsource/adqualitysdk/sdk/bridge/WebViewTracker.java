// Stand-in for the ad-quality SDK's internal WebViewTracker, missing from the first commit: only the members this package calls.
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class WebViewTracker {
    private final WebView view;
    private final List<WebViewListener> listeners = new CopyOnWriteArrayList<>();

    private WebViewTracker(WebView view) { this.view = view; }
    public static WebViewTracker create(WebView view, String name) { return new WebViewTracker(view); }
    public EventDispatcher.Callback getCallback() { return null; }
    public WebView getView() { return view; }
    public boolean isActive() { return !listeners.isEmpty(); }
    public void reload() { view.reload(); }
    public void addListener(WebViewListener listener) { listeners.add(listener); }
    public void removeListener(WebViewListener listener) { listeners.remove(listener); }
}
