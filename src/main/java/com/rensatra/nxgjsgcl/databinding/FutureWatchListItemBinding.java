/*
 * Binds one future_watch_list_item row, whose root is a CardView, to a line chart and twelve text
 * views. inflate builds the row and hands the root to bind. bind uses the root itself as the
 * crdlayout field, then looks up thirteen required children by id. It either returns an instance
 * holding them all or throws naming the first id it could not find. Two of the text views are the
 * app's AutoResizeTextView, so the layout must declare that type for those ids.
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

public final class FutureWatchListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView crdlayout;

  @NonNull
  public final LineChart futChart;

  @NonNull
  public final TextView futLastTradePrice;

  @NonNull
  public final TextView futMarketTxt;

  @NonNull
  public final TextView futNameIcon;

  @NonNull
  public final AutoResizeTextView futScrip;

  @NonNull
  public final TextView futScripName;

  @NonNull
  public final AutoResizeTextView futScripPriceChange;

  @NonNull
  public final TextView futScripSector;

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
   * rootView and crdlayout receive the same CardView object, so both fields refer to the row root.
   */
  private FutureWatchListItemBinding(@NonNull CardView rootView, @NonNull CardView crdlayout,
      @NonNull LineChart futChart, @NonNull TextView futLastTradePrice,
      @NonNull TextView futMarketTxt, @NonNull TextView futNameIcon,
      @NonNull AutoResizeTextView futScrip, @NonNull TextView futScripName,
      @NonNull AutoResizeTextView futScripPriceChange, @NonNull TextView futScripSector,
      @NonNull TextView txtBuy, @NonNull TextView txtBuyVol, @NonNull TextView txtSell,
      @NonNull TextView txtSellVolume, @NonNull TextView volumeTxt) {
    this.rootView = rootView;
    this.crdlayout = crdlayout;
    this.futChart = futChart;
    this.futLastTradePrice = futLastTradePrice;
    this.futMarketTxt = futMarketTxt;
    this.futNameIcon = futNameIcon;
    this.futScrip = futScrip;
    this.futScripName = futScripName;
    this.futScripPriceChange = futScripPriceChange;
    this.futScripSector = futScripSector;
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
  public static FutureWatchListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row gets no parent layout params. Passing the list container as parent
    // through the other overload gives the row that container's params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FutureWatchListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always done by addView below rather than by the inflater, so the binding wraps
    // the row root even when attachToParent is true.
    View root = inflater.inflate(R.layout.future_watch_list_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FutureWatchListItemBinding bind(@NonNull View rootView) {
    // crdlayout is the root view itself, so it is cast rather than looked up. A root that is not a
    // CardView throws ClassCastException here, before any id is checked.
    CardView crdlayout = (CardView) rootView;

    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order, starting with futChart. If futChart and volume_txt are both
    // missing, the message names futChart.
    missingId: {
      id = R.id.futChart;
      LineChart futChart = ViewBindings.findChildViewById(rootView, id);
      if (futChart == null) {
        break missingId;
      }

      id = R.id.futLastTradePrice;
      TextView futLastTradePrice = ViewBindings.findChildViewById(rootView, id);
      if (futLastTradePrice == null) {
        break missingId;
      }

      id = R.id.futMarketTxt;
      TextView futMarketTxt = ViewBindings.findChildViewById(rootView, id);
      if (futMarketTxt == null) {
        break missingId;
      }

      id = R.id.futNameIcon;
      TextView futNameIcon = ViewBindings.findChildViewById(rootView, id);
      if (futNameIcon == null) {
        break missingId;
      }

      id = R.id.futScrip;
      // The assignment casts the found view. A view under this id that is not an
      // AutoResizeTextView throws ClassCastException instead of the missing-view exception.
      AutoResizeTextView futScrip = ViewBindings.findChildViewById(rootView, id);
      if (futScrip == null) {
        break missingId;
      }

      id = R.id.futScripName;
      TextView futScripName = ViewBindings.findChildViewById(rootView, id);
      if (futScripName == null) {
        break missingId;
      }

      id = R.id.futScripPriceChange;
      AutoResizeTextView futScripPriceChange = ViewBindings.findChildViewById(rootView, id);
      if (futScripPriceChange == null) {
        break missingId;
      }

      id = R.id.futScripSector;
      TextView futScripSector = ViewBindings.findChildViewById(rootView, id);
      if (futScripSector == null) {
        break missingId;
      }

      // Ids with underscores map to camel-case fields, for example txt_buy becomes txtBuy.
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

      // The root is passed twice, once as rootView and once as crdlayout, matching the
      // constructor's first two parameters.
      return new FutureWatchListItemBinding((CardView) rootView, crdlayout, futChart,
          futLastTradePrice, futMarketTxt, futNameIcon, futScrip, futScripName, futScripPriceChange,
          futScripSector, txtBuy, txtBuyVol, txtSell, txtSellVolume, volumeTxt);
    }
    // Resolves the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
