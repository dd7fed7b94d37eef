/*
 * Implements the flash-sale binding by turning the subPlan value into a selected or unselected
 * look for three plan rows: week, year and lifetime. The constructor maps the layout's views into
 * a 25-slot array, hands them to the parent class, then marks everything dirty. setSubPlan and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later reads and
 * clears those bits and applies colours and backgrounds. Every access to mDirtyFlags happens
 * inside synchronized(this), so a bit set during a rebind stays for the next pass instead of being
 * cleared with the snapshot. No fields are observed, only the one variable.
 */
package com.bf.babymarker.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.bf.babymarker.R;

public class FragmentFlashSaleBindingImpl extends FragmentFlashSaleBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id-only view to a fixed slot in the bindings array, from 13 to 24. Slots 0 to
        // 12 hold the root and the twelve views that executeBindings writes to, and those are not
        // listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backButton, 13);
        sViewsWithIds.put(R.id.background, 14);
        sViewsWithIds.put(R.id.placeHolderView, 15);
        sViewsWithIds.put(R.id.benefit_layout, 16);
        sViewsWithIds.put(R.id.banner_layout, 17);
        sViewsWithIds.put(R.id.gradientTitle, 18);
        sViewsWithIds.put(R.id.tvTimer, 19);
        sViewsWithIds.put(R.id.tvYearPrice, 20);
        sViewsWithIds.put(R.id.tvOtherPlan, 21);
        sViewsWithIds.put(R.id.btnPurchase, 22);
        sViewsWithIds.put(R.id.btnContinueWithAds, 23);
        sViewsWithIds.put(R.id.tvDescription, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentFlashSaleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the slot count: the root, the twelve bound views and the twelve id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentFlashSaleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the order of the parent constructor's parameters, not in slot order.
        // For example, bindings[17] is bannerLayout and bindings[16] is benefitLayout, so
        // reordering either side silently swaps views. The 0 is the local field count, as no
        // observable fields are used.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[23]
            , (com.google.android.material.button.MaterialButton) bindings[22]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            );
        // The twelve bound views and the root have their tags cleared once mapped, which leaves
        // their tags free for other code.
        this.lifeDivider.setTag(null);
        this.lifePlanLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvDiscountYearPrice.setTag(null);
        this.tvLifePrice.setTag(null);
        this.tvLifeTitle.setTag(null);
        this.tvWeekPrice.setTag(null);
        this.tvWeekTitle.setTag(null);
        this.tvYearTitle.setTag(null);
        this.weekDivider.setTag(null);
        this.weekPlanLayout.setTag(null);
        this.yearDivider.setTag(null);
        this.yearPlanLayout.setTag(null);
        // Marking everything dirty last makes the first rebind apply the initial null subPlan to
        // all twelve views.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing. 0x2 is the invalidate-all bit, and it also replaces
                // the all-ones start value from the field initializer.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, 0x1 for subPlan or 0x2 for invalidate-all, means executeBindings still
            // has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the variable id used for subPlan, matching notifyPropertyChanged below. The value
        // must be an Integer or null, or the cast throws. Other ids return false, so the caller
        // knows nothing was set.
        if (8 == variableId) {
            setSubPlan((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubPlan(@Nullable java.lang.Integer SubPlan) {
        // The field is written before the dirty bit, so a rebind triggered by that bit reads the
        // new value.
        this.mSubPlan = SubPlan;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 8 are told first, and requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A setter that runs after this point sets a fresh bit
        // and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer subPlan = mSubPlan;
        int colorBlackCastColorTextUnselectedWeekDividerAndroidColorBlackAndroidColorTextUnselected = 0;
        int colorBlackCastColorTextUnselectedLifeDividerAndroidColorBlackAndroidColorTextUnselected = 0;
        int colorBlackCastColorTextUnselectedTvWeekPriceAndroidColorBlackAndroidColorTextUnselected = 0;
        int colorBlackCastColorTextUnselectedLifeTvLifeTitleAndroidColorBlackAndroidColorTextUnselected = 0;
        int colorBlackCastColorTextUnselectedTvWeekTitleAndroidColorBlackAndroidColorTextUnselected = 0;
        int colorBlackCastColorTextUnselectedLifeTvLifePriceAndroidColorBlackAndroidColorTextUnselected = 0;
        int colorBlackCastColorTextUnselectedYearDividerAndroidColorBlackAndroidColorTextUnselected = 0;
        int colorBlackCastColorTextUnselectedTvYearTitleAndroidColorBlackAndroidColorTextUnselected = 0;
        Drawable drawableAppCompatResourcesGetDrawableYearPlanLayoutGetContextRbgFlashPlanUnselected = null;
        int colorBlackCastColorTextUnselectedTvDiscountYearPriceAndroidColorBlackAndroidColorTextUnselected = 0;
        Drawable drawableAppCompatResourcesGetDrawableWeekPlanLayoutGetContextRbgFlashPlanUnselected = null;
        Drawable drawableAppCompatResourcesGetDrawableLifePlanLayoutGetContextRbgFlashPlanUnselected = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // read subPlan; a null plan counts as 0
                int subPlanValue = safeUnbox(subPlan);
                // Values 1, 2 and 3 select week, year and lifetime. Any other value, including
                // null read as 0, leaves all three rows unselected.
                boolean subPlanYear = subPlanValue == 2;
                boolean subPlanLifeTime = subPlanValue == 3;
                boolean subPlanWeek = subPlanValue == 1;
            if((dirtyFlags & 0x3L) != 0) {
                if(subPlanYear) {
                        // These OR-ed masks record which branch each test took. Only the 0x3 bits
                        // are tested afterwards in this method, so the masks do not change what is
                        // applied.
                        dirtyFlags |= 0x2020a00L;
                }
                else {
                        dirtyFlags |= 0x1010500L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(subPlanLifeTime) {
                        dirtyFlags |= 0x8a008L;
                }
                else {
                        dirtyFlags |= 0x45004L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(subPlanWeek) {
                        dirtyFlags |= 0xa000a0L;
                }
                else {
                        dirtyFlags |= 0x500050L;
                }
            }

                    // Worked case: subPlan 2 makes subPlanYear true. yearDivider,
                    // tvDiscountYearPrice and tvYearTitle resolve to black, and yearPlanLayout
                    // resolves to bg_flash_plan_selected. Every week and lifetime element resolves
                    // to text_unselected and the unselected background.
                    colorBlackCastColorTextUnselectedYearDividerAndroidColorBlackAndroidColorTextUnselected = getColorFromResource(yearDivider, (subPlanYear) ? R.color.black : R.color.text_unselected);
                    colorBlackCastColorTextUnselectedTvDiscountYearPriceAndroidColorBlackAndroidColorTextUnselected = getColorFromResource(tvDiscountYearPrice, (subPlanYear) ? R.color.black : R.color.text_unselected);
                    drawableAppCompatResourcesGetDrawableYearPlanLayoutGetContextRbgFlashPlanUnselected = AppCompatResources.getDrawable(yearPlanLayout.getContext(), (subPlanYear) ? R.drawable.bg_flash_plan_selected : R.drawable.bg_flash_plan_unselected);
                    colorBlackCastColorTextUnselectedTvYearTitleAndroidColorBlackAndroidColorTextUnselected = getColorFromResource(tvYearTitle, (subPlanYear) ? R.color.black : R.color.text_unselected);
                    colorBlackCastColorTextUnselectedLifeDividerAndroidColorBlackAndroidColorTextUnselected = getColorFromResource(lifeDivider, (subPlanLifeTime) ? R.color.black : R.color.text_unselected);
                    drawableAppCompatResourcesGetDrawableLifePlanLayoutGetContextRbgFlashPlanUnselected = AppCompatResources.getDrawable(lifePlanLayout.getContext(), (subPlanLifeTime) ? R.drawable.bg_flash_plan_selected : R.drawable.bg_flash_plan_unselected);
                    colorBlackCastColorTextUnselectedLifeTvLifeTitleAndroidColorBlackAndroidColorTextUnselected = getColorFromResource(tvLifeTitle, (subPlanLifeTime) ? R.color.black : R.color.text_unselected);
                    colorBlackCastColorTextUnselectedLifeTvLifePriceAndroidColorBlackAndroidColorTextUnselected = getColorFromResource(tvLifePrice, (subPlanLifeTime) ? R.color.black : R.color.text_unselected);
                    colorBlackCastColorTextUnselectedTvWeekTitleAndroidColorBlackAndroidColorTextUnselected = getColorFromResource(tvWeekTitle, (subPlanWeek) ? R.color.black : R.color.text_unselected);
                    drawableAppCompatResourcesGetDrawableWeekPlanLayoutGetContextRbgFlashPlanUnselected = AppCompatResources.getDrawable(weekPlanLayout.getContext(), (subPlanWeek) ? R.drawable.bg_flash_plan_selected : R.drawable.bg_flash_plan_unselected);
                    colorBlackCastColorTextUnselectedWeekDividerAndroidColorBlackAndroidColorTextUnselected = getColorFromResource(weekDivider, (subPlanWeek) ? R.color.black : R.color.text_unselected);
                    colorBlackCastColorTextUnselectedTvWeekPriceAndroidColorBlackAndroidColorTextUnselected = getColorFromResource(tvWeekPrice, (subPlanWeek) ? R.color.black : R.color.text_unselected);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Uses the same mask as the block above, so the zero and null defaults are never
            // applied. Dividers take the colour as a ColorDrawable background, text views take it
            // as text colour, and plan layouts take the drawable.
            ViewBindingAdapter.setBackground(this.lifeDivider, Converters.convertColorToDrawable(colorBlackCastColorTextUnselectedLifeDividerAndroidColorBlackAndroidColorTextUnselected));
            ViewBindingAdapter.setBackground(this.lifePlanLayout, drawableAppCompatResourcesGetDrawableLifePlanLayoutGetContextRbgFlashPlanUnselected);
            this.tvDiscountYearPrice.setTextColor(colorBlackCastColorTextUnselectedTvDiscountYearPriceAndroidColorBlackAndroidColorTextUnselected);
            this.tvLifePrice.setTextColor(colorBlackCastColorTextUnselectedLifeTvLifePriceAndroidColorBlackAndroidColorTextUnselected);
            this.tvLifeTitle.setTextColor(colorBlackCastColorTextUnselectedLifeTvLifeTitleAndroidColorBlackAndroidColorTextUnselected);
            this.tvWeekPrice.setTextColor(colorBlackCastColorTextUnselectedTvWeekPriceAndroidColorBlackAndroidColorTextUnselected);
            this.tvWeekTitle.setTextColor(colorBlackCastColorTextUnselectedTvWeekTitleAndroidColorBlackAndroidColorTextUnselected);
            this.tvYearTitle.setTextColor(colorBlackCastColorTextUnselectedTvYearTitleAndroidColorBlackAndroidColorTextUnselected);
            ViewBindingAdapter.setBackground(this.weekDivider, Converters.convertColorToDrawable(colorBlackCastColorTextUnselectedWeekDividerAndroidColorBlackAndroidColorTextUnselected));
            ViewBindingAdapter.setBackground(this.weekPlanLayout, drawableAppCompatResourcesGetDrawableWeekPlanLayoutGetContextRbgFlashPlanUnselected);
            ViewBindingAdapter.setBackground(this.yearDivider, Converters.convertColorToDrawable(colorBlackCastColorTextUnselectedYearDividerAndroidColorBlackAndroidColorTextUnselected));
            ViewBindingAdapter.setBackground(this.yearPlanLayout, drawableAppCompatResourcesGetDrawableYearPlanLayoutGetContextRbgFlashPlanUnselected);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
