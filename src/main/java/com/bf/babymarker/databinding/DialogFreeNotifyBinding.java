/*
 * Gives typed access to the dialog_free_notify layout: a ConstraintLayout root whose children
 * include btnClose, btnSwitch, btnUnlock, dialogSwitch, dialogTime, dialogTitle, iconLock and
 * mainLayout. Callers get an instance either from inflate, which inflates detached, attaches if
 * asked and then calls bind, or by calling bind on an existing view tree. bind checks all eight
 * children in turn and throws NullPointerException naming the first id it cannot find. As a
 * result, every view field is non-null once construction succeeds.
 */
package com.bf.babymarker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bf.babymarker.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class DialogFreeNotifyBinding implements ViewBinding {
  /**
   * Returned by getRoot; kept private, so the root is reached only through the ViewBinding
   * interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final SwitchMaterial btnSwitch;

  @NonNull
  public final ConstraintLayout btnUnlock;

  @NonNull
  public final ConstraintLayout dialogSwitch;

  @NonNull
  public final TextView dialogTime;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ImageView iconLock;

  @NonNull
  public final CardView mainLayout;

  private DialogFreeNotifyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnClose,
      @NonNull SwitchMaterial btnSwitch, @NonNull ConstraintLayout btnUnlock,
      @NonNull ConstraintLayout dialogSwitch, @NonNull TextView dialogTime,
      @NonNull TextView dialogTitle, @NonNull ImageView iconLock, @NonNull CardView mainLayout) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSwitch = btnSwitch;
    this.btnUnlock = btnUnlock;
    this.dialogSwitch = dialogSwitch;
    this.dialogTime = dialogTime;
    this.dialogTitle = dialogTitle;
    this.iconLock = iconLock;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFreeNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFreeNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards gives the same attached result while still
    // letting parent supply layout params; if attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_free_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFreeNotifyBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit. A failed lookup breaks out with id holding the
    // missing view's id, while success returns from inside the block and never reaches the throw.
    missingId: {
      id = R.id.btnClose;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSwitch;
      // findChildViewById searches below rootView, so the view may sit at any depth in the tree.
      SwitchMaterial btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.btnUnlock;
      ConstraintLayout btnUnlock = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlock == null) {
        break missingId;
      }

      id = R.id.dialog_switch;
      ConstraintLayout dialogSwitch = ViewBindings.findChildViewById(rootView, id);
      if (dialogSwitch == null) {
        break missingId;
      }

      id = R.id.dialog_time;
      TextView dialogTime = ViewBindings.findChildViewById(rootView, id);
      if (dialogTime == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.iconLock;
      ImageView iconLock = ViewBindings.findChildViewById(rootView, id);
      if (iconLock == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      CardView mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root would
      // throw ClassCastException here.
      return new DialogFreeNotifyBinding((ConstraintLayout) rootView, btnClose, btnSwitch,
          btnUnlock, dialogSwitch, dialogTime, dialogTitle, iconLock, mainLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName yields the package-qualified id name, so the message names the view the
    // layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
