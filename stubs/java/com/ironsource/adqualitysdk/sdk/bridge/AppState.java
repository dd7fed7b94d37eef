// Stand-in for the ad-quality SDK's internal AppState, missing from the first commit: only the members this package calls.
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AppState {
    private final Context context;
    private final List<Callback2> waiting = new CopyOnWriteArrayList<>();
    private volatile boolean ready;

    public AppState(Context context) { this.context = context; }

    public void start() {
        ready = true;
        for (Callback2 callback : waiting) {
            callback.onReady();
        }
        waiting.clear();
    }

    public boolean isReady() { return ready; }

    public void whenReady(Callback2 callback) {
        if (ready) {
            callback.onReady();
        } else {
            waiting.add(callback);
        }
    }

    public void unregister(Callback2 callback) { waiting.remove(callback); }
}
