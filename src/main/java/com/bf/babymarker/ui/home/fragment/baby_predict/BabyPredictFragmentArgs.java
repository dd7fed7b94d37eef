/*
 * fromBundle is the only way to get an instance, since the constructor is private. toBundle writes
 * the same key back, so the two round-trip.
 */
package com.bf.babymarker.ui.home.fragment.baby_predict;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Holds the single required "position" argument of the baby predict screen: the index of its
 * feature in HomeViewModel.features.
 */
public class BabyPredictFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private BabyPredictFragmentArgs() {
    }

    public static BabyPredictFragmentArgs fromBundle(Bundle bundle) {
        BabyPredictFragmentArgs babyPredictFragmentArgs = new BabyPredictFragmentArgs();
        bundle.setClassLoader(BabyPredictFragmentArgs.class.getClassLoader());
        // Bundle.getInt gives 0 for a missing key, which would pass for a real first position, so
        // the key's presence is checked and its absence throws.
        if (bundle.containsKey("position")) {
            babyPredictFragmentArgs.arguments.put("position", bundle.getInt("position"));
            return babyPredictFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue");
    }

    public int getPosition() {
        // Unboxes the stored Integer; every instance holds it, because fromBundle throws before
        // returning an instance without it.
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
        return "BabyPredictFragmentArgs{position=" + getPosition() + "}";
    }
}
