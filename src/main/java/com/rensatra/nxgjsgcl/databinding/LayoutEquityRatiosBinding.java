/*
 * Gives typed access to the layout_equity_ratios layout: a ConstraintLayout root with eight
 * TextViews, a TableLayout and a ToggleButton. inflate builds the tree and passes it to bind. bind
 * looks up the ten children by ID, stops at the first that is absent, and otherwise hands them to
 * the private constructor. The resulting fields are final and are only read by callers.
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

public final class LayoutEquityRatiosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adjustbookvalue;

  @NonNull
  public final TextView dividendYield;

  @NonNull
  public final TextView heading;

  @NonNull
  public final TextView pERatio;

  @NonNull
  public final TextView priceCashFlow;

  @NonNull
  public final TextView priceTosalesRatio;

  @NonNull
  public final TextView pricetobookvalue;

  @NonNull
  public final TableLayout table;

  @NonNull
  public final ToggleButton toggleBtn;

  @NonNull
  public final TextView txtBookValue;

  /**
   * Argument order must match the order in which bind passes the views; since most are TextViews,
   * swapping two of them would still compile but bind each field to the wrong view.
   */
  private LayoutEquityRatiosBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adjustbookvalue, @NonNull TextView dividendYield, @NonNull TextView heading,
      @NonNull TextView pERatio, @NonNull TextView priceCashFlow,
      @NonNull TextView priceTosalesRatio, @NonNull TextView pricetobookvalue,
      @NonNull TableLayout table, @NonNull ToggleButton toggleBtn,
      @NonNull TextView txtBookValue) {
    this.rootView = rootView;
    this.adjustbookvalue = adjustbookvalue;
    this.dividendYield = dividendYield;
    this.heading = heading;
    this.pERatio = pERatio;
    this.priceCashFlow = priceCashFlow;
    this.priceTosalesRatio = priceTosalesRatio;
    this.pricetobookvalue = pricetobookvalue;
    this.table = table;
    this.toggleBtn = toggleBtn;
    this.txtBookValue = txtBookValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEquityRatiosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEquityRatiosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is this layout's root rather than the parent,
    // which is what bind expects; attaching is done just after.
    View root = inflater.inflate(R.layout.layout_equity_ratios, parent, false);
    // When true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEquityRatiosBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in this fixed order, so if both heading and table are missing, the exception
      // names heading because it is checked first.
      id = R.id.adjustbookvalue;
      TextView adjustbookvalue = ViewBindings.findChildViewById(rootView, id);
      if (adjustbookvalue == null) {
        break missingId;
      }

      id = R.id.dividendYield;
      TextView dividendYield = ViewBindings.findChildViewById(rootView, id);
      if (dividendYield == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.pERatio;
      TextView pERatio = ViewBindings.findChildViewById(rootView, id);
      if (pERatio == null) {
        break missingId;
      }

      id = R.id.priceCashFlow;
      TextView priceCashFlow = ViewBindings.findChildViewById(rootView, id);
      if (priceCashFlow == null) {
        break missingId;
      }

      id = R.id.priceTosalesRatio;
      TextView priceTosalesRatio = ViewBindings.findChildViewById(rootView, id);
      if (priceTosalesRatio == null) {
        break missingId;
      }

      id = R.id.pricetobookvalue;
      TextView pricetobookvalue = ViewBindings.findChildViewById(rootView, id);
      if (pricetobookvalue == null) {
        break missingId;
      }

      id = R.id.table;
      // The lookup's result type comes from the variable, so a child with this ID that is not a
      // TableLayout throws ClassCastException rather than being skipped.
      TableLayout table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      id = R.id.toggleBtn;
      // Same typed lookup: the view with this ID must be a ToggleButton.
      ToggleButton toggleBtn = ViewBindings.findChildViewById(rootView, id);
      if (toggleBtn == null) {
        break missingId;
      }

      id = R.id.txtBookValue;
      TextView txtBookValue = ViewBindings.findChildViewById(rootView, id);
      if (txtBookValue == null) {
        break missingId;
      }

      // All ten lookups succeeded here; the cast still requires a ConstraintLayout root.
      return new LayoutEquityRatiosBinding((ConstraintLayout) rootView, adjustbookvalue,
          dividendYield, heading, pERatio, priceCashFlow, priceTosalesRatio, pricetobookvalue,
          table, toggleBtn, txtBookValue);
    }
    // Reached only by a break, with id still holding the failed lookup's ID; getResourceName
    // renders it as package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
