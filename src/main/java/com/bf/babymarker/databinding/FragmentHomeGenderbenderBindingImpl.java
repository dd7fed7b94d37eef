/*
 * Binding for fragment_home_genderbender that shows the Feature's canvas, title and subtitle and
 * highlights the gender button chosen by GenderViewModel. Each setter stores its input, sets its
 * own dirty bit and requests a rebind. executeBindings then takes the bits under a lock and
 * updates only the views tied to the bits that were set; the invalidate-all bit reaches both
 * groups. Neither input is observed, so a gender change inside the view model appears only after
 * setViewModel or invalidateAll runs again.
 */
package com.bf.babymarker.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.bf.babymarker.R;
import com.bf.babymarker.ui.home.fragment.view_model.GenderViewModel;

public class FragmentHomeGenderbenderBindingImpl extends FragmentHomeGenderbenderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 6 to 12 come from these ids. Slots 0 to 5 (root, imageView, tvTitle, tvSubTitle,
        // btnGenderMale, btnGenderFemale) are the views found through binding tags.
        sViewsWithIds.put(R.id.appbar, 6);
        sViewsWithIds.put(R.id.collapsing_toolbar, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.btnPhoto, 9);
        sViewsWithIds.put(R.id.photoView, 10);
        sViewsWithIds.put(R.id.btnGenerate, 11);
        sViewsWithIds.put(R.id.tvPhotoTitle, 12);
    }
    /**
     * The root layout is kept here because the abstract binding has no field for it. Only its tag
     * is ever touched.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentHomeGenderbenderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots, indices 0 through 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentHomeGenderbenderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 feeds btnGenderFemale and slot 4 feeds btnGenderMale. The casts must follow the
        // order of the super constructor's parameters.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[7]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[10]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.btnGenderFemale.setTag(null);
        this.btnGenderMale.setTag(null);
        this.imageView.setTag(null);
        // Assigned after super() because it belongs to this class. Its binding tag is then cleared
        // like the others.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSubTitle.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit and lies in both the 0x5 and 0x6 masks, so the
                // first pass sets every bound view.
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
        // Id 2 is the feature property and id 9 the viewModel property, matching what each setter
        // passes to notifyPropertyChanged. Unknown ids return false.
        if (2 == variableId) {
            setFeature((com.bf.babymarker.data.model.Feature) variable);
        }
        else if (9 == variableId) {
            setViewModel((GenderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFeature(@Nullable com.bf.babymarker.data.model.Feature Feature) {
        this.mFeature = Feature;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2, which only the 0x6 mask covers. A view model change alone therefore rewrites
     * just the two button foregrounds and leaves the image and texts alone.
     */
    public void setViewModel(@Nullable GenderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under one lock keeps a setter that runs mid-pass from losing its
        // bit.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bf.babymarker.data.model.Feature feature = mFeature;
        Drawable maleForeground = null;
        Drawable femaleForeground = null;
        int featureCanvas = 0;
        com.bf.babymarker.ui.home.fragment.view_model.GenderViewModel viewModel = mViewModel;
        // Defaults to false, so a null view model is treated the same as gender false.
        boolean viewModelGender = false;
        java.lang.String featureTitle = null;
        java.lang.String featureSubTitle = null;

        if ((dirtyFlags & 0x5L) != 0) {



                if (feature != null) {
                    // read feature.canvas
                    featureCanvas = feature.getCanvas();
                    // read feature.title
                    featureTitle = feature.getTitle();
                    // read feature.subTitle
                    featureSubTitle = feature.getSubTitle();
                }
        }
        // Entered when the view model bit 0x2 or the invalidate-all bit 0x4 is set.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.gender
                    viewModelGender = viewModel.getGender();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelGender) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // only the selected gender's button gets the highlight foreground
                maleForeground = ((viewModelGender) ? (AppCompatResources.getDrawable(btnGenderMale.getContext(), R.drawable.select_gender)) : (null));
                // Example: getGender() true gives the male button the select_gender drawable and
                // the female button null. False, or a null view model, reverses this.
                femaleForeground = ((viewModelGender) ? (null) : (AppCompatResources.getDrawable(btnGenderFemale.getContext(), R.drawable.select_gender)));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // View.setForeground exists only from API 23, so below that neither button shows the
            // highlight.
            if (getBuildSdkInt() >= 23) {
                this.btnGenderFemale.setForeground(femaleForeground);
                this.btnGenderMale.setForeground(maleForeground);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Example: after setFeature(f) alone, dirtyFlags is 0x1. 0x1 & 0x6 is 0, so the
            // buttons are skipped, and 0x1 & 0x5 is nonzero, so this block runs. A null feature
            // passes canvas 0 and null texts.
            this.imageView.setImageResource(featureCanvas);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubTitle, featureSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, featureTitle);
        }
    }
    /**
     * All bits are set at first, then replaced by 0x4 in the constructor's invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
