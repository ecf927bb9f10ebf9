/*
 * Gives typed access to the views of the consolidate_trade_log_cell layout. It has the same
 * fields, view types and lookup order as the outstanding-log cell binding, but a different layout
 * resource. The inflate overloads inflate the layout and delegate to bind. bind resolves twelve
 * required children in sequence, then builds an immutable instance rooted at a LinearLayout, or
 * throws naming the first absent id.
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

public final class ConsolidateTradeLogCellBinding implements ViewBinding {
  /**
   * bind fills this by casting its argument, so the layout root must be a LinearLayout.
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
   * The three AutoResizeTextView fields and txtScrip must have that exact class in the layout,
   * because lookups assign without an explicit check and a mismatch throws a ClassCastException.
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

  /**
   * Reached only from bind once every view is known to be non-null.
   */
  private ConsolidateTradeLogCellBinding(@NonNull LinearLayout rootView,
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
  public static ConsolidateTradeLogCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsolidateTradeLogCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with false makes the inflater return this layout's root rather
    // than parent. The root is then added by hand, so parent must not be null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.consolidate_trade_log_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsolidateTradeLogCellBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first lookup that returns null leaves this labeled block with id set to that view's id.
    // Example: if every view up to textView3 is found but txtAverage is not, the exception names
    // txtAverage's resource.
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

      // Built only after all twelve lookups pass. The root cast happens here, after the lookups,
      // so a missing view is reported ahead of a wrong root type.
      return new ConsolidateTradeLogCellBinding((LinearLayout) rootView, layoutHeader, textAverage,
          textTotalValue, textTotalVolume, textView, textView2, textView3, txtAverage, txtMarket,
          txtScrip, txtTotalValue, txtTotalVolume);
    }
    // The id is turned into its resource name so the NullPointerException message says which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
