/*
 * Builds every navigation action that leaves the home screen. The eight feature factories differ
 * only in their action id. Each returns an ActionWithPosition holding the tapped feature's index,
 * while the settings action carries no arguments. The navigation controller reads getActionId to
 * pick the destination and getArguments to fill the destination's bundle. There, the matching
 * FragmentArgs.fromBundle reads "position" back.
 */
package com.bf.babymarker.ui.home.fragment.home_screen;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.bf.babymarker.R;

import java.util.HashMap;

/**
 * Navigation actions from the home screen. Each feature action carries the feature's "position" in
 * HomeViewModel.features.
 */
public class HomeScreenDirections {
    private HomeScreenDirections() {
    }

    /**
     * For example, actionHomeScreenToBabyPredictFragment(2) yields an action whose bundle holds
     * position 2, so the destination's getPosition returns 2.
     */
    public static ActionWithPosition actionHomeScreenToBabyPredictFragment(int position) {
        return new ActionWithPosition(R.id.action_homeScreen_to_babyPredictFragment, position);
    }

    public static ActionWithPosition actionHomeScreenToOldEffectFragment(int position) {
        return new ActionWithPosition(R.id.action_homeScreen_to_oldEffectFragment, position);
    }

    public static ActionWithPosition actionHomeScreenToCelebrityFragment(int position) {
        return new ActionWithPosition(R.id.action_homeScreen_to_celebrityFragment, position);
    }

    public static ActionWithPosition actionHomeScreenToGenderBenderFragment(int position) {
        return new ActionWithPosition(R.id.action_homeScreen_to_genderBenderFragment, position);
    }

    public static ActionWithPosition actionHomeScreenToCelebVoiceFragment(int position) {
        return new ActionWithPosition(R.id.action_homeScreen_to_celebVoiceFragment, position);
    }

    public static ActionWithPosition actionHomeScreenToCareerFragment(int position) {
        return new ActionWithPosition(R.id.action_homeScreen_to_careerFragment, position);
    }

    public static ActionWithPosition actionHomeScreenToCharacterFragment(int position) {
        return new ActionWithPosition(R.id.action_homeScreen_to_characterFragment, position);
    }

    public static ActionWithPosition actionHomeScreenToAiArtFragment(int position) {
        return new ActionWithPosition(R.id.action_homeScreen_to_aiArtFragment, position);
    }

    /**
     * ActionOnlyNavDirections supplies an empty argument bundle, so the settings screen receives
     * no position.
     */
    public static NavDirections actionHomeScreenToSettingsFragment() {
        return new ActionOnlyNavDirections(R.id.action_homeScreen_to_settingsFragment);
    }

    /**
     * A feature action with its required "position" argument.
     */
    public static class ActionWithPosition implements NavDirections {
        /**
         * Holds the argument values, boxed and keyed by name. The constructor always puts
         * "position", so lookups never find it missing.
         */
        private final HashMap arguments = new HashMap();
        /**
         * Fixed per instance by the factory that built it, which lets one class serve all eight
         * feature routes.
         */
        private final int actionId;

        private ActionWithPosition(int actionId, int position) {
            this.actionId = actionId;
            this.arguments.put("position", position);
        }

        /**
         * Overwrites the index and returns this, so calls can be chained before navigating.
         */
        public ActionWithPosition setPosition(int position) {
            this.arguments.put("position", position);
            return this;
        }

        public int getPosition() {
            return (int) this.arguments.get("position");
        }

        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // This always passes, since the constructor stores the key.
            if (this.arguments.containsKey("position")) {
                bundle.putInt("position", (int) this.arguments.get("position"));
            }
            return bundle;
        }

        public int getActionId() {
            return this.actionId;
        }

        public String toString() {
            return "ActionWithPosition(actionId=" + getActionId() + "){position=" + getPosition() + "}";
        }
    }
}
