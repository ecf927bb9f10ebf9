/*
 * Holds typed references to the views of the activity_set_preferred_acc layout: a ConstraintLayout
 * root with five children, one of them a ListView under the platform list id. Either inflate
 * overload builds the layout and passes its root to bind. bind looks up each child by id and
 * constructs the object only when all five are found; otherwise it throws, naming the first id it
 * missed.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatra.nxgjsgcl.R;

public final class ActivitySetPreferredAccBinding implements ViewBinding {
  /**
   * The root returned by getRoot. bind casts the given view to ConstraintLayout, so a layout with
   * another root type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout bar;

  @NonNull
  public final LinearLayout body;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final ListView list;

  @NonNull
  public final ImageButton preferredBack;

  private ActivitySetPreferredAccBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bar, @NonNull LinearLayout body, @NonNull TextView btnBack,
      @NonNull ListView list, @NonNull ImageButton preferredBack) {
    this.rootView = rootView;
    this.bar = bar;
    this.body = body;
    this.btnBack = btnBack;
    this.list = list;
    this.preferredBack = preferredBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPreferredAccBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPreferredAccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. Attachment
    // happens through addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_set_preferred_acc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPreferredAccBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; its id is reported below.
    int id;
    missingId: {
      id = R.id.bar;
      RelativeLayout bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.body;
      LinearLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // This is the platform id rather than an app id, so a missing list is reported as
      // android:id/list.
      id = android.R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.preferredBack;
      ImageButton preferredBack = ViewBindings.findChildViewById(rootView, id);
      if (preferredBack == null) {
        break missingId;
      }

      return new ActivitySetPreferredAccBinding((ConstraintLayout) rootView, bar, body, btnBack,
          list, preferredBack);
    }
    // Turns the last id tried into its full resource name. For example, a missing body leaves id
    // at R.id.body, and the message ends in the package:id/body form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
