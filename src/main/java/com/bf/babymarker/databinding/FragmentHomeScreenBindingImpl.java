/*
 * Concrete binding for the home screen. The constructor collects the root and five views by id
 * into a 6-slot array and wraps the included top bar in its own FragmentHomeTopBinding. With no
 * variables, the dirty-flag cycle has nothing to apply: invalidateAll sets one bit and
 * executeBindings just clears it again.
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
import androidx.recyclerview.widget.RecyclerView;

import com.bf.babymarker.R;
import com.google.android.material.button.MaterialButton;

/**
 * Concrete binding for fragment_home_screen. topPage is a plain view binding found by the
 * include's id.
 */
public class FragmentHomeScreenBindingImpl extends FragmentHomeScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view here is found by id, in slots 1 to 5, so the array size 6 is 1 root + 5
        // entries. The include's id top_page takes slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.top_page, 2);
        sViewsWithIds.put(R.id.tv_main_feature, 3);
        sViewsWithIds.put(R.id.btnContinue, 4);
        sViewsWithIds.put(R.id.collection_view, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentHomeScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentHomeScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The nested binding is built only when mapBindings found a view at slot 2.
        // FragmentHomeTopBinding.bind then looks up its buttons below that view.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[4]
            , (RecyclerView) bindings[5]
            , (ImageView) bindings[1]
            , (bindings[2] != null) ? FragmentHomeTopBinding.bind((View) bindings[2]) : null
            , (TextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first pass. With no expressions it writes nothing, but it clears the pending
        // state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit suffices, because with no variables a full refresh is the only
                // reason to rebind.
                mDirtyFlags = 0x1L;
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
        // There are no variables, so every id is rejected and the caller learns this layout does
        // not declare it.
        variableSet = false;
            return variableSet;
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
            // No views depend on data, so clearing the flags is the whole pass and
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
