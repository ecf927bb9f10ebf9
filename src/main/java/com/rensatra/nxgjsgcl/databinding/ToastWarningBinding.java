/*
 * Binds the toast_warning layout and its two TextViews, toast and toastText; the LinearLayout root
 * doubles as toastLayoutRoot. inflate creates the tree and passes it to bind, which returns a
 * binding only when both text views are present.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatra.nxgjsgcl.R;

public final class ToastWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView toast;

  /**
   * Always the root view itself, assigned by a cast in bind.
   */
  @NonNull
  public final LinearLayout toastLayoutRoot;

  @NonNull
  public final TextView toastText;

  private ToastWarningBinding(@NonNull LinearLayout rootView, @NonNull TextView toast,
      @NonNull LinearLayout toastLayoutRoot, @NonNull TextView toastText) {
    this.rootView = rootView;
    this.toast = toast;
    this.toastLayoutRoot = toastLayoutRoot;
    this.toastText = toastText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and attaches with addView afterwards. A null parent together with
    // attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.toast_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastWarningBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.toast;
      TextView toast = ViewBindings.findChildViewById(rootView, id);
      if (toast == null) {
        break missingId;
      }

      // The cast sits between the two lookups. A root of the wrong type is caught only after toast
      // is found and before toastText is checked.
      LinearLayout toastLayoutRoot = (LinearLayout) rootView;

      id = R.id.toastText;
      TextView toastText = ViewBindings.findChildViewById(rootView, id);
      if (toastText == null) {
        break missingId;
      }

      return new ToastWarningBinding((LinearLayout) rootView, toast, toastLayoutRoot, toastText);
    }
    // id still holds R.id.toast or R.id.toastText, whichever lookup failed, and is turned into its
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
