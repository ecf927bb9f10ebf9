/*
 * Gives typed access to the layout_growth layout: a ConstraintLayout root with seven TextViews, a
 * TableLayout and a ToggleButton. inflate builds the tree and passes it to bind. bind looks up the
 * nine children in a fixed order, stops at the first one absent with a NullPointerException naming
 * its ID, and otherwise hands them to the private constructor. The public fields are final and are
 * only read afterwards.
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

public final class LayoutGrowthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView assetgrowthtext;

  @NonNull
  public final TextView bookvaluegrowth;

  @NonNull
  public final TextView heading;

  @NonNull
  public final TextView profitAfterTaxGrowth;

  @NonNull
  public final TextView salesGrowthtext;

  @NonNull
  public final TextView shareequitygrowth;

  @NonNull
  public final TextView sustainGrowthtext;

  @NonNull
  public final TableLayout table;

  @NonNull
  public final ToggleButton toggleBtn;

  /**
   * Parameter order must match the call in bind; seven are TextViews, so swapping two would
   * compile but wire fields to the wrong views.
   */
  private LayoutGrowthBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView assetgrowthtext, @NonNull TextView bookvaluegrowth,
      @NonNull TextView heading, @NonNull TextView profitAfterTaxGrowth,
      @NonNull TextView salesGrowthtext, @NonNull TextView shareequitygrowth,
      @NonNull TextView sustainGrowthtext, @NonNull TableLayout table,
      @NonNull ToggleButton toggleBtn) {
    this.rootView = rootView;
    this.assetgrowthtext = assetgrowthtext;
    this.bookvaluegrowth = bookvaluegrowth;
    this.heading = heading;
    this.profitAfterTaxGrowth = profitAfterTaxGrowth;
    this.salesGrowthtext = salesGrowthtext;
    this.shareequitygrowth = shareequitygrowth;
    this.sustainGrowthtext = sustainGrowthtext;
    this.table = table;
    this.toggleBtn = toggleBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGrowthBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller gets a detached root to add wherever it needs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGrowthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root rather than the parent, which
    // bind relies on; the parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.layout_growth, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGrowthBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Checks run top to bottom, so with both heading and toggleBtn absent the exception names
      // heading, and the views already found are dropped.
      id = R.id.assetgrowthtext;
      TextView assetgrowthtext = ViewBindings.findChildViewById(rootView, id);
      if (assetgrowthtext == null) {
        break missingId;
      }

      id = R.id.bookvaluegrowth;
      TextView bookvaluegrowth = ViewBindings.findChildViewById(rootView, id);
      if (bookvaluegrowth == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.profitAfterTaxGrowth;
      TextView profitAfterTaxGrowth = ViewBindings.findChildViewById(rootView, id);
      if (profitAfterTaxGrowth == null) {
        break missingId;
      }

      id = R.id.salesGrowthtext;
      TextView salesGrowthtext = ViewBindings.findChildViewById(rootView, id);
      if (salesGrowthtext == null) {
        break missingId;
      }

      id = R.id.shareequitygrowth;
      TextView shareequitygrowth = ViewBindings.findChildViewById(rootView, id);
      if (shareequitygrowth == null) {
        break missingId;
      }

      id = R.id.sustainGrowthtext;
      TextView sustainGrowthtext = ViewBindings.findChildViewById(rootView, id);
      if (sustainGrowthtext == null) {
        break missingId;
      }

      id = R.id.table;
      // The lookup's type is taken from the variable, so a view with this ID that is not a
      // TableLayout throws ClassCastException rather than counting as missing.
      TableLayout table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      id = R.id.toggleBtn;
      // Likewise the view with this ID must be a ToggleButton.
      ToggleButton toggleBtn = ViewBindings.findChildViewById(rootView, id);
      if (toggleBtn == null) {
        break missingId;
      }

      // All nine lookups succeeded; the cast still requires the root to be a ConstraintLayout.
      return new LayoutGrowthBinding((ConstraintLayout) rootView, assetgrowthtext, bookvaluegrowth,
          heading, profitAfterTaxGrowth, salesGrowthtext, shareequitygrowth, sustainGrowthtext,
          table, toggleBtn);
    }
    // For a missing table the message would end with com.rensatra.nxgjsgcl:id/table.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
