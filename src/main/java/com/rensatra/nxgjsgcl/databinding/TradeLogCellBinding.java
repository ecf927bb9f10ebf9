/*
 * Gives typed access to the views of one trade_log_cell row: a header TableRow, a separator
 * RelativeLayout and seventeen text views, one of them an AutoResizeTextView. inflate creates the
 * tree and passes it to bind, and bind can also be called on a tree that already exists. Each of
 * the nineteen ids is searched in a fixed order, and the first one absent aborts the binding. A
 * returned object therefore has no null field.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatra.nxgjsgcl.Components.AutoResizeTextView;
import com.rensatra.nxgjsgcl.R;

public final class TradeLogCellBinding implements ViewBinding {
  /**
   * Returned by getRoot. Unlike the other fields it is not found by id; it is the view passed to
   * bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableRow layoutHeader;

  @NonNull
  public final RelativeLayout layoutSeparator;

  /**
   * The text* fields and the txt* fields are separate views with separate ids. For example,
   * textOrderNo and txtOrderNo come from R.id.textOrderNo and R.id.txtOrderNo, so mixing them up
   * writes into the other view.
   */
  @NonNull
  public final TextView textAverage;

  @NonNull
  public final TextView textBuy2;

  @NonNull
  public final TextView textBuyAverage;

  @NonNull
  public final TextView textBuyTotal;

  @NonNull
  public final TextView textOrderNo;

  @NonNull
  public final TextView textPriceAndValue;

  @NonNull
  public final TextView textSellAverage;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView txtBuyAverage;

  @NonNull
  public final TextView txtBuyTotal;

  @NonNull
  public final TextView txtMarket;

  @NonNull
  public final TextView txtOrderNo;

  @NonNull
  public final TextView txtRemainingandTotal;

  /**
   * Declared as AutoResizeTextView, so the view with R.id.txtScrip in the layout must be of that
   * class, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final AutoResizeTextView txtScrip;

  @NonNull
  public final TextView txtSellTotal;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtVolume;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument against null.
   */
  private TradeLogCellBinding(@NonNull LinearLayout rootView, @NonNull TableRow layoutHeader,
      @NonNull RelativeLayout layoutSeparator, @NonNull TextView textAverage,
      @NonNull TextView textBuy2, @NonNull TextView textBuyAverage, @NonNull TextView textBuyTotal,
      @NonNull TextView textOrderNo, @NonNull TextView textPriceAndValue,
      @NonNull TextView textSellAverage, @NonNull TextView textTime,
      @NonNull TextView txtBuyAverage, @NonNull TextView txtBuyTotal, @NonNull TextView txtMarket,
      @NonNull TextView txtOrderNo, @NonNull TextView txtRemainingandTotal,
      @NonNull AutoResizeTextView txtScrip, @NonNull TextView txtSellTotal, @NonNull TextView txtTime,
      @NonNull TextView txtVolume) {
    this.rootView = rootView;
    this.layoutHeader = layoutHeader;
    this.layoutSeparator = layoutSeparator;
    this.textAverage = textAverage;
    this.textBuy2 = textBuy2;
    this.textBuyAverage = textBuyAverage;
    this.textBuyTotal = textBuyTotal;
    this.textOrderNo = textOrderNo;
    this.textPriceAndValue = textPriceAndValue;
    this.textSellAverage = textSellAverage;
    this.textTime = textTime;
    this.txtBuyAverage = txtBuyAverage;
    this.txtBuyTotal = txtBuyTotal;
    this.txtMarket = txtMarket;
    this.txtOrderNo = txtOrderNo;
    this.txtRemainingandTotal = txtRemainingandTotal;
    this.txtScrip = txtScrip;
    this.txtSellTotal = txtSellTotal;
    this.txtTime = txtTime;
    this.txtVolume = txtVolume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Single-argument form with no parent: the root is neither attached nor given layout params from
   * a container.
   */
  @NonNull
  public static TradeLogCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach false, so the inflater returns the cell root rather than the
   * parent, and bind receives that root. When attachToParent is true the root is added with
   * addView, which needs a non-null parent.
   */
  @NonNull
  public static TradeLogCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.trade_log_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an existing trade_log_cell tree, running the nineteen lookups top to bottom. The root is
   * cast to LinearLayout only once they all succeed, so a root of the wrong type with every child
   * present ends in a ClassCastException at the constructor call.
   */
  @NonNull
  public static TradeLogCellBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is overwritten before each lookup, so after a break it identifies exactly the view that
    // was not found. With layoutSeparator and txtVolume both absent, the error names
    // layoutSeparator.
    missingId: {
      id = R.id.layoutHeader;
      TableRow layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layoutSeparator;
      RelativeLayout layoutSeparator = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeparator == null) {
        break missingId;
      }

      id = R.id.textAverage;
      TextView textAverage = ViewBindings.findChildViewById(rootView, id);
      if (textAverage == null) {
        break missingId;
      }

      id = R.id.textBuy2;
      TextView textBuy2 = ViewBindings.findChildViewById(rootView, id);
      if (textBuy2 == null) {
        break missingId;
      }

      id = R.id.textBuyAverage;
      TextView textBuyAverage = ViewBindings.findChildViewById(rootView, id);
      if (textBuyAverage == null) {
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

      id = R.id.textPriceAndValue;
      TextView textPriceAndValue = ViewBindings.findChildViewById(rootView, id);
      if (textPriceAndValue == null) {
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

      id = R.id.txtBuyAverage;
      TextView txtBuyAverage = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyAverage == null) {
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

      id = R.id.txtRemainingandTotal;
      TextView txtRemainingandTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtRemainingandTotal == null) {
        break missingId;
      }

      id = R.id.txtScrip;
      AutoResizeTextView txtScrip = ViewBindings.findChildViewById(rootView, id);
      if (txtScrip == null) {
        break missingId;
      }

      id = R.id.txtSellTotal;
      TextView txtSellTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtSellTotal == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txtVolume;
      TextView txtVolume = ViewBindings.findChildViewById(rootView, id);
      if (txtVolume == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Many neighbours share the
      // TextView type, so a swap would still compile but bind fields to the wrong views.
      return new TradeLogCellBinding((LinearLayout) rootView, layoutHeader, layoutSeparator,
          textAverage, textBuy2, textBuyAverage, textBuyTotal, textOrderNo, textPriceAndValue,
          textSellAverage, textTime, txtBuyAverage, txtBuyTotal, txtMarket, txtOrderNo,
          txtRemainingandTotal, txtScrip, txtSellTotal, txtTime, txtVolume);
    }
    // Resolves the failing id to its resource name, so the message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a cell layout without txtTime fails with this exception, and its message ends
    // in the resource name of R.id.txtTime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
