/*
 * Binding for fragment_home_celebvoice that tracks which inputs changed in mDirtyFlags. It copies
 * the Feature's canvas, title and subtitle onto the image, the two text views and the root's
 * transition name. setFeature or invalidateAll sets a bit and requests a rebind. executeBindings
 * then takes and clears the bits under a lock and rewrites the views only when a relevant bit was
 * set. Nothing inside Feature is observed, so later changes to it show only after setFeature or
 * invalidateAll runs again.
 */
package com.bf.babymarker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bf.babymarker.R;

public class FragmentHomeCelebvoiceBindingImpl extends FragmentHomeCelebvoiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array built by mapBindings. Slots 0 to 3 (root, imageView,
        // tvTitle, tvSubTitle) are absent here because those views are found through the binding
        // tags the layout puts on them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 4);
        sViewsWithIds.put(R.id.collapsing_toolbar, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.scrollView, 7);
        sViewsWithIds.put(R.id.textField, 8);
        sViewsWithIds.put(R.id.tbDescription, 9);
        sViewsWithIds.put(R.id.collection_title, 10);
        sViewsWithIds.put(R.id.see_all, 11);
        sViewsWithIds.put(R.id.voices, 12);
        sViewsWithIds.put(R.id.btnGenerate, 13);
    }

    public FragmentHomeCelebvoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count, covering indices 0 through 13 as used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentHomeCelebvoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices must match sViewsWithIds and the tagged views. A mismatch would cast the
        // wrong view and fail with ClassCastException during construction.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            );
        // Clears the binding tags that were used to locate these views.
        this.imageView.setTag(null);
        this.mainLayout.setTag(null);
        this.tvSubTitle.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views reflect the current Feature (null at first)
        // without any setter being called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. It falls inside the 0x3 mask in executeBindings,
                // so every bound view is rewritten on the next pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the same property id that setFeature reports to notifyPropertyChanged. Any other id
        // returns false, and a value that is not a Feature throws ClassCastException.
        if (2 == variableId) {
            setFeature((com.bf.babymarker.data.model.Feature) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFeature(@Nullable com.bf.babymarker.data.model.Feature Feature) {
        // The value is stored before the bit is set, so the pass that reads mFeature sees the new
        // value.
        this.mFeature = Feature;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Setter calls made before the pass runs only OR more bits in, so one executeBindings
        // handles all of them.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under one lock means a setter that runs during the pass sets a
        // fresh bit for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bf.babymarker.data.model.Feature feature = mFeature;
        int featureCanvas = 0;
        java.lang.String featureTitle = null;
        java.lang.String featureSubTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null feature the defaults stay, so the views receive canvas 0 and a null
                // title and subtitle.
                if (feature != null) {
                    // read feature.canvas
                    featureCanvas = feature.getCanvas();
                    // read feature.title
                    featureTitle = feature.getTitle();
                    // read feature.subTitle
                    featureSubTitle = feature.getSubTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: after setFeature(f), dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so f's
            // canvas resource and texts are applied.
            this.imageView.setImageResource(featureCanvas);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubTitle, featureSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, featureTitle);
            // setTransitionName exists only from API 21, so older devices skip it. The root layout
            // takes the title as its transition name.
            if (getBuildSdkInt() >= 21) {
                this.mainLayout.setTransitionName(featureTitle);
            }
        }
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this value with 0x2
     * before any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): feature
        flag 1 (0x2L): null
    flag mapping end*/
}
