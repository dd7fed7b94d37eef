/*
 * Turns a finished baby prediction into the navigation action that opens its result screen.
 * NavController uses getActionId to find the destination and getArguments to build its bundle.
 * Only the factory can create the action, and it passes the model through as given.
 */
package com.bf.babymarker.ui.home.fragment.baby_predict;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.bf.babymarker.R;
import com.bf.babymarker.data.result_model.BabyResultModel;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation actions from the baby predict screen.
 */
public class BabyPredictFragmentDirections {
    private BabyPredictFragmentDirections() {
    }

    public static ActionBabyPredictFragmentToBabyResultFragment actionBabyPredictFragmentToBabyResultFragment(BabyResultModel model) {
        return new ActionBabyPredictFragmentToBabyResultFragment(model);
    }

    /**
     * The action to the result screen with its required non-null "model" argument.
     */
    public static class ActionBabyPredictFragmentToBabyResultFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionBabyPredictFragmentToBabyResultFragment(BabyResultModel model) {
            // Rejecting null here means the null case tested in getArguments never occurs for an
            // instance built by the factory.
            if (model == null) {
                throw new IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("model", model);
        }

        public BabyResultModel getModel() {
            return (BabyResultModel) this.arguments.get("model");
        }

        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("model")) {
                BabyResultModel model = (BabyResultModel) this.arguments.get("model");
                // The write is chosen by the declared class: if BabyResultModel implements
                // Parcelable it is stored as a Parcelable, otherwise as a Serializable. If it is
                // neither, the cast in the else branch throws ClassCastException.
                if (Parcelable.class.isAssignableFrom(BabyResultModel.class) || model == null) {
                    bundle.putParcelable("model", (Parcelable) Parcelable.class.cast(model));
                } else {
                    bundle.putSerializable("model", (Serializable) Serializable.class.cast(model));
                }
            }
            return bundle;
        }

        public int getActionId() {
            return R.id.action_babyPredictFragment_to_babyResultFragment;
        }

        public String toString() {
            return "ActionBabyPredictFragmentToBabyResultFragment(actionId=" + getActionId() + "){model=" + getModel() + "}";
        }
    }
}
