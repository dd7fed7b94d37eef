// Stand-in for the ad-quality SDK's internal JsBridgeHandler, missing from the first commit: only the members this package calls.
// The package uses three name sets for the same eight callbacks (five with two arguments,
// three with an extra one):
//   set A, called by the Dispatch*Tasks:   dispatchOne..Five, dispatchOne/Two/FourWithExtra
//   set B, implemented by the adapters:    dispatchStart/Stop/Resume/Pause/Create, ...WithData
//   set C, in JsBridgeEvents.Adapter:      onLoad/Impression/Close/Click/Create, ...WithExtra
// They are matched by position (the extra-argument variants sit at positions 1, 2 and 4 in
// all three sets); set A falls back to set B by default.
// The dispatchWebActivity* hooks are the ones ActivityEventBridge overrides: its superclass
// WebViewCallbackAdapter implements this interface and does not declare them.
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONObject;

public interface JsBridgeHandler<V, A> {
    default void dispatchStart(JSONObject json, V view, A activity) {}
    default void dispatchStop(JSONObject json, V view, A activity) {}
    default void dispatchResume(JSONObject json, V view, A activity) {}
    default void dispatchPause(JSONObject json, V view, A activity) {}
    default void dispatchCreate(JSONObject json, V view, A activity) {}
    default void dispatchStartWithData(JSONObject json, V view, Object extra, A activity) {}
    default void dispatchStopWithData(JSONObject json, V view, Object extra, A activity) {}
    default void dispatchPauseWithData(JSONObject json, V view, Object extra, A activity) {}

    @SuppressWarnings("unchecked")
    default void dispatchOne(JSONObject json, Object view, Object activity) {
        dispatchStart(json, (V) view, (A) activity);
    }

    @SuppressWarnings("unchecked")
    default void dispatchTwo(JSONObject json, Object view, Object activity) {
        dispatchStop(json, (V) view, (A) activity);
    }

    @SuppressWarnings("unchecked")
    default void dispatchThree(JSONObject json, Object view, Object activity) {
        dispatchResume(json, (V) view, (A) activity);
    }

    @SuppressWarnings("unchecked")
    default void dispatchFour(JSONObject json, Object view, Object activity) {
        dispatchPause(json, (V) view, (A) activity);
    }

    @SuppressWarnings("unchecked")
    default void dispatchFive(JSONObject json, Object view, Object activity) {
        dispatchCreate(json, (V) view, (A) activity);
    }

    @SuppressWarnings("unchecked")
    default void dispatchOneWithExtra(JSONObject json, Object view, Object extra, Object activity) {
        dispatchStartWithData(json, (V) view, extra, (A) activity);
    }

    @SuppressWarnings("unchecked")
    default void dispatchTwoWithExtra(JSONObject json, Object view, Object extra, Object activity) {
        dispatchStopWithData(json, (V) view, extra, (A) activity);
    }

    @SuppressWarnings("unchecked")
    default void dispatchFourWithExtra(JSONObject json, Object view, Object extra, Object activity) {
        dispatchPauseWithData(json, (V) view, extra, (A) activity);
    }

    default void dispatchWebActivity(JSONObject json, WebView view, Activity activity) {}
    default void dispatchWebActivityAlt(JSONObject json, WebView view, Activity activity) {}
    default void dispatchWebActivityLegacy(JSONObject json, WebView view, Activity activity) {}
    default void dispatchWebActivitySilent(JSONObject json, WebView view, Activity activity) {}
    default void dispatchWebActivityDeferred(JSONObject json, WebView view, Activity activity) {}
    default void dispatchWebActivityTarget(JSONObject json, WebView view, Object extra, Activity activity) {}
    default void dispatchWebActivityTargetSilent(JSONObject json, WebView view, Object extra, Activity activity) {}
    default void dispatchWebActivityDeferredTarget(JSONObject json, WebView view, Object extra, Activity activity) {}
}
