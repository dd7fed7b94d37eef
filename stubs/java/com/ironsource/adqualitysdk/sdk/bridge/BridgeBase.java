// Stand-in for the ad-quality SDK's internal BridgeBase, missing from the first commit: only the members this package calls.
// Base of WebViewBridge and WebViewTracker2. The handle* methods post the matching
// Dispatch*Task to the event callback. It declares no release(): both subclasses declare their
// own, one of them package-private.
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

public abstract class BridgeBase extends AbstractWebViewBridge {
    @SuppressWarnings("rawtypes")
    private JsBridgeHandler eventCallback;

    public BridgeBase() {}

    @SuppressWarnings("rawtypes")
    public void setEventCallback(JsBridgeHandler callback) { this.eventCallback = callback; }
    protected String resolveName(Object view) { return null; }
    public String getBridgeName(Object view) { return resolveName(view); }
    public void handleFailure(JSONObject json, Object view, Object result) {}
    public void handleResponse(JSONObject json, Object view, Object result) {}
    public void respond(JSONObject json, Object view, EventDispatcher.Callback callback, Object result) {}
    public void dispatch(JSONObject json, Object view, Object result) {}
    public void dispatchEvent(JSONObject json, Object view, EventDispatcher.Callback callback, Object result) {}
    public void dispatchWithListener(JSONObject json, Object view, WebViewListener listener, Object result) {}

    public void handleLoad(JSONObject json, Object view, Object activity) {
        post(eventCallback == null ? null : new DispatchOneTask(eventCallback, json, view, activity));
    }

    public void handleImpression(JSONObject json, Object view, Object activity) {
        post(eventCallback == null ? null : new DispatchTwoTask(eventCallback, json, view, activity));
    }

    public void handleClose(JSONObject json, Object view, Object activity) {
        post(eventCallback == null ? null : new DispatchThreeTask(eventCallback, json, view, activity));
    }

    public void handleClick(JSONObject json, Object view, Object activity) {
        post(eventCallback == null ? null : new DispatchFourTask(eventCallback, json, view, activity));
    }

    public void create(JSONObject json, Object view, Object activity) {
        post(eventCallback == null ? null : new DispatchFiveTask(eventCallback, json, view, activity));
    }

    public void handleLoadWithExtra(JSONObject json, Object view, Object extra, Object activity) {
        post(eventCallback == null ? null : new DispatchOneWithExtraTask(eventCallback, json, view, extra, activity));
    }

    public void handleImpressionWithExtra(JSONObject json, Object view, Object extra, Object activity) {
        post(eventCallback == null ? null : new DispatchTwoWithExtraTask(eventCallback, json, view, extra, activity));
    }

    public void handleClickWithExtra(JSONObject json, Object view, Object extra, Object activity) {
        post(eventCallback == null ? null : new DispatchFourWithExtraTask(eventCallback, json, view, extra, activity));
    }

    private static void post(RunnableTask task) {
        if (task != null) {
            ThreadUtils.runOnMainThread(task);
        }
    }
}
