/*
 * Binds a Voices value to the list_item_voice layout: the thumbnail goes into image, and the
 * select_art foreground appears when the value is selected. title is located only by its ID and is
 * not written by executeBindings. setVoice and invalidateAll set bits in dirtyFlags and request a
 * rebind, and executeBindings clears those bits under the lock before updating image. The
 * constructor maps three slots, clears the tags of the tagged views and invalidates everything, so
 * a first pass runs even without a Voices value.
 */
package com.bf.babymarker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bf.babymarker.R;

public class ListItemVoiceBindingImpl extends ListItemVoiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // title has an ID but no expression, so mapBindings fills slot 2 by ID lookup. Root and
        // image come from binding tags into slots 0 and 1.
        sViewsWithIds.put(R.id.title, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // control flags
    private long dirtyFlags = -1;

    public ListItemVoiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemVoiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Only root and image are cleared, because title was not found by a binding tag.
        this.image.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // Variable ID 10 is the only one matched; for any other ID the method returns false
        // without storing anything.
        if (10 == variableId) {
            setVoice((com.bf.babymarker.data.model.Voices) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVoice(@Nullable com.bf.babymarker.data.model.Voices Voice) {
        this.mVoice = Voice;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed together under the lock, so a setVoice arriving during
        // this pass leaves its bit set for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int artThumbnailInt0 = 0;
        com.bf.babymarker.data.model.Voices art = mVoice;
        java.lang.Boolean artSelectedBoolean = false;
        boolean artSelected = false;
        android.graphics.drawable.Drawable imageAndroidDrawableSelectArt = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no Voices set, the thumbnail stays 0 and the value counts as unselected,
                // which clears the foreground.
                if (art != null) {
                    // read art.selected
                    artSelectedBoolean = art.getSelected();
                    // read art.thumbnail
                    artThumbnailInt0 = art.getThumbnail();
                }


                // read Art.selected == true
                artSelected = (artSelectedBoolean) == (true);
            if((dirtyFlags & 0x3L) != 0) {
                if(artSelected) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read Art.selected == true ? @drawable/select_art : null
                imageAndroidDrawableSelectArt = artSelected ? AppCompatResources.getDrawable(image.getContext(), R.drawable.select_art) : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The overlay is skipped below API 23, where View.setForeground is unavailable. For
            // example, a selected voice gets the select_art foreground over its thumbnail, and
            // title keeps whatever text it already had.
            if (getBuildSdkInt() >= 23) {
                this.image.setForeground(imageAndroidDrawableSelectArt);
            }
            this.image.setImageResource(artThumbnailInt0);
        }
    }
}
