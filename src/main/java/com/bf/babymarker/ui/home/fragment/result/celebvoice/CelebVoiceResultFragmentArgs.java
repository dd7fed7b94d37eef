/*
 * Packs and unpacks the single required navigation argument for the celebrity voice result screen,
 * a non-null VoiceResultModel under the key "model". fromBundle and fromSavedStateHandle read and
 * validate it, Builder assembles it in code, and toBundle and toSavedStateHandle write it back
 * under the same key. Each creating path throws IllegalArgumentException for a missing key or a
 * null value, so callers can rely on getModel being non-null. equals, hashCode and toString depend
 * only on this entry.
 */
package com.bf.babymarker.ui.home.fragment.result.celebvoice;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.bf.babymarker.data.result_model.VoiceResultModel;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Created only through the private constructors reached from the static readers and Builder.build,
 * each of which checks that the model is non-null before storing it.
 */
public class CelebVoiceResultFragmentArgs implements NavArgs {
    /**
     * Argument name to value. Presence of the key is tested separately from its value by toBundle,
     * toSavedStateHandle and equals.
     */
    private final HashMap arguments = new HashMap();

    private CelebVoiceResultFragmentArgs() {
    }

    /**
     * Takes its own copy of the Builder's map. Sharing it would let later setModel calls on the
     * Builder change an instance that was already built.
     */
    private CelebVoiceResultFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    public static CelebVoiceResultFragmentArgs fromBundle(Bundle bundle) {
        CelebVoiceResultFragmentArgs celebVoiceResultFragmentArgs = new CelebVoiceResultFragmentArgs();
        // The class loader must be set before the lookup below, so that unmarshalling can find the
        // app-defined VoiceResultModel class.
        bundle.setClassLoader(CelebVoiceResultFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("model")) {
            // Run-time check of the declared type, done before reading. It passes whenever
            // VoiceResultModel implements Parcelable or Serializable.
            if (!Parcelable.class.isAssignableFrom(VoiceResultModel.class) && !Serializable.class.isAssignableFrom(VoiceResultModel.class)) {
                throw new UnsupportedOperationException(VoiceResultModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // Reads with the untyped get, so either storage form written by toBundle comes back. A
            // value of an unrelated type throws ClassCastException here.
            VoiceResultModel voiceResultModel = (VoiceResultModel) bundle.get("model");
            if (voiceResultModel == null) {
                throw new IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value.");
            }
            celebVoiceResultFragmentArgs.arguments.put("model", voiceResultModel);
            return celebVoiceResultFragmentArgs;
        }
        // Thrown only for an absent key. A key present with a null value fails with the earlier
        // non-null message instead.
        throw new IllegalArgumentException("Required argument \"model\" is missing and does not have an android:defaultValue");
    }

    /**
     * Same key, null and missing-key rules as fromBundle, minus the class loader step and the
     * interface check.
     */
    public static CelebVoiceResultFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        CelebVoiceResultFragmentArgs celebVoiceResultFragmentArgs = new CelebVoiceResultFragmentArgs();
        if (savedStateHandle.contains("model")) {
            VoiceResultModel voiceResultModel = (VoiceResultModel) savedStateHandle.get("model");
            if (voiceResultModel == null) {
                throw new IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value.");
            }
            celebVoiceResultFragmentArgs.arguments.put("model", voiceResultModel);
            return celebVoiceResultFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"model\" is missing and does not have an android:defaultValue");
    }

    public VoiceResultModel getModel() {
        return (VoiceResultModel) this.arguments.get("model");
    }

    /**
     * Starts from an empty Bundle and adds the model only when the key is present.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("model")) {
            VoiceResultModel voiceResultModel = (VoiceResultModel) this.arguments.get("model");
            // Chooses the storage form by declared type: Parcelable if implemented, otherwise
            // Serializable, otherwise an exception. A null value is routed to putParcelable
            // because casting null always succeeds.
            if (Parcelable.class.isAssignableFrom(VoiceResultModel.class) || voiceResultModel == null) {
                bundle.putParcelable("model", (Parcelable) Parcelable.class.cast(voiceResultModel));
            } else if (Serializable.class.isAssignableFrom(VoiceResultModel.class)) {
                bundle.putSerializable("model", (Serializable) Serializable.class.cast(voiceResultModel));
            } else {
                throw new UnsupportedOperationException(VoiceResultModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        // Mirrors toBundle step for step, but stores into a new SavedStateHandle.
        if (this.arguments.containsKey("model")) {
            VoiceResultModel voiceResultModel = (VoiceResultModel) this.arguments.get("model");
            if (Parcelable.class.isAssignableFrom(VoiceResultModel.class) || voiceResultModel == null) {
                savedStateHandle.set("model", (Parcelable) Parcelable.class.cast(voiceResultModel));
            } else if (Serializable.class.isAssignableFrom(VoiceResultModel.class)) {
                savedStateHandle.set("model", (Serializable) Serializable.class.cast(voiceResultModel));
            } else {
                throw new UnsupportedOperationException(VoiceResultModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return savedStateHandle;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        CelebVoiceResultFragmentArgs celebVoiceResultFragmentArgs = (CelebVoiceResultFragmentArgs) obj;
        // Key presence must match before values are compared. Otherwise an entry mapped to null
        // and a missing entry would both read as null and look equal.
        if (this.arguments.containsKey("model") != celebVoiceResultFragmentArgs.arguments.containsKey("model")) {
            return false;
        }
        // Null-safe comparison that defers to VoiceResultModel.equals for two non-null models.
        if (getModel() != null ? !getModel().equals(celebVoiceResultFragmentArgs.getModel()) : celebVoiceResultFragmentArgs.getModel() != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Equal to 31 plus the model's hash, or 31 when there is no model. A model hashing to 10
        // gives 41.
        return 31 + (getModel() != null ? getModel().hashCode() : 0);
    }

    public String toString() {
        return "CelebVoiceResultFragmentArgs{model=" + getModel() + "}";
    }

    /**
     * Mutable builder over a private map. Each build call hands a snapshot to a new instance, so
     * repeated builds stay independent.
     */
    public static final class Builder {
        private final HashMap arguments;

        /**
         * Copies the given instance's map, so changes made through this Builder never affect that
         * instance.
         */
        public Builder(CelebVoiceResultFragmentArgs celebVoiceResultFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(celebVoiceResultFragmentArgs.arguments);
        }

        /**
         * Refuses null here just as setModel and the static readers do, so no Builder ever starts
         * without a model.
         */
        public Builder(VoiceResultModel voiceResultModel) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (voiceResultModel != null) {
                hashMap.put("model", voiceResultModel);
                return;
            }
            throw new IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value.");
        }

        public CelebVoiceResultFragmentArgs build() {
            return new CelebVoiceResultFragmentArgs(this.arguments);
        }

        /**
         * Replaces the stored model and returns this for chaining. Null throws instead of removing
         * the entry.
         */
        public Builder setModel(VoiceResultModel voiceResultModel) {
            if (voiceResultModel != null) {
                this.arguments.put("model", voiceResultModel);
                return this;
            }
            throw new IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value.");
        }

        public VoiceResultModel getModel() {
            return (VoiceResultModel) this.arguments.get("model");
        }
    }
}
