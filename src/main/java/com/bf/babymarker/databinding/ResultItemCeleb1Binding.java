/*
 * Typed access to the result_item_celeb1 layout: iconStar, the ShapeableImageView image, and the
 * tvCeleb and tvPercentage TextViews, together with a CelebResultModel variable. Every static
 * factory goes through ViewDataBinding, which creates the concrete class registered for
 * result_item_celeb1 and returns it as this type. That subclass implements setModel and is where
 * the model reaches the views; getModel returns the stored reference.
 */
package com.bf.babymarker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bf.babymarker.R;
import com.bf.babymarker.data.result_model.CelebResultModel;
import com.google.android.material.imageview.ShapeableImageView;

@SuppressWarnings("unused")
public abstract class ResultItemCeleb1Binding extends ViewDataBinding {

    @NonNull
    public final ImageView iconStar;
    @NonNull
    public final ShapeableImageView image;
    @NonNull
    public final TextView tvCeleb;
    @NonNull
    public final TextView tvPercentage;

    @Bindable
    protected CelebResultModel mModel;

    /**
     * Receives the views the subclass found by mapping the layout, plus the number of observable
     * fields the superclass will track.
     */
    protected ResultItemCeleb1Binding(Object _bindingComponent, View _root, int _localFieldCount,
            @NonNull ImageView iconStar, @NonNull ShapeableImageView image, @NonNull TextView tvCeleb,
            @NonNull TextView tvPercentage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconStar = iconStar;
        this.image = image;
        this.tvCeleb = tvCeleb;
        this.tvPercentage = tvPercentage;
    }

    public abstract void setModel(@Nullable CelebResultModel model);

    @Nullable
    public CelebResultModel getModel() {
        return mModel;
    }

    /**
     * Inflates with the default component. When attachToRoot is false, root contributes layout
     * params but the view is not added to it.
     */
    @NonNull
    public static ResultItemCeleb1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ResultItemCeleb1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because inflateInternal creates the binding registered for
        // result_item_celeb1.
        return (ResultItemCeleb1Binding)ViewDataBinding.inflateInternal(inflater, R.layout.result_item_celeb1, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent; the caller attaches the returned root and no parent layout params
     * are used.
     */
    @NonNull
    public static ResultItemCeleb1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ResultItemCeleb1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ResultItemCeleb1Binding)ViewDataBinding.inflateInternal(inflater, R.layout.result_item_celeb1, null, false, component);
    }

    /**
     * Binds to a view already inflated from result_item_celeb1, without inflating again.
     */
    @NonNull
    public static ResultItemCeleb1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ResultItemCeleb1Binding bind(@NonNull View view, @Nullable Object component) {
        return (ResultItemCeleb1Binding)bind(component, view, R.layout.result_item_celeb1);
    }
}
