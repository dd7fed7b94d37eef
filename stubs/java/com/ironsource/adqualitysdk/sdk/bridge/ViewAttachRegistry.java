// Stand-in for the ad-quality SDK's internal ViewAttachRegistry, missing from the first commit: only the members this package calls.
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ViewAttachRegistry {
    private static final ViewAttachRegistry INSTANCE = new ViewAttachRegistry();

    private final List<ViewAttachListener> listeners = new CopyOnWriteArrayList<>();

    public static ViewAttachRegistry getInstance() { return INSTANCE; }

    public void register(ViewAttachListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregister(ViewAttachListener listener) { listeners.remove(listener); }
}
