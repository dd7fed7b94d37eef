/*
 * Holds typed references to the two views of the list_voice_grid layout, a ShapeableImageView and
 * a TextView, plus the Voices item they display. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.list_voice_grid, and every bind overload ends in
 * ViewDataBinding.bind with the same layout. The short overloads only add DataBindingUtil's
 * default component. The item is written through the abstract setVoice, which a subclass
 * implements to schedule the rebind, and getVoice reads the stored field back.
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
import com.bf.babymarker.data.model.Voices;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ListVoiceGridBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TextView title;

  /**
   * Written by the subclass's setVoice, which also marks it dirty and requests a rebind; assigning
   * the field directly does neither, so the views would keep showing the old item.
   */
  @Bindable
  protected Voices mVoice;

  protected ListVoiceGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView image, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.title = title;
  }

  /**
   * Implementations must both store the item in mVoice and request a rebind, or the image will not
   * follow the new value.
   */
  public abstract void setVoice(@Nullable Voices voice);

  @Nullable
  public Voices getVoice() {
    return mVoice;
  }

  @NonNull
  public static ListVoiceGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the result is the same as calling the four-argument
    // form with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListVoiceGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListVoiceGridBinding>inflateInternal(inflater, R.layout.list_voice_grid, root, attachToRoot, component);
  }

  @NonNull
  public static ListVoiceGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListVoiceGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view is detached and the
    // caller must add it to a hierarchy itself.
    return ViewDataBinding.<ListVoiceGridBinding>inflateInternal(inflater, R.layout.list_voice_grid, null, false, component);
  }

  @NonNull
  public static ListVoiceGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListVoiceGridBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from list_voice_grid; the cast assumes the library
    // returns this layout's binding type for that view.
    return (ListVoiceGridBinding)bind(component, view, R.layout.list_voice_grid);
  }
}
