/*
 * Inflates or wraps the layout_solvency tree and holds its ConstraintLayout root with eight
 * TextViews, a TableLayout and a ToggleButton. Both inflate overloads hand the new tree to bind.
 * bind resolves the ten ids one after another and returns a binding only when all are found;
 * otherwise it throws with the name of the first missing id. Callers use the public fields for the
 * views and getRoot for the tree itself.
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

public final class LayoutSolvencyBinding implements ViewBinding {
  /**
   * The view bind received; each field below was located beneath it, and getRoot returns it as a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Names such as TotalDebtToasset and inerestRatio keep their ids' spelling exactly, because each
   * is looked up by the R.id constant of that name.
   */
  @NonNull
  public final TextView TotalDebtToasset;

  @NonNull
  public final TextView TotalDebttoEquity;

  @NonNull
  public final TextView cashFlowDebit;

  @NonNull
  public final TextView equityratios;

  @NonNull
  public final TextView heading;

  @NonNull
  public final TextView inerestRatio;

  @NonNull
  public final TextView longTdebittoequity;

  @NonNull
  public final TextView longTdebttoasset;

  @NonNull
  public final TableLayout table;

  /**
   * Set only if bind found a view under R.id.toggleBtn, the last of the ten checks.
   */
  @NonNull
  public final ToggleButton toggleBtn;

  private LayoutSolvencyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView TotalDebtToasset, @NonNull TextView TotalDebttoEquity,
      @NonNull TextView cashFlowDebit, @NonNull TextView equityratios, @NonNull TextView heading,
      @NonNull TextView inerestRatio, @NonNull TextView longTdebittoequity,
      @NonNull TextView longTdebttoasset, @NonNull TableLayout table,
      @NonNull ToggleButton toggleBtn) {
    this.rootView = rootView;
    this.TotalDebtToasset = TotalDebtToasset;
    this.TotalDebttoEquity = TotalDebttoEquity;
    this.cashFlowDebit = cashFlowDebit;
    this.equityratios = equityratios;
    this.heading = heading;
    this.inerestRatio = inerestRatio;
    this.longTdebittoequity = longTdebittoequity;
    this.longTdebttoasset = longTdebttoasset;
    this.table = table;
    this.toggleBtn = toggleBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSolvencyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSolvencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching; parent, when given, still supplies the root's
    // layout params.
    View root = inflater.inflate(R.layout.layout_solvency, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSolvencyBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.TotalDebtToasset;
      TextView TotalDebtToasset = ViewBindings.findChildViewById(rootView, id);
      if (TotalDebtToasset == null) {
        break missingId;
      }

      id = R.id.TotalDebttoEquity;
      TextView TotalDebttoEquity = ViewBindings.findChildViewById(rootView, id);
      if (TotalDebttoEquity == null) {
        break missingId;
      }

      id = R.id.cashFlowDebit;
      TextView cashFlowDebit = ViewBindings.findChildViewById(rootView, id);
      if (cashFlowDebit == null) {
        break missingId;
      }

      id = R.id.equityratios;
      TextView equityratios = ViewBindings.findChildViewById(rootView, id);
      if (equityratios == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.inerestRatio;
      TextView inerestRatio = ViewBindings.findChildViewById(rootView, id);
      if (inerestRatio == null) {
        break missingId;
      }

      id = R.id.longTdebittoequity;
      TextView longTdebittoequity = ViewBindings.findChildViewById(rootView, id);
      if (longTdebittoequity == null) {
        break missingId;
      }

      id = R.id.longTdebttoasset;
      TextView longTdebttoasset = ViewBindings.findChildViewById(rootView, id);
      if (longTdebttoasset == null) {
        break missingId;
      }

      id = R.id.table;
      // The generic lookup result is cast to TableLayout at this assignment, so a view of another
      // class under R.id.table throws ClassCastException here instead of reaching the missing-view
      // report.
      TableLayout table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      id = R.id.toggleBtn;
      // A layout lacking only toggleBtn passes nine lookups before the block is left with id set
      // to R.id.toggleBtn.
      ToggleButton toggleBtn = ViewBindings.findChildViewById(rootView, id);
      if (toggleBtn == null) {
        break missingId;
      }

      // Reached only when all ten views exist; the root is then cast, failing with
      // ClassCastException if it is not a ConstraintLayout.
      return new LayoutSolvencyBinding((ConstraintLayout) rootView, TotalDebtToasset,
          TotalDebttoEquity, cashFlowDebit, equityratios, heading, inerestRatio,
          longTdebittoequity, longTdebttoasset, table, toggleBtn);
    }
    // Resolves the last assigned id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
