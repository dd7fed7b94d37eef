/*
 * Gives typed access to the three views of item_career without data binding. inflate creates the
 * layout and then always goes through bind, which looks up each required child by ID and fails
 * fast with the missing view's resource name. The binding holds plain references only, with no
 * variables and no update logic.
 */
package com.bf.babymarker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bf.babymarker.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds direct references to the views of item_career so callers do not have to look them up
 * by ID again.
 */
public final class ItemCareerBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot, separate from the container child.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TextView name;

  /**
   * Private so that instances come only from bind, after every view has been found.
   */
  private ItemCareerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ShapeableImageView image,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.container = container;
    this.image = image;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCareerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the root, so its layout_
    // attributes from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCareerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so the root can be added by hand below. The parent is still passed
    // so that its layout params apply to the root.
    View root = inflater.inflate(R.layout.item_career, parent, false);
    // If attachToParent is true and parent is null, this throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Going through bind means an inflated layout with a missing child fails here, not later at
    // first use.
    return bind(root);
  }

  @NonNull
  public static ItemCareerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before its null check, so a break reports the first required view that
    // is absent.
    missingId: {
      id = R.id.container;
      // findChildViewById searches below rootView, so container must be a descendant; the root's
      // own ID never matches.
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemCareerBinding((ConstraintLayout) rootView, container, image, name);
    }
    // id still holds the ID that failed, for example R.id.image when container was found but image
    // was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
