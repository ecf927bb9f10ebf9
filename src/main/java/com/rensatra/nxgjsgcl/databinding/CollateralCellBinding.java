/*
 * Gives typed access to the thirty-one child views of the collateral_cell layout, whose root is a
 * LinearLayout: one TableRow, one RelativeLayout and twenty-nine TextViews. inflate builds the
 * layout from the resource, optionally adds it to a parent, then passes the root to bind. bind
 * resolves every child by id in a fixed order. It either builds the holder with all of them or
 * throws, naming the first id it could not find, so no field is null on a returned instance. All
 * fields are final, and instances hold no other state.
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

public final class CollateralCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableRow layoutHeader;

  @NonNull
  public final RelativeLayout layoutSeparator;

  @NonNull
  public final TextView textAmount;

  @NonNull
  public final TextView textAverage;

  @NonNull
  public final TextView textBuy2;

  @NonNull
  public final TextView textBuyAverage;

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
  public final TextView textQuantity;

  @NonNull
  public final TextView textSellAverage;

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

  @NonNull
  public final TextView txtBuyAverage;

  @NonNull
  public final TextView txtBuyTotal;

  @NonNull
  public final TextView txtMTMAmount;

  @NonNull
  public final TextView txtMTMAmount1;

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
  public final TextView txtSellTotal;

  @NonNull
  public final TextView txtSettledProfitLoss;

  @NonNull
  public final TextView txtTransactionAmount;

  @NonNull
  public final TextView txtUnsettledProfitLoss;

  /**
   * Private, so instances come only from bind, which makes sure every argument is non-null. The
   * parameters follow the order of the lookups in bind.
   */
  private CollateralCellBinding(@NonNull LinearLayout rootView, @NonNull TableRow layoutHeader,
      @NonNull RelativeLayout layoutSeparator, @NonNull TextView textAmount,
      @NonNull TextView textAverage, @NonNull TextView textBuy2, @NonNull TextView textBuyAverage,
      @NonNull TextView textBuyTotal, @NonNull TextView textMTM, @NonNull TextView textMTMAmount,
      @NonNull TextView textMTMPrice, @NonNull TextView textPL, @NonNull TextView textQuantity,
      @NonNull TextView textSellAverage, @NonNull TextView textSettled, @NonNull TextView textTime,
      @NonNull TextView textTransaction, @NonNull TextView textTransactionAmount,
      @NonNull TextView textUnsettled, @NonNull TextView txtBuyAverage,
      @NonNull TextView txtBuyTotal, @NonNull TextView txtMTMAmount, @NonNull TextView txtMTMAmount1,
      @NonNull TextView txtMTMPrice, @NonNull TextView txtMarket, @NonNull TextView txtNetQty,
      @NonNull TextView txtRemainingandTotal, @NonNull TextView txtScrip,
      @NonNull TextView txtSellTotal, @NonNull TextView txtSettledProfitLoss,
      @NonNull TextView txtTransactionAmount, @NonNull TextView txtUnsettledProfitLoss) {
    // Each argument is stored as it is and no view is changed, so the views keep the state the
    // layout resource gave them.
    this.rootView = rootView;
    this.layoutHeader = layoutHeader;
    this.layoutSeparator = layoutSeparator;
    this.textAmount = textAmount;
    this.textAverage = textAverage;
    this.textBuy2 = textBuy2;
    this.textBuyAverage = textBuyAverage;
    this.textBuyTotal = textBuyTotal;
    this.textMTM = textMTM;
    this.textMTMAmount = textMTMAmount;
    this.textMTMPrice = textMTMPrice;
    this.textPL = textPL;
    this.textQuantity = textQuantity;
    this.textSellAverage = textSellAverage;
    this.textSettled = textSettled;
    this.textTime = textTime;
    this.textTransaction = textTransaction;
    this.textTransactionAmount = textTransactionAmount;
    this.textUnsettled = textUnsettled;
    this.txtBuyAverage = txtBuyAverage;
    this.txtBuyTotal = txtBuyTotal;
    this.txtMTMAmount = txtMTMAmount;
    this.txtMTMAmount1 = txtMTMAmount1;
    this.txtMTMPrice = txtMTMPrice;
    this.txtMarket = txtMarket;
    this.txtNetQty = txtNetQty;
    this.txtRemainingandTotal = txtRemainingandTotal;
    this.txtScrip = txtScrip;
    this.txtSellTotal = txtSellTotal;
    this.txtSettledProfitLoss = txtSettledProfitLoss;
    this.txtTransactionAmount = txtTransactionAmount;
    this.txtUnsettledProfitLoss = txtUnsettledProfitLoss;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollateralCellBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build layout params for the root.
    // layout_width and layout_height on the root element are ignored until the caller attaches the
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollateralCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater return the layout's own root, which bind needs; with true it
    // would return parent instead. parent still supplies the layout params.
    View root = inflater.inflate(R.layout.collateral_cell, parent, false);
    // addView dereferences parent, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollateralCellBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run top to bottom, and each one overwrites id before it searches. After any break,
      // id names exactly the first view that was not found, and later views are never searched.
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

      id = R.id.textAmount;
      TextView textAmount = ViewBindings.findChildViewById(rootView, id);
      if (textAmount == null) {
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

      id = R.id.textMTM;
      TextView textMTM = ViewBindings.findChildViewById(rootView, id);
      if (textMTM == null) {
        break missingId;
      }

      id = R.id.textMTMAmount;
      TextView textMTMAmount = ViewBindings.findChildViewById(rootView, id);
      if (textMTMAmount == null) {
        break missingId;
      }

      id = R.id.textMTMPrice;
      TextView textMTMPrice = ViewBindings.findChildViewById(rootView, id);
      if (textMTMPrice == null) {
        break missingId;
      }

      id = R.id.textPL;
      TextView textPL = ViewBindings.findChildViewById(rootView, id);
      if (textPL == null) {
        break missingId;
      }

      id = R.id.textQuantity;
      TextView textQuantity = ViewBindings.findChildViewById(rootView, id);
      if (textQuantity == null) {
        break missingId;
      }

      id = R.id.textSellAverage;
      TextView textSellAverage = ViewBindings.findChildViewById(rootView, id);
      if (textSellAverage == null) {
        break missingId;
      }

      id = R.id.textSettled;
      TextView textSettled = ViewBindings.findChildViewById(rootView, id);
      if (textSettled == null) {
        break missingId;
      }

      id = R.id.textTime;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.textTransaction;
      TextView textTransaction = ViewBindings.findChildViewById(rootView, id);
      if (textTransaction == null) {
        break missingId;
      }

      id = R.id.textTransactionAmount;
      TextView textTransactionAmount = ViewBindings.findChildViewById(rootView, id);
      if (textTransactionAmount == null) {
        break missingId;
      }

      id = R.id.textUnsettled;
      TextView textUnsettled = ViewBindings.findChildViewById(rootView, id);
      if (textUnsettled == null) {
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

      id = R.id.txtMTMAmount;
      TextView txtMTMAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtMTMAmount == null) {
        break missingId;
      }

      // This id has an underscore and differs from R.id.txtMTMAmount, looked up just above. The
      // layout must contain both ids.
      id = R.id.txtMTM_Amount;
      TextView txtMTMAmount1 = ViewBindings.findChildViewById(rootView, id);
      if (txtMTMAmount1 == null) {
        break missingId;
      }

      id = R.id.txtMTMPrice;
      TextView txtMTMPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtMTMPrice == null) {
        break missingId;
      }

      id = R.id.txtMarket;
      TextView txtMarket = ViewBindings.findChildViewById(rootView, id);
      if (txtMarket == null) {
        break missingId;
      }

      id = R.id.txtNetQty;
      TextView txtNetQty = ViewBindings.findChildViewById(rootView, id);
      if (txtNetQty == null) {
        break missingId;
      }

      id = R.id.txtRemainingandTotal;
      TextView txtRemainingandTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtRemainingandTotal == null) {
        break missingId;
      }

      id = R.id.txtScrip;
      TextView txtScrip = ViewBindings.findChildViewById(rootView, id);
      if (txtScrip == null) {
        break missingId;
      }

      id = R.id.txtSellTotal;
      TextView txtSellTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtSellTotal == null) {
        break missingId;
      }

      id = R.id.txtSettledProfitLoss;
      TextView txtSettledProfitLoss = ViewBindings.findChildViewById(rootView, id);
      if (txtSettledProfitLoss == null) {
        break missingId;
      }

      id = R.id.txtTransactionAmount;
      TextView txtTransactionAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionAmount == null) {
        break missingId;
      }

      id = R.id.txtUnsettledProfitLoss;
      TextView txtUnsettledProfitLoss = ViewBindings.findChildViewById(rootView, id);
      if (txtUnsettledProfitLoss == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups succeeded. The cast throws ClassCastException if
      // bind is given a view that is not a LinearLayout or a subclass of one.
      return new CollateralCellBinding((LinearLayout) rootView, layoutHeader, layoutSeparator,
          textAmount, textAverage, textBuy2, textBuyAverage, textBuyTotal, textMTM, textMTMAmount,
          textMTMPrice, textPL, textQuantity, textSellAverage, textSettled, textTime,
          textTransaction, textTransactionAmount, textUnsettled, txtBuyAverage, txtBuyTotal,
          txtMTMAmount, txtMTMAmount1, txtMTMPrice, txtMarket, txtNetQty, txtRemainingandTotal,
          txtScrip, txtSellTotal, txtSettledProfitLoss, txtTransactionAmount,
          txtUnsettledProfitLoss);
    }
    // Reached only through a break. getResourceName returns the package:type/entry name, so if
    // layoutHeader is the first absent id, the message ends in layoutHeader. getResourceName
    // itself throws Resources.NotFoundException if id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
