/*
 * Exposes the views of fragment_home_genderbender as final fields and carries two bindable inputs,
 * a Feature and a GenderViewModel. Each input has an abstract setter that the concrete subclass
 * implements to store the value and schedule a view update. Instances come from inflate, which
 * creates the tree from the layout, or from bind, which wraps an existing tree. Overloads without
 * a component fill in DataBindingUtil.getDefaultComponent().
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
import com.bf.babymarker.ui.home.fragment.view_model.GenderViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class FragmentHomeGenderbenderBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ShapeableImageView btnGenderFemale;

  @NonNull
  public final ShapeableImageView btnGenderMale;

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
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvPhotoTitle;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until setFeature runs. getFeature returns whatever was last stored.
   */
  @Bindable
  protected Feature mFeature;

  /**
   * Supplies the gender flag that decides which of btnGenderMale and btnGenderFemale is
   * highlighted. It is null until setViewModel runs.
   */
  @Bindable
  protected GenderViewModel mViewModel;

  /**
   * Views are assigned once, in parameter order. btnGenderFemale comes before btnGenderMale and
   * both are ShapeableImageView, so swapping them at a call site would compile but bind the wrong
   * buttons.
   */
  protected FragmentHomeGenderbenderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, ShapeableImageView btnGenderFemale, ShapeableImageView btnGenderMale,
      MaterialButton btnGenerate, MaterialButton btnPhoto, CollapsingToolbarLayout collapsingToolbar,
      ShapeableImageView imageView, ShapeableImageView photoView, MaterialToolbar toolbar,
      TextView tvPhotoTitle, TextView tvSubTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.btnGenderFemale = btnGenderFemale;
    this.btnGenderMale = btnGenderMale;
    this.btnGenerate = btnGenerate;
    this.btnPhoto = btnPhoto;
    this.collapsingToolbar = collapsingToolbar;
    this.imageView = imageView;
    this.photoView = photoView;
    this.toolbar = toolbar;
    this.tvPhotoTitle = tvPhotoTitle;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  public abstract void setFeature(@Nullable Feature feature);

  @Nullable
  public Feature getFeature() {
    return mFeature;
  }

  /**
   * Setting mViewModel directly would leave the gender highlight unchanged until some other rebind
   * happens.
   */
  public abstract void setViewModel(@Nullable GenderViewModel viewModel);

  @Nullable
  public GenderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHomeGenderbenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeGenderbenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is handed to inflateInternal unchanged. The attachToRoot flag decides whether
    // the new root is added to the parent.
    return ViewDataBinding.<FragmentHomeGenderbenderBinding>inflateInternal(inflater, R.layout.fragment_home_genderbender, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeGenderbenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeGenderbenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates without a parent and without attaching, so the caller must add the root view
    // to its container.
    return ViewDataBinding.<FragmentHomeGenderbenderBinding>inflateInternal(inflater, R.layout.fragment_home_genderbender, null, false, component);
  }

  public static FragmentHomeGenderbenderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeGenderbenderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from fragment_home_genderbender.
    return (FragmentHomeGenderbenderBinding)bind(component, view, R.layout.fragment_home_genderbender);
  }
}
