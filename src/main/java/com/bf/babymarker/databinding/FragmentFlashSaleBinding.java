/*
 * Declares the typed view references and the single bindable variable subPlan for the
 * fragment_flash_sale layout, and leaves the actual binding logic to a concrete subclass. The
 * static inflate and bind methods do not construct this class themselves. They hand the layout id
 * to the ViewDataBinding machinery, which returns the matching concrete binding, and that result
 * is cast to this type. Setting subPlan through the abstract setter is what drives later view
 * updates. getSubPlan only reports the last stored value.
 */
package com.bf.babymarker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bf.babymarker.R;
import com.google.android.material.button.MaterialButton;

/**
 * All twenty-four view fields are final and set once in the constructor, in the exact parameter
 * order a subclass must pass them.
 */
public abstract class FragmentFlashSaleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView background;

  @NonNull
  public final LinearLayout bannerLayout;

  @NonNull
  public final LinearLayout benefitLayout;

  @NonNull
  public final TextView btnContinueWithAds;

  @NonNull
  public final MaterialButton btnPurchase;

  @NonNull
  public final TextView gradientTitle;

  @NonNull
  public final View lifeDivider;

  @NonNull
  public final ConstraintLayout lifePlanLayout;

  @NonNull
  public final View placeHolderView;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDiscountYearPrice;

  @NonNull
  public final TextView tvLifePrice;

  @NonNull
  public final TextView tvLifeTitle;

  @NonNull
  public final TextView tvOtherPlan;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvWeekPrice;

  @NonNull
  public final TextView tvWeekTitle;

  @NonNull
  public final TextView tvYearPrice;

  @NonNull
  public final TextView tvYearTitle;

  @NonNull
  public final View weekDivider;

  @NonNull
  public final ConstraintLayout weekPlanLayout;

  @NonNull
  public final View yearDivider;

  @NonNull
  public final ConstraintLayout yearPlanLayout;

  /**
   * Last value passed to setSubPlan. It stays null until a setter call, and the getter never
   * derives anything from the views.
   */
  @Bindable
  protected Integer mSubPlan;

  /**
   * _localFieldCount tells the base class how many observable fields it tracks. Every view
   * argument is stored as given.
   */
  protected FragmentFlashSaleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, ImageView background, LinearLayout bannerLayout,
      LinearLayout benefitLayout, TextView btnContinueWithAds, MaterialButton btnPurchase,
      TextView gradientTitle, View lifeDivider, ConstraintLayout lifePlanLayout,
      View placeHolderView, TextView tvDescription, TextView tvDiscountYearPrice,
      TextView tvLifePrice, TextView tvLifeTitle, TextView tvOtherPlan, TextView tvTimer,
      TextView tvWeekPrice, TextView tvWeekTitle, TextView tvYearPrice, TextView tvYearTitle,
      View weekDivider, ConstraintLayout weekPlanLayout, View yearDivider,
      ConstraintLayout yearPlanLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.background = background;
    this.bannerLayout = bannerLayout;
    this.benefitLayout = benefitLayout;
    this.btnContinueWithAds = btnContinueWithAds;
    this.btnPurchase = btnPurchase;
    this.gradientTitle = gradientTitle;
    this.lifeDivider = lifeDivider;
    this.lifePlanLayout = lifePlanLayout;
    this.placeHolderView = placeHolderView;
    this.tvDescription = tvDescription;
    this.tvDiscountYearPrice = tvDiscountYearPrice;
    this.tvLifePrice = tvLifePrice;
    this.tvLifeTitle = tvLifeTitle;
    this.tvOtherPlan = tvOtherPlan;
    this.tvTimer = tvTimer;
    this.tvWeekPrice = tvWeekPrice;
    this.tvWeekTitle = tvWeekTitle;
    this.tvYearPrice = tvYearPrice;
    this.tvYearTitle = tvYearTitle;
    this.weekDivider = weekDivider;
    this.weekPlanLayout = weekPlanLayout;
    this.yearDivider = yearDivider;
    this.yearPlanLayout = yearPlanLayout;
  }

  /**
   * The concrete subclass stores the value in mSubPlan and schedules a rebind. Here only the
   * contract is declared.
   */
  public abstract void setSubPlan(@Nullable Integer subPlan);

  @Nullable
  public Integer getSubPlan() {
    return mSubPlan;
  }

  @NonNull
  public static FragmentFlashSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default component from DataBindingUtil, which is null unless one
    // was set there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFlashSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with the same layout id, so the overloads differ only in
    // parent, attachment and component.
    return ViewDataBinding.<FragmentFlashSaleBinding>inflateInternal(inflater, R.layout.fragment_flash_sale, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFlashSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFlashSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the returned root carries no container layout params.
    return ViewDataBinding.<FragmentFlashSaleBinding>inflateInternal(inflater, R.layout.fragment_flash_sale, null, false, component);
  }

  public static FragmentFlashSaleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFlashSaleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_flash_sale. The base bind picks the
    // concrete binding from the layout id.
    return (FragmentFlashSaleBinding)bind(component, view, R.layout.fragment_flash_sale);
  }
}
