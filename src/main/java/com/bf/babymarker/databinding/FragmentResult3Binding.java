/*
 * Declares the fragment_result_3 views and an AIArtResultModel variable, and routes every inflate
 * and bind entry point to ViewDataBinding with the fragment_result_3 layout id. Unlike the other
 * result screens, it has no included item bindings, only plain views. The subclass supplies
 * setModel, which writes mModel, so getModel returns the last value set, or null before any call.
 * Overloads without a component fall back to DataBindingUtil's default.
 */
package com.bf.babymarker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bf.babymarker.R;
import com.bf.babymarker.data.result_model.AIArtResultModel;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding for fragment_result_3, the AI art result screen: the top bar shows the model's feature
 * title and the description field starts with its prompt; the image, the regenerate, save and
 * share buttons are driven in code.
 */
public abstract class FragmentResult3Binding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnReGenerate;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialButton btnShare;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final TextInputEditText tbDescription;

  @NonNull
  public final MaterialToolbar topAppBar;

  /**
   * Last value passed to setModel; its feature titles the top bar and its prompt fills the
   * description.
   */
  @Bindable
  protected AIArtResultModel mModel;

  /**
   * Only plain views are passed in, already cast from the mapped slot array. _localFieldCount
   * tells the base class how many observables are watched.
   */
  protected FragmentResult3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnReGenerate, MaterialButton btnSave, MaterialButton btnShare,
      ImageView imageView, SpinKitView spinKit, TextInputEditText tbDescription,
      MaterialToolbar topAppBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReGenerate = btnReGenerate;
    this.btnSave = btnSave;
    this.btnShare = btnShare;
    this.imageView = imageView;
    this.spinKit = spinKit;
    this.tbDescription = tbDescription;
    this.topAppBar = topAppBar;
  }

  /**
   * The implementation stores the value, marks it dirty and requests a rebind. The title and
   * description change on the next pass.
   */
  public abstract void setModel(@Nullable AIArtResultModel model);

  @Nullable
  public AIArtResultModel getModel() {
    // Returns null before the first setModel and after setModel(null).
    return mModel;
  }

  @NonNull
  public static FragmentResult3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters, and the inflated tree is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResult3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentResult3Binding>inflateInternal(inflater, R.layout.fragment_result_3, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentResult3Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no container layout parameters apply, and the caller must attach the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResult3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentResult3Binding>inflateInternal(inflater, R.layout.fragment_result_3, null, false, component);
  }

  public static FragmentResult3Binding bind(@NonNull View view) {
    // Use this for a view already inflated from fragment_result_3. It uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentResult3Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_result_3, or the cast fails.
    return (FragmentResult3Binding)bind(component, view, R.layout.fragment_result_3);
  }
}
