/*
 * Concrete binding for fragment_career that turns two variables into view state. Gender selects
 * which gender button shows the select_gender foreground, and feature supplies the large image
 * resource and the subtitle text. Each setter stores its value, sets its dirty bit, notifies
 * property listeners and requests a rebind. executeBindings copies and clears the bits under the
 * lock, then redraws only the groups whose bits are set. Bits: 0x1 gender, 0x2 feature, 0x4 full
 * refresh.
 */
package com.bf.babymarker.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bf.babymarker.R;
import com.bf.babymarker.data.model.Feature;
import com.bf.babymarker.ui.home.fragment.career.GENDER;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public class FragmentCareerBindingImpl extends FragmentCareerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists slots 5 to 15 by id. Slots 1 to 4 are not here: they are imageView, tvSubTitle,
        // btnGenderMale and btnGenderFemale, the views executeBindings writes to and whose tags
        // the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 5);
        sViewsWithIds.put(R.id.collapsing_toolbar, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.tvTitle, 8);
        sViewsWithIds.put(R.id.btnPhoto, 9);
        sViewsWithIds.put(R.id.photoView, 10);
        sViewsWithIds.put(R.id.gender_title, 11);
        sViewsWithIds.put(R.id.collection_title, 12);
        sViewsWithIds.put(R.id.see_all, 13);
        sViewsWithIds.put(R.id.recycler_view, 14);
        sViewsWithIds.put(R.id.btnGenerate, 15);
    }
    // views
    @NonNull
    private final CoordinatorLayout mboundView0;

    public FragmentCareerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root at 0, four expression-bound views at 1 to 4, and eleven id'd views at
        // 5 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentCareerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's alphabetical parameters, not slot order. For example,
        // btnGenderFemale is slot 4 and imageView is slot 1.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[5]
            , (ShapeableImageView) bindings[4]
            , (ShapeableImageView) bindings[3]
            , (MaterialButton) bindings[15]
            , (MaterialButton) bindings[9]
            , (CollapsingToolbarLayout) bindings[6]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (ShapeableImageView) bindings[1]
            , (ShapeableImageView) bindings[10]
            , (RecyclerView) bindings[14]
            , (TextView) bindings[13]
            , (MaterialToolbar) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            );
        // Clears the tags on the expression-bound views and the root once mapping has used them.
        this.btnGenderFemale.setTag(null);
        this.btnGenderMale.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSubTitle.setTag(null);
        setRootTag(root);
        // Runs after every field is set, so the first pass can safely write to the four bound
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. It falls in both masks tested later (0x5 and 0x6),
                // so one pass rewrites the gender foregrounds and the feature image and text.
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
        // Id 3 routes to gender and id 2 to feature, matching the ids passed to
        // notifyPropertyChanged. Any other id returns false, telling the caller the variable is
        // unknown here.
        if (3 == variableId) {
            setGender((GENDER) variable);
        }
        else if (2 == variableId) {
            setFeature((Feature) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGender(@Nullable GENDER Gender) {
        // Stores the field first, so the rebind pass requested at the end reads the new value.
        this.mGender = Gender;
        synchronized(this) {
            // The bit is set under the same lock executeBindings uses to snapshot and clear, so a
            // change is never cleared before it is drawn.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setFeature(@Nullable Feature Feature) {
        this.mFeature = Feature;
        synchronized(this) {
            // Sets the feature bit, which the 0x6 mask picks up in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty because no observable fields are watched: both variables are plain values, redrawn
        // only through their setters.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags atomically. A setter that runs after this point sets a
            // fresh bit and schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GENDER gender = mGender;
        Feature feature = mFeature;

        boolean genderIsMale = false;
        Drawable btnGenderMaleForeground = null;
        boolean genderIsNotMale = false;
        Drawable btnGenderFemaleForeground = null;
        int featureCanvas = 0;
        String featureSubTitle = null;

        // 0x5 matches the gender bit or the full-refresh bit.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null gender leaves genderIsMale false, so it is drawn like FEMALE: the
                // highlight goes to the female button.
                if (gender != null) {
                    // read gender == GENDER.MALE
                    genderIsMale = gender == GENDER.MALE;
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(genderIsMale) {
                        dirtyFlags |= 0x50L;
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x28L;
                        dirtyFlags |= 0x8L;
                }
            }
                // Male gets the select_gender drawable, and the female side gets null, which
                // removes any earlier foreground.
                if (genderIsMale) {
                        btnGenderMaleForeground = AppCompatResources.getDrawable(btnGenderMale.getContext(), R.drawable.select_gender);
                }
                else {
                        btnGenderMaleForeground = null;
                }
                // Makes exactly one button highlighted. For example, MALE gives male the drawable
                // and female null, while FEMALE or null gives the reverse.
                genderIsNotMale = !genderIsMale;
            if((dirtyFlags & 0x5L) != 0) {
                if(genderIsNotMale) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                if (genderIsNotMale) {
                        btnGenderFemaleForeground = AppCompatResources.getDrawable(btnGenderFemale.getContext(), R.drawable.select_gender);
                }
                else {
                        btnGenderFemaleForeground = null;
                }
        }
        // 0x6 matches the feature bit or the full-refresh bit.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null feature, canvas stays 0 and subtitle stays null, so resource id 0
                // and null text are what get written.
                if (feature != null) {
                    // read Feature.getCanvas()
                    featureCanvas = feature.getCanvas();
                    // read Feature.getSubTitle()
                    featureSubTitle = feature.getSubTitle();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // View.setForeground is only available from API level 23. On older devices this step
            // is skipped and neither button shows the highlight.
            if (getBuildSdkInt() >= 23) {
                this.btnGenderFemale.setForeground(btnGenderFemaleForeground);
                this.btnGenderMale.setForeground(btnGenderMaleForeground);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // getCanvas must return a drawable resource id, because it goes straight to
            // setImageResource.
            this.imageView.setImageResource(featureCanvas);
            TextViewBindingAdapter.setText(this.tvSubTitle, featureSubTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): gender
        flag 1 (0x2L): feature
        flag 2 (0x4L): null
    flag mapping end*/
}
