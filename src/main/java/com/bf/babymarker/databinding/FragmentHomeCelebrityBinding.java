/*
 * Declares the typed view holder for the celebrity screen, layout fragment_home_celebrity. Public
 * final fields reach the app bar, the toolbar, the photo button, the shapeable photo view and the
 * generate button, while mFeature holds the header content. The static inflate and bind methods
 * pass the layout to ViewDataBinding, which builds the concrete subclass that implements
 * setFeature and applies it to the views.
 */
package com.bf.babymarker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bf.babymarker.R;
import com.bf.babymarker.data.model.Feature;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for fragment_home_celebrity: the feature's header image, title and subtitle come from
 * the feature variable; the photo and generate buttons are wired in code.
 */
public abstract class FragmentHomeCelebrityBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton btnGenerate;

  @NonNull
  public final MaterialButton btnPhoto;

  @NonNull
  public final ShapeableImageView photoView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Last value passed to setFeature: its canvas fills the header image, its title and subtitle the
   * two texts.
   */
  @Bindable
  protected Feature mFeature;

  /**
   * Receives views already located in the inflated tree and stores them unchanged.
   * _localFieldCount is passed straight through to ViewDataBinding.
   */
  protected FragmentHomeCelebrityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, MaterialButton btnGenerate, MaterialButton btnPhoto,
      ShapeableImageView photoView, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.btnGenerate = btnGenerate;
    this.btnPhoto = btnPhoto;
    this.photoView = photoView;
    this.toolbar = toolbar;
  }

  /**
   * The subclass stores the value and schedules a rebind, so the header changes on the next
   * executeBindings pass, not during this call.
   */
  public abstract void setFeature(@Nullable Feature feature);

  @Nullable
  public Feature getFeature() {
    // Returns the last value given to setFeature without any rebind; it is null before the first
    // call or after null is set.
    return mFeature;
  }

  @NonNull
  public static FragmentHomeCelebrityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one was registered through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeCelebrityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentHomeCelebrityBinding>inflateInternal(inflater, R.layout.fragment_home_celebrity, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeCelebrityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeCelebrityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_ attributes produce no parent LayoutParams until the view
    // is attached somewhere.
    return ViewDataBinding.<FragmentHomeCelebrityBinding>inflateInternal(inflater, R.layout.fragment_home_celebrity, null, false, component);
  }

  public static FragmentHomeCelebrityBinding bind(@NonNull View view) {
    // Returns the binding already tagged on view if there is one; otherwise it creates one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeCelebrityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_home_celebrity, or the cast fails.
    return (FragmentHomeCelebrityBinding)bind(component, view, R.layout.fragment_home_celebrity);
  }
}
