/*
 * Builds the action from the gender bender screen to the shared old/gender result screen. The
 * factory passes the OldGenderResultModel and the isFromOld flag to the action. The action refuses
 * a null model and stores both values in its map. On getArguments it writes the model as a
 * Serializable under "model" and the flag as a boolean under "isFromOld".
 */
package com.bf.babymarker.ui.home.fragment.gender_bender;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.bf.babymarker.R;
import com.bf.babymarker.data.result_model.OldGenderResultModel;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation actions from the gender bender screen: the old/gender result with its required
 * "model" and "isFromOld" arguments.
 */
public class GenderBenderFragmentDirections {
    private GenderBenderFragmentDirections() {
    }

    public static ActionGenderBenderFragmentToResultFragment actionGenderBenderFragmentToResultFragment(
            OldGenderResultModel model, boolean isFromOld) {
        return new ActionGenderBenderFragmentToResultFragment(model, isFromOld);
    }

    public static class ActionGenderBenderFragmentToResultFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionGenderBenderFragmentToResultFragment(OldGenderResultModel model, boolean isFromOld) {
            if (model == null) {
                throw new IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("model", model);
            // The flag is boxed into the map. getIsFromOld and getArguments unbox it, which works
            // because the constructor always stores it.
            this.arguments.put("isFromOld", isFromOld);
        }

        public OldGenderResultModel getModel() {
            return (OldGenderResultModel) this.arguments.get("model");
        }

        public boolean getIsFromOld() {
            return (boolean) this.arguments.get("isFromOld");
        }

        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // No containsKey test is needed, because the constructor always sets both entries. The
            // Serializable cast needs OldGenderResultModel to implement Serializable.
            bundle.putSerializable("model", (Serializable) this.arguments.get("model"));
            bundle.putBoolean("isFromOld", (boolean) this.arguments.get("isFromOld"));
            return bundle;
        }

        public int getActionId() {
            return R.id.action_genderBenderFragment_to_resultFragment;
        }

        public String toString() {
            return "ActionGenderBenderFragmentToResultFragment(actionId=" + getActionId() + "){model=" + getModel()
                    + ", isFromOld=" + getIsFromOld() + "}";
        }
    }
}
