/*
 * Reads the career screen's nav argument. The private constructor leaves fromBundle as the only
 * factory, so every instance carries a position, and toBundle writes it back under the same key.
 */
package com.bf.babymarker.ui.home.fragment.career;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Holds the required "position" argument: the index of the feature in HomeViewModel.features.
 */
public class CareerFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private CareerFragmentArgs() {
    }

    public static CareerFragmentArgs fromBundle(Bundle bundle) {
        CareerFragmentArgs __result = new CareerFragmentArgs();
        // The class loader only matters for Parcelable or Serializable values; for this int it
        // changes nothing.
        bundle.setClassLoader(CareerFragmentArgs.class.getClassLoader());
        // getInt returns 0 for a missing key, so the key itself is checked first.
        if (bundle.containsKey("position")) {
            __result.arguments.put("position", bundle.getInt("position"));
            return __result;
        }
        throw new IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue");
    }

    public int getPosition() {
        // fromBundle stores the key before returning, so this unboxing always finds a value.
        return (int) this.arguments.get("position");
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("position")) {
            bundle.putInt("position", (int) this.arguments.get("position"));
        }
        return bundle;
    }

    public String toString() {
        return "CareerFragmentArgs{position=" + getPosition() + "}";
    }
}
