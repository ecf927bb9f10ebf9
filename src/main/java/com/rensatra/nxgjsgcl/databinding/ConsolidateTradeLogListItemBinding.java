/*
 * Gives typed access to the views of the consolidate_trade_log_list_item layout, whose root is a
 * ConstraintLayout. The inflate overloads inflate that layout and pass it to bind. bind looks up
 * ten required children in a fixed order, from buy_sell_type to txtVolume. Snake_case ids such as
 * buy_sell_type map to camelCase fields such as buySellType. An instance exists only when every
 * lookup succeeds, and its references never change afterwards.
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

public final class ConsolidateTradeLogListItemBinding implements ViewBinding {
  /**
   * Set by casting bind's argument, so the layout root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buySellType;

  /**
   * buySellTypeBg and cardv are both CardView lookups, so the views with those ids must be
   * CardViews for the assignment to succeed.
   */
  @NonNull
  public final CardView buySellTypeBg;

  @NonNull
  public final CardView cardv;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final TextView orderTypeIcon;

  @NonNull
  public final TextView txtBuyAverage;

  @NonNull
  public final TextView txtBuyTotal;

  @NonNull
  public final TextView txtMarket;

  @NonNull
  public final TextView txtScrip;

  @NonNull
  public final TextView txtVolume;

  /**
   * Called only from bind after all ten lookups are non-null.
   */
  private ConsolidateTradeLogListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buySellType, @NonNull CardView buySellTypeBg, @NonNull CardView cardv,
      @NonNull LinearLayout firstLayout, @NonNull TextView orderTypeIcon,
      @NonNull TextView txtBuyAverage, @NonNull TextView txtBuyTotal, @NonNull TextView txtMarket,
      @NonNull TextView txtScrip, @NonNull TextView txtVolume) {
    this.rootView = rootView;
    this.buySellType = buySellType;
    this.buySellTypeBg = buySellTypeBg;
    this.cardv = cardv;
    this.firstLayout = firstLayout;
    this.orderTypeIcon = orderTypeIcon;
    this.txtBuyAverage = txtBuyAverage;
    this.txtBuyTotal = txtBuyTotal;
    this.txtMarket = txtMarket;
    this.txtScrip = txtScrip;
    this.txtVolume = txtVolume;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsolidateTradeLogListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsolidateTradeLogListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false returns this layout's own root while still using parent for layout
    // params. Attaching is manual, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.consolidate_trade_log_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsolidateTradeLogListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block with id left at the failing view's id. Example: if
    // cardv is absent, the buy_sell_type and buy_sell_type_bg checks pass, and id is R.id.cardv at
    // the throw.
    missingId: {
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

      id = R.id.txtScrip;
      TextView txtScrip = ViewBindings.findChildViewById(rootView, id);
      if (txtScrip == null) {
        break missingId;
      }

      id = R.id.txtVolume;
      TextView txtVolume = ViewBindings.findChildViewById(rootView, id);
      if (txtVolume == null) {
        break missingId;
      }

      // The ConstraintLayout cast is applied only once all ten children have been found.
      return new ConsolidateTradeLogListItemBinding((ConstraintLayout) rootView, buySellType,
          buySellTypeBg, cardv, firstLayout, orderTypeIcon, txtBuyAverage, txtBuyTotal, txtMarket,
          txtScrip, txtVolume);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
