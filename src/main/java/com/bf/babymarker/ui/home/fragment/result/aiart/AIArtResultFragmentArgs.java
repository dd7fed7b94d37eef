/*
 * Reads the AI art result screen's required AIArtResultModel from its navigation bundle and writes
 * it back as a Serializable. fromBundle rejects both a missing key and a key holding null. Every
 * instance therefore carries a non-null model that getModel, toBundle and toString can use.
 */
package com.bf.babymarker.ui.home.fragment.result.aiart;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import com.bf.babymarker.data.result_model.AIArtResultModel;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds the single required "model" argument for the AI art result screen.
 */
public class AIArtResultFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private AIArtResultFragmentArgs() {
    }

    public static AIArtResultFragmentArgs fromBundle(Bundle bundle) {
        AIArtResultFragmentArgs aIArtResultFragmentArgs = new AIArtResultFragmentArgs();
        // The class loader must be set before any read so the serialized model can be rebuilt.
        bundle.setClassLoader(AIArtResultFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("model")) {
            // This cast throws ClassCastException if some other type was stored under "model".
            AIArtResultModel aIArtResultModel = (AIArtResultModel) bundle.get("model");
            // A key that is present but holds null is refused too, because the argument is
            // non-nullable.
            if (aIArtResultModel == null) {
                throw new IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value.");
            }
            aIArtResultFragmentArgs.arguments.put("model", aIArtResultModel);
            return aIArtResultFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"model\" is missing and does not have an android:defaultValue");
    }

    public AIArtResultModel getModel() {
        return (AIArtResultModel) this.arguments.get("model");
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // This always passes on an instance. The cast that follows requires AIArtResultModel to
        // implement Serializable.
        if (this.arguments.containsKey("model")) {
            bundle.putSerializable("model", (Serializable) this.arguments.get("model"));
        }
        return bundle;
    }

    public String toString() {
        return "AIArtResultFragmentArgs{model=" + getModel() + "}";
    }
}
