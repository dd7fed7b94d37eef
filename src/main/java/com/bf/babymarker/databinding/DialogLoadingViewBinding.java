/*
 * Binds the dialog_loading_view layout, a LinearLayout root holding a SpinKitView spinner, through
 * plain view binding with no variables or rebinding. inflate builds the view tree and passes the
 * root to bind. bind looks up the spinner by id and throws if it is absent. The root is reachable
 * both through getRoot and as loadingWithTextLayout.
 */
package com.bf.babymarker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bf.babymarker.R;
import com.github.ybq.android.spinkit.SpinKitView;

public final class DialogLoadingViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout loadingWithTextLayout;

  @NonNull
  public final SpinKitView spinKit;

  /**
   * Private, so every instance comes from bind, which has already checked the spinner exists.
   */
  private DialogLoadingViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout loadingWithTextLayout, @NonNull SpinKitView spinKit) {
    this.rootView = rootView;
    this.loadingWithTextLayout = loadingWithTextLayout;
    this.spinKit = spinKit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and nothing is attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and adds the view by hand. That way bind receives the
    // inflated root, not the parent that LayoutInflater returns when it attaches. When
    // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingViewBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and reaches the throw below, with id
    // still naming the view that was not found.
    missingId: {
      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      // No lookup is needed: the root itself is this layout, so rootView must be a LinearLayout or
      // the cast throws ClassCastException.
      LinearLayout loadingWithTextLayout = (LinearLayout) rootView;

      return new DialogLoadingViewBinding((LinearLayout) rootView, loadingWithTextLayout, spinKit);
    }
    // Turns the numeric id into its full resource name (package, type and entry for spin_kit) so
    // the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
