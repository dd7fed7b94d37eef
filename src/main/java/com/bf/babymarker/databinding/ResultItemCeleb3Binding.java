/*
 * Typed access to the result_item_celeb3 layout: a CardView named parentLayout, the originImage
 * and resultImage ShapeableImageViews, the iconStar ImageView and the tvCeleb and tvPercentage
 * TextViews, plus a CelebResultModel layout variable. The static inflate and bind overloads pass
 * through ViewDataBinding, which creates the concrete binding class registered for
 * result_item_celeb3 and casts it to this type. That class supplies setModel; getModel returns the
 * stored model.
 */
package com.bf.babymarker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bf.babymarker.R;
import com.bf.babymarker.data.result_model.CelebResultModel;
import com.google.android.material.imageview.ShapeableImageView;

@SuppressWarnings("unused")
public abstract class ResultItemCeleb3Binding extends ViewDataBinding {

    @NonNull
    public final ImageView iconStar;
    @NonNull
    public final ShapeableImageView originImage;
    /**
     * Held as a CardView, so code that treats parentLayout as another layout type would fail the
     * type check at compile time.
     */
    @NonNull
    public final CardView parentLayout;
    @NonNull
    public final ShapeableImageView resultImage;
    @NonNull
    public final TextView tvCeleb;
    @NonNull
    public final TextView tvPercentage;

    @Bindable
    protected CelebResultModel mModel;

    /**
     * Takes the views found by the subclass in field order and the number of observable fields the
     * superclass should watch.
     */
    protected ResultItemCeleb3Binding(Object _bindingComponent, View _root, int _localFieldCount,
            @NonNull ImageView iconStar, @NonNull ShapeableImageView originImage,
            @NonNull CardView parentLayout, @NonNull ShapeableImageView resultImage,
            @NonNull TextView tvCeleb, @NonNull TextView tvPercentage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconStar = iconStar;
        this.originImage = originImage;
        this.parentLayout = parentLayout;
        this.resultImage = resultImage;
        this.tvCeleb = tvCeleb;
        this.tvPercentage = tvPercentage;
    }

    public abstract void setModel(@Nullable CelebResultModel model);

    @Nullable
    public CelebResultModel getModel() {
        return mModel;
    }

    /**
     * Default-component inflation. When attachToRoot is false, root supplies layout params but the
     * new view is not attached.
     */
    @NonNull
    public static ResultItemCeleb3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ResultItemCeleb3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast is valid because inflateInternal creates the binding registered for
        // result_item_celeb3.
        return (ResultItemCeleb3Binding)ViewDataBinding.inflateInternal(inflater, R.layout.result_item_celeb3, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so no parent layout params are used and attaching the root is left
     * to the caller.
     */
    @NonNull
    public static ResultItemCeleb3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ResultItemCeleb3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ResultItemCeleb3Binding)ViewDataBinding.inflateInternal(inflater, R.layout.result_item_celeb3, null, false, component);
    }

    /**
     * Binds a view already inflated from result_item_celeb3, using the default component, instead
     * of inflating a new one.
     */
    @NonNull
    public static ResultItemCeleb3Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ResultItemCeleb3Binding bind(@NonNull View view, @Nullable Object component) {
        return (ResultItemCeleb3Binding)bind(component, view, R.layout.result_item_celeb3);
    }
}
