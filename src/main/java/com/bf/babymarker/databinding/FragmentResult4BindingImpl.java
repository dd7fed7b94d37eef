/*
 * Turns the two variables of the voice result binding into view state. Each setter stores its
 * value, marks a dirty bit and asks for a rebind. executeBindings later reads the bits and the
 * stored values and updates only the views they affect. The play icon depends on isPlay alone,
 * while the toolbar texts and the thumbnail depend on model alone. mDirtyFlags is the state shared
 * between the setters and the rebind pass, so every access to it is synchronized on this.
 */
package com.bf.babymarker.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.bf.babymarker.R;
import com.bf.babymarker.data.result_model.VoiceResultModel;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Dirty bits: 0x1 is model, 0x2 is isPlay, 0x4 is a full refresh.
 */
public class FragmentResult4BindingImpl extends FragmentResult4Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have IDs but no binding expression take slots 4 to 6. Slots 0 to 3 hold the
        // root and the three bound views, which mapBindings finds by their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.player_view, 4);
        sViewsWithIds.put(R.id.btnSave, 5);
        sViewsWithIds.put(R.id.btnShare, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentResult4BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, one slot for each view referenced here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentResult4BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (MaterialButton) bindings[5]
            , (MaterialButton) bindings[6]
            , (ImageView) bindings[2]
            , (PlayerView) bindings[4]
            , (MaterialToolbar) bindings[1]
            );
        // mapBindings has already read these tags, so they are cleared; setRootTag then links the
        // root back to this binding.
        this.btnPlayPause.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.topAppBar.setTag(null);
        setRootTag(root);
        // Starting with the full-refresh bit makes the first pass fill every view, even if no
        // variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing loses nothing: the full-refresh bit is in both masks
                // executeBindings tests, so a pending model or isPlay bit would add no work.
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
        // These ids match the ones the setters pass to notifyPropertyChanged: 7 for model, 6 for
        // isPlay. Any other id returns false and changes nothing. A value of the wrong type throws
        // ClassCastException at the cast.
        if (7 == variableId) {
            setModel((com.bf.babymarker.data.result_model.VoiceResultModel) variable);
        }
        else if (6 == variableId) {
            setIsPlay((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable VoiceResultModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        // requestRebind schedules executeBindings instead of running it, so several sets in a row
        // collapse into one pass.
        super.requestRebind();
    }
    @Override
    public void setIsPlay(@Nullable Boolean IsPlay) {
        this.mIsPlay = IsPlay;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so no observable is registered and there is never a field change
        // to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a setter that runs during this
            // pass sets fresh bits for the next pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VoiceResultModel model = mModel;
        java.lang.Boolean isPlay = mIsPlay;
        java.lang.String modelFeature = null;
        java.lang.String modelTitle = null;
        int modelThumbnail = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsPlay = false;
        Drawable isPlayBtnPlayPauseAndroidDrawableIcPauseBtnPlayPauseAndroidDrawableIcPlay = null;

        // 0x5 is model or full refresh. Example: setIsPlay(true) alone leaves dirtyFlags at 0x2,
        // so this block and the one that writes the image and toolbar are skipped, and only the
        // icon changes.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null model, feature and title stay null and thumbnail stays 0, and those
                // values are then written to the views as they are.
                if (model != null) {
                    // read model.feature
                    modelFeature = model.getFeature();
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.thumbnail
                    modelThumbnail = model.getThumbnail();
                }
        }
        // 0x6 is isPlay or full refresh; a model change alone leaves the icon untouched.
        if ((dirtyFlags & 0x6L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isPlay)
                androidxDatabindingViewDataBindingSafeUnboxIsPlay = androidx.databinding.ViewDataBinding.safeUnbox(isPlay);
                // read isPlay ? @drawable/ic_pause : @drawable/ic_play
                isPlayBtnPlayPauseAndroidDrawableIcPauseBtnPlayPauseAndroidDrawableIcPlay = ((androidxDatabindingViewDataBindingSafeUnboxIsPlay) ? (AppCompatResources.getDrawable(btnPlayPause.getContext(), R.drawable.ic_pause)) : (AppCompatResources.getDrawable(btnPlayPause.getContext(), R.drawable.ic_play)));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.btnPlayPause.setImageDrawable(isPlayBtnPlayPauseAndroidDrawableIcPauseBtnPlayPauseAndroidDrawableIcPlay);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // thumbnail is used as a drawable resource id.
            this.imageView.setImageResource(modelThumbnail);
            this.topAppBar.setSubtitle(modelTitle);
            this.topAppBar.setTitle(modelFeature);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): isPlay
        flag 2 (0x4L): null
    flag mapping end*/
}
