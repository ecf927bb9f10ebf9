/*
 * Inflates or wraps the layout_sales tree and keeps its ConstraintLayout root plus six TextViews
 * as public final fields. The inflate overloads create the tree and pass it to bind. bind resolves
 * the six ids in field order, then either builds the binding or throws naming the first id not
 * found. A binding that is returned therefore never holds a null view.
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

public final class LayoutSalesBinding implements ViewBinding {
  /**
   * The root found views are searched under; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names keep the ids' spelling and capitalization, since bind looks each one up by the
   * R.id constant of the same name.
   */
  @NonNull
  public final TextView ExpPricetoSales;

  @NonNull
  public final TextView ExpSalesPSGrowth;

  @NonNull
  public final TextView PricetoSales;

  @NonNull
  public final TextView SalesPerShareGrowth;

  @NonNull
  public final TextView txtExpSalesPerShare;

  /**
   * Found by R.id.txtSaledperShare; the field takes its name from that id as it stands.
   */
  @NonNull
  public final TextView txtSaledperShare;

  private LayoutSalesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ExpPricetoSales, @NonNull TextView ExpSalesPSGrowth,
      @NonNull TextView PricetoSales, @NonNull TextView SalesPerShareGrowth,
      @NonNull TextView txtExpSalesPerShare, @NonNull TextView txtSaledperShare) {
    this.rootView = rootView;
    this.ExpPricetoSales = ExpPricetoSales;
    this.ExpSalesPSGrowth = ExpSalesPSGrowth;
    this.PricetoSales = PricetoSales;
    this.SalesPerShareGrowth = SalesPerShareGrowth;
    this.txtExpSalesPerShare = txtExpSalesPerShare;
    this.txtSaledperShare = txtSaledperShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSalesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root keeps no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; the parent only lends layout params here.
    View root = inflater.inflate(R.layout.layout_sales, parent, false);
    if (attachToParent) {
      // Taken only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSalesBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.ExpPricetoSales;
      // If only txtSaledperShare is missing, five lookups pass and id ends as
      // R.id.txtSaledperShare when the block is left.
      TextView ExpPricetoSales = ViewBindings.findChildViewById(rootView, id);
      if (ExpPricetoSales == null) {
        break missingId;
      }

      id = R.id.ExpSalesPSGrowth;
      TextView ExpSalesPSGrowth = ViewBindings.findChildViewById(rootView, id);
      if (ExpSalesPSGrowth == null) {
        break missingId;
      }

      id = R.id.PricetoSales;
      TextView PricetoSales = ViewBindings.findChildViewById(rootView, id);
      if (PricetoSales == null) {
        break missingId;
      }

      id = R.id.SalesPerShareGrowth;
      TextView SalesPerShareGrowth = ViewBindings.findChildViewById(rootView, id);
      if (SalesPerShareGrowth == null) {
        break missingId;
      }

      id = R.id.txtExpSalesPerShare;
      TextView txtExpSalesPerShare = ViewBindings.findChildViewById(rootView, id);
      if (txtExpSalesPerShare == null) {
        break missingId;
      }

      id = R.id.txtSaledperShare;
      TextView txtSaledperShare = ViewBindings.findChildViewById(rootView, id);
      if (txtSaledperShare == null) {
        break missingId;
      }

      // The cast follows all six lookups, so a wrong root type shows up as ClassCastException
      // rather than the missing-view message.
      return new LayoutSalesBinding((ConstraintLayout) rootView, ExpPricetoSales, ExpSalesPSGrowth,
          PricetoSales, SalesPerShareGrowth, txtExpSalesPerShare, txtSaledperShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
