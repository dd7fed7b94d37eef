/*
 * Turns the untyped dispatch calls of JsBridgeHandler into typed hook calls. For each call it
 * casts the second argument to View and the last argument to Activity, and passes any data
 * argument through unchanged. A null argument passes the cast, and a wrong runtime type throws
 * ClassCastException before the hook runs. Every typed hook here has an empty body, so dispatching
 * does nothing unless a subclass overrides the matching hook.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.View;

import org.json.JSONObject;

public class ViewEventHandler implements JsBridgeHandler {

    @Override
    public void dispatchCreate(JSONObject jsonParams, Object contextObj, Object adViewObj) {
        // contextObj becomes the View and adViewObj becomes the Activity; every dispatch method
        // keeps this mapping.
        create(jsonParams, (View) contextObj, (Activity) adViewObj);
    }

    @Override
    public void dispatchPause(JSONObject jsonParams, Object contextObj, Object adViewObj) {
        pause(jsonParams, (View) contextObj, (Activity) adViewObj);
    }

    @Override
    public void dispatchPauseWithData(JSONObject jsonParams, Object contextObj, Object dataObj, Object adViewObj) {
        // dataObj stays Object and moves ahead of the Activity in the hook's parameter order.
        pauseWithData(jsonParams, (View) contextObj, dataObj, (Activity) adViewObj);
    }

    @Override
    public void dispatchStart(JSONObject jsonParams, Object contextObj, Object adViewObj) {
        start(jsonParams, (View) contextObj, (Activity) adViewObj);
    }

    @Override
    public void dispatchStartWithData(JSONObject jsonParams, Object contextObj, Object dataObj, Object adViewObj) {
        startWithData(jsonParams, (View) contextObj, dataObj, (Activity) adViewObj);
    }

    @Override
    public void dispatchResume(JSONObject jsonParams, Object contextObj, Object adViewObj) {
        resume(jsonParams, (View) contextObj, (Activity) adViewObj);
    }

    @Override
    public void dispatchStop(JSONObject jsonParams, Object contextObj, Object adViewObj) {
        stop(jsonParams, (View) contextObj, (Activity) adViewObj);
    }

    @Override
    public void dispatchStopWithData(JSONObject jsonParams, Object contextObj, Object dataObj, Object adViewObj) {
        stopWithData(jsonParams, (View) contextObj, dataObj, (Activity) adViewObj);
    }

    /**
     * Empty body, so this is a no-op unless a subclass overrides it; the same holds for every hook
     * below.
     */
    public void create(JSONObject jsonParams, View view, Activity adViewObj) {
    }

    public void pause(JSONObject jsonParams, View view, Activity adViewObj) {
    }

    /**
     * Receives dataObj exactly as passed to dispatchPauseWithData, with no cast or check.
     */
    public void pauseWithData(JSONObject jsonParams, View view, Object dataObj, Activity adViewObj) {
    }

    public void start(JSONObject jsonParams, View view, Activity adViewObj) {
    }

    public void startWithData(JSONObject jsonParams, View view, Object dataObj, Activity adViewObj) {
    }

    public void resume(JSONObject jsonParams, View view, Activity adViewObj) {
    }

    public void stop(JSONObject jsonParams, View view, Activity adViewObj) {
    }

    public void stopWithData(JSONObject jsonParams, View view, Object dataObj, Activity adViewObj) {
    }
}
