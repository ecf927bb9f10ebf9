/*
 * Gives typed access to the views of the consolidate_outstanding_log_cell layout. Either inflate
 * overload inflates that layout and passes the root to bind. bind looks up twelve required child
 * views in a fixed order and either builds an instance or throws, naming the first id it could not
 * find. Every reference is set once in the private constructor and never changes, and getRoot
 * hands back the LinearLayout the instance was bound to.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatra.nxgjsgcl.Components.AutoResizeTextView;
import com.rensatra.nxgjsgcl.R;

public final class ConsolidateOutstandingLogCellBinding implements ViewBinding {
  /**
   * Root of the bound layout. bind casts the view it receives to LinearLayout, so a layout whose
   * root has another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableRow layoutHeader;

  @NonNull
  public final TextView textAverage;

  @NonNull
  public final TextView textTotalValue;

  @NonNull
  public final TextView textTotalVolume;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  /**
   * Lookups assign their result straight to the field's declared type, so the view with this id
   * must be an AutoResizeTextView or the assignment throws a ClassCastException.
   */
  @NonNull
  public final AutoResizeTextView txtAverage;

  @NonNull
  public final TextView txtMarket;

  @NonNull
  public final AutoResizeTextView txtScrip;

  @NonNull
  public final AutoResizeTextView txtTotalValue;

  @NonNull
  public final AutoResizeTextView txtTotalVolume;

  private ConsolidateOutstandingLogCellBinding(@NonNull LinearLayout rootView,
      @NonNull TableRow layoutHeader, @NonNull TextView textAverage,
      @NonNull TextView textTotalValue, @NonNull TextView textTotalVolume,
      @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull AutoResizeTextView txtAverage, @NonNull TextView txtMarket,
      @NonNull AutoResizeTextView txtScrip, @NonNull AutoResizeTextView txtTotalValue,
      @NonNull AutoResizeTextView txtTotalVolume) {
    this.rootView = rootView;
    this.layoutHeader = layoutHeader;
    this.textAverage = textAverage;
    this.textTotalValue = textTotalValue;
    this.textTotalVolume = textTotalVolume;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.txtAverage = txtAverage;
    this.txtMarket = txtMarket;
    this.txtScrip = txtScrip;
    this.txtTotalValue = txtTotalValue;
    this.txtTotalVolume = txtTotalVolume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsolidateOutstandingLogCellBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsolidateOutstandingLogCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false makes it
    // return the layout's own root instead of parent. Attaching is then done by hand, so
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.consolidate_outstanding_log_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attaching, the root is already in parent before bind runs, so a missing view is
    // reported after the add.
    return bind(root);
  }

  @NonNull
  public static ConsolidateOutstandingLogCellBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed check breaks out of this labeled block while id still holds the id that failed,
    // and only a full pass reaches the return inside it. Example: if layoutHeader and textAverage
    // are found but textTotalValue is not, id equals R.id.textTotalValue when control leaves the
    // block.
    missingId: {
      id = R.id.layoutHeader;
      TableRow layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.textAverage;
      TextView textAverage = ViewBindings.findChildViewById(rootView, id);
      if (textAverage == null) {
        break missingId;
      }

      id = R.id.textTotalValue;
      TextView textTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (textTotalValue == null) {
        break missingId;
      }

      id = R.id.textTotalVolume;
      TextView textTotalVolume = ViewBindings.findChildViewById(rootView, id);
      if (textTotalVolume == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.txtAverage;
      AutoResizeTextView txtAverage = ViewBindings.findChildViewById(rootView, id);
      if (txtAverage == null) {
        break missingId;
      }

      id = R.id.txtMarket;
      TextView txtMarket = ViewBindings.findChildViewById(rootView, id);
      if (txtMarket == null) {
        break missingId;
      }

      id = R.id.txtScrip;
      AutoResizeTextView txtScrip = ViewBindings.findChildViewById(rootView, id);
      if (txtScrip == null) {
        break missingId;
      }

      id = R.id.txtTotalValue;
      AutoResizeTextView txtTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalValue == null) {
        break missingId;
      }

      id = R.id.txtTotalVolume;
      AutoResizeTextView txtTotalVolume = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalVolume == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all twelve lookups succeed, so a missing child is
      // reported before a wrong root type would be.
      return new ConsolidateOutstandingLogCellBinding((LinearLayout) rootView, layoutHeader,
          textAverage, textTotalValue, textTotalVolume, textView, textView2, textView3, txtAverage,
          txtMarket, txtScrip, txtTotalValue, txtTotalVolume);
    }
    // getResourceName turns the numeric id into its full resource name for the message, which is
    // clearer than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
