/*
 * Draws the select_art overlay on a result cell only when the view model's selected value is 2.
 * Calling setViewModel, or setVariable with id 9, stores the model, sets dirty bit 0x1 and
 * requests a rebind, and invalidateAll sets bit 0x2. executeBindings reads and clears the mask
 * under the lock, compares selected with 2 and sets the foreground of parentLayout. Both image
 * views are captured for callers but never written here. If one model instance is bound to result
 * items 1 to 3, at most one of them shows the overlay, since selected can equal only one of 1, 2
 * and 3.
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

public class ResultItem2BindingImpl extends ResultItem2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image, 1);
    // Image and small image are found by id into slots 1 and 2; slot 0 is the root, cast to
    // parentLayout below.
    sViewsWithIds.put(R.id.smallImage, 2);
  }

  /**
   * Bit 0x1 flags a new view model and 0x2 a full refresh; the all-ones start is replaced by 0x2
   * in the constructor.
   */
  private long mDirtyFlags = -1L;

  public ResultItem2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots are mapped (root, image, small image), matching the indices cast in the private
    // constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ResultItem2BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
        );
    this.parentLayout.setTag(null);
    setRootTag(root);
    // Schedules the first pass so the foreground is set even if no model is ever assigned; in that
    // case selected is 0 and the overlay stays off.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwriting the mask is harmless because 0x2 alone meets the 0x3 test that gates all work
      // in executeBindings.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero mask, including the initial -1, reports pending bindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 9 is handled; other ids return false. A non-null value of another type throws
    // ClassCastException.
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
    // Notifies this binding's property listeners about variable 9 ahead of the rebind request.
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The locked swap to zero lets a setViewModel during this pass set new bits and cause
      // another pass rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ResultViewModel1 viewModel = mViewModel;
    android.graphics.drawable.Drawable handlerImageViewAndroidDrawableSelectArtHandlerImageViewGetContextRJav = null;
    boolean viewModelGetSelected2 = false;
    int viewModelGetSelected20 = 0;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null model, selected stays 0, so the comparison with 2 fails and the foreground
        // is cleared.
        if (viewModel != null) {
          // read viewModel.selected
          viewModelGetSelected20 = viewModel.getSelected();
        }


        // read viewModel.selected == 2
        viewModelGetSelected2 = (viewModelGetSelected20) == (2);
      // The 0x4 and 0x8 bits only tag the chosen branch in the local copy; nothing reads them
      // later.
      if((dirtyFlags & 0x3L) != 0) {
        if(viewModelGetSelected2) {
              dirtyFlags |= 0x8L;
        }
        else {
              dirtyFlags |= 0x4L;
        }
      }


        // read viewModel.selected == 2 ? @drawable/select_art : null
        handlerImageViewAndroidDrawableSelectArtHandlerImageViewGetContextRJav = viewModelGetSelected2 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(parentLayout.getContext(), R.drawable.select_art) : null;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // View.setForeground needs API 23, so below that the overlay is never drawn, whatever the
      // selection.
      if (getBuildSdkInt() >= 23) {
            this.parentLayout.setForeground(handlerImageViewAndroidDrawableSelectArtHandlerImageViewGetContextRJav);
      }
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so this always reports that no rebind is needed.
    return false;
  }
}
