/*
 * Holds typed references to the views of the result_item_2 layout, a main image, a small image and
 * their ConstraintLayout parent, plus the ResultViewModel1 that drives the selection overlay.
 * Every inflate overload goes to ViewDataBinding.inflateInternal with R.layout.result_item_2, and
 * every bind overload goes to ViewDataBinding.bind with that layout. The short forms only add
 * DataBindingUtil's default component. The model is written through the abstract setViewModel,
 * which a subclass implements to request the rebind, and getViewModel returns the stored value.
 */
package com.bf.babymarker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bf.babymarker.R;
import com.bf.babymarker.ui.home.fragment.result.view_model.ResultViewModel1;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ResultItem2Binding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final ShapeableImageView smallImage;

  /**
   * Written by the subclass's setViewModel, which also marks it dirty and requests a rebind;
   * setting the field directly would not update the overlay.
   */
  @Bindable
  protected ResultViewModel1 mViewModel;

  protected ResultItem2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView image, ConstraintLayout parentLayout, ShapeableImageView smallImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.parentLayout = parentLayout;
    this.smallImage = smallImage;
  }

  /**
   * Implementations must store the model and request a rebind, or the selected overlay will not
   * change.
   */
  public abstract void setViewModel(@Nullable ResultViewModel1 viewModel);

  @Nullable
  public ResultViewModel1 getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ResultItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form called with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResultItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root; either way, the returned
    // binding refers to the layout's own root view.
    return ViewDataBinding.<ResultItem2Binding>inflateInternal(inflater, R.layout.result_item_2, root, attachToRoot, component);
  }

  @NonNull
  public static ResultItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResultItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean layout params from a parent are not applied and
    // the root comes back detached.
    return ViewDataBinding.<ResultItem2Binding>inflateInternal(inflater, R.layout.result_item_2, null, false, component);
  }

  @NonNull
  public static ResultItem2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResultItem2Binding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing result_item_2 view; the cast assumes the library returns this layout's
    // binding type for that view.
    return (ResultItem2Binding)bind(component, view, R.layout.result_item_2);
  }
}
