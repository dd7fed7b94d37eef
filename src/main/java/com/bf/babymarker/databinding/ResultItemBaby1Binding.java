/*
 * Gives typed access to the views of the result_item_baby1 layout and to its BabyResultModel
 * variable. The four final fields hold direct references to the baby, father and mother images and
 * the SpinKitView, so callers can skip findViewById. The static inflate and bind factories all
 * pass through ViewDataBinding, which builds the concrete subclass registered for this layout id.
 * That subclass supplies setModel; getModel reads back whatever it stored.
 */
package com.bf.babymarker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bf.babymarker.R;
import com.bf.babymarker.data.result_model.BabyResultModel;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.imageview.ShapeableImageView;

@SuppressWarnings("unused")
public abstract class ResultItemBaby1Binding extends ViewDataBinding {

    @NonNull
    public final ShapeableImageView babyImage;
    @NonNull
    public final ShapeableImageView fatherImage;
    @NonNull
    public final ShapeableImageView motherImage;
    @NonNull
    public final SpinKitView spinKit;

    @Bindable
    protected BabyResultModel mModel;

    /**
     * Called by the subclass once it has located every view; _localFieldCount is how many
     * observable fields the superclass should track for this binding.
     */
    protected ResultItemBaby1Binding(Object _bindingComponent, View _root, int _localFieldCount,
            @NonNull ShapeableImageView babyImage, @NonNull ShapeableImageView fatherImage,
            @NonNull ShapeableImageView motherImage, @NonNull SpinKitView spinKit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.babyImage = babyImage;
        this.fatherImage = fatherImage;
        this.motherImage = motherImage;
        this.spinKit = spinKit;
    }

    public abstract void setModel(@Nullable BabyResultModel model);

    @Nullable
    public BabyResultModel getModel() {
        return mModel;
    }

    /**
     * Uses the default binding component. When attachToRoot is false, root still supplies layout
     * params but the inflated view is not added to it.
     */
    @NonNull
    public static ResultItemBaby1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ResultItemBaby1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast is valid because inflateInternal returns the binding class registered for
        // result_item_baby1.
        return (ResultItemBaby1Binding)ViewDataBinding.inflateInternal(inflater, R.layout.result_item_baby1, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so no parent layout params are applied and the caller must attach
     * the root view itself.
     */
    @NonNull
    public static ResultItemBaby1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ResultItemBaby1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ResultItemBaby1Binding)ViewDataBinding.inflateInternal(inflater, R.layout.result_item_baby1, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    @NonNull
    public static ResultItemBaby1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ResultItemBaby1Binding bind(@NonNull View view, @Nullable Object component) {
        return (ResultItemBaby1Binding)bind(component, view, R.layout.result_item_baby1);
    }
}
