/*
 * Exposes the views of fragment_home_oldeffect as final fields, including a NiftySlider with its
 * description and its start and end labels, and carries one bindable Feature. setFeature is
 * abstract, so a concrete subclass decides how the Feature reaches the views; getFeature only
 * returns the stored value. Instances come from inflate, which builds the tree from the layout, or
 * from bind, which wraps an existing one. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.bf.babymarker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bf.babymarker.R;
import com.bf.babymarker.data.model.Feature;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.litao.slider.NiftySlider;

public abstract class FragmentHomeOldeffectBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton btnGenerate;

  @NonNull
  public final MaterialButton btnPhoto;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final ShapeableImageView photoView;

  @NonNull
  public final NiftySlider sliderBar;

  @NonNull
  public final TextView sliderDescription;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView tvEnd;

  @NonNull
  public final MaterialTextView tvStart;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until setFeature runs, and getFeature returns exactly what was stored.
   */
  @Bindable
  protected Feature mFeature;

  /**
   * Each view is stored once. Argument order alone decides which view lands in which field, and
   * tvEnd and tvStart share a type, so swapping them would still compile.
   */
  protected FragmentHomeOldeffectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, MaterialButton btnGenerate, MaterialButton btnPhoto,
      CollapsingToolbarLayout collapsingToolbar, ShapeableImageView imageView,
      ShapeableImageView photoView, NiftySlider sliderBar, TextView sliderDescription,
      MaterialToolbar toolbar, MaterialTextView tvEnd, MaterialTextView tvStart, TextView tvSubTitle,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.btnGenerate = btnGenerate;
    this.btnPhoto = btnPhoto;
    this.collapsingToolbar = collapsingToolbar;
    this.imageView = imageView;
    this.photoView = photoView;
    this.sliderBar = sliderBar;
    this.sliderDescription = sliderDescription;
    this.toolbar = toolbar;
    this.tvEnd = tvEnd;
    this.tvStart = tvStart;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract: writing mFeature alone changes only what getFeature returns.
   */
  public abstract void setFeature(@Nullable Feature feature);

  @Nullable
  public Feature getFeature() {
    return mFeature;
  }

  @NonNull
  public static FragmentHomeOldeffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. The parent supplies layout params, and the root is
    // added to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeOldeffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeOldeffectBinding>inflateInternal(inflater, R.layout.fragment_home_oldeffect, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeOldeffectBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeOldeffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always passes a null parent and false for attaching, whatever component is given.
    return ViewDataBinding.<FragmentHomeOldeffectBinding>inflateInternal(inflater, R.layout.fragment_home_oldeffect, null, false, component);
  }

  public static FragmentHomeOldeffectBinding bind(@NonNull View view) {
    // Wraps an existing view tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeOldeffectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_home_oldeffect.
    return (FragmentHomeOldeffectBinding)bind(component, view, R.layout.fragment_home_oldeffect);
  }
}
