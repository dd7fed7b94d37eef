/*
 * Keeps the image view of a voice grid cell in step with a Voices item by tracking pending work in
 * a bit mask. Calling setVoice, or setVariable with id 10, stores the item, sets bit 0x1 and
 * requests a rebind, while invalidateAll sets bit 0x2. Later, executeBindings takes and clears the
 * mask under the object lock, reads selected and thumbnail from the item, and applies them to the
 * image. The constructor captures the three views of the layout and calls invalidateAll once, so
 * the first binding pass always runs.
 */
package com.bf.babymarker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bf.babymarker.R;
import com.bf.babymarker.data.model.Voices;

public class ListVoiceGridBindingImpl extends ListVoiceGridBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The title is found by its id and placed in slot 2 of the bindings array, which the
    // constructor reads back as the TextView.
    sViewsWithIds.put(R.id.title, 2);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Bit 0x1 means the voice changed and 0x2 means everything must be refreshed; the starting value
   * of all ones is replaced by 0x2 as soon as the constructor runs invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public ListVoiceGridBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks mapBindings for three slots: root at 0, image at 1 and title at 2, matching the casts
    // in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ListVoiceGridBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.image.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Guarantees a first pass even if setVoice is never called; with a null item that pass sets
    // image resource 0 and no foreground.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Plain assignment replaces any pending bits; this loses nothing, because 0x2 alone already
      // satisfies the 0x3 test in executeBindings.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero mask, including the initial -1, means a binding pass is still owed.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 10 is accepted; any other id returns false and leaves the binding unchanged. A
    // non-null value that is not a Voices throws ClassCastException.
    if (10 == variableId) {
      setVoice((Voices) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVoice(@Nullable Voices Voice) {
    this.mVoice = Voice;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies this binding's property listeners about variable 10 before the rebind is requested.
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing the mask inside the lock means a setVoice that arrives during this pass
    // sets fresh bits and causes another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Voices voice = mVoice;
    int voiceThumbnail = 0;
    android.graphics.drawable.Drawable voiceSelectedImageViewAndroidDrawableSelectArtImageViewGetContextR = null;
    boolean voiceSelected = false;
    // Either the voice bit or the invalidate bit triggers the recompute: for example, mask 0x2
    // gives 0x2 & 0x3 = 2, which is nonzero.
    if ((dirtyFlags & 0x3L) != 0) {



        // A null item leaves selected false and thumbnail 0, so the view shows no overlay.
        if (voice != null) {
          // read voice.selected
          voiceSelected = voice.getSelected();
          // read voice.thumbnail
          voiceThumbnail = voice.getThumbnail();
        }
      // The 0x4 and 0x8 bits only record which branch applies in the local copy of the mask;
      // nothing after this reads them.
      if((dirtyFlags & 0x3L) != 0) {
        if(voiceSelected) {
              dirtyFlags |= 0x8L;
        }
        else {
              dirtyFlags |= 0x4L;
        }
      }


        // read voice.selected ? @drawable/select_art : null
        voiceSelectedImageViewAndroidDrawableSelectArtImageViewGetContextR = voiceSelected ? androidx.appcompat.content.res.AppCompatResources.getDrawable(image.getContext(), R.drawable.select_art) : null;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // View.setForeground exists only from API 23, so older builds skip the select_art overlay
      // but still get the thumbnail.
      if (getBuildSdkInt() >= 23) {
            this.image.setForeground(voiceSelectedImageViewAndroidDrawableSelectArtImageViewGetContextR);
      }
      this.image.setImageResource(voiceThumbnail);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0, no observable fields are tracked, so a field change never
    // triggers a rebind here.
    return false;
  }
}
