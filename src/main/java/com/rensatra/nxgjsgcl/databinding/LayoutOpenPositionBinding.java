/*
 * Binds the layout_open_position layout, a LinearLayout root with a TableRow header, a
 * RelativeLayout separator and 31 TextViews, so callers read and set those views through typed
 * fields instead of repeated lookups. Both inflate overloads inflate the layout and pass its root
 * to bind. bind looks up each child by ID in a fixed order and stops at the first one that is
 * absent; otherwise it hands all 33 views plus the root to the private constructor. A binding can
 * only be obtained from a root in which every one of these IDs resolves.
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

import com.rensatra.nxgjsgcl.R;

public final class LayoutOpenPositionBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as LinearLayout because bind casts the
   * inflated root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and set once by the constructor from bind's lookups, so a
   * binding never refers to a view outside the tree it was built from.
   */
  @NonNull
  public final TableRow layoutHeader;

  @NonNull
  public final RelativeLayout layoutSeparator;

  /**
   * The text-prefixed and txt-prefixed fields are separate IDs in the layout, for example
   * textBuyAverage and txtBuyAverage. Each is looked up and checked on its own, so removing or
   * renaming either ID in the layout makes bind throw for that one name.
   */
  @NonNull
  public final TextView textAverage;

  @NonNull
  public final TextView textBuy2;

  @NonNull
  public final TextView textBuy4;

  @NonNull
  public final TextView textBuyAverage;

  @NonNull
  public final TextView textBuyPending;

  @NonNull
  public final TextView textBuyTotal;

  @NonNull
  public final TextView textMTM;

  @NonNull
  public final TextView textMTMAmount;

  @NonNull
  public final TextView textMTMPrice;

  @NonNull
  public final TextView textPL;

  @NonNull
  public final TextView textSellAverage;

  @NonNull
  public final TextView textSellPending;

  @NonNull
  public final TextView textSettled;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textTransaction;

  @NonNull
  public final TextView textTransactionAmount;

  @NonNull
  public final TextView textUnsettled;

  /**
   * From here the fields carry the txt prefix; there are fourteen of them, looked up after the
   * seventeen text-prefixed views, and that order decides which missing ID is reported first.
   */
  @NonNull
  public final TextView txtBuyAverage;

  @NonNull
  public final TextView txtBuyPending;

  @NonNull
  public final TextView txtBuyTotal;

  @NonNull
  public final TextView txtMTMAmount;

  @NonNull
  public final TextView txtMTMPrice;

  @NonNull
  public final TextView txtMarket;

  @NonNull
  public final TextView txtNetQty;

  @NonNull
  public final TextView txtRemainingandTotal;

  @NonNull
  public final TextView txtScrip;

  @NonNull
  public final TextView txtSellPending;

  @NonNull
  public final TextView txtSellTotal;

  @NonNull
  public final TextView txtSettledProfitLoss;

  @NonNull
  public final TextView txtTransactionAmount;

  @NonNull
  public final TextView txtUnsettledProfitLoss;

  /**
   * Private, so bind is the only way to build an instance. The 34 parameters follow field order,
   * and since they are all TextViews from textAverage onward, a swapped argument compiles without
   * complaint and binds the wrong view to a field.
   */
  private LayoutOpenPositionBinding(@NonNull LinearLayout rootView, @NonNull TableRow layoutHeader,
      @NonNull RelativeLayout layoutSeparator, @NonNull TextView textAverage,
      @NonNull TextView textBuy2, @NonNull TextView textBuy4, @NonNull TextView textBuyAverage,
      @NonNull TextView textBuyPending, @NonNull TextView textBuyTotal, @NonNull TextView textMTM,
      @NonNull TextView textMTMAmount, @NonNull TextView textMTMPrice, @NonNull TextView textPL,
      @NonNull TextView textSellAverage, @NonNull TextView textSellPending,
      @NonNull TextView textSettled, @NonNull TextView textTime, @NonNull TextView textTransaction,
      @NonNull TextView textTransactionAmount, @NonNull TextView textUnsettled,
      @NonNull TextView txtBuyAverage, @NonNull TextView txtBuyPending,
      @NonNull TextView txtBuyTotal, @NonNull TextView txtMTMAmount, @NonNull TextView txtMTMPrice,
      @NonNull TextView txtMarket, @NonNull TextView txtNetQty,
      @NonNull TextView txtRemainingandTotal, @NonNull TextView txtScrip,
      @NonNull TextView txtSellPending, @NonNull TextView txtSellTotal,
      @NonNull TextView txtSettledProfitLoss, @NonNull TextView txtTransactionAmount,
      @NonNull TextView txtUnsettledProfitLoss) {
    // No null checks here; the non-null state of every field depends on bind having checked each
    // lookup before calling.
    this.rootView = rootView;
    this.layoutHeader = layoutHeader;
    this.layoutSeparator = layoutSeparator;
    this.textAverage = textAverage;
    this.textBuy2 = textBuy2;
    this.textBuy4 = textBuy4;
    this.textBuyAverage = textBuyAverage;
    this.textBuyPending = textBuyPending;
    this.textBuyTotal = textBuyTotal;
    this.textMTM = textMTM;
    this.textMTMAmount = textMTMAmount;
    this.textMTMPrice = textMTMPrice;
    this.textPL = textPL;
    this.textSellAverage = textSellAverage;
    this.textSellPending = textSellPending;
    this.textSettled = textSettled;
    this.textTime = textTime;
    this.textTransaction = textTransaction;
    this.textTransactionAmount = textTransactionAmount;
    this.textUnsettled = textUnsettled;
    this.txtBuyAverage = txtBuyAverage;
    this.txtBuyPending = txtBuyPending;
    this.txtBuyTotal = txtBuyTotal;
    this.txtMTMAmount = txtMTMAmount;
    this.txtMTMPrice = txtMTMPrice;
    this.txtMarket = txtMarket;
    this.txtNetQty = txtNetQty;
    this.txtRemainingandTotal = txtRemainingandTotal;
    this.txtScrip = txtScrip;
    this.txtSellPending = txtSellPending;
    this.txtSellTotal = txtSellTotal;
    this.txtSettledProfitLoss = txtSettledProfitLoss;
    this.txtTransactionAmount = txtTransactionAmount;
    this.txtUnsettledProfitLoss = txtUnsettledProfitLoss;
  }

  /**
   * Returns the LinearLayout that bind cast and stored, the same view that inflate produced.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout_ attributes get no LayoutParams from a
   * container, and the caller must attach the root elsewhere.
   */
  @NonNull
  public static LayoutOpenPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOpenPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only to build matching LayoutParams for the root.
    // Attaching is left false and done by hand below, so bind receives the layout's own root view
    // rather than the parent.
    View root = inflater.inflate(R.layout.layout_open_position, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, so if a view is missing, bind throws while the root
    // already sits inside parent.
    return bind(root);
  }

  /**
   * Usable on any root that is already inflated, not only one from inflate; rootView must be the
   * LinearLayout root of this layout, or the cast at the end fails.
   */
  @NonNull
  public static LayoutOpenPositionBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // findChildViewById searches rootView's descendants, not rootView itself, and returns null
      // when none matches; each check below tests for that null.
      TableRow layoutHeader = ViewBindings.findChildViewById(rootView, R.id.layoutHeader);
      if (layoutHeader == null) {
        id = R.id.layoutHeader;
        break missingId;
      }
      // Checks run in field order, so the reported ID is the earliest missing one. If both
      // layoutSeparator and textTime are absent, the exception names layoutSeparator, and textTime
      // is never looked up.
      RelativeLayout layoutSeparator = ViewBindings.findChildViewById(rootView, R.id.layoutSeparator);
      if (layoutSeparator == null) {
        id = R.id.layoutSeparator;
        break missingId;
      }
      TextView textAverage = ViewBindings.findChildViewById(rootView, R.id.textAverage);
      if (textAverage == null) {
        id = R.id.textAverage;
        break missingId;
      }
      TextView textBuy2 = ViewBindings.findChildViewById(rootView, R.id.textBuy2);
      if (textBuy2 == null) {
        id = R.id.textBuy2;
        break missingId;
      }
      TextView textBuy4 = ViewBindings.findChildViewById(rootView, R.id.textBuy4);
      if (textBuy4 == null) {
        id = R.id.textBuy4;
        break missingId;
      }
      TextView textBuyAverage = ViewBindings.findChildViewById(rootView, R.id.textBuyAverage);
      if (textBuyAverage == null) {
        id = R.id.textBuyAverage;
        break missingId;
      }
      TextView textBuyPending = ViewBindings.findChildViewById(rootView, R.id.textBuyPending);
      if (textBuyPending == null) {
        id = R.id.textBuyPending;
        break missingId;
      }
      TextView textBuyTotal = ViewBindings.findChildViewById(rootView, R.id.textBuyTotal);
      if (textBuyTotal == null) {
        id = R.id.textBuyTotal;
        break missingId;
      }
      TextView textMTM = ViewBindings.findChildViewById(rootView, R.id.textMTM);
      if (textMTM == null) {
        id = R.id.textMTM;
        break missingId;
      }
      TextView textMTMAmount = ViewBindings.findChildViewById(rootView, R.id.textMTMAmount);
      if (textMTMAmount == null) {
        id = R.id.textMTMAmount;
        break missingId;
      }
      TextView textMTMPrice = ViewBindings.findChildViewById(rootView, R.id.textMTMPrice);
      if (textMTMPrice == null) {
        id = R.id.textMTMPrice;
        break missingId;
      }
      TextView textPL = ViewBindings.findChildViewById(rootView, R.id.textPL);
      if (textPL == null) {
        id = R.id.textPL;
        break missingId;
      }
      TextView textSellAverage = ViewBindings.findChildViewById(rootView, R.id.textSellAverage);
      if (textSellAverage == null) {
        id = R.id.textSellAverage;
        break missingId;
      }
      TextView textSellPending = ViewBindings.findChildViewById(rootView, R.id.textSellPending);
      if (textSellPending == null) {
        id = R.id.textSellPending;
        break missingId;
      }
      TextView textSettled = ViewBindings.findChildViewById(rootView, R.id.textSettled);
      if (textSettled == null) {
        id = R.id.textSettled;
        break missingId;
      }
      TextView textTime = ViewBindings.findChildViewById(rootView, R.id.textTime);
      if (textTime == null) {
        id = R.id.textTime;
        break missingId;
      }
      TextView textTransaction = ViewBindings.findChildViewById(rootView, R.id.textTransaction);
      if (textTransaction == null) {
        id = R.id.textTransaction;
        break missingId;
      }
      TextView textTransactionAmount = ViewBindings.findChildViewById(rootView, R.id.textTransactionAmount);
      if (textTransactionAmount == null) {
        id = R.id.textTransactionAmount;
        break missingId;
      }
      TextView textUnsettled = ViewBindings.findChildViewById(rootView, R.id.textUnsettled);
      if (textUnsettled == null) {
        id = R.id.textUnsettled;
        break missingId;
      }
      TextView txtBuyAverage = ViewBindings.findChildViewById(rootView, R.id.txtBuyAverage);
      if (txtBuyAverage == null) {
        id = R.id.txtBuyAverage;
        break missingId;
      }
      TextView txtBuyPending = ViewBindings.findChildViewById(rootView, R.id.txtBuyPending);
      if (txtBuyPending == null) {
        id = R.id.txtBuyPending;
        break missingId;
      }
      TextView txtBuyTotal = ViewBindings.findChildViewById(rootView, R.id.txtBuyTotal);
      if (txtBuyTotal == null) {
        id = R.id.txtBuyTotal;
        break missingId;
      }
      TextView txtMTMAmount = ViewBindings.findChildViewById(rootView, R.id.txtMTMAmount);
      if (txtMTMAmount == null) {
        id = R.id.txtMTMAmount;
        break missingId;
      }
      TextView txtMTMPrice = ViewBindings.findChildViewById(rootView, R.id.txtMTMPrice);
      if (txtMTMPrice == null) {
        id = R.id.txtMTMPrice;
        break missingId;
      }
      TextView txtMarket = ViewBindings.findChildViewById(rootView, R.id.txtMarket);
      if (txtMarket == null) {
        id = R.id.txtMarket;
        break missingId;
      }
      TextView txtNetQty = ViewBindings.findChildViewById(rootView, R.id.txtNetQty);
      if (txtNetQty == null) {
        id = R.id.txtNetQty;
        break missingId;
      }
      TextView txtRemainingandTotal = ViewBindings.findChildViewById(rootView, R.id.txtRemainingandTotal);
      if (txtRemainingandTotal == null) {
        id = R.id.txtRemainingandTotal;
        break missingId;
      }
      TextView txtScrip = ViewBindings.findChildViewById(rootView, R.id.txtScrip);
      if (txtScrip == null) {
        id = R.id.txtScrip;
        break missingId;
      }
      TextView txtSellPending = ViewBindings.findChildViewById(rootView, R.id.txtSellPending);
      if (txtSellPending == null) {
        id = R.id.txtSellPending;
        break missingId;
      }
      TextView txtSellTotal = ViewBindings.findChildViewById(rootView, R.id.txtSellTotal);
      if (txtSellTotal == null) {
        id = R.id.txtSellTotal;
        break missingId;
      }
      TextView txtSettledProfitLoss = ViewBindings.findChildViewById(rootView, R.id.txtSettledProfitLoss);
      if (txtSettledProfitLoss == null) {
        id = R.id.txtSettledProfitLoss;
        break missingId;
      }
      TextView txtTransactionAmount = ViewBindings.findChildViewById(rootView, R.id.txtTransactionAmount);
      if (txtTransactionAmount == null) {
        id = R.id.txtTransactionAmount;
        break missingId;
      }
      // This is the last check. A failure this late still discards every view found so far,
      // because nothing is stored until the constructor runs.
      TextView txtUnsettledProfitLoss = ViewBindings.findChildViewById(rootView, R.id.txtUnsettledProfitLoss);
      if (txtUnsettledProfitLoss == null) {
        id = R.id.txtUnsettledProfitLoss;
        break missingId;
      }
      // Reached only when all 33 lookups returned views; the cast requires the root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new LayoutOpenPositionBinding((LinearLayout) rootView, layoutHeader, layoutSeparator,
          textAverage, textBuy2, textBuy4, textBuyAverage, textBuyPending, textBuyTotal, textMTM,
          textMTMAmount, textMTMPrice, textPL, textSellAverage, textSellPending, textSettled,
          textTime, textTransaction, textTransactionAmount, textUnsettled, txtBuyAverage,
          txtBuyPending, txtBuyTotal, txtMTMAmount, txtMTMPrice, txtMarket, txtNetQty,
          txtRemainingandTotal, txtScrip, txtSellPending, txtSellTotal, txtSettledProfitLoss,
          txtTransactionAmount, txtUnsettledProfitLoss);
    }
    // Turns the int ID into its full resource name, such as com.rensatra.nxgjsgcl:id/txtNetQty, so
    // the message says which view is missing rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown rather than returning null, matching the @NonNull contract of
    // bind and both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
