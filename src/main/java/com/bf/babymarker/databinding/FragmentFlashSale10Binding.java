/*
 * Holds direct references to the views of the fragment_flash_sale_1_0 layout, which has a
 * RelativeLayout root and fifteen child views, one of them a CustomTimer. Callers either inflate
 * the layout through one of the two inflate methods, which both end in bind, or pass an already
 * inflated root straight to bind. bind resolves every child by id once. It either returns a fully
 * populated instance or throws, so no field of a returned binding is null. The class keeps no
 * state beyond these final references.
 */
package com.bf.babymarker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bf.babymarker.R;
import com.bf.babymarker.ui.base.CustomTimer;

public final class FragmentFlashSale10Binding implements ViewBinding {
  /**
   * Root of the layout. bind casts the given view to RelativeLayout, so a root of any other type
   * fails at that cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final RelativeLayout btnContinue;

  @NonNull
  public final TextView btnContinueWithAds;

  @NonNull
  public final View colorView;

  @NonNull
  public final ImageView gradient;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Space placeholder;

  @NonNull
  public final TextView policy;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView pricePerWeek;

  @NonNull
  public final TextView restore;

  @NonNull
  public final TextView termOfService;

  @NonNull
  public final CustomTimer timer;

  @NonNull
  public final ImageView title;

  private FragmentFlashSale10Binding(@NonNull RelativeLayout rootView, @NonNull ImageView background,
      @NonNull ImageView btnClose, @NonNull RelativeLayout btnContinue,
      @NonNull TextView btnContinueWithAds, @NonNull View colorView, @NonNull ImageView gradient,
      @NonNull ImageView imageView, @NonNull Space placeholder, @NonNull TextView policy,
      @NonNull TextView price, @NonNull TextView pricePerWeek, @NonNull TextView restore,
      @NonNull TextView termOfService, @NonNull CustomTimer timer, @NonNull ImageView title) {
    this.rootView = rootView;
    this.background = background;
    this.btnClose = btnClose;
    this.btnContinue = btnContinue;
    this.btnContinueWithAds = btnContinueWithAds;
    this.colorView = colorView;
    this.gradient = gradient;
    this.imageView = imageView;
    this.placeholder = placeholder;
    this.policy = policy;
    this.price = price;
    this.pricePerWeek = pricePerWeek;
    this.restore = restore;
    this.termOfService = termOfService;
    this.timer = timer;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlashSale10Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlashSale10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Passing parent only lets it build layout params for the
    // root. Attaching by hand below means bind always receives the layout's own root view rather
    // than the parent, which is what inflate returns when it attaches itself.
    View root = inflater.inflate(R.layout.fragment_flash_sale_1_0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlashSale10Binding bind(@NonNull View rootView) {
    // The first view that cannot be found leaves the block with its id for the error below.
    int id;
    missingId: {
      // Lookups run in a fixed order, and id is updated before each one. For example, a missing
      // btn_close leaves R.id.btn_close in id, and the message then names that view.
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      RelativeLayout btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnContinueWithAds;
      TextView btnContinueWithAds = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueWithAds == null) {
        break missingId;
      }

      id = R.id.color_view;
      View colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      id = R.id.gradient;
      ImageView gradient = ViewBindings.findChildViewById(rootView, id);
      if (gradient == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.placeholder;
      Space placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.policy;
      TextView policy = ViewBindings.findChildViewById(rootView, id);
      if (policy == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_per_week;
      TextView pricePerWeek = ViewBindings.findChildViewById(rootView, id);
      if (pricePerWeek == null) {
        break missingId;
      }

      id = R.id.restore;
      TextView restore = ViewBindings.findChildViewById(rootView, id);
      if (restore == null) {
        break missingId;
      }

      id = R.id.term_of_service;
      TextView termOfService = ViewBindings.findChildViewById(rootView, id);
      if (termOfService == null) {
        break missingId;
      }

      id = R.id.timer;
      // The lookup result is assigned to a CustomTimer, so a view with this id of another type
      // fails with a cast error rather than the missing-view exception.
      CustomTimer timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.title;
      ImageView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast of rootView to RelativeLayout is
      // not checked beforehand.
      return new FragmentFlashSale10Binding((RelativeLayout) rootView, background, btnClose,
          btnContinue, btnContinueWithAds, colorView, gradient, imageView, placeholder, policy,
          price, pricePerWeek, restore, termOfService, timer, title);
    }
    // getResourceName turns the numeric id into its full name, of the form package:id/entry, so
    // the exception reports which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
