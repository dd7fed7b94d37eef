/*
 * Connects fragment_result_1 to an OldGenderResultModel: on rebind, it sets the toolbar title from
 * the model's feature. It also owns three included item bindings as children. Invalidation,
 * pending checks, the lifecycle owner and execution are all passed down to them, and a
 * whole-binding change in a child sets that child's bit here. setModel and invalidateAll only
 * record bits and request a rebind. executeBindings later takes and clears the bits under the
 * lock, applies the title, then runs the children.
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
import androidx.lifecycle.LifecycleOwner;

import com.bf.babymarker.R;
import com.bf.babymarker.data.result_model.OldGenderResultModel;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Dirty bits: 0x1, 0x2 and 0x4 are the included items, 0x8 is model, 0x10 is a full refresh.
 */
public class FragmentResult1BindingImpl extends FragmentResult1Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The three includes sit inside the layout at slot 2 and take slots 3, 4 and 5. The ids
        // below take 6 to 9. Slot 1, the top bar, is not in the id map and is found by its binding
        // tag, which the constructor later clears.
        sIncludes.setIncludes(2,
            new String[] {"result_item_1", "result_item_2", "result_item_3"},
            new int[] {3, 4, 5},
            new int[] {R.layout.result_item_1, R.layout.result_item_2, R.layout.result_item_3});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 6);
        sViewsWithIds.put(R.id.spinKit, 7);
        sViewsWithIds.put(R.id.btnSave, 8);
        sViewsWithIds.put(R.id.btnShare, 9);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView2;

    public FragmentResult1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 covers slots 0 to 9. At slots 3 to 5, the array holds child binding objects rather
        // than views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentResult1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields, one per included item, matching cases 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (MaterialButton) bindings[8]
            , (MaterialButton) bindings[9]
            , (FrameLayout) bindings[6]
            , (ResultItem1Binding) bindings[3]
            , (ResultItem2Binding) bindings[4]
            , (ResultItem3Binding) bindings[5]
            , (SpinKitView) bindings[7]
            , (MaterialToolbar) bindings[1]
            );
        // This makes this binding the container of each item, so an item's rebind requests are
        // routed through this binding.
        setContainedBinding(this.item1);
        setContainedBinding(this.item2);
        setContainedBinding(this.item3);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // The binding tag used to find the top bar is removed now that the field holds the view.
        this.topAppBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone forces the title expression, because executeBindings tests against
                // 0x18, which includes it. The children are invalidated separately because this
                // bit does not reach them.
                mDirtyFlags = 0x10L;
        }
        item1.invalidateAll();
        item2.invalidateAll();
        item3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent can still have a child waiting, so each item is asked in turn, and the
        // first that reports pending ends the check.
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
        boolean variableSet = true;
        // 7 is the id that setModel notifies with; any other id returns false and leaves the model
        // alone. A value of another type fails the cast.
        if (7 == variableId) {
            setModel((com.bf.babymarker.data.result_model.OldGenderResultModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable OldGenderResultModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // The bit is OR-ed in so that other pending bits survive. A null model is accepted and
            // later gives a null title.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        // This only schedules the rebind; the toolbar changes when executeBindings runs.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each item receives the same lifecycle owner as this binding.
        item1.setLifecycleOwner(lifecycleOwner);
        item2.setLifecycleOwner(lifecycleOwner);
        item3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the order of the contained bindings: 0 is item1, 1 is item2 and 2
        // is item3. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeItem1((ResultItem1Binding) object, fieldId);
            case 1 :
                return onChangeItem2((ResultItem2Binding) object, fieldId);
            case 2 :
                return onChangeItem3((ResultItem3Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem1(ResultItem1Binding Item1, int fieldId) {
        // Only a whole-binding notification from the child sets the bit. A single field id returns
        // false and leaves the flags unchanged.
        if (fieldId == com.bf.babymarker.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem2(ResultItem2Binding Item2, int fieldId) {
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
        synchronized(this) {
            // Bits set by another thread after this copy carry over to the next pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OldGenderResultModel model = mModel;
        java.lang.String modelFeature = null;

        // 0x18 is the model bit (0x8) plus full refresh (0x10). After setModel alone the flags are
        // 0x8, and 0x8 & 0x18 is nonzero, so the feature is read. Child bits 0x1 to 0x4 on their
        // own skip this.
        if ((dirtyFlags & 0x18L) != 0) {

                if (model != null) {
                    // read model.feature
                    modelFeature = model.getFeature();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // If model is null, modelFeature stays null and the title is set to null.
            this.topAppBar.setTitle(modelFeature);
        }
        // Children run after the title, each applying its own pending bits. Their bits in this
        // binding only served to trigger the rebind.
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
        flag 3 (0x8L): model
        flag 4 (0x10L): null
    flag mapping end*/
}
