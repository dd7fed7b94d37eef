/*
 * Typed access to the views of activity_camera and the isAllow variable. The static inflate and
 * bind methods hand the layout id to the data-binding runtime, which builds the concrete binding
 * and passes the views it found to the constructor. setIsAllow, implemented by the subclass,
 * stores the value and schedules the visibility update.
 */
package com.bf.babymarker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bf.babymarker.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for activity_camera. isAllow says whether the camera permission is granted: the preview
 * and the capture bar show only then, the permission request panel only otherwise.
 */
public abstract class ActivityCameraBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton btnCapture;

  @NonNull
  public final MaterialButton btnChangeCam;

  @NonNull
  public final MaterialButton btnLibrary;

  @NonNull
  public final MaterialButton btnRequest;

  @NonNull
  public final LinearLayout captureBar;

  @NonNull
  public final LinearLayout functionBar;

  @NonNull
  public final PreviewView preview;

  @NonNull
  public final TextView tvRequestSubtitle;

  @NonNull
  public final TextView tvRequestTitle;

  /**
   * Last value passed to setIsAllow. Null counts as not allowed.
   */
  @Bindable
  protected Boolean mIsAllow;

  /**
   * Called by the concrete binding once each view is located; the argument order must match the
   * order that subclass passes.
   */
  protected ActivityCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnBack, MaterialButton btnCapture, MaterialButton btnChangeCam,
      MaterialButton btnLibrary, MaterialButton btnRequest, LinearLayout captureBar,
      LinearLayout functionBar, PreviewView preview, TextView tvRequestSubtitle,
      TextView tvRequestTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnCapture = btnCapture;
    this.btnChangeCam = btnChangeCam;
    this.btnLibrary = btnLibrary;
    this.btnRequest = btnRequest;
    this.captureBar = captureBar;
    this.functionBar = functionBar;
    this.preview = preview;
    this.tvRequestSubtitle = tvRequestSubtitle;
    this.tvRequestTitle = tvRequestTitle;
  }

  /**
   * Implementations write mIsAllow and request a rebind, so the views change on the next binding
   * pass rather than at once.
   */
  public abstract void setIsAllow(@Nullable Boolean isAllow);

  /**
   * Returns the stored value as it was set, which may still be null.
   */
  @Nullable
  public Boolean getIsAllow() {
    return mIsAllow;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a root, the inflated view gets layout parameters from it, and is added to it only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCameraBinding>inflateInternal(inflater, R.layout.activity_camera, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so layout attributes on the layout's root view are dropped, as there is
    // nothing to build layout parameters from.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCameraBinding>inflateInternal(inflater, R.layout.activity_camera, null, false, component);
  }

  public static ActivityCameraBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_camera instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCameraBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_camera, or the cast fails.
    return (ActivityCameraBinding)bind(component, view, R.layout.activity_camera);
  }
}
