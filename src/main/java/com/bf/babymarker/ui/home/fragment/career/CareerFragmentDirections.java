/*
 * Builds the action from the career screen to its result, carrying a job string. The factory is
 * the only way to construct it, and NavController reads getActionId and getArguments.
 */
package com.bf.babymarker.ui.home.fragment.career;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.bf.babymarker.R;

import java.util.HashMap;

/**
 * Navigation actions from the career screen.
 */
public class CareerFragmentDirections {
    private CareerFragmentDirections() {
    }

    public static ActionCareerFragmentToCareerResultFragment actionCareerFragmentToCareerResultFragment(String job) {
        return new ActionCareerFragmentToCareerResultFragment(job);
    }

    /**
     * Opens the career result with its required "job" label.
     */
    public static class ActionCareerFragmentToCareerResultFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionCareerFragmentToCareerResultFragment(String job) {
            // Null is refused up front, so the result always gets a job string; an empty string
            // still passes.
            if (job == null) {
                throw new IllegalArgumentException("Argument \"job\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("job", job);
        }

        public String getJob() {
            return (String) this.arguments.get("job");
        }

        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("job")) {
                // A String needs no Parcelable or Serializable handling, unlike the model-carrying
                // actions.
                bundle.putString("job", (String) this.arguments.get("job"));
            }
            return bundle;
        }

        public int getActionId() {
            return R.id.action_careerFragment_to_careerResultFragment;
        }

        public String toString() {
            return "ActionCareerFragmentToCareerResultFragment(actionId=" + getActionId() + "){job=" + getJob() + "}";
        }
    }
}
