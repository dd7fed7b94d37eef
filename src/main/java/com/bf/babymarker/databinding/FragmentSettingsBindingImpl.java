/*
 * Connects the five settings rows to the view model through click listeners. The constructor
 * builds one listener per row, each tagged with a number. The first rebind pass attaches them, and
 * every tap comes back to _internalCallbackOnClick, which picks the handler by that number. The
 * view model is read from mViewModel at tap time, so replacing it takes effect on the next tap
 * without a new rebind. mDirtyFlags is shared between setViewModel and the rebind pass, so every
 * access to it is synchronized on this.
 */
package com.bf.babymarker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bf.babymarker.R;
import com.bf.babymarker.ui.settings.SettingsViewModel;
import com.google.android.material.button.MaterialButton;

/**
 * Dirty bits: 0x1 is viewModel, 0x2 is a full refresh. The row listeners are set once, on the full
 * refresh, and read viewModel when a click arrives.
 */
public class FragmentSettingsBindingImpl extends FragmentSettingsBinding implements com.bf.babymarker.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 8 hold the views with IDs. Slots 0 to 5 are the root and the five tagged rows
        // that carry click bindings.
        sViewsWithIds.put(R.id.btnBack, 6);
        sViewsWithIds.put(R.id.ll_premium_subscription, 7);
        sViewsWithIds.put(R.id.tv_premium_subscription, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    /**
     * Built once in the constructor and never replaced, so each row keeps the same listener
     * object.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public FragmentSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array, one slot for each view referenced here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[6]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The rows are kept in private fields because only this class attaches their listeners.
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Listeners
        mCallback1 = new com.bf.babymarker.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.bf.babymarker.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.bf.babymarker.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.bf.babymarker.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.bf.babymarker.generated.callback.OnClickListener(this, 5);
        setRootTag(root);
        // The full-refresh bit set here is what makes the first pass attach the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 outright still covers a pending viewModel bit, since the listeners
                // read mViewModel on each tap anyway.
                mDirtyFlags = 0x2L;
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
        // 9 is the id setViewModel reports through notifyPropertyChanged. Other ids return false.
        // A value that is not a SettingsViewModel throws ClassCastException.
        if (9 == variableId) {
            setViewModel((com.bf.babymarker.ui.settings.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 makes hasPendingBindings true, but executeBindings updates no view for it;
            // the listeners pick up the new value when tapped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a set that arrives during the pass mark the next pass
            // instead of being lost.
            mDirtyFlags = 0;
        }
        // Only the full refresh attaches listeners. After invalidateAll the same listener objects
        // are simply set again.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
            this.mboundView5.setOnClickListener(mCallback5);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Callback numbers follow the rows: 1 rate, 2 share, 3 feedback, 4 terms, 5 privacy.
        switch(sourceId) {
            // Each case copies mViewModel into a local once, so the null check and the call use
            // the same reference even if setViewModel runs in between.
            case 1: {
                // viewModel
                com.bf.babymarker.ui.settings.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A tap before setViewModel, or after it is set to null, is dropped without error.
                if (viewModelJavaLangObjectNull) {

                    viewModel.handleRateApp();
                }
                break;
            }
            case 2: {
                // viewModel
                com.bf.babymarker.ui.settings.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Same pattern as case 1: a null view model makes the tap a no-op.
                    viewModel.handleShareApp();
                }
                break;
            }
            case 3: {
                // viewModel
                com.bf.babymarker.ui.settings.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // A tap on the feedback row reaches handleSendFeedback only when a view model
                    // is set.
                    viewModel.handleSendFeedback();
                }
                break;
            }
            case 4: {
                // viewModel
                com.bf.babymarker.ui.settings.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // The terms row calls handleOpenTerms on the current view model, if any.
                    viewModel.handleOpenTerms();
                }
                break;
            }
            case 5: {
                // viewModel
                com.bf.babymarker.ui.settings.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // The privacy row calls handleOpenPrivacy. A sourceId outside 1 to 5 matches
                    // no case and does nothing.
                    viewModel.handleOpenPrivacy();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
