// Stand-in for the ad-quality SDK's internal ActivityResolver, missing from the first commit: only the members this package calls.
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class ActivityResolver {
    public static boolean isVisible(View view) { return view != null && view.isShown(); }
    public static View getRootView(Activity activity) { return activity.getWindow().getDecorView().getRootView(); }
    public static <V extends View> V findChild(View root, Class type, boolean deep) { return null; }

    public static <V> V createView(Activity activity, Class<V> type, int id, List<Object> args, String name) {
        return null;
    }

    public static Activity resolve(ViewGroup group) { return findActivity(group); }

    public static Activity findActivity(View view) {
        Context context = view == null ? null : view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static boolean isMatchingView(View view, Class type, Object unused, List<Integer> visibility, List<String> packages) {
        return view != null && type != null && type.isInstance(view);
    }

    public static <E extends View> void collect(View root, Class<E> type, boolean self, boolean deep,
            List<Integer> visibility, List<String> packages, List<E> out) {
    }

    public static <E extends View> void collectFromActivity(Activity activity, Class<E> type, boolean deep,
            List<Integer> visibility, List<String> packages, List<E> out) {
    }
}
