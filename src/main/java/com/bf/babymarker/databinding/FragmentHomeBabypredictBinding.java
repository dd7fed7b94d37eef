/*
 * Declares the typed view holder for the baby prediction screen, layout fragment_home_babypredict.
 * Public final fields give direct access to the app bar, the toolbar, both parent photo buttons
 * and images, the slider, the text views tvDad and tvMom, and the generate button. The single
 * bindable variable, mFeature, holds the header's content. The static inflate and bind methods
 * pass the layout to ViewDataBinding, which builds the concrete subclass. That subclass implements
 * setFeature and later pushes the stored value into the views.
 */
package com.bf.babymarker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.litao.slider.NiftySlider;

/**
 * Binding for fragment_home_babypredict: the feature variable fills the header; the two parent
 * photo tiles, the influence slider with its two percentages and the generate button are wired in
 * code.
 */
public abstract class FragmentHomeBabypredictBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton btnGenerate;

  @NonNull
  public final MaterialButton btnPhotoDad;

  @NonNull
  public final MaterialButton btnPhotoMom;

  @NonNull
  public final ImageView imageViewDad;

  @NonNull
  public final ImageView imageViewMom;

  @NonNull
  public final NiftySlider sliderBar;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvDad;

  @NonNull
  public final TextView tvMom;

  /**
   * Last value passed to setFeature: its canvas fills the header image, its title and subtitle the
   * two texts.
   */
  @Bindable
  protected Feature mFeature;

  /**
   * Receives views already located in the inflated tree and stores them unchanged.
   * _localFieldCount is the number of observable fields the subclass tracks, and it goes straight
   * to ViewDataBinding.
   */
  protected FragmentHomeBabypredictBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, MaterialButton btnGenerate, MaterialButton btnPhotoDad,
      MaterialButton btnPhotoMom, ImageView imageViewDad, ImageView imageViewMom,
      NiftySlider sliderBar, MaterialToolbar toolbar, TextView tvDad, TextView tvMom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.btnGenerate = btnGenerate;
    this.btnPhotoDad = btnPhotoDad;
    this.btnPhotoMom = btnPhotoMom;
    this.imageViewDad = imageViewDad;
    this.imageViewMom = imageViewMom;
    this.sliderBar = sliderBar;
    this.toolbar = toolbar;
    this.tvDad = tvDad;
    this.tvMom = tvMom;
  }

  /**
   * The subclass stores the value, marks it dirty and schedules a rebind, so the views change on
   * the next executeBindings pass rather than during this call.
   */
  public abstract void setFeature(@Nullable Feature feature);

  @Nullable
  public Feature getFeature() {
    // Reads the field back without touching any view. It is null until setFeature runs, and again
    // after null is passed.
    return mFeature;
  }

  @NonNull
  public static FragmentHomeBabypredictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent from DataBindingUtil, which is null
    // unless one was registered with setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBabypredictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates the binding. With attachToRoot true the new
    // root view is added to root; otherwise root only supplies layout parameters.
    return ViewDataBinding.<FragmentHomeBabypredictBinding>inflateInternal(inflater, R.layout.fragment_home_babypredict, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBabypredictBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBabypredictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_ attributes produce no parent LayoutParams until the view
    // is added to a container.
    return ViewDataBinding.<FragmentHomeBabypredictBinding>inflateInternal(inflater, R.layout.fragment_home_babypredict, null, false, component);
  }

  public static FragmentHomeBabypredictBinding bind(@NonNull View view) {
    // If view already carries a binding tag, that binding is returned; otherwise a new one is
    // created for it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBabypredictBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_home_babypredict, or the cast fails.
    return (FragmentHomeBabypredictBinding)bind(component, view, R.layout.fragment_home_babypredict);
  }
}
