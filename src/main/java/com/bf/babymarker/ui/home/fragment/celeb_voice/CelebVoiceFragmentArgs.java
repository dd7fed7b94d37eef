/*
 * Reads the celeb voice screen's required int "position" from its navigation bundle. The private
 * constructor leaves fromBundle as the only way to build an instance, so getPosition always finds
 * the key.
 */
package com.bf.babymarker.ui.home.fragment.celeb_voice;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Holds the required "position" argument of the celeb voice screen: the index of its feature in
 * HomeViewModel.features.
 */
public class CelebVoiceFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private CelebVoiceFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static CelebVoiceFragmentArgs fromBundle(Bundle bundle) {
        CelebVoiceFragmentArgs __result = new CelebVoiceFragmentArgs();
        // Testing for the key first means a missing position throws, instead of being read as
        // index 0.
        if (bundle.containsKey("position")) {
            __result.arguments.put("position", bundle.getInt("position"));
        } else {
            throw new IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public int getPosition() {
        // Unboxes the stored Integer, which fromBundle always put.
        return (int) arguments.get("position");
    }
}
