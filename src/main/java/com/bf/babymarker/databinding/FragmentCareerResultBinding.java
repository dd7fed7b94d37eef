/*
 * Typed access to the fragment_career_result layout. It covers a frame, a close icon, a preview
 * card, a name text, save and share buttons, a SpinKitView spinner and a toolbar. A LinearLayout
 * container holds three included result items, and these are exposed as nested bindings rather
 * than plain views. No bindable variables are declared, so every field is a fixed reference set
 * once in the constructor. Instances come from the static inflate and bind methods, which pass
 * R.layout.fragment_career_result to ViewDataBinding.
 */
package com.bf.babymarker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bf.babymarker.R;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public abstract class FragmentCareerResultBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView icClose;

  /**
   * The field item1 holds a ResultItem2Binding, and item2 holds a ResultItem1Binding. Choose the
   * field by the binding type you need, not by its number.
   */
  @NonNull
  public final ResultItem2Binding item1;

  @NonNull
  public final ResultItem1Binding item2;

  @NonNull
  public final ResultItem3Binding item3;

  /**
   * The LinearLayout holding the three included result items.
   */
  @NonNull
  public final LinearLayout items;

  @NonNull
  public final TextView name;

  @NonNull
  public final CardView preview;

  @NonNull
  public final MaterialButton save;

  @NonNull
  public final MaterialButton share;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final MaterialToolbar topAppBar;

  /**
   * Receives the nested item bindings already built by the subclass, along with the plain views.
   * Arguments go in alphabetical field order, so item1 through item3 must each get the binding of
   * the declared type.
   */
  protected FragmentCareerResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frame, ImageView icClose, ResultItem2Binding item1, ResultItem1Binding item2,
      ResultItem3Binding item3, LinearLayout items, TextView name, CardView preview,
      MaterialButton save, MaterialButton share, SpinKitView spinKit, MaterialToolbar topAppBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.icClose = icClose;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.items = items;
    this.name = name;
    this.preview = preview;
    this.save = save;
    this.share = share;
    this.spinKit = spinKit;
    this.topAppBar = topAppBar;
  }

  @NonNull
  public static FragmentCareerResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent. With attachToRoot true and a non-null root,
    // the tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCareerResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated component overload where attaching inflation reaches inflateInternal with
    // this layout id.
    return ViewDataBinding.<FragmentCareerResultBinding>inflateInternal(inflater, R.layout.fragment_career_result, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCareerResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCareerResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so layout attributes that need a parent stay unresolved.
    return ViewDataBinding.<FragmentCareerResultBinding>inflateInternal(inflater, R.layout.fragment_career_result, null, false, component);
  }

  public static FragmentCareerResultBinding bind(@NonNull View view) {
    // Uses the default component. The view must be the root of a fragment_career_result layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCareerResultBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the result of the general ViewDataBinding.bind to this class.
    return (FragmentCareerResultBinding)bind(component, view, R.layout.fragment_career_result);
  }
}
