/*
 * Gives typed access to the title and subtitle text views of the fragment_page_2 layout, along
 * with the static ways to get a binding for them. Every inflate overload ends in inflateInternal
 * with R.layout.fragment_page_2, and every bind overload ends in the base class bind with that id.
 * Both fields are therefore set before the binding is returned. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(), so they behave like the deprecated forms
 * called with the app's default component.
 */
package com.bf.babymarker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bf.babymarker.R;

/**
 * Binding for fragment_page_2, an onboarding page with a title and a subtitle that the page
 * fragment fills in. It has no bindable variables.
 */
public abstract class FragmentPage2Binding extends ViewDataBinding {
  /**
   * Holds the view for R.id.tvSubTitle and is never reassigned after construction.
   */
  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * The text views arrive in the order tvSubTitle then tvTitle, so a subclass must pass them in
   * that order.
   */
  protected FragmentPage2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSubTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentPage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<FragmentPage2Binding>inflateInternal(inflater, R.layout.fragment_page_2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPage2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the inflated root gets no parent layout parameters until it is added to
    // a container.
    return ViewDataBinding.<FragmentPage2Binding>inflateInternal(inflater, R.layout.fragment_page_2, null, false, component);
  }

  public static FragmentPage2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPage2Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_page_2, or the cast fails.
    return (FragmentPage2Binding)bind(component, view, R.layout.fragment_page_2);
  }
}
