/*
 * Holds the views of layout_balance_sheet: a heading, a table and a toggle button under a
 * ConstraintLayout root. Either inflate overload builds the tree and passes it to bind. bind finds
 * the three children and fails at once if any is absent.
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

public final class LayoutBalanceSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView heading;

  @NonNull
  public final TableLayout table;

  @NonNull
  public final ToggleButton toggleBtn;

  /**
   * Private; bind is the sole creator, which keeps every field non-null.
   */
  private LayoutBalanceSheetBinding(@NonNull ConstraintLayout rootView, @NonNull TextView heading,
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
  public static LayoutBalanceSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBalanceSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below so the inflated root, not the parent, reaches bind. A
    // true attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_balance_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBalanceSheetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go heading, table, toggleBtn, and id is reassigned before each one, so a break
    // leaves it pointing at the absent view.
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

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutBalanceSheetBinding((ConstraintLayout) rootView, heading, table, toggleBtn);
    }
    // For example, a tree with heading and table but no toggleBtn breaks out on the third check,
    // so the message names toggleBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
