/*
 * Holds the ten child views of the consolidate_outstanding_list_item layout, under a
 * ConstraintLayout root: two CardViews, one LinearLayout and seven TextViews. inflate creates the
 * views and passes the root to bind. bind finds each child by id and returns a holder only when
 * all of them are present; otherwise it throws, naming the first missing id.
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

public final class ConsolidateOutstandingListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buySellType;

  /**
   * A CardView from R.id.buy_sell_type_bg, separate from the TextView in buySellType.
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
   * Called only from bind, after every view was found.
   */
  private ConsolidateOutstandingListItemBinding(@NonNull ConstraintLayout rootView,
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
  public static ConsolidateOutstandingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsolidateOutstandingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root, which bind needs. The
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.consolidate_outstanding_list_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsolidateOutstandingListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step records the id before searching, so the throw below reports the first absent
      // view. Views are checked in the order buy_sell_type, buy_sell_type_bg, cardv and onward.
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

      // The cast throws ClassCastException when bind is given a root that is not a
      // ConstraintLayout, even if every child was found.
      return new ConsolidateOutstandingListItemBinding((ConstraintLayout) rootView, buySellType,
          buySellTypeBg, cardv, firstLayout, orderTypeIcon, txtBuyAverage, txtBuyTotal, txtMarket,
          txtScrip, txtVolume);
    }
    // Reached only by a break from the block above, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
