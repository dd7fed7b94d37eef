/*
 * Adapts the JsBridgeHandler interface, which passes views and activities as Object, to typed
 * methods. Each dispatch method casts its arguments to WebView and Activity and calls the matching
 * method. The typed methods do nothing unless a subclass overrides them, so a subclass only needs
 * the callbacks it cares about. An argument of the wrong type throws ClassCastException at the
 * cast; null passes the cast unchanged.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONObject;

public class WebViewCallbackAdapter implements JsBridgeHandler {

    @Override
    public void dispatchStart(JSONObject json, Object view, Object activity) {
        start(json, (WebView) view, (Activity) activity);
    }

    @Override
    public void dispatchStartWithData(JSONObject json, Object view, Object extra, Object activity) {
        // The extra argument is passed on uncast as Object.
        startWithData(json, (WebView) view, extra, (Activity) activity);
    }

    @Override
    public void dispatchStop(JSONObject json, Object view, Object activity) {
        stop(json, (WebView) view, (Activity) activity);
    }

    @Override
    public void dispatchStopWithData(JSONObject json, Object view, Object extra, Object activity) {
        stopWithData(json, (WebView) view, extra, (Activity) activity);
    }

    @Override
    public void dispatchResume(JSONObject json, Object view, Object activity) {
        resume(json, (WebView) view, (Activity) activity);
    }

    @Override
    public void dispatchPause(JSONObject json, Object view, Object activity) {
        pause(json, (WebView) view, (Activity) activity);
    }

    @Override
    public void dispatchPauseWithData(JSONObject json, Object view, Object extra, Object activity) {
        pauseWithData(json, (WebView) view, extra, (Activity) activity);
    }

    @Override
    public void dispatchCreate(JSONObject json, Object view, Object activity) {
        create(json, (WebView) view, (Activity) activity);
    }

    /**
     * Empty by default; override to act on start.
     */
    public void start(JSONObject json, WebView webView, Activity activity) {
    }

    public void startWithData(JSONObject json, WebView webView, Object extra, Activity activity) {
    }

    public void stop(JSONObject json, WebView webView, Activity activity) {
    }

    public void stopWithData(JSONObject json, WebView webView, Object extra, Activity activity) {
    }

    public void resume(JSONObject json, WebView webView, Activity activity) {
    }

    public void pause(JSONObject json, WebView webView, Activity activity) {
    }

    public void pauseWithData(JSONObject json, WebView webView, Object extra, Activity activity) {
    }

    public void create(JSONObject json, WebView webView, Activity activity) {
    }
}
