/*
 * Gives typed access to the views of the activity_iap layout and holds two bindable variables: an
 * IAPViewModel and an Integer choice. Callers get an instance from the static inflate or bind
 * methods. These pass R.layout.activity_iap to ViewDataBinding and receive the concrete subclass,
 * which finds every view and calls the protected constructor. The setters are abstract, so the
 * subclass decides how values are stored, while the getters here read the protected fields
 * directly. Every view field is final and set once during construction, so a binding's view
 * references never change afterwards.
 */
package com.bf.babymarker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bf.babymarker.R;
import com.bf.babymarker.ui.iap.IAPViewModel;
import com.denzcoskun.imageslider.ImageSlider;
import com.google.android.material.button.MaterialButton;

@SuppressWarnings("unchecked")
public abstract class ActivityIapBinding extends ViewDataBinding {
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
  public final ImageView iapBenefit;

  @NonNull
  public final CardView iapCardView;

  @NonNull
  public final TextView iapLifetime;

  @NonNull
  public final TextView iapMonth;

  @NonNull
  public final TextView iapYear;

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
  public final TextView textTitle;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvLifePrice;

  @NonNull
  public final TextView tvMonthPrice;

  @NonNull
  public final TextView tvYearPrice;

  /**
   * Backing field for getViewModel; it stays null until setViewModel stores a value, and the
   * setter also accepts null.
   */
  @Bindable
  protected IAPViewModel mViewModel;

  /**
   * Boxed Integer, so null is a valid state and is the value until setIapChoice is called; callers
   * that unbox it must check for null first.
   */
  @Bindable
  protected Integer mIapChoice;

  /**
   * Receives each view already located by the subclass, and the subclass must pass its arguments
   * in exactly this order. Several parameters share a type, so two TextViews swapped in the call
   * would still compile. _localFieldCount is handed to ViewDataBinding for its observable-field
   * tracking.
   */
  protected ActivityIapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout border, ImageView btnClose, TextView btnContinueWithAds,
      MaterialButton btnPurchase, ConstraintLayout groupProduct, ImageView iapBenefit,
      CardView iapCardView, TextView iapLifetime, TextView iapMonth, TextView iapYear,
      ImageSlider imageSlider, ConstraintLayout layoutLifetime, ConstraintLayout layoutMonth,
      ConstraintLayout layoutYear, TextView policy, TextView restore, TextView subsTitle,
      TextView termOfService, TextView textTitle, TextView tvDescription, TextView tvLifePrice,
      TextView tvMonthPrice, TextView tvYearPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.border = border;
    this.btnClose = btnClose;
    this.btnContinueWithAds = btnContinueWithAds;
    this.btnPurchase = btnPurchase;
    this.groupProduct = groupProduct;
    this.iapBenefit = iapBenefit;
    this.iapCardView = iapCardView;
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
    this.textTitle = textTitle;
    this.tvDescription = tvDescription;
    this.tvLifePrice = tvLifePrice;
    this.tvMonthPrice = tvMonthPrice;
    this.tvYearPrice = tvYearPrice;
  }

  public abstract void setViewModel(@Nullable IAPViewModel viewModel);

  @Nullable
  public IAPViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setIapChoice(@Nullable Integer iapChoice);

  @Nullable
  public Integer getIapChoice() {
    return mIapChoice;
  }

  /**
   * Supplies DataBindingUtil's default component and defers to the four-argument overload; with
   * attachToRoot true the inflated view is added to root.
   */
  @NonNull
  public static ActivityIapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding for the resulting view tree,
    // typed as this class through the explicit type argument.
    return ViewDataBinding.<ActivityIapBinding>inflateInternal(inflater, R.layout.activity_iap, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view is detached and the caller must place it, for
   * example through setContentView.
   */
  @NonNull
  public static ActivityIapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false means the layout's root element gets no layout params from a parent.
    return ViewDataBinding.<ActivityIapBinding>inflateInternal(inflater, R.layout.activity_iap, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from this layout, using the default component.
   */
  public static ActivityIapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIapBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a general ViewDataBinding for the given layout id, hence the
    // cast; the view must come from activity_iap.
    return (ActivityIapBinding)bind(component, view, R.layout.activity_iap);
  }
}
