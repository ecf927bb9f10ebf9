/*
 * Binds the layout_activity tree under a ConstraintLayout root. It finds two text fields for fixed
 * and total asset turnover, a heading, a table and a toggle button, and keeps them with that root.
 * Both inflate overloads funnel into bind, so a single lookup path decides whether the layout is
 * usable.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatra.nxgjsgcl.R;

public final class LayoutActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fixedAssetTurn;

  @NonNull
  public final TextView heading;

  @NonNull
  public final TableLayout table;

  @NonNull
  public final ToggleButton toggleBtn;

  @NonNull
  public final TextView totalAssetTurn;

  /**
   * Only bind calls this, and only after all five lookups succeeded, so no field can hold null.
   */
  private LayoutActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fixedAssetTurn, @NonNull TextView heading, @NonNull TableLayout table,
      @NonNull ToggleButton toggleBtn, @NonNull TextView totalAssetTurn) {
    this.rootView = rootView;
    this.fixedAssetTurn = fixedAssetTurn;
    this.heading = heading;
    this.table = table;
    this.toggleBtn = toggleBtn;
    this.totalAssetTurn = totalAssetTurn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to derive the root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the call returns the inflated root. Attaching, when requested,
    // is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order fixedAssetTurn, heading, table, toggleBtn, totalAssetTurn. Because
    // id is overwritten just before each search, a tree missing both heading and table fails
    // naming heading.
    missingId: {
      id = R.id.fixedAssetTurn;
      TextView fixedAssetTurn = ViewBindings.findChildViewById(rootView, id);
      if (fixedAssetTurn == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.table;
      TableLayout table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      id = R.id.toggleBtn;
      ToggleButton toggleBtn = ViewBindings.findChildViewById(rootView, id);
      if (toggleBtn == null) {
        break missingId;
      }

      id = R.id.totalAssetTurn;
      TextView totalAssetTurn = ViewBindings.findChildViewById(rootView, id);
      if (totalAssetTurn == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast fails with ClassCastException.
      return new LayoutActivityBinding((ConstraintLayout) rootView, fixedAssetTurn, heading, table,
          toggleBtn, totalAssetTurn);
    }
    // The NullPointerException carries the resource name of the missing ID, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
