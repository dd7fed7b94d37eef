/*
 * Declares the fragment_result_2 views that code can reach, plus a CelebResultModel variable, and
 * offers inflate and bind entry points. All of them hand the fragment_result_2 layout id to
 * ViewDataBinding. The subclass supplies setModel, which writes mModel, so getModel returns the
 * last value set, or null before any call. Overloads without a component use DataBindingUtil's
 * default component, while those taking one are deprecated.
 */
package com.bf.babymarker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bf.babymarker.R;
import com.bf.babymarker.data.result_model.CelebResultModel;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for fragment_result_2, the celebrity look-alike result screen: the top bar shows the
 * model's feature title, the container shows the chosen preview style and the three included items
 * let the user pick one.
 */
public abstract class FragmentResult2Binding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialButton btnShare;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ResultItem1Binding item1;

  @NonNull
  public final ResultItem2Binding item2;

  @NonNull
  public final ResultItem3Binding item3;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final MaterialToolbar topAppBar;

  /**
   * Last value passed to setModel; its feature is the title of the top bar.
   */
  @Bindable
  protected CelebResultModel mModel;

  /**
   * _localFieldCount tells the base class how many observables the subclass watches. The views and
   * item bindings come in already cast from the mapped slot array and are stored as given.
   */
  protected FragmentResult2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnSave, MaterialButton btnShare, FrameLayout container,
      ResultItem1Binding item1, ResultItem2Binding item2, ResultItem3Binding item3,
      SpinKitView spinKit, MaterialToolbar topAppBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.btnShare = btnShare;
    this.container = container;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.spinKit = spinKit;
    this.topAppBar = topAppBar;
  }

  /**
   * The implementation records the value, marks it dirty and requests a rebind. The title is
   * applied on the next pass, not inside this call.
   */
  public abstract void setModel(@Nullable CelebResultModel model);

  @Nullable
  public CelebResultModel getModel() {
    // Returns null before the first setModel and after setModel(null).
    return mModel;
  }

  @NonNull
  public static FragmentResult2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters, and the inflated tree is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResult2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentResult2Binding>inflateInternal(inflater, R.layout.fragment_result_2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentResult2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout parameters apply, and the caller must attach the root
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResult2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentResult2Binding>inflateInternal(inflater, R.layout.fragment_result_2, null, false, component);
  }

  public static FragmentResult2Binding bind(@NonNull View view) {
    // Use this for a view already inflated from fragment_result_2. It uses the default component,
    // like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentResult2Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_result_2, or the cast fails.
    return (FragmentResult2Binding)bind(component, view, R.layout.fragment_result_2);
  }
}
