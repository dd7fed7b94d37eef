/*
 * Concrete binding for result_item_baby2. Construction maps the root ConstraintLayout and the four
 * id'd views into an array, passes them to the base class and sets the invalidate-all flag to
 * schedule a first pass. The synchronized dirty-flag word is the only shared state: invalidateAll
 * sets it, hasPendingBindings reads it, and executeBindings zeroes it. Because the model is never
 * read into views, a binding pass only clears flags.
 */
package com.bf.babymarker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.bf.babymarker.R;

public class ResultItemBaby2BindingImpl extends ResultItemBaby2Binding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each id its array index; the root keeps index 0, so indices here start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.babyImage, 1);
        sViewsWithIds.put(R.id.fatherImage, 2);
        sViewsWithIds.put(R.id.motherImage, 3);
        sViewsWithIds.put(R.id.spinKit, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ResultItemBaby2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 5 covers root plus four views: babyImage 1, fatherImage 2, motherImage 3,
        // spinKit 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ResultItemBaby2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (com.github.ybq.android.spinkit.SpinKitView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's lookup tag is cleared once mapBindings has used it; setRootTag then attaches
        // this binding to the root view for later bind calls.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for "rebind everything"; plain assignment discards the all-ones
                // initial value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero word, for example 0x2 right after construction, means a pass is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 7, casting the value to BabyResultModel; any other id returns
        // false so the caller can try elsewhere.
        if (7 == variableId) {
            setModel((com.bf.babymarker.data.result_model.BabyResultModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.bf.babymarker.data.result_model.BabyResultModel Model) {
        // Stores the model for getModel only; it marks nothing dirty and requests no rebind, and
        // executeBindings uses no model data.
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no tracked observable fields (count 0), so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only work here is resetting flags, after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
