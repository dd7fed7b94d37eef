/*
 * Declares the typed view fields of the character result screen and the static factories that
 * inflate fragment_character_result or attach to an already inflated one. The fields are filled
 * once by the constructor from the concrete binding's slot array and are final after that. Every
 * overload without a component falls back to DataBindingUtil's default component. Each one ends in
 * ViewDataBinding's inflateInternal or bind, which choose the concrete binding class for the
 * layout.
 */
package com.bf.babymarker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bf.babymarker.R;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for fragment_character_result: the chosen preview style is drawn into frame and the
 * three included items let the user pick one; it has no bindable variables. Field names and types
 * cross: item1 holds a ResultItem2Binding and item2 a ResultItem1Binding, like the career result.
 */
public abstract class FragmentCharacterResultBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ResultItem2Binding item1;

  @NonNull
  public final ResultItem1Binding item2;

  @NonNull
  public final ResultItem3Binding item3;

  @NonNull
  public final MaterialButton save;

  @NonNull
  public final MaterialButton share;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final MaterialToolbar topAppBar;

  /**
   * _localFieldCount is the number of observed slots the base class reserves; the concrete binding
   * passes 3, one per included item.
   */
  protected FragmentCharacterResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frame, ImageView icClose, ResultItem2Binding item1, ResultItem1Binding item2,
      ResultItem3Binding item3, MaterialButton save, MaterialButton share, SpinKitView spinKit,
      MaterialToolbar topAppBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.icClose = icClose;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.save = save;
    this.share = share;
    this.spinKit = spinKit;
    this.topAppBar = topAppBar;
  }

  @NonNull
  public static FragmentCharacterResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component; the deprecated overload below takes an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCharacterResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated view; with attachToRoot true the view is also
    // added to root.
    return ViewDataBinding.<FragmentCharacterResultBinding>inflateInternal(inflater, R.layout.fragment_character_result, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCharacterResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCharacterResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout params from the XML are not applied and the view
    // comes back unattached.
    return ViewDataBinding.<FragmentCharacterResultBinding>inflateInternal(inflater, R.layout.fragment_character_result, null, false, component);
  }

  public static FragmentCharacterResultBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCharacterResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_character_result, or the cast fails.
    return (FragmentCharacterResultBinding)bind(component, view, R.layout.fragment_character_result);
  }
}
