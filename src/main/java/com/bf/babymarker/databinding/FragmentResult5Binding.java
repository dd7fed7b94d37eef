/*
 * Declares the typed handle for the baby prediction result layout. Five views are exposed as final
 * fields, and a single BabyResultModel variable is held for the subclass to bind. Only the model's
 * feature reaches a view. The container, the list and the save and share buttons get no binding
 * here, so the caller fills and wires them. inflate and bind resolve fragment_result_5 through
 * ViewDataBinding, which returns the concrete subclass.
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
import androidx.recyclerview.widget.RecyclerView;

import com.bf.babymarker.R;
import com.bf.babymarker.data.result_model.BabyResultModel;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for fragment_result_5, the baby prediction result screen: the top bar shows the model's
 * feature title, the container the chosen frame variant and the list the variants to pick from.
 */
public abstract class FragmentResult5Binding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialButton btnShare;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final MaterialToolbar topAppBar;

  /**
   * Last value passed to setModel; its feature is the title of the top bar.
   */
  @Bindable
  protected BabyResultModel mModel;

  /**
   * The subclass passes 0 for _localFieldCount because it watches no observable objects.
   */
  protected FragmentResult5Binding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnSave, MaterialButton btnShare, FrameLayout container,
      RecyclerView recycleView, MaterialToolbar topAppBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.btnShare = btnShare;
    this.container = container;
    this.recycleView = recycleView;
    this.topAppBar = topAppBar;
  }

  public abstract void setModel(@Nullable BabyResultModel model);

  /**
   * Returns null until setModel runs, since only the subclass writes mModel.
   */
  @Nullable
  public BabyResultModel getModel() {
    return mModel;
  }

  /**
   * Uses the default component registered with DataBindingUtil. When attachToRoot is false, root
   * only supplies layout params.
   */
  @NonNull
  public static FragmentResult5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResult5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentResult5Binding>inflateInternal(inflater, R.layout.fragment_result_5, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and unattached; the caller adds getRoot to a parent itself.
   */
  @NonNull
  public static FragmentResult5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResult5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentResult5Binding>inflateInternal(inflater, R.layout.fragment_result_5, null, false, component);
  }

  /**
   * For a view already inflated from fragment_result_5, returns a binding using the default
   * component.
   */
  public static FragmentResult5Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentResult5Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_result_5, or the cast fails.
    return (FragmentResult5Binding)bind(component, view, R.layout.fragment_result_5);
  }
}
