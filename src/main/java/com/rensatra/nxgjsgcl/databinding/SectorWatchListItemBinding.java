/*
 * Holds one inflated sector watch-list card and direct references to its chart, price, name,
 * volume and buy/sell views, so callers can fill them without repeated lookups. Both inflate
 * overloads build the view tree from R.layout.sector_watch_list_item and pass it to bind. bind
 * resolves every child by ID and hands them to the private constructor, and it can also be called
 * on a view inflated elsewhere. All references are final and set once, so an instance stays tied
 * to the one tree it was built from.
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

public final class SectorWatchListItemBinding implements ViewBinding {
  /**
   * getRoot returns this card so an adapter or parent can add the whole item to the hierarchy.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView, because bind casts the root itself instead of looking up a child for
   * it.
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
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private SectorWatchListItemBinding(@NonNull CardView rootView, @NonNull CardView crdlayout,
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

  @NonNull
  public static SectorWatchListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectorWatchListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root rather than the parent, while the
    // parent still supplies layout params; attaching is then done by hand below. With
    // attachToParent true the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.sector_watch_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectorWatchListItemBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup currently being tried, so after a break it names the first view
    // that was not found.
    int id;
    // A failed lookup breaks out of this block, skips the return and falls through to the
    // exception. Lookups run in this order, so if a layout lacks both txt_buy and volume_txt, the
    // message names txt_buy.
    missingId: {
      // The root must be a CardView; any other root type fails here with a ClassCastException
      // before any child is looked up.
      CardView crdlayout = (CardView) rootView;

      id = R.id.sectorChart;
      // findChildViewById returns null when no view under the root has this ID, and that null
      // drives the break.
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

      return new SectorWatchListItemBinding((CardView) rootView, crdlayout, sectorChart,
          sectorLastTradePrice, sectorMarketTxt, sectorNameIcon, sectorScrip, sectorScripName,
          sectorScripPriceChange, sectorScripSector, txtBuy, txtBuyVol, txtSell, txtSellVolume,
          volumeTxt);
    }
    // getResourceName turns the numeric ID into its "package:id/name" form, so a missing txt_sell
    // gives a message ending in "id/txt_sell".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
