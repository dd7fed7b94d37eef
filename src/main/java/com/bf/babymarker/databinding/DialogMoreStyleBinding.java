/*
 * Typed access to the views of the dialog_more_style layout: a RecyclerView list, a container and
 * a toolbar (both ConstraintLayout), and a navigation text view. Instances come only from the
 * static inflate and bind methods. Each of these forwards R.layout.dialog_more_style to
 * ViewDataBinding, which builds the concrete subclass. That subclass locates the views and passes
 * them to the protected constructor. No bindable variables are declared here.
 */
package com.bf.babymarker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bf.babymarker.R;

public abstract class DialogMoreStyleBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView bottomSheetRcview;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView navigation;

  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * Parameters arrive in alphabetical field order, not layout order. A subclass must pass each
   * view in the matching position, since the types alone do not catch a swap between container and
   * toolbar.
   */
  protected DialogMoreStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView bottomSheetRcview, ConstraintLayout container, TextView navigation,
      ConstraintLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetRcview = bottomSheetRcview;
    this.container = container;
    this.navigation = navigation;
    this.toolbar = toolbar;
  }

  @NonNull
  public static DialogMoreStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent. With attachToRoot true and a non-null root,
    // the new view joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMoreStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated component overload. It is the point where both three-argument and
    // four-argument inflation reach inflateInternal.
    return ViewDataBinding.<DialogMoreStyleBinding>inflateInternal(inflater, R.layout.dialog_more_style, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMoreStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMoreStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so layout attributes that depend on a parent are not
    // applied.
    return ViewDataBinding.<DialogMoreStyleBinding>inflateInternal(inflater, R.layout.dialog_more_style, null, false, component);
  }

  public static DialogMoreStyleBinding bind(@NonNull View view) {
    // Uses the default component. The view must be the root of an inflated dialog_more_style
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMoreStyleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general result of ViewDataBinding.bind to this type.
    return (DialogMoreStyleBinding)bind(component, view, R.layout.dialog_more_style);
  }
}
