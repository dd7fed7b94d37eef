/*
 * Gives typed access to the single image view in the fragment_page_1_1 layout, along with the
 * static ways to get a binding for it. Every inflate overload ends in inflateInternal with
 * R.layout.fragment_page_1_1, and every bind overload ends in the base class bind with that id.
 * The result therefore always refers to this layout and has img set. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(), so they behave like the deprecated forms
 * called with the app's registered default component.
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
 * Binding for fragment_page_1_1, an onboarding page that shows one picture. It has no bindable
 * variables.
 */
public abstract class FragmentPage11Binding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the subclass found for R.id.img, and never
   * reassigned after that.
   */
  @NonNull
  public final ImageView img;

  /**
   * _localFieldCount is how many observable fields the base class tracks; the subclass passes 0
   * because the layout observes nothing.
   */
  protected FragmentPage11Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
  }

  @NonNull
  public static FragmentPage11Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPage11Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it; with true, the view is added to root.
    return ViewDataBinding.<FragmentPage11Binding>inflateInternal(inflater, R.layout.fragment_page_1_1, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPage11Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPage11Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the inflated root gets no parent layout parameters until it is added to
    // a container.
    return ViewDataBinding.<FragmentPage11Binding>inflateInternal(inflater, R.layout.fragment_page_1_1, null, false, component);
  }

  public static FragmentPage11Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPage11Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_page_1_1, or the cast fails.
    return (FragmentPage11Binding)bind(component, view, R.layout.fragment_page_1_1);
  }
}
