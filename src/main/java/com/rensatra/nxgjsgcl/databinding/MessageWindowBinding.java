/*
 * Binds the message_window layout, whose LinearLayout root doubles as the msgLayout field and
 * holds one text view. inflate builds the tree and calls bind. bind casts the root, looks up the
 * text view, and throws a NullPointerException naming the id if it is missing.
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

public final class MessageWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root; bind takes it from the root, not from a lookup.
   */
  @NonNull
  public final LinearLayout msgLayout;

  @NonNull
  public final TextView txtMessage;

  private MessageWindowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout msgLayout,
      @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.msgLayout = msgLayout;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.message_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageWindowBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one is reported by its resource name.
    int id;
    missingId: {
      // The root cannot be found by a child lookup, so it is cast directly. A non-LinearLayout
      // root throws ClassCastException here, before any id is set.
      LinearLayout msgLayout = (LinearLayout) rootView;

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      // The root fills both the rootView and msgLayout arguments.
      return new MessageWindowBinding((LinearLayout) rootView, msgLayout, txtMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
