/*
 * Creates the navigation action from the celebrity screen to the celebrity result screen with one
 * required CelebResultModel. The action rejects a null model when it is built and holds the model
 * in its map. Each call to getArguments serializes the model into a fresh Bundle, which is paired
 * with the fixed action id from R.
 */
package com.bf.babymarker.ui.home.fragment.celebrity;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.bf.babymarker.R;
import com.bf.babymarker.data.result_model.CelebResultModel;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation actions from the celebrity screen.
 */
public class CelebrityFragmentDirections {
    private CelebrityFragmentDirections() {
    }

    /**
     * The returned action is ready for NavController.navigate. A null model throws
     * IllegalArgumentException here, not at the destination.
     */
    public static ActionCelebrityFragmentToCelebResultFragment actionCelebrityFragmentToCelebResultFragment(CelebResultModel model) {
        return new ActionCelebrityFragmentToCelebResultFragment(model);
    }

    /**
     * The action to the result screen with its required "model" argument.
     */
    public static class ActionCelebrityFragmentToCelebResultFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionCelebrityFragmentToCelebResultFragment(CelebResultModel model) {
            if (model == null) {
                throw new IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("model", model);
        }

        public CelebResultModel getModel() {
            return (CelebResultModel) this.arguments.get("model");
        }

        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("model")) {
                // This runs on every instance, since the constructor stores the model or throws.
                // The Serializable cast needs CelebResultModel to implement Serializable.
                bundle.putSerializable("model", (Serializable) this.arguments.get("model"));
            }
            return bundle;
        }

        public int getActionId() {
            return R.id.action_celebrityFragment_to_celebResultFragment;
        }

        public String toString() {
            return "ActionCelebrityFragmentToCelebResultFragment(actionId=" + getActionId() + "){model=" + getModel() + "}";
        }
    }
}
