/*
 * Parses and re-serializes the gender bender screen's required int "position". fromBundle either
 * stores the value or throws, and the private constructor leaves it as the only factory.
 * getPosition, toBundle and toString therefore can rely on the key. toBundle writes the value back
 * under the same name, so the args survive a round trip.
 */
package com.bf.babymarker.ui.home.fragment.gender_bender;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Holds the required "position" argument: the feature's index in HomeViewModel.features.
 */
public class GenderBenderFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private GenderBenderFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static GenderBenderFragmentArgs fromBundle(Bundle bundle) {
        GenderBenderFragmentArgs __result = new GenderBenderFragmentArgs();
        bundle.setClassLoader(GenderBenderFragmentArgs.class.getClassLoader());
        // An absent key throws IllegalArgumentException. A stored 0 is kept as index 0, the first
        // feature.
        if (bundle.containsKey("position")) {
            int position;
            position = bundle.getInt("position");
            __result.arguments.put("position", position);
        } else {
            throw new IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public int getPosition() {
        return (int) arguments.get("position");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // This is always true on a built instance; the check keeps toBundle from unboxing a
        // missing value.
        if (arguments.containsKey("position")) {
            int position = (int) arguments.get("position");
            __result.putInt("position", position);
        }
        return __result;
    }

    @Override
    public String toString() {
        return "GenderBenderFragmentArgs{"
                + "position=" + getPosition()
                + "}";
    }
}
