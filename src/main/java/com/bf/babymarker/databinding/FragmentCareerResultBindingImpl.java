/*
 * Wires the career result screen's inflated views into its base binding's fields and drives the
 * three included result items from this one binding. Static tables give each include and each view
 * with an id a fixed slot in the array that mapBindings fills from the root. The constructor casts
 * those slots, registers the items and asks for a full first pass. Item changes set a dirty bit in
 * onFieldChange. executeBindings clears the bits and runs each item's own bindings, as this layout
 * binds no values itself.
 */
package com.bf.babymarker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bf.babymarker.R;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Dirty bits: 0x1, 0x2 and 0x4 are the included items, 0x8 is a full refresh. No variables: a pass
 * only runs the items' own bindings.
 */
public class FragmentCareerResultBindingImpl extends FragmentCareerResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 13 slots: 0 is the root, 1 the items container, 2 to 4 the includes and 5 to 12 the
        // views with ids; the constructor passes the same 13 to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The three arrays are read by position, so result_item_2 lands in slot 2, which the
        // constructor casts to ResultItem2Binding and passes as item1; reordering one array
        // without the others breaks those casts.
        sIncludes.setIncludes(1,
            new String[] {"result_item_2", "result_item_1", "result_item_3"},
            new int[] {2, 3, 4},
            new int[] {R.layout.result_item_2, R.layout.result_item_1, R.layout.result_item_3});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topAppBar, 5);
        sViewsWithIds.put(R.id.ic_close, 6);
        sViewsWithIds.put(R.id.preview, 7);
        sViewsWithIds.put(R.id.frame, 8);
        sViewsWithIds.put(R.id.spinKit, 9);
        sViewsWithIds.put(R.id.name, 10);
        sViewsWithIds.put(R.id.save, 11);
        sViewsWithIds.put(R.id.share, 12);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentCareerResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentCareerResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 reserves one observed slot per included item, matching local field ids 0 to 2 in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (FrameLayout) bindings[8]
            , (ImageView) bindings[6]
            , (ResultItem2Binding) bindings[2]
            , (ResultItem1Binding) bindings[3]
            , (ResultItem3Binding) bindings[4]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[10]
            , (CardView) bindings[7]
            , (MaterialButton) bindings[11]
            , (MaterialButton) bindings[12]
            , (SpinKitView) bindings[9]
            , (MaterialToolbar) bindings[5]
            );
        // Makes each item a child of this binding, so a rebind the item requests is routed through
        // this one.
        setContainedBinding(this.item1);
        setContainedBinding(this.item2);
        setContainedBinding(this.item3);
        this.items.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so any pending item bits are replaced by the lone
                // full-refresh bit; executeBindings runs all three items either way.
                mDirtyFlags = 0x8L;
        }
        // The items are invalidated as well, because executeBindingsOn only re-runs what an item
        // itself has marked dirty.
        item1.invalidateAll();
        item2.invalidateAll();
        item3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Example: with mDirtyFlags already 0 after a pass but item3 still marked, the checks
            // fall through to item3 and return true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (item1.hasPendingBindings()) {
            return true;
        }
        if (item2.hasPendingBindings()) {
            return true;
        }
        if (item3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables, so every id is refused with false.
        boolean variableSet = true;
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        item1.setLifecycleOwner(lifecycleOwner);
        item2.setLifecycleOwner(lifecycleOwner);
        item3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the base class gave each contained binding: 0 for item1, 1 for
        // item2, 2 for item3; unknown ids return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItem1((ResultItem2Binding) object, fieldId);
            case 1 :
                return onChangeItem2((ResultItem1Binding) object, fieldId);
            case 2 :
                return onChangeItem3((ResultItem3Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem1(ResultItem2Binding Item1, int fieldId) {
        // Only the BR._all notice marks the item; any other field id returns false, leaving the
        // flags untouched.
        if (fieldId == com.bf.babymarker.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem2(ResultItem1Binding Item2, int fieldId) {
        if (fieldId == com.bf.babymarker.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem3(ResultItem3Binding Item3, int fieldId) {
        if (fieldId == com.bf.babymarker.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a bit set by another thread during this
        // pass is kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(item1);
        executeBindingsOn(item2);
        executeBindingsOn(item3);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item1
        flag 1 (0x2L): item2
        flag 2 (0x4L): item3
        flag 3 (0x8L): null
    flag mapping end*/
}
