/*
 * Typed access to the result_item_celeb2 layout, whose root ConstraintLayout is exposed as
 * parentLayout alongside the image and smallImage ShapeableImageViews, the tbPercentage and
 * tvCeleb TextViews, and an ImageView field named tvPercentage. A CelebResultModel is the layout
 * variable. All static factories go through ViewDataBinding, which creates the concrete class
 * registered for result_item_celeb2 and returns it as this type. That subclass implements setModel
 * and pushes the model into the views.
 */
package com.bf.babymarker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bf.babymarker.R;
import com.bf.babymarker.data.result_model.CelebResultModel;
import com.google.android.material.imageview.ShapeableImageView;

@SuppressWarnings("unused")
public abstract class ResultItemCeleb2Binding extends ViewDataBinding {

    @NonNull
    public final ShapeableImageView image;
    /**
     * The layout's root view, exposed as a field, so the same object serves as the binding root
     * and as a named view.
     */
    @NonNull
    public final ConstraintLayout parentLayout;
    @NonNull
    public final ShapeableImageView smallImage;
    /**
     * This TextView and the ImageView tvPercentage have similar names but different widget types,
     * so code must go by the declared types when reaching for either.
     */
    @NonNull
    public final TextView tbPercentage;
    @NonNull
    public final TextView tvCeleb;
    @NonNull
    public final ImageView tvPercentage;

    @Bindable
    protected CelebResultModel mModel;

    /**
     * The subclass calls this with the views in field order, the root among them as parentLayout,
     * plus the count of observable fields to track.
     */
    protected ResultItemCeleb2Binding(Object _bindingComponent, View _root, int _localFieldCount,
            @NonNull ShapeableImageView image, @NonNull ConstraintLayout parentLayout,
            @NonNull ShapeableImageView smallImage, @NonNull TextView tbPercentage,
            @NonNull TextView tvCeleb, @NonNull ImageView tvPercentage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.parentLayout = parentLayout;
        this.smallImage = smallImage;
        this.tbPercentage = tbPercentage;
        this.tvCeleb = tvCeleb;
        this.tvPercentage = tvPercentage;
    }

    public abstract void setModel(@Nullable CelebResultModel model);

    @Nullable
    public CelebResultModel getModel() {
        return mModel;
    }

    /**
     * Inflates with the default component. With attachToRoot false, root only lends layout params
     * and the view stays detached.
     */
    @NonNull
    public static ResultItemCeleb2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ResultItemCeleb2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal returns the binding registered for result_item_celeb2, so the cast
        // holds.
        return (ResultItemCeleb2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.result_item_celeb2, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent; no parent layout params apply and the caller attaches the root.
     */
    @NonNull
    public static ResultItemCeleb2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ResultItemCeleb2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ResultItemCeleb2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.result_item_celeb2, null, false, component);
    }

    /**
     * Wraps a view already inflated from result_item_celeb2 rather than inflating a new one.
     */
    @NonNull
    public static ResultItemCeleb2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ResultItemCeleb2Binding bind(@NonNull View view, @Nullable Object component) {
        return (ResultItemCeleb2Binding)bind(component, view, R.layout.result_item_celeb2);
    }
}
