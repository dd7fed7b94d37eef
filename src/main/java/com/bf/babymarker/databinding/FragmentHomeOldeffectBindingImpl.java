/*
 * Concrete binding for the old-effect screen. It collects the inflated views into a 14-slot array
 * and hands all of them except the root to the base class, including the header image and the
 * title and subtitle views that receive feature values. Setters set bits in mDirtyFlags under the
 * lock and request a rebind. executeBindings takes and clears the bits and, when either was set,
 * copies the feature's canvas, title and subtitle into imageView, tvTitle and tvSubTitle.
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

import com.bf.babymarker.R;
import com.bf.babymarker.data.model.Feature;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.litao.slider.NiftySlider;

/**
 * Dirty bits: 0x1 is feature, 0x2 is a full refresh.
 */
public class FragmentHomeOldeffectBindingImpl extends FragmentHomeOldeffectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 3 are filled from binding tags rather than ids, so the id entries run from 4
        // to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 4);
        sViewsWithIds.put(R.id.collapsing_toolbar, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.btnPhoto, 7);
        sViewsWithIds.put(R.id.photoView, 8);
        sViewsWithIds.put(R.id.slider_description, 9);
        sViewsWithIds.put(R.id.tvStart, 10);
        sViewsWithIds.put(R.id.slider_bar, 11);
        sViewsWithIds.put(R.id.tvEnd, 12);
        sViewsWithIds.put(R.id.btnGenerate, 13);
    }
    // views
    @NonNull
    private final CoordinatorLayout mboundView0;

    public FragmentHomeOldeffectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 14 is 1 root + 3 tagged views + 10 id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentHomeOldeffectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike the other screens, the three tagged views in slots 1 to 3 are also passed up, so
        // they are reachable as public base fields as well as being binding targets.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[4]
            , (MaterialButton) bindings[13]
            , (MaterialButton) bindings[7]
            , (CollapsingToolbarLayout) bindings[5]
            , (ShapeableImageView) bindings[1]
            , (ShapeableImageView) bindings[8]
            , (NiftySlider) bindings[11]
            , (TextView) bindings[9]
            , (MaterialToolbar) bindings[6]
            , (MaterialTextView) bindings[12]
            , (MaterialTextView) bindings[10]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // Clears the binding marker tags on the three expression targets, now that they have been
        // found.
        this.imageView.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSubTitle.setTag(null);
        this.tvTitle.setTag(null);
        // Tags the root with this binding, so bind on the same view returns this instance.
        setRootTag(root);
        // Sets the full-refresh bit, so the first pass writes the header even if no feature is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough, because the full-refresh bit leads to the same
                // writes as the feature bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 matches the id that setFeature passes to notifyPropertyChanged. Other ids return
        // false, meaning they are not handled by this layout.
        if (2 == variableId) {
            setFeature((com.bf.babymarker.data.model.Feature) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeature(@Nullable Feature Feature) {
        // The value lands before its bit, so the pending pass reads it. A later call before that
        // pass replaces it, and only the newest value is shown.
        this.mFeature = Feature;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 observable fields registered, no field change leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing in one locked step lets a setFeature that arrives mid-pass leave
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Feature feature = mFeature;
        int featureCanvas = 0;
        java.lang.String featureTitle = null;
        java.lang.String featureSubTitle = null;

        // A pass triggered by either 0x1 or 0x2 reads the values. For example, 0x2 alone gives 0x2
        // & 0x3 = 0x2, which is non-zero.
        if ((dirtyFlags & 0x3L) != 0) {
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
        if ((dirtyFlags & 0x3L) != 0) {

            // These writes go to base-class fields, so other code holding imageView, tvTitle or
            // tvSubTitle will see them overwritten on each pass.
            this.imageView.setImageResource(featureCanvas);
            TextViewBindingAdapter.setText(this.tvSubTitle, featureSubTitle);
            TextViewBindingAdapter.setText(this.tvTitle, featureTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): feature
        flag 1 (0x2L): null
    flag mapping end*/
}
