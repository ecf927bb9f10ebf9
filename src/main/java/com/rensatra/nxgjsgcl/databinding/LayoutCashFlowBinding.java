/*
 * Binds layout_cash_flow: a heading, a table and a toggle button under a ConstraintLayout root.
 * Both inflate overloads create the tree and delegate to bind. bind resolves the three children in
 * a fixed order and throws naming the first one it cannot find.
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

public final class LayoutCashFlowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView heading;

  @NonNull
  public final TableLayout table;

  @NonNull
  public final ToggleButton toggleBtn;

  /**
   * Private; bind is the only caller, so the fields are always populated.
   */
  private LayoutCashFlowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView heading,
      @NonNull TableLayout table, @NonNull ToggleButton toggleBtn) {
    this.rootView = rootView;
    this.heading = heading;
    this.table = table;
    this.toggleBtn = toggleBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCashFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the root gets no parent-derived layout params, and the caller must add
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCashFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is returned. If attachToParent is true, parent
    // has to be non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_cash_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCashFlowBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID in id before searching. A break leaves id on the failed lookup,
    // since later assignments never run.
    missingId: {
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

      // Throws ClassCastException if the passed root is not a ConstraintLayout.
      return new LayoutCashFlowBinding((ConstraintLayout) rootView, heading, table, toggleBtn);
    }
    // For example, a tree that holds heading and toggleBtn but no table stops at the second check,
    // so the message names table.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
