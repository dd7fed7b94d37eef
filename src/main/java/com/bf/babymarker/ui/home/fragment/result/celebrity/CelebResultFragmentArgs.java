/*
 * Carries one required navigation argument, a non-null CelebResultModel stored under the key
 * "model", in a private map. A receiving screen rebuilds it with fromBundle or
 * fromSavedStateHandle, and both throw IllegalArgumentException when the key is absent or maps to
 * null. Builder is the other way to make an instance, and it also refuses a null model. toBundle
 * and toSavedStateHandle write the map back out under the same key, choosing Parcelable storage
 * over Serializable when the model type is both. Equality, hashing and the text form depend only
 * on the model.
 */
package com.bf.babymarker.ui.home.fragment.result.celebrity;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.bf.babymarker.data.result_model.CelebResultModel;

import java.io.Serializable;
import java.util.HashMap;

public class CelebResultFragmentArgs implements NavArgs {
    /**
     * Untyped map from argument key to value. Every public way of making an instance stores a
     * non-null model here, so getModel does not return null for a built instance.
     */
    private final HashMap arguments = new HashMap();

    private CelebResultFragmentArgs() {
    }

    private CelebResultFragmentArgs(HashMap argumentsMap) {
        // Copies the entries, so later setModel calls on the Builder that supplied this map do not
        // reach this instance.
        arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    public static CelebResultFragmentArgs fromBundle(Bundle bundle) {
        CelebResultFragmentArgs __result = new CelebResultFragmentArgs();
        // Uses this app's class loader, so the custom model class can be found when the bundle
        // unparcels its contents.
        bundle.setClassLoader(CelebResultFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("model")) {
            CelebResultModel model;
            // The test looks only at the model's declared type, so it passes or throws the same
            // way on every call, before any value is read.
            if (Parcelable.class.isAssignableFrom(CelebResultModel.class) || Serializable.class.isAssignableFrom(CelebResultModel.class)) {
                model = (CelebResultModel) bundle.get("model");
            } else {
                throw new UnsupportedOperationException(CelebResultModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A key that is present but maps to null fails just like an absent key.
            if (model == null) {
                throw new IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("model", model);
        } else {
            throw new IllegalArgumentException("Required argument \"model\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public static CelebResultFragmentArgs fromSavedStateHandle(
            SavedStateHandle savedStateHandle) {
        CelebResultFragmentArgs __result = new CelebResultFragmentArgs();
        if (savedStateHandle.contains("model")) {
            CelebResultModel model;
            // The stored value is cast straight to the model type, with none of the interface test
            // that fromBundle does first.
            model = (CelebResultModel) savedStateHandle.get("model");
            if (model == null) {
                throw new IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("model", model);
        } else {
            throw new IllegalArgumentException("Required argument \"model\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public CelebResultModel getModel() {
        return (CelebResultModel) arguments.get("model");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("model")) {
            CelebResultModel model = (CelebResultModel) arguments.get("model");
            // Parcelable is chosen when the model type implements both interfaces. The null test
            // matters only for a null model, which the factory methods and Builder never store.
            if (Parcelable.class.isAssignableFrom(CelebResultModel.class) || model == null) {
                __result.putParcelable("model", (Parcelable) Parcelable.class.cast(model));
            } else if (Serializable.class.isAssignableFrom(CelebResultModel.class)) {
                __result.putSerializable("model", (Serializable) Serializable.class.cast(model));
            } else {
                throw new UnsupportedOperationException(CelebResultModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("model")) {
            CelebResultModel model = (CelebResultModel) arguments.get("model");
            if (Parcelable.class.isAssignableFrom(CelebResultModel.class) || model == null) {
                __result.set("model",(Parcelable) Parcelable.class.cast(model));
            } else if (Serializable.class.isAssignableFrom(CelebResultModel.class)) {
                __result.set("model",(Serializable) Serializable.class.cast(model));
            } else {
                throw new UnsupportedOperationException(CelebResultModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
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
        CelebResultFragmentArgs that = (CelebResultFragmentArgs) object;
        if (arguments.containsKey("model") != that.arguments.containsKey("model")) {
            return false;
        }
        // Compares models with their own equals. The null branch keeps the check from calling
        // equals on null.
        if (getModel() != null ? !getModel().equals(that.getModel()) : that.getModel() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // For a model with hash h, this gives 31 * 1 + h = 31 + h.
        result = 31 * result + (getModel() != null ? getModel().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CelebResultFragmentArgs{"
                + "model=" + getModel()
                + "}";
    }

    public static final class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(CelebResultFragmentArgs original) {
            // Copies the original's entries, so setModel on this Builder leaves the original
            // instance unchanged.
            this.arguments.putAll(original.arguments);
        }

        public Builder(CelebResultModel model) {
            if (model == null) {
                throw new IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("model", model);
        }

        public CelebResultFragmentArgs build() {
            // The constructor copies the map, so further setModel calls on this Builder do not
            // alter instances already built.
            CelebResultFragmentArgs result = new CelebResultFragmentArgs(arguments);
            return result;
        }

        public Builder setModel(CelebResultModel model) {
            if (model == null) {
                throw new IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("model", model);
            return this;
        }

        @SuppressWarnings("unchecked")
        public CelebResultModel getModel() {
            return (CelebResultModel) arguments.get("model");
        }
    }
}
