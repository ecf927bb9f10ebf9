/*
 * Binds the trade_log_listitem_updated layout to typed view fields. inflate builds the view tree
 * from that layout resource and hands its root to bind. bind looks up each of the eighteen
 * required child views by id and passes them, with the root cast to ConstraintLayout, to the
 * private constructor. Callers either inflate a fresh row or call bind on a view that already
 * exists. Because every field is final, a binding stays tied to the one tree it was built from. If
 * any required id is absent, bind throws instead of returning a partial binding.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatra.nxgjsgcl.R;

public final class TradeLogListitemUpdatedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView action;

  @NonNull
  public final TextView buySellType;

  @NonNull
  public final CardView buySellTypeBg;

  @NonNull
  public final CardView cardv;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final TextView orderTypeIcon;

  @NonNull
  public final TextView txtAction;

  @NonNull
  public final TextView txtBuyAverage;

  @NonNull
  public final TextView txtBuyTotal;

  @NonNull
  public final TextView txtHouseOrderNo;

  @NonNull
  public final TextView txtMarket;

  @NonNull
  public final TextView txtOrderNo;

  @NonNull
  public final TextView txtRemainingandTotal;

  @NonNull
  public final TextView txtScrip;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTrader;

  @NonNull
  public final TextView txtVolume;

  @NonNull
  public final TextView txtfill;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * every argument was found; the constructor stores the references as given.
   */
  private TradeLogListitemUpdatedBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView action, @NonNull TextView buySellType, @NonNull CardView buySellTypeBg,
      @NonNull CardView cardv, @NonNull LinearLayout firstLayout, @NonNull TextView orderTypeIcon,
      @NonNull TextView txtAction, @NonNull TextView txtBuyAverage, @NonNull TextView txtBuyTotal,
      @NonNull TextView txtHouseOrderNo, @NonNull TextView txtMarket, @NonNull TextView txtOrderNo,
      @NonNull TextView txtRemainingandTotal, @NonNull TextView txtScrip, @NonNull TextView txtTime,
      @NonNull TextView txtTrader, @NonNull TextView txtVolume, @NonNull TextView txtfill) {
    this.rootView = rootView;
    this.action = action;
    this.buySellType = buySellType;
    this.buySellTypeBg = buySellTypeBg;
    this.cardv = cardv;
    this.firstLayout = firstLayout;
    this.orderTypeIcon = orderTypeIcon;
    this.txtAction = txtAction;
    this.txtBuyAverage = txtBuyAverage;
    this.txtBuyTotal = txtBuyTotal;
    this.txtHouseOrderNo = txtHouseOrderNo;
    this.txtMarket = txtMarket;
    this.txtOrderNo = txtOrderNo;
    this.txtRemainingandTotal = txtRemainingandTotal;
    this.txtScrip = txtScrip;
    this.txtTime = txtTime;
    this.txtTrader = txtTrader;
    this.txtVolume = txtVolume;
    this.txtfill = txtfill;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows the ViewBinding return type to ConstraintLayout, so callers can use layout-specific
    // methods without a cast.
    return rootView;
  }

  @NonNull
  public static TradeLogListitemUpdatedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot resolve the root's layout parameters against a
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeLogListitemUpdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the inflated root rather than the parent. The
    // parent is still used to build layout parameters, and attaching is done by hand below so that
    // bind receives the row root itself.
    View root = inflater.inflate(R.layout.trade_log_listitem_updated, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeLogListitemUpdatedBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still names the view that was not
      // found. For example, if txtScrip is absent, id holds R.id.txtScrip when control reaches the
      // error code.
      id = R.id.action;
      // The lookup searches the views beneath rootView and returns null when no view has this id.
      CardView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.buy_sell_type;
      TextView buySellType = ViewBindings.findChildViewById(rootView, id);
      if (buySellType == null) {
        break missingId;
      }

      id = R.id.buy_sell_type_bg;
      CardView buySellTypeBg = ViewBindings.findChildViewById(rootView, id);
      if (buySellTypeBg == null) {
        break missingId;
      }

      id = R.id.cardv;
      CardView cardv = ViewBindings.findChildViewById(rootView, id);
      if (cardv == null) {
        break missingId;
      }

      id = R.id.first_layout;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.orderTypeIcon;
      TextView orderTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeIcon == null) {
        break missingId;
      }

      id = R.id.txtAction;
      TextView txtAction = ViewBindings.findChildViewById(rootView, id);
      if (txtAction == null) {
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

      id = R.id.txtHouseOrderNo;
      TextView txtHouseOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (txtHouseOrderNo == null) {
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
      TextView txtScrip = ViewBindings.findChildViewById(rootView, id);
      if (txtScrip == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // The resource id is txt_trader while the field is txtTrader, so renaming the id in the
      // layout means changing this lookup too.
      id = R.id.txt_trader;
      TextView txtTrader = ViewBindings.findChildViewById(rootView, id);
      if (txtTrader == null) {
        break missingId;
      }

      id = R.id.txtVolume;
      TextView txtVolume = ViewBindings.findChildViewById(rootView, id);
      if (txtVolume == null) {
        break missingId;
      }

      id = R.id.txtfill;
      TextView txtfill = ViewBindings.findChildViewById(rootView, id);
      if (txtfill == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root fails here with
      // ClassCastException, and only after all child lookups have succeeded.
      return new TradeLogListitemUpdatedBinding((ConstraintLayout) rootView, action, buySellType,
          buySellTypeBg, cardv, firstLayout, orderTypeIcon, txtAction, txtBuyAverage, txtBuyTotal,
          txtHouseOrderNo, txtMarket, txtOrderNo, txtRemainingandTotal, txtScrip, txtTime,
          txtTrader, txtVolume, txtfill);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message reports only the first missing id in lookup order, even if later ids are missing
    // as well.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
