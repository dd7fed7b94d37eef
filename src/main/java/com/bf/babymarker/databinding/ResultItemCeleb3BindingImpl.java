/*
 * Binds a CelebResultModel to a result-item layout whose only data-driven view is tvCeleb, which
 * shows the model's name. setModel and invalidateAll set bits in mDirtyFlags and request a rebind;
 * executeBindings later takes and clears those bits under the object lock before it writes the
 * text.
 */
package com.bf.babymarker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bf.babymarker.R;
import com.bf.babymarker.data.result_model.CelebResultModel;
import com.google.android.material.imageview.ShapeableImageView;

public class ResultItemCeleb3BindingImpl extends ResultItemCeleb3Binding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the array slot for each view found by id; slots 0 and 1, the root and tvCeleb, are not
     * in this table.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.parentLayout, 2);
        sViewsWithIds.put(R.id.originImage, 3);
        sViewsWithIds.put(R.id.resultImage, 4);
        sViewsWithIds.put(R.id.icon_star, 5);
        sViewsWithIds.put(R.id.tvPercentage, 6);
    }

    private final ConstraintLayout rootLayout;

    public ResultItemCeleb3BindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots cover indexes 0 to 6: the root, tvCeleb and the five views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ResultItemCeleb3BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
                , (ImageView) bindings[5]
                , (ShapeableImageView) bindings[3]
                , (CardView) bindings[2]
                , (ShapeableImageView) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[6]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCeleb.setTag(null);
        setRootTag(root);
        // The first executeBindings therefore sets the text even before any model is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment replaces the all-ones starting value, so only the full-rebind bit
            // is left.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 7 is the id of the "model" variable
        if (7 == variableId) {
            setModel((CelebResultModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(CelebResultModel Model) {
        this.mModel = Model;
        synchronized (this) {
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
        synchronized (this) {
            // Copying and zeroing under the lock means a setModel that arrives during binding sets
            // fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelName = null;
        CelebResultModel model = mModel;

        // Right after construction the flags are 0x2, and after setModel they include 0x1; either
        // matches 0x3, while 0 skips all work.
        if ((dirtyFlags & 0x3L) != 0) {


                // A null model leaves modelName null, so setText receives null rather than a name.
                if (model != null) {
                    // read model.name
                    modelName = model.getName();
                }


                TextViewBindingAdapter.setText(this.tvCeleb, modelName);
        }
    }
    // bit 0 (0x1L): model changed, bit 1 (0x2L): full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
