/*
 * Gives typed access to the ten dividend text fields of layout_dividends: current and expected
 * dividend, yield, payout ratio and growth, plus cover, last quarter and last annual figures.
 * Objects are built only in bind, after all ten are found under the ConstraintLayout root. The
 * inflate overloads first create the tree and then call bind. Holders of the binding read the
 * fields directly and can rely on none of them being null.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatra.nxgjsgcl.R;

public final class LayoutDividendsBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the passed view to ConstraintLayout to fill it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtDividendCover;

  @NonNull
  public final TextView txtDividendLastQuarter;

  @NonNull
  public final TextView txtDividendYield;

  @NonNull
  public final TextView txtExpectedDividend;

  @NonNull
  public final TextView txtExpectedDividendGrowth;

  @NonNull
  public final TextView txtExpectedDividendYield;

  @NonNull
  public final TextView txtExpectedPayoutRatio;

  @NonNull
  public final TextView txtLastAnnualDividend;

  @NonNull
  public final TextView txtLatestDividend;

  @NonNull
  public final TextView txtPayoutRatio;

  /**
   * Parameter order must match the argument order in bind's constructor call. All ten are
   * TextView, so swapping two of them would still compile but would leave each field pointing at
   * the other view.
   */
  private LayoutDividendsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtDividendCover, @NonNull TextView txtDividendLastQuarter,
      @NonNull TextView txtDividendYield, @NonNull TextView txtExpectedDividend,
      @NonNull TextView txtExpectedDividendGrowth, @NonNull TextView txtExpectedDividendYield,
      @NonNull TextView txtExpectedPayoutRatio, @NonNull TextView txtLastAnnualDividend,
      @NonNull TextView txtLatestDividend, @NonNull TextView txtPayoutRatio) {
    this.rootView = rootView;
    this.txtDividendCover = txtDividendCover;
    this.txtDividendLastQuarter = txtDividendLastQuarter;
    this.txtDividendYield = txtDividendYield;
    this.txtExpectedDividend = txtExpectedDividend;
    this.txtExpectedDividendGrowth = txtExpectedDividendGrowth;
    this.txtExpectedDividendYield = txtExpectedDividendYield;
    this.txtExpectedPayoutRatio = txtExpectedPayoutRatio;
    this.txtLastAnnualDividend = txtLastAnnualDividend;
    this.txtLatestDividend = txtLatestDividend;
    this.txtPayoutRatio = txtPayoutRatio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDividendsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container-derived layout params until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDividendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false yields suitable layout params while still returning
    // the inflated root. A manual attach with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_dividends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDividendsBinding bind(@NonNull View rootView) {
    int id;
    // The ten lookups run in field order, txtDividendCover through txtPayoutRatio. id is
    // overwritten before each one, so the first missing view is the one reported, and lookups
    // after it are skipped.
    missingId: {
      id = R.id.txtDividendCover;
      TextView txtDividendCover = ViewBindings.findChildViewById(rootView, id);
      if (txtDividendCover == null) {
        break missingId;
      }

      id = R.id.txtDividendLastQuarter;
      TextView txtDividendLastQuarter = ViewBindings.findChildViewById(rootView, id);
      if (txtDividendLastQuarter == null) {
        break missingId;
      }

      id = R.id.txtDividendYield;
      TextView txtDividendYield = ViewBindings.findChildViewById(rootView, id);
      if (txtDividendYield == null) {
        break missingId;
      }

      id = R.id.txtExpectedDividend;
      TextView txtExpectedDividend = ViewBindings.findChildViewById(rootView, id);
      if (txtExpectedDividend == null) {
        break missingId;
      }

      id = R.id.txtExpectedDividendGrowth;
      TextView txtExpectedDividendGrowth = ViewBindings.findChildViewById(rootView, id);
      if (txtExpectedDividendGrowth == null) {
        break missingId;
      }

      id = R.id.txtExpectedDividendYield;
      TextView txtExpectedDividendYield = ViewBindings.findChildViewById(rootView, id);
      if (txtExpectedDividendYield == null) {
        break missingId;
      }

      id = R.id.txtExpectedPayoutRatio;
      TextView txtExpectedPayoutRatio = ViewBindings.findChildViewById(rootView, id);
      if (txtExpectedPayoutRatio == null) {
        break missingId;
      }

      id = R.id.txtLastAnnualDividend;
      TextView txtLastAnnualDividend = ViewBindings.findChildViewById(rootView, id);
      if (txtLastAnnualDividend == null) {
        break missingId;
      }

      id = R.id.txtLatestDividend;
      TextView txtLatestDividend = ViewBindings.findChildViewById(rootView, id);
      if (txtLatestDividend == null) {
        break missingId;
      }

      id = R.id.txtPayoutRatio;
      TextView txtPayoutRatio = ViewBindings.findChildViewById(rootView, id);
      if (txtPayoutRatio == null) {
        break missingId;
      }

      // Builds the binding only after all ten checks passed. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new LayoutDividendsBinding((ConstraintLayout) rootView, txtDividendCover,
          txtDividendLastQuarter, txtDividendYield, txtExpectedDividend, txtExpectedDividendGrowth,
          txtExpectedDividendYield, txtExpectedPayoutRatio, txtLastAnnualDividend,
          txtLatestDividend, txtPayoutRatio);
    }
    // For example, a tree lacking only txtLatestDividend passes eight checks and breaks on the
    // ninth. The message then names txtLatestDividend by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
