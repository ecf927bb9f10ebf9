/*
 * Binds the activity_list_item_updated layout, whose root is a ConstraintLayout, to twenty
 * required child views: three CardViews, two LinearLayouts, two AutoResizeTextViews and thirteen
 * TextViews. The inflate overloads create the tree and delegate to bind. bind runs twenty lookups
 * in the order of the fields and passes every result, by position, to the private constructor. If
 * any view is missing, no instance is created, and the exception names the first absent id.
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

import com.rensatra.nxgjsgcl.Components.AutoResizeTextView;
import com.rensatra.nxgjsgcl.R;

public final class ActivityListItemUpdatedBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout and returned by getRoot.
   */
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
  public final TextView fillLabel;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final TextView orderTypeIcon;

  @NonNull
  public final LinearLayout remLay;

  @NonNull
  public final TextView txtAction;

  @NonNull
  public final TextView txtBuyAverage;

  @NonNull
  public final TextView txtBuyTotal;

  @NonNull
  public final AutoResizeTextView txtHouseOrderNo;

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
  public final AutoResizeTextView txtTrader;

  @NonNull
  public final TextView txtVolume;

  @NonNull
  public final TextView txtfill;

  /**
   * All twenty arguments are positional, and thirteen share the type TextView, so swapping two of
   * them still compiles but binds fields to the wrong views. Keep this order matched to the call
   * at the end of bind.
   */
  private ActivityListItemUpdatedBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView action, @NonNull TextView buySellType, @NonNull CardView buySellTypeBg,
      @NonNull CardView cardv, @NonNull TextView fillLabel, @NonNull LinearLayout firstLayout,
      @NonNull TextView orderTypeIcon, @NonNull LinearLayout remLay, @NonNull TextView txtAction,
      @NonNull TextView txtBuyAverage, @NonNull TextView txtBuyTotal,
      @NonNull AutoResizeTextView txtHouseOrderNo, @NonNull TextView txtMarket,
      @NonNull TextView txtOrderNo, @NonNull TextView txtRemainingandTotal,
      @NonNull TextView txtScrip, @NonNull TextView txtTime, @NonNull AutoResizeTextView txtTrader,
      @NonNull TextView txtVolume, @NonNull TextView txtfill) {
    this.rootView = rootView;
    this.action = action;
    this.buySellType = buySellType;
    this.buySellTypeBg = buySellTypeBg;
    this.cardv = cardv;
    this.fillLabel = fillLabel;
    this.firstLayout = firstLayout;
    this.orderTypeIcon = orderTypeIcon;
    this.remLay = remLay;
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
    return rootView;
  }

  @NonNull
  public static ActivityListItemUpdatedBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListItemUpdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, the root gets layout params that fit that container, but it is not attached
    // yet. Attaching is left to attachToParent.
    View root = inflater.inflate(R.layout.activity_list_item_updated, parent, false);
    if (attachToParent) {
      // This call dereferences parent, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListItemUpdatedBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // Every step writes id first, then searches, then breaks on null, so id holds the failing
    // lookup at the throw. For example, if txtScrip, the sixteenth, is missing, the four lookups
    // after it are skipped and the message names txtScrip.
    missingId: {
      id = R.id.action;
      CardView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      // Some ids use underscores, like buy_sell_type, first_layout, rem_lay and txt_trader, while
      // their fields are camel case. Searching layouts by field name will miss these ids.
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

      id = R.id.fillLabel;
      TextView fillLabel = ViewBindings.findChildViewById(rootView, id);
      if (fillLabel == null) {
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

      id = R.id.rem_lay;
      LinearLayout remLay = ViewBindings.findChildViewById(rootView, id);
      if (remLay == null) {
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
      // The generic result is cast to AutoResizeTextView here. If the layout holds a plain
      // TextView under this id, a ClassCastException is thrown instead of the missing-view error.
      AutoResizeTextView txtHouseOrderNo = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.txt_trader;
      AutoResizeTextView txtTrader = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all twenty lookups succeed. The root must be a ConstraintLayout, or the
      // cast throws.
      return new ActivityListItemUpdatedBinding((ConstraintLayout) rootView, action, buySellType,
          buySellTypeBg, cardv, fillLabel, firstLayout, orderTypeIcon, remLay, txtAction,
          txtBuyAverage, txtBuyTotal, txtHouseOrderNo, txtMarket, txtOrderNo, txtRemainingandTotal,
          txtScrip, txtTime, txtTrader, txtVolume, txtfill);
    }
    // The id that the failing step left behind is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
