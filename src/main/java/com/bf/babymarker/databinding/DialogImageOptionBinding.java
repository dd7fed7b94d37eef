/*
 * Typed access to the views of the dialog_image_option layout: three tappable text views for
 * camera, library and cancel, plus a divider view. Callers never call the constructor. They get an
 * instance from the static inflate or bind methods, which pass R.layout.dialog_image_option to
 * ViewDataBinding. The concrete subclass finds the views and hands them to the protected
 * constructor. No bindable variables are declared, so the binding only exposes views.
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

public abstract class DialogImageOptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCamera;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnLibrary;

  @NonNull
  public final View divider1;

  /**
   * The subclass passes in views it has already located. The fields are final, so each reference
   * is fixed for the life of the binding.
   */
  protected DialogImageOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCamera, TextView btnCancel, TextView btnLibrary, View divider1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCamera = btnCamera;
    this.btnCancel = btnCancel;
    this.btnLibrary = btnLibrary;
    this.divider1 = divider1;
  }

  @NonNull
  public static DialogImageOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent. With a non-null root and attachToRoot true,
    // the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogImageOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component overload, marked deprecated. It inflates the layout id, and whatever is passed
    // as component goes straight to inflateInternal.
    return ViewDataBinding.<DialogImageOptionBinding>inflateInternal(inflater, R.layout.dialog_image_option, root, attachToRoot, component);
  }

  @NonNull
  public static DialogImageOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogImageOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching. The view comes back detached, and layout
    // attributes that need a parent to resolve are not applied.
    return ViewDataBinding.<DialogImageOptionBinding>inflateInternal(inflater, R.layout.dialog_image_option, null, false, component);
  }

  public static DialogImageOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogImageOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a dialog_image_option layout. The cast turns the general
    // ViewDataBinding result into this type.
    return (DialogImageOptionBinding)bind(component, view, R.layout.dialog_image_option);
  }
}
