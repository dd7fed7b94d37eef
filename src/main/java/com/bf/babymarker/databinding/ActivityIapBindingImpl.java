/*
 * Concrete binding for activity_iap: it finds the layout's views once, hands them to the parent
 * constructor, and tracks through a dirty-flag word whether a bind pass is pending. sViewsWithIds
 * gives each view id a slot in the array that mapBindings fills, with slot 0 kept for the root.
 * The private constructor reads those slots back in the order the parent expects. executeBindings
 * writes nothing to the views and only clears the flags. setVariable routes two variable ids to
 * the setters, which store the values.
 */
package com.bf.babymarker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bf.babymarker.R;
import com.bf.babymarker.ui.iap.IAPViewModel;

public class ActivityIapBindingImpl extends ActivityIapBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots 1 to 23 of the bindings array. For example, R.id.border goes to slot 6,
   * and the constructor passes bindings[6] as the border argument, so each slot number here must
   * match the index read below.
   */
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_close, 1);
    sViewsWithIds.put(R.id.textTitle, 2);
    sViewsWithIds.put(R.id.iap_card_view, 3);
    sViewsWithIds.put(R.id.image_slider, 4);
    sViewsWithIds.put(R.id.group_product, 5);
    sViewsWithIds.put(R.id.border, 6);
    sViewsWithIds.put(R.id.subsTitle, 7);
    sViewsWithIds.put(R.id.layout_month, 8);
    sViewsWithIds.put(R.id.iap_month, 9);
    sViewsWithIds.put(R.id.tvMonthPrice, 10);
    sViewsWithIds.put(R.id.layout_year, 11);
    sViewsWithIds.put(R.id.iap_year, 12);
    sViewsWithIds.put(R.id.tvYearPrice, 13);
    sViewsWithIds.put(R.id.layout_lifetime, 14);
    sViewsWithIds.put(R.id.iap_lifetime, 15);
    sViewsWithIds.put(R.id.tvLifePrice, 16);
    sViewsWithIds.put(R.id.iap_benefit, 17);
    sViewsWithIds.put(R.id.btnPurchase, 18);
    sViewsWithIds.put(R.id.btnContinueWithAds, 19);
    sViewsWithIds.put(R.id.tvDescription, 20);
    sViewsWithIds.put(R.id.term_of_service, 21);
    sViewsWithIds.put(R.id.policy, 22);
    sViewsWithIds.put(R.id.restore, 23);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityIapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks mapBindings for 24 slots, one for the root plus the 23 mapped ids, then delegates to
    // the private constructor with the filled array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }
  private ActivityIapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of zero means no observable objects are registered, which is why
    // onFieldChange has nothing to handle.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[19]
        , (com.google.android.material.button.MaterialButton) bindings[18]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.widget.ImageView) bindings[17]
        , (androidx.cardview.widget.CardView) bindings[3]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[12]
        , (com.denzcoskun.imageslider.ImageSlider) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[13]
        );
    // Slot 0 is the root ConstraintLayout. Its tag is cleared before setRootTag attaches this
    // binding to the root, and invalidateAll then queues the first bind pass.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One nonzero bit is enough, since hasPendingBindings only tests whether any bit is set;
        // requestRebind then schedules executeBindings.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any id other than 4 or 9 returns false, meaning the variable does not belong to this layout;
    // a value of the wrong type makes the cast throw ClassCastException.
    if (4 == variableId) {
      setIapChoice((java.lang.Integer) variable);
    }
    else if (9 == variableId) {
      setViewModel((com.bf.babymarker.ui.iap.IAPViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIapChoice(@Nullable java.lang.Integer IapChoice) {
    // Stores the value only; no dirty bit is set and no rebind is requested.
    this.mIapChoice = IapChoice;
  }

  @Override
  public void setViewModel(@Nullable IAPViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false: with no local fields registered there is no observable whose change could call
    // for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing under the same lock used by invalidateAll and hasPendingBindings keeps the flag
    // word consistent across threads; afterwards hasPendingBindings returns false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
