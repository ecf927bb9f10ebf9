/*
 * Binds the layout_performance layout, whose root is a ConstraintLayout holding two LinearLayouts,
 * labels and scale, and a heading TextView. Inflating goes through bind, which checks the three
 * IDs in order and fails with the name of the first missing one.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatra.nxgjsgcl.R;

public final class LayoutPerformanceBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout-rooted bindings, the root here is a ConstraintLayout, and getRoot
   * returns that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * labels and scale are exposed as plain LinearLayouts, so any children they hold are reached
   * through these containers rather than through fields of their own.
   */
  @NonNull
  public final LinearLayout labels;

  @NonNull
  public final LinearLayout scale;

  @NonNull
  public final TextView txtHeading;

  private LayoutPerformanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout labels, @NonNull LinearLayout scale, @NonNull TextView txtHeading) {
    this.rootView = rootView;
    this.labels = labels;
    this.scale = scale;
    this.txtHeading = txtHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPerformanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams; the root is added by hand so that bind gets the root
    // itself, not parent.
    View root = inflater.inflate(R.layout.layout_performance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPerformanceBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      LinearLayout labels = ViewBindings.findChildViewById(rootView, R.id.labels);
      if (labels == null) {
        id = R.id.labels;
        break missingId;
      }
      LinearLayout scale = ViewBindings.findChildViewById(rootView, R.id.scale);
      if (scale == null) {
        id = R.id.scale;
        break missingId;
      }
      TextView txtHeading = ViewBindings.findChildViewById(rootView, R.id.txt_heading);
      if (txtHeading == null) {
        id = R.id.txt_heading;
        break missingId;
      }
      // The cast requires rootView to be a ConstraintLayout; binding a root of another type throws
      // ClassCastException even when all three children were found.
      return new LayoutPerformanceBinding((ConstraintLayout) rootView, labels, scale, txtHeading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
