// Stand-in for the ad-quality SDK's internal ViewAttachListener, missing from the first commit: only the members this package calls.
// The package overrides it with two name sets: attach/detach (WebViewTracker2) and
// onAttached/onDetached (ViewWatcher). All four have bodies; the registry calls onAttached and
// onDetached, which fall back to attach and detach.
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

public interface ViewAttachListener {
    default void onAttached(View view) { attach(view); }
    default void onDetached(View view) { detach(view); }
    default void attach(View view) {}
    default void detach(View view) {}
}
