/*
 * Shows the select_art overlay on a result cell only when the view model's selected value equals
 * 3. Calling setViewModel, or setVariable with id 9, stores the model, sets dirty bit 0x1 and
 * requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the mask
 * under the lock and then sets the foreground of parentLayout. The container, origin image and
 * result image are exposed to callers but never written by this binding. Along with result items 1
 * and 2, which test for 1 and 2, one shared selected value highlights at most one of the three.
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

public class ResultItem3BindingImpl extends ResultItem3Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container, 1);
    sViewsWithIds.put(R.id.originImage, 2);
    // Container, origin image and result image are found by id into slots 1, 2 and 3; slot 0 is
    // the root that becomes parentLayout.
    sViewsWithIds.put(R.id.resultImage, 3);
  }

  /**
   * Bit 0x1 means a new model and 0x2 a full refresh; the constructor's invalidateAll replaces the
   * all-ones start with 0x2.
   */
  private long mDirtyFlags = -1L;

  public ResultItem3BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots are mapped, matching indices 0 to 3 cast in the private constructor; adding a
    // view to the id table would need a larger count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ResultItem3BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
        );
    this.parentLayout.setTag(null);
    setRootTag(root);
    // Runs a first pass even with no model; selected then reads 0, which is not 3, so no overlay
    // appears.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assignment instead of OR is enough, since 0x2 alone passes the 0x3 gate in
      // executeBindings.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero mask, including the initial -1, means a pass is still owed.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 9 is the only one accepted; other ids return false. A non-null value of the
    // wrong type throws ClassCastException.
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
      // Reading and zeroing the mask in one locked step keeps a concurrent setViewModel from being
      // lost: its bits survive and trigger another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ResultViewModel1 viewModel = mViewModel;
    android.graphics.drawable.Drawable handlerImageViewAndroidDrawableSelectArtHandlerImageViewGetContextRJav = null;
    boolean viewModelGetSelected3 = false;
    int viewModelGetSelected30 = 0;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null model leaves selected at 0, so the overlay is cleared.
        if (viewModel != null) {
          // read viewModel.selected
          viewModelGetSelected30 = viewModel.getSelected();
        }


        // read viewModel.selected == 3
        viewModelGetSelected3 = (viewModelGetSelected30) == (3);
      // The 0x4 and 0x8 bits mark the chosen branch in the local copy only; nothing reads them
      // after this.
      if((dirtyFlags & 0x3L) != 0) {
        if(viewModelGetSelected3) {
              dirtyFlags |= 0x8L;
        }
        else {
              dirtyFlags |= 0x4L;
        }
      }


        // read viewModel.selected == 3 ? @drawable/select_art : null
        handlerImageViewAndroidDrawableSelectArtHandlerImageViewGetContextRJav = viewModelGetSelected3 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(parentLayout.getContext(), R.drawable.select_art) : null;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // View.setForeground requires API 23, so on older builds the selected state is not shown at
      // all.
      if (getBuildSdkInt() >= 23) {
            this.parentLayout.setForeground(handlerImageViewAndroidDrawableSelectArtHandlerImageViewGetContextRJav);
      }
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a field change never causes a rebind.
    return false;
  }
}
