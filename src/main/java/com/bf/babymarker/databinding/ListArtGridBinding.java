/*
 * Declares the views and the bindable Arts value for the list_art_grid layout, while
 * ListArtGridBindingImpl implements setArt and writes the value into the views. Every inflate and
 * bind overload ends in a ViewDataBinding call with R.layout.list_art_grid. The overloads without
 * a component argument pass DataBindingUtil's default component to the deprecated ones that take
 * it.
 */
package com.bf.babymarker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bf.babymarker.R;
import com.bf.babymarker.data.model.Arts;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ListArtGridBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TextView title;

  /**
   * Stored by setArt in the subclass; getArt returns the last value set, which is null until
   * setArt is first called.
   */
  @Bindable
  protected Arts mArt;

  protected ListArtGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView image, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.title = title;
  }

  /**
   * The implementation stores the value, marks it dirty and requests a rebind, so the views change
   * on the next binding pass rather than at once.
   */
  public abstract void setArt(@Nullable Arts art);

  @Nullable
  public Arts getArt() {
    return mArt;
  }

  @NonNull
  public static ListArtGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListArtGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListArtGridBinding>inflateInternal(inflater, R.layout.list_art_grid, root, attachToRoot, component);
  }

  @NonNull
  public static ListArtGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListArtGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListArtGridBinding>inflateInternal(inflater, R.layout.list_art_grid, null, false, component);
  }

  public static ListArtGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListArtGridBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind returns the base type, so this cast holds only for a view
    // inflated from list_art_grid.
    return (ListArtGridBinding)bind(component, view, R.layout.list_art_grid);
  }
}
