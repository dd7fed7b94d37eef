/*
 * Creates the action from the old effect screen to the old/gender result screen, carrying the same
 * two arguments as the gender bender action. The caller supplies an OldGenderResultModel and the
 * isFromOld flag. The action rejects a null model and keeps both values boxed in its map. When the
 * navigation controller calls getArguments, it turns them into a Bundle with the keys "model" and
 * "isFromOld".
 */
package com.bf.babymarker.ui.home.fragment.old_effect;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.bf.babymarker.R;
import com.bf.babymarker.data.result_model.OldGenderResultModel;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation actions from the old effect screen: the old/gender result with its required
 * "model" and "isFromOld" arguments.
 */
public class OldEffectFragmentDirections {
    private OldEffectFragmentDirections() {
    }

    public static ActionOldEffectFragmentToResultFragment actionOldEffectFragmentToResultFragment(
            OldGenderResultModel model, boolean isFromOld) {
        return new ActionOldEffectFragmentToResultFragment(model, isFromOld);
    }

    public static class ActionOldEffectFragmentToResultFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionOldEffectFragmentToResultFragment(OldGenderResultModel model, boolean isFromOld) {
            // Only the model is checked, since the flag is a primitive and cannot be null.
            if (model == null) {
                throw new IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("model", model);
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
            // Both keys are always present, so neither put is guarded. Casting to Serializable
            // needs the model class to implement it.
            bundle.putSerializable("model", (Serializable) this.arguments.get("model"));
            bundle.putBoolean("isFromOld", (boolean) this.arguments.get("isFromOld"));
            return bundle;
        }

        public int getActionId() {
            return R.id.action_oldEffectFragment_to_resultFragment;
        }

        public String toString() {
            return "ActionOldEffectFragmentToResultFragment(actionId=" + getActionId() + "){model=" + getModel()
                    + ", isFromOld=" + getIsFromOld() + "}";
        }
    }
}
