/*
 * Concrete binding for result_item_celeb2 that puts the model's name into tvCeleb. The constructor
 * maps six views, passing the root itself as parentLayout, clears lookup tags and invalidates all.
 * setModel stores the model, ORs in bit 0x1, fires a property change and requests a rebind.
 * executeBindings swaps the flags to zero under the lock and writes the name when either bit 0x1
 * or 0x2 was set.
 */
package com.bf.babymarker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.bf.babymarker.R;

public class ResultItemCeleb2BindingImpl extends ResultItemCeleb2Binding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids get slots 2 to 5; the root takes slot 0, and tvCeleb, found through its binding tag,
        // takes slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.smallImage, 3);
        sViewsWithIds.put(R.id.tvPercentage, 4);
        sViewsWithIds.put(R.id.tbPercentage, 5);
    }

    public ResultItemCeleb2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 6 for root 0, tvCeleb 1, image 2, smallImage 3, tvPercentage 4, tbPercentage
        // 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ResultItemCeleb2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            );
        // The root is stored only as parentLayout, so its lookup tag is cleared through that
        // field; setRootTag then links the root view to this binding.
        this.parentLayout.setTag(null);
        this.tvCeleb.setTag(null);
        setRootTag(root);
        // Flags become 0x2 and a rebind is requested, so tvCeleb is filled on the first pass even
        // without a model.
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
        // Only variable id 7 is handled, the same id that setModel announces; other ids return
        // false.
        if (7 == variableId) {
            setModel((com.bf.babymarker.data.result_model.CelebResultModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.bf.babymarker.data.result_model.CelebResultModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // The OR keeps a pending 0x2; after construction plus setModel the word is 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners of id 7 before the rebind is requested.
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
            // Copying and zeroing inside one lock means a setModel that races with this pass marks
            // the binding dirty again rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelName = null;
        com.bf.babymarker.data.result_model.CelebResultModel model = mModel;

        // 0x3 tests both bits: flags 0x1 give 0x1 & 0x3 = 0x1, so a new model is read even without
        // invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model, modelName stays null and tvCeleb shows empty text.
                if (model != null) {
                    // read model.name
                    modelName = model.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCeleb, modelName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
