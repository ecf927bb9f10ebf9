/*
 * Inflates or wraps the layout_range view tree and keeps typed references to its ConstraintLayout
 * root, one LinearLayout and five TextViews. Both inflate overloads end in bind. bind looks up
 * each child by id in a fixed order, then either builds the binding through the private
 * constructor or throws, naming the first id it could not find. Callers read the public final
 * fields instead of repeating view lookups, and getRoot returns the tree for placing on screen.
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

import com.rensatra.nxgjsgcl.R;

public final class LayoutRangeBinding implements ViewBinding {
  /**
   * The view that bind was given; every field below was found beneath it, and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by R.id.day_range, and txtHeading by R.id.txt_heading; the other fields share their id's
   * exact name.
   */
  @NonNull
  public final LinearLayout dayRange;

  @NonNull
  public final TextView txtFreeFloatShares;

  @NonNull
  public final TextView txtHeading;

  @NonNull
  public final TextView txtMarketCap;

  @NonNull
  public final TextView txtOpen;

  @NonNull
  public final TextView txtPaidUpCapital;

  private LayoutRangeBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout dayRange,
      @NonNull TextView txtFreeFloatShares, @NonNull TextView txtHeading,
      @NonNull TextView txtMarketCap, @NonNull TextView txtOpen,
      @NonNull TextView txtPaidUpCapital) {
    this.rootView = rootView;
    this.dayRange = dayRange;
    this.txtFreeFloatShares = txtFreeFloatShares;
    this.txtHeading = txtHeading;
    this.txtMarketCap = txtMarketCap;
    this.txtOpen = txtOpen;
    this.txtPaidUpCapital = txtPaidUpCapital;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but always false lets the root take its layout params from parent without
    // being attached; attaching, if asked for, happens below.
    View root = inflater.inflate(R.layout.layout_range, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so that case needs a non-null parent or this
      // call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRangeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.day_range;
      // If day_range and txtOpen are both absent, id still holds R.id.day_range when the block is
      // left, so only day_range is reported.
      LinearLayout dayRange = ViewBindings.findChildViewById(rootView, id);
      if (dayRange == null) {
        break missingId;
      }

      id = R.id.txtFreeFloatShares;
      TextView txtFreeFloatShares = ViewBindings.findChildViewById(rootView, id);
      if (txtFreeFloatShares == null) {
        break missingId;
      }

      id = R.id.txt_heading;
      TextView txtHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtHeading == null) {
        break missingId;
      }

      id = R.id.txtMarketCap;
      TextView txtMarketCap = ViewBindings.findChildViewById(rootView, id);
      if (txtMarketCap == null) {
        break missingId;
      }

      id = R.id.txtOpen;
      TextView txtOpen = ViewBindings.findChildViewById(rootView, id);
      if (txtOpen == null) {
        break missingId;
      }

      id = R.id.txtPaidUpCapital;
      TextView txtPaidUpCapital = ViewBindings.findChildViewById(rootView, id);
      if (txtPaidUpCapital == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed, so a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new LayoutRangeBinding((ConstraintLayout) rootView, dayRange, txtFreeFloatShares,
          txtHeading, txtMarketCap, txtOpen, txtPaidUpCapital);
    }
    // Turns the numeric id left in id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
