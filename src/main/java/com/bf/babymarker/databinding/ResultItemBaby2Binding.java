/*
 * Typed handle for the result_item_baby2 layout: babyImage, fatherImage, motherImage and spinKit
 * are held as final references, and a BabyResultModel serves as the layout variable. Each inflate
 * or bind overload goes through ViewDataBinding, which looks up the concrete class for
 * result_item_baby2 and returns it cast to this type. The concrete class implements setModel, and
 * getModel returns the stored model.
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
public abstract class ResultItemBaby2Binding extends ViewDataBinding {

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
     * The subclass calls this after mapping the layout, passing the found views in field order
     * plus the count of observable fields to watch.
     */
    protected ResultItemBaby2Binding(Object _bindingComponent, View _root, int _localFieldCount,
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
     * Default-component shortcut. With attachToRoot false, root only provides layout params and
     * the view stays detached.
     */
    @NonNull
    public static ResultItemBaby2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ResultItemBaby2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal builds the binding registered for result_item_baby2, which is why the
        // cast to this type holds.
        return (ResultItemBaby2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.result_item_baby2, root, attachToRoot, component);
    }

    /**
     * Parentless inflation: no parent layout params apply, and attaching the root is left to the
     * caller.
     */
    @NonNull
    public static ResultItemBaby2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ResultItemBaby2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ResultItemBaby2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.result_item_baby2, null, false, component);
    }

    /**
     * Wraps an existing view from result_item_baby2 rather than inflating a new one.
     */
    @NonNull
    public static ResultItemBaby2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ResultItemBaby2Binding bind(@NonNull View view, @Nullable Object component) {
        return (ResultItemBaby2Binding)bind(component, view, R.layout.result_item_baby2);
    }
}
