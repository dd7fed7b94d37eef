// Stand-in for the ad-quality SDK's internal EventDispatcher, missing from the first commit: only the members this package calls.
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

public class EventDispatcher {
    private boolean loaded;

    // The reply channel of a tracked web view.
    public interface Callback {
    }

    public static void send(Context context, String name, JSONObject event) throws UnsupportedEncodingException {}
    public void trackLoad(String name) { loaded = true; }
    public void reportError(String name, Events.Failure failure) {}
    public void updateState(String name, Events.State state) {}
    public void release() {}
    public boolean hasLoaded() { return loaded; }
}
