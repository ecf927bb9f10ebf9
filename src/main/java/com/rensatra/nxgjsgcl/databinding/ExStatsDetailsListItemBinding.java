/*
 * Holds typed references to the views of the ex_stats_details_list_item layout, whose root is a
 * ConstraintLayout. There is one final field for each required child: a LinearLayout and five
 * other views, each found by ID. Both inflate overloads end in bind, which either returns a fully
 * populated binding or throws, naming the first ID it could not find.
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

import com.rensatra.nxgjsgcl.Components.AutoResizeTextView;
import com.rensatra.nxgjsgcl.R;

public final class ExStatsDetailsListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout sector;

  @NonNull
  public final AutoResizeTextView txtCash;

  @NonNull
  public final AutoResizeTextView txtMarketName;

  @NonNull
  public final TextView txtMarketStatus;

  @NonNull
  public final TextView txtTrades;

  @NonNull
  public final AutoResizeTextView txtVolume;

  /**
   * Private, so every instance comes from bind after each of the six lookups has returned a
   * non-null view.
   */
  private ExStatsDetailsListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout sector, @NonNull AutoResizeTextView txtCash,
      @NonNull AutoResizeTextView txtMarketName, @NonNull TextView txtMarketStatus,
      @NonNull TextView txtTrades, @NonNull AutoResizeTextView txtVolume) {
    this.rootView = rootView;
    this.sector = sector;
    this.txtCash = txtCash;
    this.txtMarketName = txtMarketName;
    this.txtMarketStatus = txtMarketStatus;
    this.txtTrades = txtTrades;
    this.txtVolume = txtVolume;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExStatsDetailsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent only to obtain layout params, then attaches with addView when asked.
   * Passing true with a null parent fails at addView.
   */
  @NonNull
  public static ExStatsDetailsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ex_stats_details_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExStatsDetailsListItemBinding bind(@NonNull View rootView) {
    // Reassigned just before each lookup so the error path below can report the ID that failed.
    int id;
    // Lookups run in field order, and a null result breaks out before the constructor call. For
    // example, a layout lacking txtTrades leaves id at R.id.txtTrades, and the exception names
    // that resource.
    missingId: {
      id = R.id.sector;
      LinearLayout sector = ViewBindings.findChildViewById(rootView, id);
      if (sector == null) {
        break missingId;
      }

      id = R.id.txtCash;
      AutoResizeTextView txtCash = ViewBindings.findChildViewById(rootView, id);
      if (txtCash == null) {
        break missingId;
      }

      id = R.id.txtMarketName;
      AutoResizeTextView txtMarketName = ViewBindings.findChildViewById(rootView, id);
      if (txtMarketName == null) {
        break missingId;
      }

      id = R.id.txtMarketStatus;
      TextView txtMarketStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtMarketStatus == null) {
        break missingId;
      }

      id = R.id.txtTrades;
      TextView txtTrades = ViewBindings.findChildViewById(rootView, id);
      if (txtTrades == null) {
        break missingId;
      }

      id = R.id.txtVolume;
      AutoResizeTextView txtVolume = ViewBindings.findChildViewById(rootView, id);
      if (txtVolume == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups. A wrongly typed root is
      // therefore reported as a ClassCastException only when every child was found.
      return new ExStatsDetailsListItemBinding((ConstraintLayout) rootView, sector, txtCash,
          txtMarketName, txtMarketStatus, txtTrades, txtVolume);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
