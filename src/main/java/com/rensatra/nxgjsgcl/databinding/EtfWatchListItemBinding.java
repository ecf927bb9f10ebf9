/*
 * Holds typed references to the views of the etf_watch_list_item layout so callers can reach them
 * without repeated lookups. Both inflate overloads build the view tree, optionally attach it, and
 * pass it to bind. bind casts the root to CardView, then looks up a line chart and twelve other
 * child views by resource ID in a fixed order. The first absent ID ends the lookups and is
 * reported by name in a NullPointerException, so a binding object exists only when every view was
 * found.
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

public final class EtfWatchListItemBinding implements ViewBinding {
  /**
   * Refers to the same object as crdlayout and is what getRoot returns to satisfy the ViewBinding
   * contract.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Comes from the same cast of the root view as rootView, so it is the card root itself, not a
   * child of it.
   */
  @NonNull
  public final CardView crdlayout;

  @NonNull
  public final LineChart sectorChart;

  @NonNull
  public final TextView sectorLastTradePrice;

  @NonNull
  public final TextView sectorMarketTxt;

  @NonNull
  public final TextView sectorNameIcon;

  @NonNull
  public final AutoResizeTextView sectorScrip;

  @NonNull
  public final TextView sectorScripName;

  @NonNull
  public final AutoResizeTextView sectorScripPriceChange;

  @NonNull
  public final TextView sectorScripSector;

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
   * Private, so bind is the only way to create an instance, and it calls this only after every
   * lookup returned a view.
   */
  private EtfWatchListItemBinding(@NonNull CardView rootView, @NonNull CardView crdlayout,
      @NonNull LineChart sectorChart, @NonNull TextView sectorLastTradePrice,
      @NonNull TextView sectorMarketTxt, @NonNull TextView sectorNameIcon,
      @NonNull AutoResizeTextView sectorScrip, @NonNull TextView sectorScripName,
      @NonNull AutoResizeTextView sectorScripPriceChange, @NonNull TextView sectorScripSector,
      @NonNull TextView txtBuy, @NonNull TextView txtBuyVol, @NonNull TextView txtSell,
      @NonNull TextView txtSellVolume, @NonNull TextView volumeTxt) {
    this.rootView = rootView;
    this.crdlayout = crdlayout;
    this.sectorChart = sectorChart;
    this.sectorLastTradePrice = sectorLastTradePrice;
    this.sectorMarketTxt = sectorMarketTxt;
    this.sectorNameIcon = sectorNameIcon;
    this.sectorScrip = sectorScrip;
    this.sectorScripName = sectorScripName;
    this.sectorScripPriceChange = sectorScripPriceChange;
    this.sectorScripSector = sectorScripSector;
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

  /**
   * With no parent, the inflater has no container to build layout params from, so the root's own
   * layout_* attributes are not applied until it is added somewhere.
   */
  @NonNull
  public static EtfWatchListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EtfWatchListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create matching layout params, but attachToRoot is
    // false and attaching is done explicitly below. A true attachToParent therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.etf_watch_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EtfWatchListItemBinding bind(@NonNull View rootView) {
    // This cast comes before any lookup, so a root that is not a CardView throws
    // ClassCastException rather than the missing-ID exception.
    CardView crdlayout = (CardView) rootView;

    // Set before each lookup, so after a break it still holds the ID whose lookup came back null.
    int id;
    // findChildViewById returns null when no descendant carries the ID, and the break skips the
    // constructor and lands on the error code after the block. For example, if sectorScrip is
    // absent, id equals R.id.sectorScrip at the break and the message names that resource.
    missingId: {
      id = R.id.sectorChart;
      LineChart sectorChart = ViewBindings.findChildViewById(rootView, id);
      if (sectorChart == null) {
        break missingId;
      }

      id = R.id.sectorLastTradePrice;
      TextView sectorLastTradePrice = ViewBindings.findChildViewById(rootView, id);
      if (sectorLastTradePrice == null) {
        break missingId;
      }

      id = R.id.sectorMarketTxt;
      TextView sectorMarketTxt = ViewBindings.findChildViewById(rootView, id);
      if (sectorMarketTxt == null) {
        break missingId;
      }

      id = R.id.sectorNameIcon;
      TextView sectorNameIcon = ViewBindings.findChildViewById(rootView, id);
      if (sectorNameIcon == null) {
        break missingId;
      }

      id = R.id.sectorScrip;
      AutoResizeTextView sectorScrip = ViewBindings.findChildViewById(rootView, id);
      if (sectorScrip == null) {
        break missingId;
      }

      id = R.id.sectorScripName;
      TextView sectorScripName = ViewBindings.findChildViewById(rootView, id);
      if (sectorScripName == null) {
        break missingId;
      }

      id = R.id.sectorScripPriceChange;
      AutoResizeTextView sectorScripPriceChange = ViewBindings.findChildViewById(rootView, id);
      if (sectorScripPriceChange == null) {
        break missingId;
      }

      id = R.id.sectorScripSector;
      TextView sectorScripSector = ViewBindings.findChildViewById(rootView, id);
      if (sectorScripSector == null) {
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

      // Reached only when all thirteen lookups succeed. The root is passed twice, once for
      // rootView and once for crdlayout.
      return new EtfWatchListItemBinding((CardView) rootView, crdlayout, sectorChart,
          sectorLastTradePrice, sectorMarketTxt, sectorNameIcon, sectorScrip, sectorScripName,
          sectorScripPriceChange, sectorScripSector, txtBuy, txtBuyVol, txtSell, txtSellVolume,
          volumeTxt);
    }
    // getResourceName turns the numeric ID into its readable package:type/name form, which makes
    // the error message identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
