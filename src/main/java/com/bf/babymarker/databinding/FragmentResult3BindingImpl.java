/*
 * Connects fragment_result_3 to an AIArtResultModel: each rebind writes the model's feature into
 * the toolbar title and its prompt into the description field. No child bindings or observed
 * fields exist, so the only sources of change are setModel and invalidateAll. Both only set bits
 * and request a rebind. executeBindings then takes and clears the bits under the lock and writes
 * both views together.
 */
package com.bf.babymarker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bf.babymarker.R;
import com.bf.babymarker.data.result_model.AIArtResultModel;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Dirty bits: 0x1 is model, 0x2 is a full refresh.
 */
public class FragmentResult3BindingImpl extends FragmentResult3Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 7 come from ids. The root is slot 0, and the top bar (1) and the description
        // field (2) have no id entry, so they are found through their binding tags.
        sViewsWithIds.put(R.id.imageView, 3);
        sViewsWithIds.put(R.id.spinKit, 4);
        sViewsWithIds.put(R.id.btnReGenerate, 5);
        sViewsWithIds.put(R.id.btnSave, 6);
        sViewsWithIds.put(R.id.btnShare, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentResult3BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count for 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentResult3BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, which is why onFieldChange can return false.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[5]
            , (MaterialButton) bindings[6]
            , (MaterialButton) bindings[7]
            , (ImageView) bindings[3]
            , (SpinKitView) bindings[4]
            , (TextInputEditText) bindings[2]
            , (MaterialToolbar) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Both bound views had binding tags for lookup. These are cleared once the fields hold the
        // views.
        this.tbDescription.setTag(null);
        this.topAppBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls within the 0x3 mask that executeBindings tests, so both views are
                // rewritten.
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
        // 7 is the id setModel notifies with; other ids return false and leave the model
        // unchanged. A value of the wrong type fails the cast.
        if (7 == variableId) {
            setModel((com.bf.babymarker.data.result_model.AIArtResultModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable AIArtResultModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // The bit is OR-ed in so that a pending full refresh is kept. A null model is
            // accepted.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        // This only schedules the rebind; the views change in executeBindings.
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
            // Zeroing in the same locked step keeps bits set afterwards for the next pass.
            mDirtyFlags = 0;
        }
        AIArtResultModel model = mModel;
        java.lang.String modelFeature = null;
        java.lang.String modelPrompt = null;

        // 0x3 is the model bit plus full refresh. Right after construction, only 0x2 is set, and
        // 0x2 & 0x3 = 0x2, so both views are written even if model is still null, and both getters
        // are skipped.
        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    // read model.feature
                    modelFeature = model.getFeature();
                    // read model.prompt
                    modelPrompt = model.getPrompt();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // When model is null, both setters receive null. A rebind after setModel writes the
            // prompt again over whatever the description field holds.
            TextViewBindingAdapter.setText(this.tbDescription, modelPrompt);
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
