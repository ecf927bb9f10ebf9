/*
 * Binds the success toast layout: inflate creates it from R.layout.success_msg_toast, and bind
 * finds the two text views and keeps them with the root LinearLayout, which serves as both
 * rootView and toastmsgLayout.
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

public final class SuccessMsgToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView MsgToastText;

  @NonNull
  public final TextView textConfirmation;

  /**
   * Refers to the root view itself, because bind casts the root instead of looking up a child.
   */
  @NonNull
  public final LinearLayout toastmsgLayout;

  private SuccessMsgToastBinding(@NonNull LinearLayout rootView,
      @NonNull TextView MsgToastText, @NonNull TextView textConfirmation,
      @NonNull LinearLayout toastmsgLayout) {
    this.rootView = rootView;
    this.MsgToastText = MsgToastText;
    this.textConfirmation = textConfirmation;
    this.toastmsgLayout = toastmsgLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuccessMsgToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuccessMsgToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.success_msg_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuccessMsgToastBinding bind(@NonNull View rootView) {
    int id;
    // A null from either lookup breaks out of the block, with id still set to that view's ID, and
    // skips the return.
    missingId: {
      id = R.id.MsgToastText;
      TextView MsgToastText = ViewBindings.findChildViewById(rootView, id);
      if (MsgToastText == null) {
        break missingId;
      }

      id = R.id.textConfirmation;
      TextView textConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (textConfirmation == null) {
        break missingId;
      }

      // Cast only after both text views are found, so a root that is not a LinearLayout throws
      // ClassCastException here rather than the missing-view message.
      LinearLayout toastmsgLayout = (LinearLayout) rootView;

      return new SuccessMsgToastBinding((LinearLayout) rootView, MsgToastText,
          textConfirmation, toastmsgLayout);
    }
    // Turns the saved ID into its "package:id/name" resource name, so the exception shows which of
    // the two text views is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
