/*
 * Binds the header layout, a LinearLayout with three TextViews. inflate builds it and passes the
 * root to bind. bind looks up the three ids and wraps them with the root in an unchanging
 * instance, and throws if any id is absent.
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

public final class HeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emailDrawer;

  @NonNull
  public final TextView usernamedrawer;

  @NonNull
  public final TextView versionDrawer;

  private HeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView emailDrawer,
      @NonNull TextView usernamedrawer, @NonNull TextView versionDrawer) {
    this.rootView = rootView;
    this.emailDrawer = emailDrawer;
    this.usernamedrawer = usernamedrawer;
    this.versionDrawer = versionDrawer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the header detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does, so the binding always wraps the header root.
    View root = inflater.inflate(R.layout.header, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // email_drawer is checked first, then usernamedrawer, then version_drawer; the exception names
    // the first of these that is missing.
    missingId: {
      id = R.id.email_drawer;
      TextView emailDrawer = ViewBindings.findChildViewById(rootView, id);
      if (emailDrawer == null) {
        break missingId;
      }

      id = R.id.usernamedrawer;
      TextView usernamedrawer = ViewBindings.findChildViewById(rootView, id);
      if (usernamedrawer == null) {
        break missingId;
      }

      id = R.id.version_drawer;
      TextView versionDrawer = ViewBindings.findChildViewById(rootView, id);
      if (versionDrawer == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new HeaderBinding((LinearLayout) rootView, emailDrawer, usernamedrawer,
          versionDrawer);
    }
    // Looks up the resource name of the missing id so the exception message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
