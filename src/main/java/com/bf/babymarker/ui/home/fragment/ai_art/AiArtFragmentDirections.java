/*
 * Builds the typed action that leaves the AI art screen for its result. The factory wraps the
 * model, and NavController reads getActionId and getArguments when navigating.
 */
package com.bf.babymarker.ui.home.fragment.ai_art;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.bf.babymarker.R;
import com.bf.babymarker.data.result_model.AIArtResultModel;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation actions from the AI art screen.
 */
public class AiArtFragmentDirections {
    private AiArtFragmentDirections() {
    }

    public static ActionAiArtFragmentToAIArtResultFragment actionAiArtFragmentToAIArtResultFragment(AIArtResultModel model) {
        return new ActionAiArtFragmentToAIArtResultFragment(model);
    }

    /**
     * Opens the result screen with its required "model" argument.
     */
    public static class ActionAiArtFragmentToAIArtResultFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionAiArtFragmentToAIArtResultFragment(AIArtResultModel model) {
            // Null is rejected here, so getModel and getArguments never see a missing model.
            if (model == null) {
                throw new IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("model", model);
        }

        public AIArtResultModel getModel() {
            return (AIArtResultModel) this.arguments.get("model");
        }

        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("model")) {
                // Always written as a Serializable: the cast throws ClassCastException if
                // AIArtResultModel does not implement Serializable.
                bundle.putSerializable("model", (Serializable) this.arguments.get("model"));
            }
            return bundle;
        }

        public int getActionId() {
            return R.id.action_aiArtFragment_to_AIArtResultFragment;
        }

        public String toString() {
            return "ActionAiArtFragmentToAIArtResultFragment(actionId=" + getActionId() + "){model=" + getModel() + "}";
        }
    }
}
