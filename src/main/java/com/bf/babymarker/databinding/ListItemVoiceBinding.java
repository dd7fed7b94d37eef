/*
 * Declares the image and title of the list_item_voice layout and a bindable Voices field.
 * ListItemVoiceBindingImpl implements setVoice and updates the views from the value. The inflate
 * and bind helpers all use R.layout.list_item_voice through ViewDataBinding; the shorter overloads
 * supply DataBindingUtil's default component.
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

public abstract class ListItemVoiceBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TextView title;

  /**
   * Assigned by the subclass's setVoice and read back by getVoice. It is null until a Voices value
   * is set.
   */
  @Bindable
  protected Voices mVoice;

  protected ListItemVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView image, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.title = title;
  }

  /**
   * Implementations record the change and request a rebind instead of writing the views directly.
   */
  public abstract void setVoice(@Nullable Voices voice);

  @Nullable
  public Voices getVoice() {
    return mVoice;
  }

  @NonNull
  public static ListItemVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemVoiceBinding>inflateInternal(inflater, R.layout.list_item_voice, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemVoiceBinding>inflateInternal(inflater, R.layout.list_item_voice, null, false, component);
  }

  public static ListItemVoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemVoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so the cast holds only for views inflated from
    // list_item_voice.
    return (ListItemVoiceBinding)bind(component, view, R.layout.list_item_voice);
  }
}
