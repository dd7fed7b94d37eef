/*
 * Typed access to the views of activity_iap_1_0 and its two variables. The static inflate and bind
 * methods hand the layout id to the data-binding runtime, which builds the concrete binding and
 * passes the views it found to the constructor in a fixed order. setViewModel then drives the
 * image slider, while iapChoice is only kept so getIapChoice can return it.
 */
package com.bf.babymarker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bf.babymarker.R;
import com.bf.babymarker.ui.iap.IAPViewModel;
import com.denzcoskun.imageslider.ImageSlider;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for activity_iap_1_0, the alternative paywall. viewModel supplies the slides of the
 * image slider; iapChoice is stored for the activity, which moves the plan border itself.
 */
public abstract class ActivityIap10Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout border;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnContinueWithAds;

  @NonNull
  public final MaterialButton btnPurchase;

  @NonNull
  public final ConstraintLayout groupProduct;

  @NonNull
  public final TextView iapLifetime;

  @NonNull
  public final TextView iapMonth;

  @NonNull
  public final TextView iapYear;

  /**
   * The only view whose content the binding sets; every other field is filled and wired by code
   * outside the binding.
   */
  @NonNull
  public final ImageSlider imageSlider;

  @NonNull
  public final ConstraintLayout layoutLifetime;

  @NonNull
  public final ConstraintLayout layoutMonth;

  @NonNull
  public final ConstraintLayout layoutYear;

  @NonNull
  public final TextView policy;

  @NonNull
  public final TextView restore;

  @NonNull
  public final TextView subsTitle;

  @NonNull
  public final TextView termOfService;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvLifePrice;

  @NonNull
  public final TextView tvMonthPrice;

  @NonNull
  public final TextView tvYearPrice;

  @Bindable
  protected IAPViewModel mViewModel;

  @Bindable
  protected Integer mIapChoice;

  /**
   * Called by the concrete binding once every view is located; the parameters run in alphabetical
   * field order, which the subclass's call must follow.
   */
  protected ActivityIap10Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout border, ImageView btnClose, TextView btnContinueWithAds,
      MaterialButton btnPurchase, ConstraintLayout groupProduct, TextView iapLifetime,
      TextView iapMonth, TextView iapYear, ImageSlider imageSlider, ConstraintLayout layoutLifetime,
      ConstraintLayout layoutMonth, ConstraintLayout layoutYear, TextView policy, TextView restore,
      TextView subsTitle, TextView termOfService, TextView title, TextView tvDescription,
      TextView tvLifePrice, TextView tvMonthPrice, TextView tvYearPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.border = border;
    this.btnClose = btnClose;
    this.btnContinueWithAds = btnContinueWithAds;
    this.btnPurchase = btnPurchase;
    this.groupProduct = groupProduct;
    this.iapLifetime = iapLifetime;
    this.iapMonth = iapMonth;
    this.iapYear = iapYear;
    this.imageSlider = imageSlider;
    this.layoutLifetime = layoutLifetime;
    this.layoutMonth = layoutMonth;
    this.layoutYear = layoutYear;
    this.policy = policy;
    this.restore = restore;
    this.subsTitle = subsTitle;
    this.termOfService = termOfService;
    this.title = title;
    this.tvDescription = tvDescription;
    this.tvLifePrice = tvLifePrice;
    this.tvMonthPrice = tvMonthPrice;
    this.tvYearPrice = tvYearPrice;
  }

  /**
   * Implementations store the model and schedule the slider update for the next binding pass.
   */
  public abstract void setViewModel(@Nullable IAPViewModel viewModel);

  /**
   * Null until a model is set.
   */
  @Nullable
  public IAPViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Setting it changes no view; the value is only kept for getIapChoice.
   */
  public abstract void setIapChoice(@Nullable Integer iapChoice);

  /**
   * Returns the last stored choice, or null if none was set.
   */
  @Nullable
  public Integer getIapChoice() {
    return mIapChoice;
  }

  @NonNull
  public static ActivityIap10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a root, the inflated view gets layout parameters from it, and is added to it only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIap10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads take the component explicitly; the others pass the default one.
    return ViewDataBinding.<ActivityIap10Binding>inflateInternal(inflater, R.layout.activity_iap_1_0, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIap10Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so layout attributes on the layout's root view are dropped.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIap10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityIap10Binding>inflateInternal(inflater, R.layout.activity_iap_1_0, null, false, component);
  }

  public static ActivityIap10Binding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_iap_1_0 instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIap10Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_iap_1_0, or the cast fails.
    return (ActivityIap10Binding)bind(component, view, R.layout.activity_iap_1_0);
  }
}
