/*
 * Wraps the home screen's top bar, layout fragment_home_top. bind looks up the event image and the
 * menu and premium buttons below a given root and throws a NullPointerException naming the first
 * missing id. The inflate methods create that root and then call bind. Unlike the data bindings,
 * it has no variables, flags or rebinds; it just keeps the four references.
 */
package com.bf.babymarker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bf.babymarker.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds direct references to the views of fragment_home_top, the home screen's top bar. The home
 * screen includes it with the id top_page, which then replaces the root's own id.
 */
public final class FragmentHomeTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnEvent;

  @NonNull
  public final MaterialButton btnMenu;

  @NonNull
  public final MaterialButton btnPremium;

  /**
   * Private so that instances come only from bind, after all three child views have been found.
   */
  private FragmentHomeTopBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnEvent,
      @NonNull MaterialButton btnMenu, @NonNull MaterialButton btnPremium) {
    this.rootView = rootView;
    this.btnEvent = btnEvent;
    this.btnMenu = btnMenu;
    this.btnPremium = btnPremium;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent LayoutParams from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build LayoutParams from parent while
    // leaving the attaching to the next step.
    View root = inflater.inflate(R.layout.fragment_home_top, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeTopBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before its null check, so a break reports the first required view that
    // is absent.
    missingId: {
      id = R.id.btn_event;
      ImageView btnEvent = ViewBindings.findChildViewById(rootView, id);
      if (btnEvent == null) {
        break missingId;
      }

      id = R.id.btnMenu;
      MaterialButton btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btnPremium;
      MaterialButton btnPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnPremium == null) {
        break missingId;
      }

      return new FragmentHomeTopBinding((LinearLayout) rootView, btnEvent, btnMenu, btnPremium);
    }
    // id still holds the lookup that failed. For example, if btnMenu is absent, the message names
    // R.id.btnMenu's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
