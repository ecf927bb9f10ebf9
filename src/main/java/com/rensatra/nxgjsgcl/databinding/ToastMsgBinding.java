/*
 * Binds the toast_msg layout: two TextViews found by id, plus the LinearLayout root, which also
 * serves as toastMsgLayout. A binding comes from inflate, which hands the new tree to bind, or
 * from bind called on an existing tree.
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

public final class ToastMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView MsgToastText;

  @NonNull
  public final TextView textConfirmation;

  /**
   * Same object as rootView; bind casts the root into it instead of searching for it.
   */
  @NonNull
  public final LinearLayout toastMsgLayout;

  private ToastMsgBinding(@NonNull LinearLayout rootView, @NonNull TextView MsgToastText,
      @NonNull TextView textConfirmation, @NonNull LinearLayout toastMsgLayout) {
    this.rootView = rootView;
    this.MsgToastText = MsgToastText;
    this.textConfirmation = textConfirmation;
    this.toastMsgLayout = toastMsgLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens through addView below when
    // attachToParent is true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.toast_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastMsgBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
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

      // Only two ids are checked and the root is cast without a lookup. A root that is not a
      // LinearLayout passes both checks and then fails here with a ClassCastException.
      LinearLayout toastMsgLayout = (LinearLayout) rootView;

      return new ToastMsgBinding((LinearLayout) rootView, MsgToastText, textConfirmation,
          toastMsgLayout);
    }
    // Names whichever of MsgToastText or textConfirmation was tried last, which is the first one
    // found absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
