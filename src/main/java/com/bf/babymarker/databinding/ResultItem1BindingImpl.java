/*
 * Shows or hides the select_art overlay on a result cell according to whether the view model's
 * selected value equals 1. Calling setViewModel, or setVariable with id 9, stores the model, sets
 * dirty bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings then swaps
 * the mask to zero under the lock and sets the foreground of parentLayout. The image view is only
 * captured here and never changed by this binding. The same ResultViewModel1 type serves result
 * items 2 and 3, each comparing against its own number.
 */
package com.bf.babymarker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bf.babymarker.R;
import com.bf.babymarker.ui.home.fragment.result.view_model.ResultViewModel1;

public class ResultItem1BindingImpl extends ResultItem1Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the image is looked up by id, into slot 1; slot 0 is the root layout that the
    // constructor casts to parentLayout.
    sViewsWithIds.put(R.id.image, 1);
  }

  /**
   * Bit 0x1 marks a new view model and 0x2 a full refresh; the initial all-ones value is
   * overwritten by the constructor's invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public ResultItem1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots are mapped: root at 0 and image at 1, matching the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ResultItem1BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
    this.parentLayout.setTag(null);
    setRootTag(root);
    // Forces an initial pass so the overlay state is set even before any view model arrives; with
    // no model, selected reads as 0 and no overlay is shown.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replacing the mask rather than OR-ing is enough, because 0x2 alone passes the 0x3 test in
      // executeBindings.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // A nonzero mask, including the initial -1, means work is pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 9 is handled; other ids return false. A non-null object of the wrong type
    // throws ClassCastException.
    if (9 == variableId) {
      setViewModel((ResultViewModel1) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ResultViewModel1 ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies this binding's property listeners about variable 9 before the rebind is queued.
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the mask in one locked step means a concurrent setViewModel leaves
      // fresh bits and triggers a later pass instead of being dropped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ResultViewModel1 viewModel = mViewModel;
    android.graphics.drawable.Drawable handlerImageViewAndroidDrawableSelectArtHandlerImageViewGetContextRJav = null;
    boolean viewModelGetSelected1 = false;
    int viewModelGetSelected10 = 0;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null model leaves selected at 0, which never equals 1, so the overlay is cleared.
        if (viewModel != null) {
          // read viewModel.selected
          viewModelGetSelected10 = viewModel.getSelected();
        }


        // read viewModel.selected == 1
        viewModelGetSelected1 = (viewModelGetSelected10) == (1);
      // The 0x4 and 0x8 bits only mark the chosen branch in the local mask copy; nothing reads
      // them afterwards.
      if((dirtyFlags & 0x3L) != 0) {
        if(viewModelGetSelected1) {
              dirtyFlags |= 0x8L;
        }
        else {
              dirtyFlags |= 0x4L;
        }
      }


        // read viewModel.selected == 1 ? @drawable/select_art : null
        handlerImageViewAndroidDrawableSelectArtHandlerImageViewGetContextRJav = viewModelGetSelected1 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(parentLayout.getContext(), R.drawable.select_art) : null;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // setForeground on a plain View needs API 23, so on earlier builds a selected item shows no
      // overlay at all.
      if (getBuildSdkInt() >= 23) {
            this.parentLayout.setForeground(handlerImageViewAndroidDrawableSelectArtHandlerImageViewGetContextRJav);
      }
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so field changes never request a rebind.
    return false;
  }
}
