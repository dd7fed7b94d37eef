/*
 * Describes the list_item_art layout as an image and a title, plus a bindable Arts field that
 * getArt reads back. Applying the Arts value is left to ListItemArtBindingImpl through the
 * abstract setArt. The inflate overloads differ only in parent, attach flag and component. Each
 * reaches ViewDataBinding.inflateInternal with R.layout.list_item_art, and the overloads without a
 * component fall back to DataBindingUtil's default component.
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

public abstract class ListItemArtBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TextView title;

  /**
   * Written by the subclass's setArt. It stays null until the first call, and getArt returns it
   * unchanged.
   */
  @Bindable
  protected Arts mArt;

  protected ListItemArtBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView image, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.title = title;
  }

  /**
   * Callers set the item here and the views update on the following binding pass, not during this
   * call.
   */
  public abstract void setArt(@Nullable Arts art);

  @Nullable
  public Arts getArt() {
    return mArt;
  }

  @NonNull
  public static ListItemArtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemArtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemArtBinding>inflateInternal(inflater, R.layout.list_item_art, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemArtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemArtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemArtBinding>inflateInternal(inflater, R.layout.list_item_art, null, false, component);
  }

  public static ListItemArtBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemArtBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so the cast assumes the view came from
    // list_item_art.
    return (ListItemArtBinding)bind(component, view, R.layout.list_item_art);
  }
}
