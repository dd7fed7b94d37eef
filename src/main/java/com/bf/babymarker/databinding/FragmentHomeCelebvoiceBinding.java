/*
 * Exposes the views of the fragment_home_celebvoice layout as final fields and carries one
 * bindable Feature, whose display the concrete subclass handles through setFeature. Callers get an
 * instance from inflate, which builds the view tree from the layout, or from bind, which wraps a
 * tree that is already inflated. Both paths end in ViewDataBinding, which creates the subclass,
 * and the subclass fills these fields in its constructor. Every overload without a component
 * argument supplies DataBindingUtil.getDefaultComponent() and delegates to its deprecated
 * counterpart.
 */
package com.bf.babymarker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bf.babymarker.R;
import com.bf.babymarker.data.model.Feature;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentHomeCelebvoiceBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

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
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView seeAll;

  @NonNull
  public final TextInputEditText tbDescription;

  @NonNull
  public final TextInputLayout textField;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RecyclerView voices;

  /**
   * Holds the last Feature handed to setFeature. It is null until then, and getFeature returns it
   * unchanged.
   */
  @Bindable
  protected Feature mFeature;

  /**
   * Each view reference is stored exactly once here, so the fields cannot be swapped later.
   * _localFieldCount goes to ViewDataBinding, and the shown subclass passes 0, so no observable
   * fields are watched.
   */
  protected FragmentHomeCelebvoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, MaterialButton btnGenerate, CollapsingToolbarLayout collapsingToolbar,
      TextView collectionTitle, ShapeableImageView imageView, CoordinatorLayout mainLayout,
      NestedScrollView scrollView, TextView seeAll, TextInputEditText tbDescription,
      TextInputLayout textField, MaterialToolbar toolbar, TextView tvSubTitle, TextView tvTitle,
      RecyclerView voices) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btnGenerate = btnGenerate;
    this.collapsingToolbar = collapsingToolbar;
    this.collectionTitle = collectionTitle;
    this.imageView = imageView;
    this.mainLayout = mainLayout;
    this.scrollView = scrollView;
    this.seeAll = seeAll;
    this.tbDescription = tbDescription;
    this.textField = textField;
    this.toolbar = toolbar;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.voices = voices;
  }

  /**
   * Abstract so the subclass can store the value and also mark it dirty for the next binding pass.
   * Assigning mFeature directly would skip the view update.
   */
  public abstract void setFeature(@Nullable Feature feature);

  @Nullable
  public Feature getFeature() {
    return mFeature;
  }

  @NonNull
  public static FragmentHomeCelebvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout params for the new root. The tree is added to it only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeCelebvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeCelebvoiceBinding>inflateInternal(inflater, R.layout.fragment_home_celebvoice, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeCelebvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout attributes have nothing to resolve against, and
    // the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeCelebvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with a null parent and no attach, regardless of the component passed.
    return ViewDataBinding.<FragmentHomeCelebvoiceBinding>inflateInternal(inflater, R.layout.fragment_home_celebvoice, null, false, component);
  }

  public static FragmentHomeCelebvoiceBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated, instead of creating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeCelebvoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view that came from fragment_home_celebvoice.
    return (FragmentHomeCelebvoiceBinding)bind(component, view, R.layout.fragment_home_celebvoice);
  }
}
