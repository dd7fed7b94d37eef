/*
 * Concrete binding for result_item_celeb1 that shows the model's name in tvCeleb. Construction
 * maps the views, clears their lookup tags and invalidates all. setModel stores the model, sets
 * dirty bit 0x1, announces the change and requests a rebind. executeBindings takes and zeroes the
 * flags under the lock, and if 0x1 or 0x2 was set, reads the name and writes it to tvCeleb. Both
 * bits feed one mask, so either path refreshes the text.
 */
package com.bf.babymarker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.bf.babymarker.R;

public class ResultItemCeleb1BindingImpl extends ResultItemCeleb1Binding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only three ids are listed; tvCeleb has no entry and is found by its binding tag instead,
        // into slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.icon_star, 3);
        sViewsWithIds.put(R.id.tvPercentage, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ResultItemCeleb1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root 0, tvCeleb 1, image 2, iconStar 3, tvPercentage 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ResultItemCeleb1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // tvCeleb carried a binding tag so mapBindings could locate it; the tag is cleared once it
        // has been used.
        this.tvCeleb.setTag(null);
        setRootTag(root);
        // Sets flag 0x2 and requests a rebind, so the first pass fills tvCeleb even if setModel is
        // never called.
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
        // Id 7 is the one setModel also passes to notifyPropertyChanged; any other id returns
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
            // ORed in rather than assigned so a pending 0x2 from invalidateAll survives; a fresh
            // binding then holds 0x2|0x1 = 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Lets registered property-change callbacks react to the new model before the rebind runs.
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
            // Taking and zeroing the flags inside the lock means a setModel arriving during the
            // pass re-marks the binding instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelName = null;
        com.bf.babymarker.data.result_model.CelebResultModel model = mModel;

        // Mask 0x3 covers both the model bit 0x1 and the invalidate bit 0x2; with flags 0x2, 0x2 &
        // 0x3 = 0x2, so the name is still read.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null model leaves modelName null, and tvCeleb then shows empty text.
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
