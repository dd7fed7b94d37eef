/*
 * Declares typed references to the fifteen views of the fragment_home_aiart layout, built around a
 * collapsing app bar with a toolbar, a text input, a button and a RecyclerView. It also declares
 * two bindable variables, feature and viewModel. Both setters are abstract, so a concrete subclass
 * decides how values reach the views. The static inflate and bind methods delegate to
 * ViewDataBinding, which returns that subclass cast to this type.
 */
package com.bf.babymarker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bf.babymarker.R;
import com.bf.babymarker.data.model.Feature;
import com.bf.babymarker.ui.home.fragment.view_model.AiArtViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Each view field is final and assigned once from the constructor's matching parameter. The
 * getters only read the two protected variables.
 */
public abstract class FragmentHomeAiartBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView arts;

  @NonNull
  public final MaterialButton btnGenerate;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView collectionTitle;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final CoordinatorLayout mainLayout;

  @NonNull
  public final TextView seeAll;

  @NonNull
  public final TextInputEditText tbDescription;

  @NonNull
  public final TextInputLayout textField;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Last Feature passed to setFeature, null until one is set.
   */
  @Bindable
  protected Feature mFeature;

  /**
   * Last view model passed to setViewModel. The getters return these fields exactly as stored.
   */
  @Bindable
  protected AiArtViewModel mViewModel;

  /**
   * Subclasses must pass the views in this exact parameter order. _localFieldCount is forwarded
   * unchanged to the base class.
   */
  protected FragmentHomeAiartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, RecyclerView arts, MaterialButton btnGenerate,
      CollapsingToolbarLayout collapsingToolbar, TextView collectionTitle,
      ShapeableImageView imageView, CoordinatorLayout mainLayout, TextView seeAll,
      TextInputEditText tbDescription, TextInputLayout textField, MaterialToolbar toolbar,
      TextView tvClear, TextView tvHint, TextView tvSubTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.arts = arts;
    this.btnGenerate = btnGenerate;
    this.collapsingToolbar = collapsingToolbar;
    this.collectionTitle = collectionTitle;
    this.imageView = imageView;
    this.mainLayout = mainLayout;
    this.seeAll = seeAll;
    this.tbDescription = tbDescription;
    this.textField = textField;
    this.toolbar = toolbar;
    this.tvClear = tvClear;
    this.tvHint = tvHint;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Left to the concrete subclass. getFeature below reads only the protected field it writes.
   */
  public abstract void setFeature(@Nullable Feature feature);

  @Nullable
  public Feature getFeature() {
    return mFeature;
  }

  public abstract void setViewModel(@Nullable AiArtViewModel viewModel);

  @Nullable
  public AiArtViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHomeAiartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil, which is null unless one was
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeAiartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end at inflateInternal with the fragment_home_aiart layout id.
    return ViewDataBinding.<FragmentHomeAiartBinding>inflateInternal(inflater, R.layout.fragment_home_aiart, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeAiartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeAiartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent to supply layout params.
    return ViewDataBinding.<FragmentHomeAiartBinding>inflateInternal(inflater, R.layout.fragment_home_aiart, null, false, component);
  }

  public static FragmentHomeAiartBinding bind(@NonNull View view) {
    // Works on an already inflated view and uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeAiartBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_home_aiart.
    return (FragmentHomeAiartBinding)bind(component, view, R.layout.fragment_home_aiart);
  }
}
