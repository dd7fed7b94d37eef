/*
 * Packs and unpacks the one required navigation argument, a non-null BabyResultModel stored under
 * the key "model", for the baby prediction result screen. Instances come only from fromBundle,
 * fromSavedStateHandle or Builder.build, and each of these refuses a missing or null model.
 * toBundle and toSavedStateHandle write the value back out, so the two directions round-trip
 * through the same key. equals, hashCode and toString look only at that single entry.
 */
package com.bf.babymarker.ui.home.fragment.result.baby_predict;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.bf.babymarker.data.result_model.BabyResultModel;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Every instance holds a non-null model, because both constructors are private and every creating
 * path checks for null before storing.
 */
public class BabyResultFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name. The raw map lets toBundle and equals test whether the key is present
     * separately from what value it holds.
     */
    private final HashMap arguments = new HashMap();

    private BabyResultFragmentArgs() {
    }

    /**
     * Copies the Builder's map rather than sharing it, so a setModel call made after build leaves
     * already built instances unchanged.
     */
    private BabyResultFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    public static BabyResultFragmentArgs fromBundle(Bundle bundle) {
        BabyResultFragmentArgs babyResultFragmentArgs = new BabyResultFragmentArgs();
        // Sets the loader before any read, so the Bundle can rebuild the app's own model class
        // when it unmarshals. Without it, reading can fail with a class-not-found error.
        bundle.setClassLoader(BabyResultFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("model")) {
            // Checks the declared type at run time, before any value is read. As long as
            // BabyResultModel implements either interface, this never throws.
            if (!Parcelable.class.isAssignableFrom(BabyResultModel.class) && !Serializable.class.isAssignableFrom(BabyResultModel.class)) {
                throw new UnsupportedOperationException(BabyResultModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // bundle.get returns whatever object was stored, so a value of some other type fails
            // at this cast with ClassCastException, not IllegalArgumentException.
            BabyResultModel babyResultModel = (BabyResultModel) bundle.get("model");
            if (babyResultModel == null) {
                throw new IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value.");
            }
            babyResultFragmentArgs.arguments.put("model", babyResultModel);
            return babyResultFragmentArgs;
        }
        // Reached only when the key is absent. A key mapped to null takes the branch above, so the
        // two messages tell absent apart from null.
        throw new IllegalArgumentException("Required argument \"model\" is missing and does not have an android:defaultValue");
    }

    /**
     * Applies the same missing and null rules as fromBundle, without the class loader step or the
     * interface check.
     */
    public static BabyResultFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        BabyResultFragmentArgs babyResultFragmentArgs = new BabyResultFragmentArgs();
        if (savedStateHandle.contains("model")) {
            BabyResultModel babyResultModel = (BabyResultModel) savedStateHandle.get("model");
            if (babyResultModel == null) {
                throw new IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value.");
            }
            babyResultFragmentArgs.arguments.put("model", babyResultModel);
            return babyResultFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"model\" is missing and does not have an android:defaultValue");
    }

    /**
     * Is null only if the map lacks the key, which every creating path prevents.
     */
    public BabyResultModel getModel() {
        return (BabyResultModel) this.arguments.get("model");
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // With the key absent, nothing is written and an empty Bundle is returned.
        if (this.arguments.containsKey("model")) {
            BabyResultModel babyResultModel = (BabyResultModel) this.arguments.get("model");
            // Parcelable is tried first, so a type implementing both interfaces is stored with
            // putParcelable. A null value also goes this way, because casting null succeeds.
            if (Parcelable.class.isAssignableFrom(BabyResultModel.class) || babyResultModel == null) {
                bundle.putParcelable("model", (Parcelable) Parcelable.class.cast(babyResultModel));
            } else if (Serializable.class.isAssignableFrom(BabyResultModel.class)) {
                bundle.putSerializable("model", (Serializable) Serializable.class.cast(babyResultModel));
            } else {
                throw new UnsupportedOperationException(BabyResultModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        // Uses the same branch order as toBundle, writing into a fresh SavedStateHandle instead.
        if (this.arguments.containsKey("model")) {
            BabyResultModel babyResultModel = (BabyResultModel) this.arguments.get("model");
            if (Parcelable.class.isAssignableFrom(BabyResultModel.class) || babyResultModel == null) {
                savedStateHandle.set("model", (Parcelable) Parcelable.class.cast(babyResultModel));
            } else if (Serializable.class.isAssignableFrom(BabyResultModel.class)) {
                savedStateHandle.set("model", (Serializable) Serializable.class.cast(babyResultModel));
            } else {
                throw new UnsupportedOperationException(BabyResultModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
        BabyResultFragmentArgs babyResultFragmentArgs = (BabyResultFragmentArgs) obj;
        // Compares key presence first, so an instance holding the key mapped to null differs from
        // one without the key, even though getModel returns null for both.
        if (this.arguments.containsKey("model") != babyResultFragmentArgs.arguments.containsKey("model")) {
            return false;
        }
        // Null-safe comparison that relies on BabyResultModel.equals. Two non-null models count as
        // equal only if that method says so.
        if (getModel() != null ? !getModel().equals(babyResultFragmentArgs.getModel()) : babyResultFragmentArgs.getModel() != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Computes 31 * 1 plus the model's hash, with 0 for null. A model hashing to 5 gives 36,
        // and no model gives 31.
        return 31 + (getModel() != null ? getModel().hashCode() : 0);
    }

    public String toString() {
        return "BabyResultFragmentArgs{model=" + getModel() + "}";
    }

    /**
     * Mutable staging area for an argument set. Each build call snapshots the current map, so one
     * Builder can produce several independent instances.
     */
    public static final class Builder {
        private final HashMap arguments;

        /**
         * Copies the source's map, so edits made through this Builder never reach the instance it
         * was started from.
         */
        public Builder(BabyResultFragmentArgs babyResultFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(babyResultFragmentArgs.arguments);
        }

        /**
         * Starting a Builder this way requires a model up front, so a built instance can never
         * lack one.
         */
        public Builder(BabyResultModel babyResultModel) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (babyResultModel != null) {
                hashMap.put("model", babyResultModel);
                return;
            }
            throw new IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value.");
        }

        public BabyResultFragmentArgs build() {
            return new BabyResultFragmentArgs(this.arguments);
        }

        /**
         * Returns this for chaining. Null is refused with the same message every other entry point
         * uses.
         */
        public Builder setModel(BabyResultModel babyResultModel) {
            if (babyResultModel != null) {
                this.arguments.put("model", babyResultModel);
                return this;
            }
            throw new IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value.");
        }

        public BabyResultModel getModel() {
            return (BabyResultModel) this.arguments.get("model");
        }
    }
}
