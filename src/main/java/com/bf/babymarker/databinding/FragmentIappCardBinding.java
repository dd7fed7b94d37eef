/*
 * Gives typed access to the single image view in the fragment_iapp_card layout, along with the
 * static ways to get a binding for it. Every inflate overload ends in inflateInternal with
 * R.layout.fragment_iapp_card, and every bind overload ends in the base class bind with that same
 * id. The caller therefore always gets a binding for this layout with imageView already set.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent(), so they
 * behave like the deprecated forms called with the app's registered default component.
 */
package com.bf.babymarker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bf.babymarker.R;

/**
 * Binding for fragment_iapp_card, one paywall card showing a single image. It has no bindable
 * variables.
 */
public abstract class FragmentIappCardBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the subclass found for R.id.imageView, and
   * never reassigned after that.
   */
  @NonNull
  public final ImageView imageView;

  /**
   * _localFieldCount is the number of observable fields the base class tracks for this binding;
   * the subclass passes 0 because the layout observes nothing.
   */
  protected FragmentIappCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  @NonNull
  public static FragmentIappCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIappCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it; with true, the view is added to root.
    return ViewDataBinding.<FragmentIappCardBinding>inflateInternal(inflater, R.layout.fragment_iapp_card, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIappCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIappCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the inflated root gets no parent layout parameters until it is added to
    // a container.
    return ViewDataBinding.<FragmentIappCardBinding>inflateInternal(inflater, R.layout.fragment_iapp_card, null, false, component);
  }

  public static FragmentIappCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIappCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_iapp_card, or the cast fails.
    return (FragmentIappCardBinding)bind(component, view, R.layout.fragment_iapp_card);
  }
}
