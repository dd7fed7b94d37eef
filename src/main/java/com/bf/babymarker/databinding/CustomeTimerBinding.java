/*
 * Gives typed access to the custome_timer layout: a LinearLayout root with four digit positions,
 * min_1, min_2, sec_1 and sec_2, each a TextView paired with a RelativeLayout. Both inflate
 * overloads inflate detached and then go through bind. bind requires all eight child views and
 * throws on the first one it cannot find, so the layout cannot drop any of them without breaking
 * binding.
 */
package com.bf.babymarker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bf.babymarker.R;

public final class CustomeTimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView min1;

  @NonNull
  public final RelativeLayout min1Layout;

  @NonNull
  public final TextView min2;

  @NonNull
  public final RelativeLayout min2Layout;

  @NonNull
  public final TextView sec1;

  @NonNull
  public final RelativeLayout sec1Layout;

  @NonNull
  public final TextView sec2;

  @NonNull
  public final RelativeLayout sec2Layout;

  /**
   * Private, so instances only come from bind, which has already checked that every argument is
   * non-null.
   */
  private CustomeTimerBinding(@NonNull LinearLayout rootView, @NonNull TextView min1,
      @NonNull RelativeLayout min1Layout, @NonNull TextView min2,
      @NonNull RelativeLayout min2Layout, @NonNull TextView sec1,
      @NonNull RelativeLayout sec1Layout, @NonNull TextView sec2,
      @NonNull RelativeLayout sec2Layout) {
    this.rootView = rootView;
    this.min1 = min1;
    this.min1Layout = min1Layout;
    this.min2 = min2;
    this.min2Layout = min2Layout;
    this.sec1 = sec1;
    this.sec1Layout = sec1Layout;
    this.sec2 = sec2;
    this.sec2Layout = sec2Layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomeTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomeTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately with addView; parent still supplies layout params, and a null
    // parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.custome_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomeTimerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and id is updated before each one. If both min_2 and sec_1 were
    // missing, id would still hold R.id.min_2 when the block is left, so only that view is
    // reported.
    missingId: {
      id = R.id.min_1;
      TextView min1 = ViewBindings.findChildViewById(rootView, id);
      if (min1 == null) {
        break missingId;
      }

      id = R.id.min_1_layout;
      RelativeLayout min1Layout = ViewBindings.findChildViewById(rootView, id);
      if (min1Layout == null) {
        break missingId;
      }

      id = R.id.min_2;
      TextView min2 = ViewBindings.findChildViewById(rootView, id);
      if (min2 == null) {
        break missingId;
      }

      id = R.id.min_2_layout;
      RelativeLayout min2Layout = ViewBindings.findChildViewById(rootView, id);
      if (min2Layout == null) {
        break missingId;
      }

      id = R.id.sec_1;
      TextView sec1 = ViewBindings.findChildViewById(rootView, id);
      if (sec1 == null) {
        break missingId;
      }

      id = R.id.sec_1_layout;
      RelativeLayout sec1Layout = ViewBindings.findChildViewById(rootView, id);
      if (sec1Layout == null) {
        break missingId;
      }

      id = R.id.sec_2;
      TextView sec2 = ViewBindings.findChildViewById(rootView, id);
      if (sec2 == null) {
        break missingId;
      }

      id = R.id.sec_2_layout;
      RelativeLayout sec2Layout = ViewBindings.findChildViewById(rootView, id);
      if (sec2Layout == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed, otherwise ClassCastException is
      // thrown.
      return new CustomeTimerBinding((LinearLayout) rootView, min1, min1Layout, min2, min2Layout,
          sec1, sec1Layout, sec2, sec2Layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the first missing view in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
