/*
 * Exposes the five named views of list_item_feature, from the outer parentFrame to the title text,
 * along with a bindable Feature. setFeature is abstract; ListItemFeatureBindingImpl fills image
 * and tvTitle from the Feature. imageCard and news are held here as references for callers, and
 * the subclass writes no values to them. Inflate overloads without a component use
 * DataBindingUtil's default one, and all of them go through ViewDataBinding.inflateInternal with
 * R.layout.list_item_feature.
 */
package com.bf.babymarker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bf.babymarker.R;
import com.bf.babymarker.data.model.Feature;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ListItemFeatureBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final CardView imageCard;

  @NonNull
  public final FrameLayout news;

  /**
   * The layout's root view, which the subclass passes in from mapped slot 0.
   */
  @NonNull
  public final ConstraintLayout parentFrame;

  @NonNull
  public final TextView tvTitle;

  /**
   * Set by the subclass's setFeature; getFeature returns it, and it is null before the first call.
   */
  @Bindable
  protected Feature mFeature;

  protected ListItemFeatureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView image, CardView imageCard, FrameLayout news,
      ConstraintLayout parentFrame, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.imageCard = imageCard;
    this.news = news;
    this.parentFrame = parentFrame;
    this.tvTitle = tvTitle;
  }

  /**
   * Storing a Feature only marks it dirty and requests a rebind; image and tvTitle change on the
   * next binding pass.
   */
  public abstract void setFeature(@Nullable Feature feature);

  @Nullable
  public Feature getFeature() {
    return mFeature;
  }

  @NonNull
  public static ListItemFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemFeatureBinding>inflateInternal(inflater, R.layout.list_item_feature, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemFeatureBinding>inflateInternal(inflater, R.layout.list_item_feature, null, false, component);
  }

  public static ListItemFeatureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemFeatureBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the view was inflated from list_item_feature.
    return (ListItemFeatureBinding)bind(component, view, R.layout.list_item_feature);
  }
}
