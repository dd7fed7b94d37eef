/*
 * Keeps the camera views in step with isAllow: setIsAllow records a dirty bit and schedules a
 * pass, and executeBindings takes and clears the bits under the object lock, then sets three
 * visibilities from one unboxed value. The constructor finds the views, clears their lookup tags
 * and forces a first full pass.
 */
package com.bf.babymarker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bf.babymarker.R;
import com.google.android.material.button.MaterialButton;

/**
 * Dirty bits: 0x1 is isAllow, 0x2 is a full refresh.
 */
public class ActivityCameraBindingImpl extends ActivityCameraBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id and no expression sit at these fixed indexes; indexes 0 to 3 (root,
        // preview, captureBar and the request panel) are found through their tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.functionBar, 4);
        sViewsWithIds.put(R.id.btnBack, 5);
        sViewsWithIds.put(R.id.btnLibrary, 6);
        sViewsWithIds.put(R.id.btnCapture, 7);
        sViewsWithIds.put(R.id.btnChangeCam, 8);
        sViewsWithIds.put(R.id.tvRequestTitle, 9);
        sViewsWithIds.put(R.id.tvRequestSubtitle, 10);
        sViewsWithIds.put(R.id.btnRequest, 11);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView3;

    public ActivityCameraBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: indexes 0 to 11 cover every view named in this class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityCameraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[5]
            , (MaterialButton) bindings[7]
            , (MaterialButton) bindings[8]
            , (MaterialButton) bindings[6]
            , (MaterialButton) bindings[11]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[4]
            , (PreviewView) bindings[1]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            );
        // Clears the tag that located each bound view, so the tag is free for other uses.
        this.captureBar.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.preview.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass sets all three visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than adds to the bits: only the full-refresh bit remains, and
                // executeBindings treats it as if every variable changed; the field's all-ones
                // start value is narrowed here.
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
        // 5 is the id isAllow has in the app's binding id table; any other id is reported as not
        // set by returning false, and a non-Boolean object throws on the cast.
        if (5 == variableId) {
            setIsAllow((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsAllow(@Nullable Boolean IsAllow) {
        this.mIsAllow = IsAllow;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        // requestRebind schedules executeBindings for the next frame, so several setter calls in a
        // row collapse into one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is observed and no field change arrives here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits together under the lock means a setter running during
            // the pass leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isAllow = mIsAllow;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsAllow = false;
        int isAllowViewVISIBLEViewGONE = 0;
        int isAllowViewGONEViewVISIBLE = 0;

        // Either bit in 0x3 recomputes: a null isAllow unboxes to false, which hides captureBar
        // and preview and shows the request panel; true does the reverse.
        if ((dirtyFlags & 0x3L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isAllow)
                androidxDatabindingViewDataBindingSafeUnboxIsAllow = androidx.databinding.ViewDataBinding.safeUnbox(isAllow);
                // read isAllow ? View.VISIBLE : View.GONE
                isAllowViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsAllow) ? (View.VISIBLE) : (View.GONE));
                // read isAllow ? View.GONE : View.VISIBLE
                isAllowViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxIsAllow) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.captureBar.setVisibility(isAllowViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(isAllowViewGONEViewVISIBLE);
            this.preview.setVisibility(isAllowViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isAllow
        flag 1 (0x2L): null
    flag mapping end*/
}
