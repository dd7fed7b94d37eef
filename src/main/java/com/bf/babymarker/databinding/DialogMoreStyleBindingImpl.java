/*
 * Concrete binding for dialog_more_style. mapBindings fills a five-slot array: slot 0 is the root
 * NestedScrollView, and slots 1 to 4 are the views listed in the static id table. The private
 * constructor passes those slots to the parent in its parameter order. There are no variables, so
 * the only state is a dirty-flag word. invalidateAll sets it and requests a rebind, and
 * executeBindings just clears it.
 */
package com.bf.babymarker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bf.babymarker.R;

public class DialogMoreStyleBindingImpl extends DialogMoreStyleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot order follows the layout: 1 container, 2 toolbar, 3 navigation, 4
        // bottom_sheet_rcview. The constructor's casts depend on these numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.navigation, 3);
        sViewsWithIds.put(R.id.bottom_sheet_rcview, 4);
    }
    // views
    @NonNull
    private final NestedScrollView mboundView0;

    public DialogMoreStyleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root at 0 plus the four id'd views. No included layouts, hence sIncludes is
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogMoreStyleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are reordered to fit the parent's parameter list. Slot 4, the RecyclerView,
        // comes first, and slot 1, the container, comes second.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[4]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[2]
            );
        this.mboundView0 = (NestedScrollView) bindings[0];
        // Clears the mapping tag on the root. setRootTag then records this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called only after all fields are set, so the scheduled first pass finds a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single mapped flag, so hasPendingBindings reports true until
                // executeBindings runs.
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
        // No variables exist, so the value is dropped and every id returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty because the constructor registered zero local fields.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags completes the pass, since no expression writes to any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
