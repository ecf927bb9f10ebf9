/*
 * Wraps the account layout that shows an e-mail, a user name and a sign-out button. inflate builds
 * the tree and passes the root to bind, which fetches the three children by id in the order email,
 * signout, userName. It returns a binding only when all are present, otherwise throwing with the
 * missing id's name.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatra.nxgjsgcl.R;

/**
 * Binds the views of activity_manage_acc.
 * Every field is required, so bind fails rather than returning a partial binding.
 */
public final class ActivityManageAccBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView email;

  @NonNull
  public final Button signout;

  @NonNull
  public final TextView userName;

  /**
   * Private so that every instance comes from bind with all three views found.
   */
  private ActivityManageAccBinding(@NonNull RelativeLayout rootView, @NonNull TextView email,
      @NonNull Button signout, @NonNull TextView userName) {
    this.rootView = rootView;
    this.email = email;
    this.signout = signout;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageAccBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageAccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation so the root is added at most once, by addView below, and
    // only when asked.
    View root = inflater.inflate(R.layout.activity_manage_acc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageAccBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The lookups run in field order; on a null result id still names that view, so a layout
      // lacking signout fails with its name even if userName is missing too.
      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.signout;
      Button signout = ViewBindings.findChildViewById(rootView, id);
      if (signout == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // A layout root other than RelativeLayout throws ClassCastException here.
      return new ActivityManageAccBinding((RelativeLayout) rootView, email, signout, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
