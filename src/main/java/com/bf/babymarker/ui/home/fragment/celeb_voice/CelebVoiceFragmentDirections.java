/*
 * Builds the navigation action from the celeb voice screen to its result screen, carrying one
 * VoiceResultModel. The factory method hands the model to the action, and the action's constructor
 * rejects a null. The action keeps the model in its map. When the navigation controller asks, the
 * action writes the model into a new Bundle under "model", next to its fixed action id.
 */
package com.bf.babymarker.ui.home.fragment.celeb_voice;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.bf.babymarker.R;
import com.bf.babymarker.data.result_model.VoiceResultModel;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation actions from the celeb voice screen.
 */
public class CelebVoiceFragmentDirections {
    private CelebVoiceFragmentDirections() {
    }

    /**
     * A null model throws IllegalArgumentException here, through the constructor, before any
     * navigation starts.
     */
    public static ActionCelebVoiceFragmentToCelebVoiceResultFragment actionCelebVoiceFragmentToCelebVoiceResultFragment(VoiceResultModel model) {
        return new ActionCelebVoiceFragmentToCelebVoiceResultFragment(model);
    }

    /**
     * The action to the result screen with its required "model" argument.
     */
    public static class ActionCelebVoiceFragmentToCelebVoiceResultFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionCelebVoiceFragmentToCelebVoiceResultFragment(VoiceResultModel model) {
            if (model == null) {
                throw new IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("model", model);
        }

        public VoiceResultModel getModel() {
            return (VoiceResultModel) this.arguments.get("model");
        }

        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("model")) {
                // The model is stored as Serializable, so this cast throws ClassCastException
                // unless VoiceResultModel implements it. The key check always passes, because the
                // constructor stores the model or throws.
                bundle.putSerializable("model", (Serializable) this.arguments.get("model"));
            }
            return bundle;
        }

        public int getActionId() {
            return R.id.action_celebVoiceFragment_to_celebVoiceResultFragment;
        }

        public String toString() {
            return "ActionCelebVoiceFragmentToCelebVoiceResultFragment(actionId=" + getActionId() + "){model=" + getModel() + "}";
        }
    }
}
