/*
 * Wraps the custom snackbar message layout: inflate builds it from R.layout.snackbar_msg_layout,
 * and bind checks for the single text child and keeps it together with the root ConstraintLayout.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatra.nxgjsgcl.R;

public final class SnackbarMsgLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout snackbarLayout;

  @NonNull
  public final TextView snackbarText;

  private SnackbarMsgLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout snackbarLayout, @NonNull TextView snackbarText) {
    this.rootView = rootView;
    this.snackbarLayout = snackbarLayout;
    this.snackbarText = snackbarText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackbarMsgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackbarMsgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.snackbar_msg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackbarMsgLayoutBinding bind(@NonNull View rootView) {
    // Cast straight from the root, so snackbarLayout and rootView are the same view; a root of any
    // other type throws ClassCastException here.
    ConstraintLayout snackbarLayout = (ConstraintLayout) rootView;

    // Only one child is required, so a plain null check replaces the labelled-block pattern used
    // in the larger bindings.
    TextView snackbarText = ViewBindings.findChildViewById(rootView, R.id.snackbar_text);
    if (snackbarText == null) {
      int missingId = R.id.snackbar_text;
      String missingIdName = rootView.getResources().getResourceName(missingId);
      // The message carries the resource name in "package:id/name" form, which ends in
      // "id/snackbar_text".
      throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }

    return new SnackbarMsgLayoutBinding((ConstraintLayout) rootView, snackbarLayout, snackbarText);
  }
}
