/*
 * Declares the typed view holder for the home screen, layout fragment_home_screen. Public final
 * fields reach the continue button, the feature list RecyclerView, the background image, the main
 * feature text and topPage. topPage is itself a binding over the included top bar, so its buttons
 * are reached as topPage.btnMenu and so on. The static inflate and bind methods pass the layout to
 * ViewDataBinding, which builds the concrete subclass.
 */
package com.bf.babymarker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bf.babymarker.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for fragment_home_screen: the background image, the top bar (an included
 * fragment_home_top), the baby predict call to action and the feature list. It has no bindable
 * variables.
 */
public abstract class FragmentHomeScreenBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final RecyclerView collectionView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FragmentHomeTopBinding topPage;

  @NonNull
  public final TextView tvMainFeature;

  /**
   * Receives the views and the nested top binding already built from the inflated tree, and stores
   * them unchanged.
   */
  protected FragmentHomeScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnContinue, RecyclerView collectionView, ImageView imageView,
      FragmentHomeTopBinding topPage, TextView tvMainFeature) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.collectionView = collectionView;
    this.imageView = imageView;
    this.topPage = topPage;
    this.tvMainFeature = tvMainFeature;
  }

  @NonNull
  public static FragmentHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one was registered with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root joins root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentHomeScreenBinding>inflateInternal(inflater, R.layout.fragment_home_screen, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_ attributes produce no parent LayoutParams until it is
    // added to a container.
    return ViewDataBinding.<FragmentHomeScreenBinding>inflateInternal(inflater, R.layout.fragment_home_screen, null, false, component);
  }

  public static FragmentHomeScreenBinding bind(@NonNull View view) {
    // Returns the binding already tagged on view, or creates one if there is none.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_home_screen, or the cast fails.
    return (FragmentHomeScreenBinding)bind(component, view, R.layout.fragment_home_screen);
  }
}
