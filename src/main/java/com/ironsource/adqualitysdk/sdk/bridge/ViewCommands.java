/*
 * Holds script-facing view helpers that unpack positional arguments and pass them to
 * ActivityResolver to check visibility, get an activity's root view, find a child view of a given
 * class, or build a WebView.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

public final class ViewCommands extends BaseCommand {
    public static boolean isViewVisible(List<Object> list) {
        return ActivityResolver.isVisible(getTypedArg(list, 0, View.class));
    }

    public static View getRootView(List<Object> list) {
        return ActivityResolver.getRootView(getTypedArg(list, 0, Activity.class));
    }

    /**
     * The parent view, the class to search for and a Boolean flag are all required. The generic
     * return type is inferred at the call site, so expecting the wrong View subtype fails with a
     * cast error there.
     */
    public static <E extends View> E findView(List<Object> list) {
        return ActivityResolver.findChild(getTypedArg(list, 0, View.class), getTypedArg(list, 1, Class.class), getTypedArg(list, 2, Boolean.class).booleanValue());
    }

    /**
     * Optional arguments are read in order, each only when the list is long enough: an Integer at
     * index 1, a String at index 2 and a List at index 3. The defaults are -1, null and a new
     * empty list. For example, [activity, 5] calls createView(activity, WebView.class, 5, an empty
     * list, null).
     */
    public static WebView createWebView(List<Object> list) {
        int intValue;
        Activity activity;
        List<Object> emptyList;
        String str;
        Activity activity2 = getTypedArg(list, 0, android.app.Activity.class);
        List<Object> emptyList2 = new ArrayList<>();
        if (list.size() > 1) {
            int intValue2 = getTypedArg(list, 1, Integer.class).intValue();
            if (list.size() > 2) {
                String str2 = getTypedArg(list, 2, String.class);
                if (list.size() > 3) {
                    emptyList2 = getTypedArg(list, 3, List.class);
                    activity = activity2;
                    str = str2;
                    emptyList = emptyList2;
                    intValue = intValue2;
                    return ActivityResolver.createView(activity, WebView.class, intValue, emptyList, str);
                }
                emptyList = emptyList2;
                activity = activity2;
                str = str2;
                intValue = intValue2;
                return ActivityResolver.createView(activity, WebView.class, intValue, emptyList, str);
            }
            emptyList = emptyList2;
            activity = activity2;
            str = null;
            intValue = intValue2;
            return ActivityResolver.createView(activity, WebView.class, intValue, emptyList, str);
        }
        // With only the activity given, -1 is passed as the int and null as the string.
        intValue = -1;
        activity = activity2;
        emptyList = emptyList2;
        str = null;
        return ActivityResolver.createView(activity, WebView.class, intValue, emptyList, str);
    }
}
