/*
 * Holds one inflated Shariah watch-list card and final references to its chart, price, name,
 * sector, volume and buy/sell views. inflate builds the tree from R.layout.shariah_watch_listitem
 * and defers to bind. bind looks up each child by ID in a fixed order and passes the results to
 * the private constructor. The buy/sell and volume IDs are the same names used by the sector card
 * binding, so both layouts must define them.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatra.nxgjsgcl.Components.AutoResizeTextView;
import com.rensatra.nxgjsgcl.R;
import com.github.mikephil.charting.charts.LineChart;

public final class ShariahWatchListitemBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is also stored a second time as crdlayout, because bind takes that
   * field from the root itself.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LineChart ShariahChart;

  @NonNull
  public final TextView ShariahLastTradePrice;

  @NonNull
  public final TextView ShariahMarketTxt;

  @NonNull
  public final AutoResizeTextView ShariahScrip;

  @NonNull
  public final TextView ShariahScripName;

  @NonNull
  public final AutoResizeTextView ShariahScripPriceChange;

  @NonNull
  public final TextView ShariahScripSector;

  /**
   * Refers to the root card, not to a separate child, so changes made through it affect the whole
   * item.
   */
  @NonNull
  public final CardView crdlayout;

  @NonNull
  public final TextView shariahNameIcon;

  @NonNull
  public final TextView txtBuy;

  @NonNull
  public final TextView txtBuyVol;

  @NonNull
  public final TextView txtSell;

  @NonNull
  public final TextView txtSellVolume;

  @NonNull
  public final TextView volumeTxt;

  /**
   * The argument order differs from the field order, with crdlayout placed after
   * ShariahScripSector, and bind passes its values in exactly this order.
   */
  private ShariahWatchListitemBinding(@NonNull CardView rootView, @NonNull LineChart ShariahChart,
      @NonNull TextView ShariahLastTradePrice, @NonNull TextView ShariahMarketTxt,
      @NonNull AutoResizeTextView ShariahScrip, @NonNull TextView ShariahScripName,
      @NonNull AutoResizeTextView ShariahScripPriceChange, @NonNull TextView ShariahScripSector,
      @NonNull CardView crdlayout, @NonNull TextView shariahNameIcon, @NonNull TextView txtBuy,
      @NonNull TextView txtBuyVol, @NonNull TextView txtSell, @NonNull TextView txtSellVolume,
      @NonNull TextView volumeTxt) {
    this.rootView = rootView;
    this.ShariahChart = ShariahChart;
    this.ShariahLastTradePrice = ShariahLastTradePrice;
    this.ShariahMarketTxt = ShariahMarketTxt;
    this.ShariahScrip = ShariahScrip;
    this.ShariahScripName = ShariahScripName;
    this.ShariahScripPriceChange = ShariahScripPriceChange;
    this.ShariahScripSector = ShariahScripSector;
    this.crdlayout = crdlayout;
    this.shariahNameIcon = shariahNameIcon;
    this.txtBuy = txtBuy;
    this.txtBuyVol = txtBuyVol;
    this.txtSell = txtSell;
    this.txtSellVolume = txtSellVolume;
    this.volumeTxt = volumeTxt;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShariahWatchListitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShariahWatchListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. The view is added by hand when attachToParent
    // is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.shariah_watch_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShariahWatchListitemBinding bind(@NonNull View rootView) {
    // Carries the last ID tried, so the message after the block reports the first missing view
    // rather than a later one.
    int id;
    // Any null lookup breaks here, skipping the return and reaching the exception. Example: if
    // ShariahChart is found but ShariahLastTradePrice is not, id still holds
    // R.id.ShariahLastTradePrice when the block is left.
    missingId: {
      id = R.id.ShariahChart;
      // findChildViewById gives null when no view under the root carries this ID.
      LineChart ShariahChart = ViewBindings.findChildViewById(rootView, id);
      if (ShariahChart == null) {
        break missingId;
      }

      id = R.id.ShariahLastTradePrice;
      TextView ShariahLastTradePrice = ViewBindings.findChildViewById(rootView, id);
      if (ShariahLastTradePrice == null) {
        break missingId;
      }

      id = R.id.ShariahMarketTxt;
      TextView ShariahMarketTxt = ViewBindings.findChildViewById(rootView, id);
      if (ShariahMarketTxt == null) {
        break missingId;
      }

      id = R.id.ShariahScrip;
      AutoResizeTextView ShariahScrip = ViewBindings.findChildViewById(rootView, id);
      if (ShariahScrip == null) {
        break missingId;
      }

      id = R.id.ShariahScripName;
      TextView ShariahScripName = ViewBindings.findChildViewById(rootView, id);
      if (ShariahScripName == null) {
        break missingId;
      }

      id = R.id.ShariahScripPriceChange;
      AutoResizeTextView ShariahScripPriceChange = ViewBindings.findChildViewById(rootView, id);
      if (ShariahScripPriceChange == null) {
        break missingId;
      }

      id = R.id.ShariahScripSector;
      TextView ShariahScripSector = ViewBindings.findChildViewById(rootView, id);
      if (ShariahScripSector == null) {
        break missingId;
      }

      // The root cast happens after seven successful lookups, so a root that is not a CardView
      // only fails here, with a ClassCastException rather than the missing-view message.
      CardView crdlayout = (CardView) rootView;

      id = R.id.shariahNameIcon;
      TextView shariahNameIcon = ViewBindings.findChildViewById(rootView, id);
      if (shariahNameIcon == null) {
        break missingId;
      }

      id = R.id.txt_buy;
      TextView txtBuy = ViewBindings.findChildViewById(rootView, id);
      if (txtBuy == null) {
        break missingId;
      }

      id = R.id.txt_buy_vol;
      TextView txtBuyVol = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyVol == null) {
        break missingId;
      }

      id = R.id.txt_sell;
      TextView txtSell = ViewBindings.findChildViewById(rootView, id);
      if (txtSell == null) {
        break missingId;
      }

      id = R.id.txt_sell_volume;
      TextView txtSellVolume = ViewBindings.findChildViewById(rootView, id);
      if (txtSellVolume == null) {
        break missingId;
      }

      id = R.id.volume_txt;
      TextView volumeTxt = ViewBindings.findChildViewById(rootView, id);
      if (volumeTxt == null) {
        break missingId;
      }

      return new ShariahWatchListitemBinding((CardView) rootView, ShariahChart,
          ShariahLastTradePrice, ShariahMarketTxt, ShariahScrip, ShariahScripName,
          ShariahScripPriceChange, ShariahScripSector, crdlayout, shariahNameIcon,
          txtBuy, txtBuyVol, txtSell, txtSellVolume, volumeTxt);
    }
    // Converts the numeric ID to its "package:id/name" resource name, so the exception message
    // names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
