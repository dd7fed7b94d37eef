/*
 * Puts a feature's image, title and subtitle onto the AI art home screen and hands every view the
 * screen needs to the base binding's fields. mapBindings fills 15 slots from the root. The four
 * views the feature drives are base fields too, so no private view fields are kept. setFeature
 * stores the value, sets 0x1 and schedules a rebind, while setViewModel only stores its value.
 * executeBindings clears the bits under the lock. When the feature or full-refresh bit was set, it
 * reads the feature once and writes the image and both texts.
 */
package com.bf.babymarker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bf.babymarker.R;
import com.bf.babymarker.data.model.Feature;
import com.bf.babymarker.ui.home.fragment.view_model.AiArtViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Dirty bits: 0x1 is feature, 0x2 is viewModel (read by no expression, so its setter only stores
 * it), 0x4 is a full refresh.
 */
public class FragmentHomeAiartBindingImpl extends FragmentHomeAiartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No layouts are included, so mapBindings gets no include table.
        sIncludes = null;
        // Slots 0 to 3 are the root and the three bound views; the views with ids but no
        // expression take 4 to 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 4);
        sViewsWithIds.put(R.id.collapsing_toolbar, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.textField, 7);
        sViewsWithIds.put(R.id.tbDescription, 8);
        sViewsWithIds.put(R.id.tvClear, 9);
        sViewsWithIds.put(R.id.tvHint, 10);
        sViewsWithIds.put(R.id.collection_title, 11);
        sViewsWithIds.put(R.id.see_all, 12);
        sViewsWithIds.put(R.id.arts, 13);
        sViewsWithIds.put(R.id.btnGenerate, 14);
    }
    // views

    public FragmentHomeAiartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots, which must cover every index in the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentHomeAiartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed slots: nothing here is observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[4]
            , (RecyclerView) bindings[13]
            , (MaterialButton) bindings[14]
            , (CollapsingToolbarLayout) bindings[5]
            , (TextView) bindings[11]
            , (ShapeableImageView) bindings[1]
            , (CoordinatorLayout) bindings[0]
            , (TextView) bindings[12]
            , (TextInputEditText) bindings[8]
            , (TextInputLayout) bindings[7]
            , (MaterialToolbar) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // The root and the three bound views drop the binding tags mapBindings used to find them.
        this.imageView.setTag(null);
        this.mainLayout.setTag(null);
        this.tvSubTitle.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit 0x4, which the 0x5 mask in executeBindings
                // accepts.
                mDirtyFlags = 0x4L;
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
        // 2 selects feature and 9 viewModel; any other id is refused with false.
        if (2 == variableId) {
            setFeature((com.bf.babymarker.data.model.Feature) variable);
        }
        else if (9 == variableId) {
            setViewModel((com.bf.babymarker.ui.home.fragment.view_model.AiArtViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeature(@Nullable Feature Feature) {
        this.mFeature = Feature;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners of this binding under feature's id 2.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable AiArtViewModel ViewModel) {
        // Stores the value with no dirty bit, notification or rebind, so bit 0x2 is never set and
        // nothing on screen changes.
        this.mViewModel = ViewModel;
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
            mDirtyFlags = 0;
        }
        Feature feature = mFeature;
        int featureCanvas = 0;
        java.lang.String featureTitle = null;
        java.lang.String featureSubTitle = null;

        // 0x5 joins the feature bit 0x1 and the full-refresh bit 0x4 and leaves out viewModel's
        // 0x2. Example: flags 0x1 after setFeature give 0x1 & 0x5 = 0x1, so the values are read;
        // flags 0 skip both blocks.
        if ((dirtyFlags & 0x5L) != 0) {
                // A null feature leaves image 0 and empty texts, which are still written below.
                if (feature != null) {
                    // read feature.canvas
                    featureCanvas = feature.getCanvas();
                    // read feature.title
                    featureTitle = feature.getTitle();
                    // read feature.subTitle
                    featureSubTitle = feature.getSubTitle();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.imageView.setImageResource(featureCanvas);
            TextViewBindingAdapter.setText(this.tvSubTitle, featureSubTitle);
            TextViewBindingAdapter.setText(this.tvTitle, featureTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): feature
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
