/*
 * Binds the messages_pingpong layout: a LinearLayout root that is also exposed as alertLayout,
 * holding two text views. inflate builds the tree and passes it to bind. bind takes the root
 * directly, then finds alerttoastText and textConfirmation in that order. It builds the object
 * only if both exist; otherwise it throws a NullPointerException naming the first missing id.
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

public final class MessagesPingpongBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root view itself, so changes to it also apply to getRoot().
   */
  @NonNull
  public final LinearLayout alertLayout;

  @NonNull
  public final TextView alerttoastText;

  @NonNull
  public final TextView textConfirmation;

  private MessagesPingpongBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alertLayout, @NonNull TextView alerttoastText,
      @NonNull TextView textConfirmation) {
    this.rootView = rootView;
    this.alertLayout = alertLayout;
    this.alerttoastText = alerttoastText;
    this.textConfirmation = textConfirmation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagesPingpongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagesPingpongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. If attachToParent is true, the parent must
    // not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.messages_pingpong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagesPingpongBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one is reported by its resource name.
    int id;
    missingId: {
      // Child lookups never return the root, so the root is cast and reused. A root of another
      // type throws ClassCastException instead of the missing-view error.
      LinearLayout alertLayout = (LinearLayout) rootView;

      id = R.id.alerttoastText;
      TextView alerttoastText = ViewBindings.findChildViewById(rootView, id);
      if (alerttoastText == null) {
        break missingId;
      }

      // Checked after alerttoastText: if both are absent, only alerttoastText is named.
      id = R.id.textConfirmation;
      TextView textConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (textConfirmation == null) {
        break missingId;
      }

      return new MessagesPingpongBinding((LinearLayout) rootView, alertLayout, alerttoastText,
          textConfirmation);
    }
    // The message carries the resource name, for example package:id/textConfirmation when only
    // that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
