/*
 * Holds typed references to the views of the result_item_3 layout, namely a LinearLayout
 * container, an origin image, a result image and their ConstraintLayout parent, along with the
 * ResultViewModel1 that controls the selection overlay. All static inflate overloads go to
 * ViewDataBinding.inflateInternal with R.layout.result_item_3, and both bind overloads go to
 * ViewDataBinding.bind with the same layout. The two-argument forms just add DataBindingUtil's
 * default component. Setting the model goes through the abstract setViewModel, which the subclass
 * implements to queue the rebind, and getViewModel returns the stored value.
 */
package com.bf.babymarker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bf.babymarker.R;
import com.bf.babymarker.ui.home.fragment.result.view_model.ResultViewModel1;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ResultItem3Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ShapeableImageView originImage;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final ShapeableImageView resultImage;

  /**
   * Written by the subclass's setViewModel, which marks it dirty and requests a rebind; a direct
   * write would not refresh the overlay.
   */
  @Bindable
  protected ResultViewModel1 mViewModel;

  protected ResultItem3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, ShapeableImageView originImage, ConstraintLayout parentLayout,
      ShapeableImageView resultImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.originImage = originImage;
    this.parentLayout = parentLayout;
    this.resultImage = resultImage;
  }

  /**
   * Implementations must store the model and request a rebind so the overlay tracks selected.
   */
  public abstract void setViewModel(@Nullable ResultViewModel1 viewModel);

  @Nullable
  public ResultViewModel1 getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ResultItem3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Equivalent to the four-argument form called with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResultItem3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the layout is added under root, and the returned binding still
    // points at the layout's own root.
    return ViewDataBinding.<ResultItem3Binding>inflateInternal(inflater, R.layout.result_item_3, root, attachToRoot, component);
  }

  @NonNull
  public static ResultItem3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResultItem3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return a detached root without parent layout params,
    // which the caller must attach.
    return ViewDataBinding.<ResultItem3Binding>inflateInternal(inflater, R.layout.result_item_3, null, false, component);
  }

  @NonNull
  public static ResultItem3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResultItem3Binding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing result_item_3 view; the cast assumes the library returns this layout's
    // binding type.
    return (ResultItem3Binding)bind(component, view, R.layout.result_item_3);
  }
}
