/*
 * Shows one Arts item in the list_art_grid layout: its thumbnail in image, its title in title, and
 * a select_art foreground over the image when the item is selected. setArt and invalidateAll set
 * bits in dirtyFlags and request a rebind. executeBindings later takes and clears those bits under
 * the object's lock, and writes the views only if one of them was set. The constructor maps the
 * layout's tagged views into three slots, clears their binding tags and calls invalidateAll, so
 * the first pass fills the views even before any Art is given.
 */
package com.bf.babymarker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bf.babymarker.R;

public class ListArtGridBindingImpl extends ListArtGridBinding {

    /**
     * Both are null because mapBindings finds the root, image and title through their binding tags
     * alone, which fills slots 0, 1 and 2.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // control flags
    private long dirtyFlags = -1;

    public ListArtGridBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListArtGridBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.image.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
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
        if (1 == variableId) {
            setArt((com.bf.babymarker.data.model.Arts) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setArt(@Nullable com.bf.babymarker.data.model.Arts Art) {
        this.mArt = Art;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset in one locked step. A setArt that arrives after the copy
        // sets its bit again and is handled by the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int artThumbnailInt0 = 0;
        java.lang.String artTitle = null;
        com.bf.babymarker.data.model.Arts art = mArt;
        java.lang.Boolean artSelectedBoolean = false;
        boolean artSelected = false;
        android.graphics.drawable.Drawable imageAndroidDrawableSelectArt = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null Art the defaults stay in place: thumbnail 0, title null and not
                // selected, so the foreground is cleared.
                if (art != null) {
                    // read art.selected
                    artSelectedBoolean = art.getSelected();
                    // read art.title
                    artTitle = art.getTitle();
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

            // View.setForeground exists only from API 23, so older devices skip the selection
            // overlay while thumbnail and title still bind. For example, a selected item titled
            // "Sun" gets the select_art foreground and the text "Sun".
            if (getBuildSdkInt() >= 23) {
                this.image.setForeground(imageAndroidDrawableSelectArt);
            }
            this.image.setImageResource(artThumbnailInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, artTitle);
        }
    }
}
