/*
 * Packs and unpacks the one required navigation argument, a non-null String stored under "job",
 * for the career result screen. Instances come from fromBundle, fromSavedStateHandle or
 * Builder.build, and each of these rejects a missing or null job. toBundle and toSavedStateHandle
 * write the same key back, and equality and hashing use that string alone.
 */
package com.bf.babymarker.ui.home.fragment.result.career;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Because the constructors are private and every path checks for null, getJob on any instance
 * returns a non-null string.
 */
public class CareerResultFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private CareerResultFragmentArgs() {
    }

    /**
     * Copies rather than shares the Builder's map, so later setJob calls do not change instances
     * already built.
     */
    private CareerResultFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    public static CareerResultFragmentArgs fromBundle(Bundle bundle) {
        CareerResultFragmentArgs careerResultFragmentArgs = new CareerResultFragmentArgs();
        bundle.setClassLoader(CareerResultFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("job")) {
            // getString yields null when the stored value is null, which the next check turns into
            // IllegalArgumentException. An absent key is reported separately below.
            String string = bundle.getString("job");
            if (string != null) {
                careerResultFragmentArgs.arguments.put("job", string);
                return careerResultFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"job\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"job\" is missing and does not have an android:defaultValue");
    }

    /**
     * Follows the same missing and null rules as fromBundle. A stored value that is not a String
     * fails at the cast with ClassCastException.
     */
    public static CareerResultFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        CareerResultFragmentArgs careerResultFragmentArgs = new CareerResultFragmentArgs();
        if (savedStateHandle.contains("job")) {
            String str = (String) savedStateHandle.get("job");
            if (str != null) {
                careerResultFragmentArgs.arguments.put("job", str);
                return careerResultFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"job\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"job\" is missing and does not have an android:defaultValue");
    }

    public String getJob() {
        return (String) this.arguments.get("job");
    }

    /**
     * Strings need no Parcelable or Serializable choice, so the value is written directly. A map
     * without the key yields an empty Bundle.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("job")) {
            bundle.putString("job", (String) this.arguments.get("job"));
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("job")) {
            savedStateHandle.set("job", (String) this.arguments.get("job"));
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
        CareerResultFragmentArgs careerResultFragmentArgs = (CareerResultFragmentArgs) obj;
        // Requires matching key presence before comparing values, so "key mapped to null" and "no
        // key" are not treated as equal.
        if (this.arguments.containsKey("job") != careerResultFragmentArgs.arguments.containsKey("job")) {
            return false;
        }
        if (getJob() != null ? !getJob().equals(careerResultFragmentArgs.getJob()) : careerResultFragmentArgs.getJob() != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Uses the String hash plus 31. For example, the job "a" (hash 97) gives 128, and no job
        // gives 31.
        return 31 + (getJob() != null ? getJob().hashCode() : 0);
    }

    public String toString() {
        return "CareerResultFragmentArgs{job=" + getJob() + "}";
    }

    /**
     * Holds a mutable copy of the arguments. Each build call snapshots it into a new, independent
     * instance.
     */
    public static final class Builder {
        private final HashMap arguments;

        public Builder(CareerResultFragmentArgs careerResultFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(careerResultFragmentArgs.arguments);
        }

        /**
         * Requires a non-null job, so a Builder started this way always builds a complete argument
         * set.
         */
        public Builder(String str) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (str != null) {
                hashMap.put("job", str);
                return;
            }
            throw new IllegalArgumentException("Argument \"job\" is marked as non-null but was passed a null value.");
        }

        public CareerResultFragmentArgs build() {
            return new CareerResultFragmentArgs(this.arguments);
        }

        /**
         * Returns this so calls can be chained. Null throws rather than clearing the value, which
         * keeps every built instance non-null.
         */
        public Builder setJob(String str) {
            if (str != null) {
                this.arguments.put("job", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"job\" is marked as non-null but was passed a null value.");
        }

        public String getJob() {
            return (String) this.arguments.get("job");
        }
    }
}
