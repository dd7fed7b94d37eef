/*
 * Keeps the paywall's image slider in step with the view model: setViewModel records a dirty bit
 * and schedules a pass, and executeBindings takes and clears the bits under the object lock, reads
 * the model's list once and hands it to the slider. The constructor locates all twenty-two views,
 * clears the lookup tags and forces a first full pass.
 */
package com.bf.babymarker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bf.babymarker.R;
import com.bf.babymarker.ui.iap.IAPViewModel;
import com.denzcoskun.imageslider.ImageSlider;
import com.google.android.material.button.MaterialButton;

/**
 * Dirty bits: 0x1 is viewModel, 0x2 is iapChoice (read by no expression, so its setter only stores
 * it), 0x4 is a full refresh.
 */
public class ActivityIap10BindingImpl extends ActivityIap10Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each view with an id and no expression sits at a fixed index; index 0 (the root) and
        // index 1 (the slider, which carries an expression) are found by their tags instead.
        sViewsWithIds.put(R.id.btn_close, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.group_product, 4);
        sViewsWithIds.put(R.id.border, 5);
        sViewsWithIds.put(R.id.subsTitle, 6);
        sViewsWithIds.put(R.id.layout_month, 7);
        sViewsWithIds.put(R.id.iap_month, 8);
        sViewsWithIds.put(R.id.tvMonthPrice, 9);
        sViewsWithIds.put(R.id.layout_year, 10);
        sViewsWithIds.put(R.id.iap_year, 11);
        sViewsWithIds.put(R.id.tvYearPrice, 12);
        sViewsWithIds.put(R.id.layout_lifetime, 13);
        sViewsWithIds.put(R.id.iap_lifetime, 14);
        sViewsWithIds.put(R.id.tvLifePrice, 15);
        sViewsWithIds.put(R.id.btnPurchase, 16);
        sViewsWithIds.put(R.id.btnContinueWithAds, 17);
        sViewsWithIds.put(R.id.tvDescription, 18);
        sViewsWithIds.put(R.id.term_of_service, 19);
        sViewsWithIds.put(R.id.policy, 20);
        sViewsWithIds.put(R.id.restore, 21);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityIap10BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-two slots: the root, the slider and the twenty views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityIap10BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index goes to the parameter of the matching field, e.g. index 5 is border and index
        // 1 is imageSlider.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[5]
            , (ImageView) bindings[2]
            , (TextView) bindings[17]
            , (MaterialButton) bindings[16]
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[14]
            , (TextView) bindings[8]
            , (TextView) bindings[11]
            , (ImageSlider) bindings[1]
            , (ConstraintLayout) bindings[13]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[10]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (TextView) bindings[6]
            , (TextView) bindings[19]
            , (TextView) bindings[3]
            , (TextView) bindings[18]
            , (TextView) bindings[15]
            , (TextView) bindings[9]
            , (TextView) bindings[12]
            );
        this.imageSlider.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit, which makes the next pass reload the slider as
                // if viewModel had changed.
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
        // 9 and 4 are the ids of viewModel and iapChoice in the app's binding id table; an object
        // of the wrong type throws on the cast.
        if (9 == variableId) {
            setViewModel((com.bf.babymarker.ui.iap.IAPViewModel) variable);
        }
        else if (4 == variableId) {
            setIapChoice((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable IAPViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        // Schedules executeBindings for the next frame, so setting the model several times in a
        // row yields one slider update.
        super.requestRebind();
    }
    @Override
    public void setIapChoice(@Nullable Integer IapChoice) {
        // No dirty bit, no change notification and no rebind follow, so property callbacks for id
        // 4 never fire from this setter.
        this.mIapChoice = IapChoice;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is observed and no field change arrives.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bf.babymarker.ui.iap.IAPViewModel viewModel = mViewModel;
        java.util.List<com.denzcoskun.imageslider.models.SlideModel> viewModelList = null;

        // Mask 0x5 means the viewModel bit or a full refresh; the iapChoice bit is not part of it.
        // The list is read only here, so later changes to it reach the slider only after
        // setViewModel or invalidateAll.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null viewModel leaves the list null, and that null is what the slider
                // receives.
                if (viewModel != null) {
                    // read viewModel.list
                    viewModelList = viewModel.getList();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.imageSlider.setImageList(viewModelList);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): iap_choice
        flag 2 (0x4L): null
    flag mapping end*/
}
