/*
 * Holds two required navigation arguments in a private map: a non-null OldGenderResultModel under
 * "model" and a boolean under "isFromOld". fromBundle and fromSavedStateHandle read both keys.
 * They throw IllegalArgumentException if either key is absent or the model is null. Builder takes
 * both values up front, and its setters can replace them afterwards. toBundle and
 * toSavedStateHandle write the map back out under the same keys. equals, hashCode and toString
 * cover both values.
 */
package com.bf.babymarker.ui.home.fragment.result.old_gender;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.bf.babymarker.data.result_model.OldGenderResultModel;

import java.io.Serializable;
import java.util.HashMap;

public class ResultFragmentArgs implements NavArgs {
    /**
     * Maps key to value. Every public way of making an instance stores both keys, and getIsFromOld
     * depends on this, because unboxing a missing entry would throw NullPointerException.
     */
    private final HashMap arguments = new HashMap();

    private ResultFragmentArgs() {
    }

    private ResultFragmentArgs(HashMap argumentsMap) {
        arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    public static ResultFragmentArgs fromBundle(Bundle bundle) {
        ResultFragmentArgs __result = new ResultFragmentArgs();
        // Uses this app's class loader, so the custom model class can be found when the bundle
        // unparcels its contents.
        bundle.setClassLoader(ResultFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("model")) {
            OldGenderResultModel model;
            // The test looks only at the model's declared type, so it passes or throws the same
            // way on every call, before the bundle value is read.
            if (Parcelable.class.isAssignableFrom(OldGenderResultModel.class) || Serializable.class.isAssignableFrom(OldGenderResultModel.class)) {
                model = (OldGenderResultModel) bundle.get("model");
            } else {
                throw new UnsupportedOperationException(OldGenderResultModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A key that is present but maps to null fails just like an absent key.
            if (model == null) {
                throw new IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("model", model);
        } else {
            throw new IllegalArgumentException("Required argument \"model\" is missing and does not have an android:defaultValue");
        }
        // Checked after the model, so a bundle missing both keys reports the model error first.
        if (bundle.containsKey("isFromOld")) {
            boolean isFromOld;
            // The containsKey guard, not getBoolean's false default, decides whether the key is
            // missing. A value of another type under this key would still come back as false.
            isFromOld = bundle.getBoolean("isFromOld");
            __result.arguments.put("isFromOld", isFromOld);
        } else {
            throw new IllegalArgumentException("Required argument \"isFromOld\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public static ResultFragmentArgs fromSavedStateHandle(
            SavedStateHandle savedStateHandle) {
        ResultFragmentArgs __result = new ResultFragmentArgs();
        if (savedStateHandle.contains("model")) {
            OldGenderResultModel model;
            model = (OldGenderResultModel) savedStateHandle.get("model");
            if (model == null) {
                throw new IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("model", model);
        } else {
            throw new IllegalArgumentException("Required argument \"model\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("isFromOld")) {
            boolean isFromOld;
            // The stored object is cast to boolean and unboxed directly, so a Boolean is expected
            // under this key.
            isFromOld = (boolean) savedStateHandle.get("isFromOld");
            __result.arguments.put("isFromOld", isFromOld);
        } else {
            throw new IllegalArgumentException("Required argument \"isFromOld\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public OldGenderResultModel getModel() {
        return (OldGenderResultModel) arguments.get("model");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFromOld() {
        // The cast unboxes the stored Boolean. This works because every construction path stores
        // this key.
        return (boolean) arguments.get("isFromOld");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("model")) {
            OldGenderResultModel model = (OldGenderResultModel) arguments.get("model");
            // Parcelable is chosen when the model type implements both interfaces. The null test
            // matters only for a null model, which the factory methods and Builder never store.
            if (Parcelable.class.isAssignableFrom(OldGenderResultModel.class) || model == null) {
                __result.putParcelable("model", (Parcelable) Parcelable.class.cast(model));
            } else if (Serializable.class.isAssignableFrom(OldGenderResultModel.class)) {
                __result.putSerializable("model", (Serializable) Serializable.class.cast(model));
            } else {
                throw new UnsupportedOperationException(OldGenderResultModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("isFromOld")) {
            boolean isFromOld = (boolean) arguments.get("isFromOld");
            // Written as a plain boolean, so fromBundle's getBoolean reads the same value back.
            __result.putBoolean("isFromOld", (boolean) isFromOld);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("model")) {
            OldGenderResultModel model = (OldGenderResultModel) arguments.get("model");
            if (Parcelable.class.isAssignableFrom(OldGenderResultModel.class) || model == null) {
                __result.set("model",(Parcelable) Parcelable.class.cast(model));
            } else if (Serializable.class.isAssignableFrom(OldGenderResultModel.class)) {
                __result.set("model",(Serializable) Serializable.class.cast(model));
            } else {
                throw new UnsupportedOperationException(OldGenderResultModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("isFromOld")) {
            boolean isFromOld = (boolean) arguments.get("isFromOld");
            __result.set("isFromOld", (boolean) isFromOld);
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ResultFragmentArgs that = (ResultFragmentArgs) object;
        // Key presence is compared before values, so an instance lacking a key never equals one
        // that has it.
        if (arguments.containsKey("model") != that.arguments.containsKey("model")) {
            return false;
        }
        if (getModel() != null ? !getModel().equals(that.getModel()) : that.getModel() != null) {
            return false;
        }
        if (arguments.containsKey("isFromOld") != that.arguments.containsKey("isFromOld")) {
            return false;
        }
        // Both instances hold isFromOld here, because the presence check above passed and every
        // instance stores the key, so unboxing cannot fail.
        if (getIsFromOld() != that.getIsFromOld()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getModel() != null ? getModel().hashCode() : 0);
        // For a model with hash h, isFromOld true gives 31 * (31 + h) + 1 = 962 + 31h, and false
        // gives 961 + 31h.
        result = 31 * result + (getIsFromOld() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ResultFragmentArgs{"
                + "model=" + getModel()
                + ", isFromOld=" + getIsFromOld()
                + "}";
    }

    public static final class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(ResultFragmentArgs original) {
            // Copies the original's entries, so the setters on this Builder leave the original
            // instance unchanged.
            this.arguments.putAll(original.arguments);
        }

        /**
         * This is the only constructor that starts a fresh argument set, and it requires both
         * values, so no built instance lacks isFromOld.
         */
        public Builder(OldGenderResultModel model, boolean isFromOld) {
            if (model == null) {
                throw new IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("model", model);
            this.arguments.put("isFromOld", isFromOld);
        }

        public ResultFragmentArgs build() {
            // The constructor copies the map, so later setter calls on this Builder do not alter
            // instances already built.
            ResultFragmentArgs result = new ResultFragmentArgs(arguments);
            return result;
        }

        public Builder setModel(OldGenderResultModel model) {
            if (model == null) {
                throw new IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("model", model);
            return this;
        }

        public Builder setIsFromOld(boolean isFromOld) {
            this.arguments.put("isFromOld", isFromOld);
            return this;
        }

        @SuppressWarnings("unchecked")
        public OldGenderResultModel getModel() {
            return (OldGenderResultModel) arguments.get("model");
        }

        @SuppressWarnings("unchecked")
        public boolean getIsFromOld() {
            return (boolean) arguments.get("isFromOld");
        }
    }
}
