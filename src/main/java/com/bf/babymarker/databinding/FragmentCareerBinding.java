/*
 * Typed access to the fragment_career layout. It holds fifteen final view references, covering the
 * collapsing app bar and toolbar, the two gender image buttons, the photo and generate buttons,
 * the list, and the title texts. It also holds two bindable variables, gender and feature. The
 * getters return the stored fields. The setters are abstract, so the concrete subclass both stores
 * a value and schedules the views to be redrawn. Instances come from the static inflate and bind
 * methods, which forward R.layout.fragment_career to ViewDataBinding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.bf.babymarker.R;
import com.bf.babymarker.data.model.Feature;
import com.bf.babymarker.ui.home.fragment.career.GENDER;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class FragmentCareerBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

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
  public final TextView collectionTitle;

  @NonNull
  public final TextView genderTitle;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final ShapeableImageView photoView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView seeAll;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected GENDER mGender;

  /**
   * Holds the item whose canvas image and subtitle the view shows. It is null until setFeature is
   * called.
   */
  @Bindable
  protected Feature mFeature;

  /**
   * Views come in alphabetical field order. A subclass must line each argument up with its field,
   * because several parameters share a type, for example four ShapeableImageViews and four
   * TextViews.
   */
  protected FragmentCareerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ShapeableImageView btnGenderFemale,
      ShapeableImageView btnGenderMale, MaterialButton btnGenerate, MaterialButton btnPhoto,
      CollapsingToolbarLayout collapsingToolbar, TextView collectionTitle, TextView genderTitle,
      ShapeableImageView imageView, ShapeableImageView photoView, RecyclerView recyclerView,
      TextView seeAll, MaterialToolbar toolbar, TextView tvSubTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btnGenderFemale = btnGenderFemale;
    this.btnGenderMale = btnGenderMale;
    this.btnGenerate = btnGenerate;
    this.btnPhoto = btnPhoto;
    this.collapsingToolbar = collapsingToolbar;
    this.collectionTitle = collectionTitle;
    this.genderTitle = genderTitle;
    this.imageView = imageView;
    this.photoView = photoView;
    this.recyclerView = recyclerView;
    this.seeAll = seeAll;
    this.toolbar = toolbar;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * An implementation must store the value and mark it dirty. Assigning mGender alone would not
   * refresh the gender buttons.
   */
  public abstract void setGender(@Nullable GENDER gender);

  @Nullable
  public GENDER getGender() {
    // Returns whatever setGender last stored, or null if it was never called.
    return mGender;
  }

  /**
   * Like setGender, it must mark feature dirty so the image and subtitle get rewritten.
   */
  public abstract void setFeature(@Nullable Feature feature);

  @Nullable
  public Feature getFeature() {
    // Returns the last value passed to setFeature, or null before the first call.
    return mFeature;
  }

  @NonNull
  public static FragmentCareerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. A non-null root with attachToRoot true receives the
    // inflated tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCareerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated component overload, where the attaching inflate path reaches inflateInternal.
    return ViewDataBinding.<FragmentCareerBinding>inflateInternal(inflater, R.layout.fragment_career, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCareerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCareerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Produces a detached view with no parent, so layout attributes that need a parent are not
    // resolved.
    return ViewDataBinding.<FragmentCareerBinding>inflateInternal(inflater, R.layout.fragment_career, null, false, component);
  }

  public static FragmentCareerBinding bind(@NonNull View view) {
    // Uses the default component. The view must be the root of a fragment_career layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCareerBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general result of ViewDataBinding.bind to this class.
    return (FragmentCareerBinding)bind(component, view, R.layout.fragment_career);
  }
}
