/*
 * Wraps layout_earnings and exposes its eight text fields: a heading plus fields for the latest,
 * last-quarter and last-annual EPS, current and expected price-to-earnings, and current and
 * expected earnings growth. Callers obtain an instance from inflate, which builds the tree, or
 * from bind on an existing tree. Either way bind checks every child under the ConstraintLayout
 * root and builds the object only when all are present.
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

public final class LayoutEarningsBinding implements ViewBinding {
  /**
   * The root view, exposed through getRoot. It must be a ConstraintLayout for bind's cast to
   * succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView heading;

  @NonNull
  public final TextView txtEPSLastQuarter;

  @NonNull
  public final TextView txtExpEarningGrowth;

  @NonNull
  public final TextView txtExpPricetoEarningPE;

  @NonNull
  public final TextView txtLastAnnualEPS;

  @NonNull
  public final TextView txtLatestEPS;

  @NonNull
  public final TextView txtPriceEarningGrowth;

  @NonNull
  public final TextView txtPricetoEarningPE;

  /**
   * Private so bind is the only source of instances. The argument order in bind's call must match
   * these parameters, because all eight share the TextView type and a swap would compile silently.
   */
  private LayoutEarningsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView heading,
      @NonNull TextView txtEPSLastQuarter, @NonNull TextView txtExpEarningGrowth,
      @NonNull TextView txtExpPricetoEarningPE, @NonNull TextView txtLastAnnualEPS,
      @NonNull TextView txtLatestEPS, @NonNull TextView txtPriceEarningGrowth,
      @NonNull TextView txtPricetoEarningPE) {
    this.rootView = rootView;
    this.heading = heading;
    this.txtEPSLastQuarter = txtEPSLastQuarter;
    this.txtExpEarningGrowth = txtExpEarningGrowth;
    this.txtExpPricetoEarningPE = txtExpPricetoEarningPE;
    this.txtLastAnnualEPS = txtLastAnnualEPS;
    this.txtLatestEPS = txtLatestEPS;
    this.txtPriceEarningGrowth = txtPriceEarningGrowth;
    this.txtPricetoEarningPE = txtPricetoEarningPE;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEarningsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; without a parent, the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEarningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done by the addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_earnings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEarningsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups start at heading and end at txtPricetoEarningPE. Since id is assigned before each
    // search, it always holds the ID of the lookup that failed when the block is left by break.
    missingId: {
      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.txtEPSLastQuarter;
      TextView txtEPSLastQuarter = ViewBindings.findChildViewById(rootView, id);
      if (txtEPSLastQuarter == null) {
        break missingId;
      }

      id = R.id.txtExpEarningGrowth;
      TextView txtExpEarningGrowth = ViewBindings.findChildViewById(rootView, id);
      if (txtExpEarningGrowth == null) {
        break missingId;
      }

      id = R.id.txtExpPricetoEarningPE;
      TextView txtExpPricetoEarningPE = ViewBindings.findChildViewById(rootView, id);
      if (txtExpPricetoEarningPE == null) {
        break missingId;
      }

      id = R.id.txtLastAnnualEPS;
      TextView txtLastAnnualEPS = ViewBindings.findChildViewById(rootView, id);
      if (txtLastAnnualEPS == null) {
        break missingId;
      }

      id = R.id.txtLatestEPS;
      TextView txtLatestEPS = ViewBindings.findChildViewById(rootView, id);
      if (txtLatestEPS == null) {
        break missingId;
      }

      id = R.id.txtPriceEarningGrowth;
      TextView txtPriceEarningGrowth = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceEarningGrowth == null) {
        break missingId;
      }

      id = R.id.txtPricetoEarningPE;
      TextView txtPricetoEarningPE = ViewBindings.findChildViewById(rootView, id);
      if (txtPricetoEarningPE == null) {
        break missingId;
      }

      // Reached only when all eight views exist. Throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new LayoutEarningsBinding((ConstraintLayout) rootView, heading, txtEPSLastQuarter,
          txtExpEarningGrowth, txtExpPricetoEarningPE, txtLastAnnualEPS, txtLatestEPS,
          txtPriceEarningGrowth, txtPricetoEarningPE);
    }
    // For example, a tree missing txtLatestEPS and txtPricetoEarningPE stops at txtLatestEPS, the
    // sixth check. The message names only that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
