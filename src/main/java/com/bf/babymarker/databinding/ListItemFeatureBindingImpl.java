/*
 * Fills the image and title of a list_item_feature row from a Feature, and locates imageCard and
 * news only so the base class can expose them. setFeature and invalidateAll record bits in
 * dirtyFlags and request a rebind. executeBindings takes those bits under the lock and, when
 * either is set, writes the image resource and the title text. The constructor maps five slots,
 * clears binding tags and invalidates everything, so the views are written once even before a
 * Feature is given.
 */
package com.bf.babymarker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bf.babymarker.R;

public class ListItemFeatureBindingImpl extends ListItemFeatureBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These two views carry IDs but no expressions, so mapBindings finds them by ID and puts
        // them in slots 3 and 4. Root, image and tvTitle take slots 0 to 2 through their binding
        // tags, which gives the five slots below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.news, 3);
        sViewsWithIds.put(R.id.image_card, 4);
    }

    // control flags
    private long dirtyFlags = -1;

    public ListItemFeatureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemFeatureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Binding tags are cleared only on the views found by tag; news and imageCard were found
        // by ID.
        this.image.setTag(null);
        this.parentFrame.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable ID 2 is accepted; any other ID returns false and leaves mFeature
        // unchanged.
        if (2 == variableId) {
            setFeature((com.bf.babymarker.data.model.Feature) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeature(@Nullable com.bf.babymarker.data.model.Feature Feature) {
        this.mFeature = Feature;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags in one locked step means a setFeature arriving mid-pass
        // sets a bit that the next pass will handle.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int featureImageInt0 = 0;
        java.lang.String featureTitle = null;
        com.bf.babymarker.data.model.Feature feature = mFeature;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null Feature leaves the image resource at 0 and the title at null. For
                // example, a Feature with title "Draw" shows "Draw" with its image.
                if (feature != null) {
                    // read Feature.image
                    featureImageInt0 = feature.getImage();
                    // read Feature.title
                    featureTitle = feature.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.image.setImageResource(featureImageInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, featureTitle);
        }
    }
}
