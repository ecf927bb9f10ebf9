/*
 * Binds the outstanding log cell layout, rooted in a LinearLayout, to thirteen typed child views.
 * These are a cancel ImageButton, two RelativeLayouts, nine TextViews and one AutoResizeTextView.
 * inflate builds the layout and hands the root to bind, which resolves each child by id in a fixed
 * order and throws naming the first one absent. A returned binding therefore has all thirteen
 * fields set. Pairs such as textTime and txtTime are separate views with separate ids.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatra.nxgjsgcl.Components.AutoResizeTextView;
import com.rensatra.nxgjsgcl.R;

public final class OutstandingLogCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnCancel;

  @NonNull
  public final RelativeLayout layoutPrice;

  @NonNull
  public final RelativeLayout layoutScrip;

  @NonNull
  public final TextView textBuyTotal;

  @NonNull
  public final TextView textOrderNo;

  @NonNull
  public final TextView textSellAverage;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView txtBuyTotal;

  @NonNull
  public final TextView txtMarket;

  @NonNull
  public final TextView txtOrderNo;

  /**
   * This one view is an AutoResizeTextView, so code that treats it as a plain TextView still
   * works, but code that needs its own methods must use this field.
   */
  @NonNull
  public final AutoResizeTextView txtScrip;

  @NonNull
  public final TextView txtSellAverage;

  @NonNull
  public final TextView txtTime;

  private OutstandingLogCellBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnCancel,
      @NonNull RelativeLayout layoutPrice, @NonNull RelativeLayout layoutScrip,
      @NonNull TextView textBuyTotal, @NonNull TextView textOrderNo,
      @NonNull TextView textSellAverage, @NonNull TextView textTime, @NonNull TextView txtBuyTotal,
      @NonNull TextView txtMarket, @NonNull TextView txtOrderNo, @NonNull AutoResizeTextView txtScrip,
      @NonNull TextView txtSellAverage, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.layoutPrice = layoutPrice;
    this.layoutScrip = layoutScrip;
    this.textBuyTotal = textBuyTotal;
    this.textOrderNo = textOrderNo;
    this.textSellAverage = textSellAverage;
    this.textTime = textTime;
    this.txtBuyTotal = txtBuyTotal;
    this.txtMarket = txtMarket;
    this.txtOrderNo = txtOrderNo;
    this.txtScrip = txtScrip;
    this.txtSellAverage = txtSellAverage;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received, which is the view to add to a list or parent.
    return rootView;
  }

  @NonNull
  public static OutstandingLogCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view with no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutstandingLogCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the cell's own root, not the parent, and bind
    // depends on that. A given parent still supplies layout params.
    View root = inflater.inflate(R.layout.outstanding_log_cell, parent, false);
    if (attachToParent) {
      // Attaching by hand needs a non-null parent whenever attachToParent is true, otherwise this
      // line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutstandingLogCellBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // The exception names the first missing id in this order. If both btnCancel and txtTime are
      // absent, only btnCancel is reported.
      id = R.id.btnCancel;
      ImageButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.layoutPrice;
      RelativeLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.layoutScrip;
      RelativeLayout layoutScrip = ViewBindings.findChildViewById(rootView, id);
      if (layoutScrip == null) {
        break missingId;
      }

      id = R.id.textBuyTotal;
      TextView textBuyTotal = ViewBindings.findChildViewById(rootView, id);
      if (textBuyTotal == null) {
        break missingId;
      }

      id = R.id.textOrderNo;
      TextView textOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (textOrderNo == null) {
        break missingId;
      }

      id = R.id.textSellAverage;
      TextView textSellAverage = ViewBindings.findChildViewById(rootView, id);
      if (textSellAverage == null) {
        break missingId;
      }

      id = R.id.textTime;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.txtBuyTotal;
      TextView txtBuyTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyTotal == null) {
        break missingId;
      }

      id = R.id.txtMarket;
      TextView txtMarket = ViewBindings.findChildViewById(rootView, id);
      if (txtMarket == null) {
        break missingId;
      }

      id = R.id.txtOrderNo;
      TextView txtOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderNo == null) {
        break missingId;
      }

      // The lookup's generic return type is inferred as AutoResizeTextView here. If the view with
      // this id has another type, the assignment fails with ClassCastException rather than
      // breaking to the error below.
      id = R.id.txtScrip;
      AutoResizeTextView txtScrip = ViewBindings.findChildViewById(rootView, id);
      if (txtScrip == null) {
        break missingId;
      }

      id = R.id.txtSellAverage;
      TextView txtSellAverage = ViewBindings.findChildViewById(rootView, id);
      if (txtSellAverage == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout. No child
      // field here is the root itself, so rootView is the only reference to it.
      return new OutstandingLogCellBinding((LinearLayout) rootView, btnCancel, layoutPrice,
          layoutScrip, textBuyTotal, textOrderNo, textSellAverage, textTime, txtBuyTotal, txtMarket,
          txtOrderNo, txtScrip, txtSellAverage, txtTime);
    }
    // This is reached only through a break, so id holds the lookup that returned null.
    // getResourceName converts that id into its package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned, so the layout must keep every id listed above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
