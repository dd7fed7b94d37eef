/*
 * Declares the typed handle for the voice result layout. Six views are exposed as final fields.
 * Two variables, a VoiceResultModel and a Boolean play state, sit in protected fields that only
 * the subclass writes, through setModel and setIsPlay. Every static inflate and bind method goes
 * through ViewDataBinding with fragment_result_4, so the object returned is the concrete subclass
 * that turns variable changes into view updates. The getters return the last value set, or null
 * before any set.
 */
package com.bf.babymarker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.bf.babymarker.R;
import com.bf.babymarker.data.result_model.VoiceResultModel;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for fragment_result_4, the celebrity voice result screen: the top bar shows the model's
 * feature title and speaker, the image the speaker's thumbnail, and the play button shows pause
 * while isPlay is true.
 */
public abstract class FragmentResult4Binding extends ViewDataBinding {
  @NonNull
  public final ImageView btnPlayPause;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialButton btnShare;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final MaterialToolbar topAppBar;

  /**
   * Last value passed to setModel; its feature and title head the screen, its thumbnail fills the
   * image.
   */
  @Bindable
  protected VoiceResultModel mModel;

  /**
   * Last value passed to setIsPlay. Null counts as not playing.
   */
  @Bindable
  protected Boolean mIsPlay;

  /**
   * _localFieldCount is the number of observable objects the subclass watches for inner changes;
   * the subclass passes 0.
   */
  protected FragmentResult4Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnPlayPause, MaterialButton btnSave, MaterialButton btnShare, ImageView imageView,
      PlayerView playerView, MaterialToolbar topAppBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlayPause = btnPlayPause;
    this.btnSave = btnSave;
    this.btnShare = btnShare;
    this.imageView = imageView;
    this.playerView = playerView;
    this.topAppBar = topAppBar;
  }

  public abstract void setModel(@Nullable VoiceResultModel model);

  /**
   * Returns null until setModel is called, since the subclass writes mModel only there.
   */
  @Nullable
  public VoiceResultModel getModel() {
    return mModel;
  }

  public abstract void setIsPlay(@Nullable Boolean isPlay);

  @Nullable
  public Boolean getIsPlay() {
    return mIsPlay;
  }

  /**
   * Uses the default component registered with DataBindingUtil. With attachToRoot false, root only
   * supplies layout params and the caller adds the view.
   */
  @NonNull
  public static FragmentResult4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResult4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentResult4Binding>inflateInternal(inflater, R.layout.fragment_result_4, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and unattached, so the caller must add getRoot to a parent itself.
   */
  @NonNull
  public static FragmentResult4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResult4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentResult4Binding>inflateInternal(inflater, R.layout.fragment_result_4, null, false, component);
  }

  /**
   * For a view already inflated from fragment_result_4, returns a binding for it using the default
   * component.
   */
  public static FragmentResult4Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentResult4Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_result_4, or the cast fails.
    return (FragmentResult4Binding)bind(component, view, R.layout.fragment_result_4);
  }
}
