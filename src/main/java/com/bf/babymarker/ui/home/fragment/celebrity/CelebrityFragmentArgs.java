/*
 * Extracts the celebrity screen's required int "position" from the navigation bundle. The private
 * constructor makes fromBundle the only source of instances.
 */
package com.bf.babymarker.ui.home.fragment.celebrity;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Holds the required "position" argument of the celebrity screen: the index of its feature in
 * HomeViewModel.features.
 */
public class CelebrityFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private CelebrityFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static CelebrityFragmentArgs fromBundle(Bundle bundle) {
        CelebrityFragmentArgs __result = new CelebrityFragmentArgs();
        // Without this test, an absent argument would quietly select the first feature instead of
        // failing.
        if (bundle.containsKey("position")) {
            __result.arguments.put("position", bundle.getInt("position"));
        } else {
            throw new IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public int getPosition() {
        // The key is always present here, because fromBundle either stores it or throws.
        return (int) arguments.get("position");
    }
}
