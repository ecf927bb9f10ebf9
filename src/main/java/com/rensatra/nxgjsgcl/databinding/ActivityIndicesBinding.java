/*
 * Binds the activity_indices layout, with a LinearLayout root, to its bar, back button and
 * RecyclerView. The inflate overloads build the tree and pass the root to bind. bind finds the
 * three children in order and throws with the first missing id, so the object is created only when
 * all three exist.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatra.nxgjsgcl.R;

public final class ActivityIndicesBinding implements ViewBinding {
  /**
   * The root view bind was given, cast to LinearLayout. getRoot exposes it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bar;

  @NonNull
  public final ImageButton indicesBack;

  @NonNull
  public final RecyclerView indicesList;

  private ActivityIndicesBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout bar,
      @NonNull ImageButton indicesBack, @NonNull RecyclerView indicesList) {
    this.rootView = rootView;
    this.bar = bar;
    this.indicesBack = indicesBack;
    this.indicesList = indicesList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIndicesBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent version: the root is neither attached nor given a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIndicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is used only to create layout params here, and attaching waits for the
    // check below.
    View root = inflater.inflate(R.layout.activity_indices, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIndicesBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // When a lookup finds nothing, the break leaves id set to that lookup's id. So a missing
    // indicesBack stops at the second step, and the indicesList search never runs.
    missingId: {
      id = R.id.bar;
      RelativeLayout bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.indicesBack;
      ImageButton indicesBack = ViewBindings.findChildViewById(rootView, id);
      if (indicesBack == null) {
        break missingId;
      }

      id = R.id.indicesList;
      // The result is cast to RecyclerView on assignment, so a view of another type with this id
      // throws ClassCastException, not the missing-view error.
      RecyclerView indicesList = ViewBindings.findChildViewById(rootView, id);
      if (indicesList == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so this method accepts only trees whose root has that
      // type.
      return new ActivityIndicesBinding((LinearLayout) rootView, bar, indicesBack, indicesList);
    }
    // Converts the recorded numeric id into its resource name, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
