/*
 * Binds the baby result screen's single variable to its top bar. setModel stores the model, marks
 * a dirty bit and schedules a rebind. executeBindings then copies the model's feature into the
 * toolbar title. The other views are only cast and handed to the base class. mDirtyFlags is shared
 * between the setter and the rebind pass, so every access to it is synchronized on this.
 */
package com.bf.babymarker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bf.babymarker.R;
import com.bf.babymarker.data.result_model.BabyResultModel;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Dirty bits: 0x1 is model, 0x2 is a full refresh.
 */
public class FragmentResult5BindingImpl extends FragmentResult5Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 5 hold views that have IDs but no expression. Slot 0 is the root and slot 1
        // is the toolbar, found by mapBindings through their tags.
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.recycleView, 3);
        sViewsWithIds.put(R.id.btnSave, 4);
        sViewsWithIds.put(R.id.btnShare, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentResult5BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, one slot for each view referenced here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentResult5BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[4]
            , (MaterialButton) bindings[5]
            , (FrameLayout) bindings[2]
            , (RecyclerView) bindings[3]
            , (MaterialToolbar) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tags have served mapBindings and are cleared. setRootTag then links the root to this
        // binding.
        this.mboundView0.setTag(null);
        this.topAppBar.setTag(null);
        setRootTag(root);
        // The full-refresh bit makes the first pass set the title even if setModel is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 7 is the id setModel reports through notifyPropertyChanged. Other ids return false. A
        // value that is not a BabyResultModel throws ClassCastException.
        if (7 == variableId) {
            setModel((com.bf.babymarker.data.result_model.BabyResultModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable BabyResultModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshotting and clearing under the lock lets a setModel during the pass mark the
            // next pass instead of being lost.
            mDirtyFlags = 0;
        }
        BabyResultModel model = mModel;
        java.lang.String modelFeature = null;

        // 0x3 covers both model and full refresh, so every pass that runs reads the model.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model, modelFeature stays null and the title is set to null.
                if (model != null) {
                    // read model.feature
                    modelFeature = model.getFeature();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Only the title is bound; container, recycleView and the buttons keep whatever the
            // caller gives them.
            this.topAppBar.setTitle(modelFeature);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
