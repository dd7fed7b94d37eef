/*
 * Declares the typed handle for the settings layout. The back button and the premium row and its
 * label are exposed as fields for wiring in code. A SettingsViewModel variable is held for the
 * subclass, whose click listeners forward row taps to it. inflate and bind resolve
 * fragment_settings through ViewDataBinding and return the concrete subclass.
 */
package com.bf.babymarker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bf.babymarker.R;
import com.bf.babymarker.ui.settings.SettingsViewModel;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for fragment_settings. The rate, share, feedback, terms and privacy rows call the
 * matching handler of viewModel when tapped; the premium row and the back button are wired in
 * code.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final LinearLayout llPremiumSubscription;

  @NonNull
  public final TextView tvPremiumSubscription;

  /**
   * Last value passed to setViewModel; a row tap while it is null does nothing.
   */
  @Bindable
  protected SettingsViewModel mViewModel;

  /**
   * The subclass passes 0 for _localFieldCount; no observable is watched.
   */
  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnBack, LinearLayout llPremiumSubscription, TextView tvPremiumSubscription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.llPremiumSubscription = llPremiumSubscription;
    this.tvPremiumSubscription = tvPremiumSubscription;
  }

  public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

  /**
   * Returns null until setViewModel runs; the subclass is the only writer of mViewModel.
   */
  @Nullable
  public SettingsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component registered with DataBindingUtil; with attachToRoot false, root only
   * supplies layout params.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and unattached, so the caller adds getRoot itself.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }

  /**
   * For a view already inflated from fragment_settings, returns a binding using the default
   * component.
   */
  public static FragmentSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_settings, or the cast fails.
    return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
  }
}
