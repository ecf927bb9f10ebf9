/*
 * Binds a card layout that combines several text rows, two auto-resizing text views, two linear
 * layouts and a line chart. inflate builds the view tree from market_watch_list_item and hands it
 * to bind. bind resolves sixteen children by id in a fixed order and takes the card itself from
 * the root. The private constructor stores all seventeen references, so no field is ever null on a
 * built instance. The first missing id stops the lookups and is reported through a
 * NullPointerException carrying its resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatra.nxgjsgcl.Components.AutoResizeTextView;
import com.rensatra.nxgjsgcl.R;
import com.github.mikephil.charting.charts.LineChart;

public final class MarketWatchListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as CardView; it is the same object as crdlayout.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout columnTwo;

  /**
   * Not a child: bind assigns the root here, so crdlayout and getRoot() always refer to one card.
   */
  @NonNull
  public final CardView crdlayout;

  @NonNull
  public final AutoResizeTextView indexChange;

  @NonNull
  public final TextView indexValue;

  @NonNull
  public final AutoResizeTextView mainSymbolName;

  @NonNull
  public final LineChart marketwatchgraph;

  @NonNull
  public final TextView nameIcon;

  @NonNull
  public final LinearLayout row2;

  @NonNull
  public final TextView symbolMarket;

  @NonNull
  public final TextView symbolName;

  @NonNull
  public final TextView txtBuy;

  @NonNull
  public final TextView txtBuyVol;

  @NonNull
  public final TextView txtHigh;

  @NonNull
  public final TextView txtLow;

  @NonNull
  public final TextView txtSell;

  @NonNull
  public final TextView txtSellVolume;

  @NonNull
  public final TextView volumeTxt;

  private MarketWatchListItemBinding(@NonNull CardView rootView,
      @NonNull LinearLayout columnTwo, @NonNull CardView crdlayout,
      @NonNull AutoResizeTextView indexChange, @NonNull TextView indexValue,
      @NonNull AutoResizeTextView mainSymbolName, @NonNull LineChart marketwatchgraph,
      @NonNull TextView nameIcon, @NonNull LinearLayout row2, @NonNull TextView symbolMarket,
      @NonNull TextView symbolName, @NonNull TextView txtBuy, @NonNull TextView txtBuyVol,
      @NonNull TextView txtHigh, @NonNull TextView txtLow, @NonNull TextView txtSell,
      @NonNull TextView txtSellVolume, @NonNull TextView volumeTxt) {
    this.rootView = rootView;
    this.columnTwo = columnTwo;
    this.crdlayout = crdlayout;
    this.indexChange = indexChange;
    this.indexValue = indexValue;
    this.mainSymbolName = mainSymbolName;
    this.marketwatchgraph = marketwatchgraph;
    this.nameIcon = nameIcon;
    this.row2 = row2;
    this.symbolMarket = symbolMarket;
    this.symbolName = symbolName;
    this.txtBuy = txtBuy;
    this.txtBuyVol = txtBuyVol;
    this.txtHigh = txtHigh;
    this.txtLow = txtLow;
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
  public static MarketWatchListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout params are not derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketWatchListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is refused in the inflate call and done below with addView. That path needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.market_watch_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketWatchListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one is reported by its resource name.
    int id;
    // The label lets each failed lookup jump to the error path with id still set to the view that
    // was not found.
    missingId: {
      id = R.id.columnTwo;
      LinearLayout columnTwo = ViewBindings.findChildViewById(rootView, id);
      if (columnTwo == null) {
        break missingId;
      }

      // findChildViewById searches only beneath the root and would not return the root itself, so
      // the root is cast and used directly. No null check is needed, since the cast either
      // succeeds or throws.
      CardView crdlayout = (CardView) rootView;

      id = R.id.indexChange;
      AutoResizeTextView indexChange = ViewBindings.findChildViewById(rootView, id);
      if (indexChange == null) {
        break missingId;
      }

      id = R.id.indexValue;
      TextView indexValue = ViewBindings.findChildViewById(rootView, id);
      if (indexValue == null) {
        break missingId;
      }

      id = R.id.mainSymbolName;
      AutoResizeTextView mainSymbolName = ViewBindings.findChildViewById(rootView, id);
      if (mainSymbolName == null) {
        break missingId;
      }

      id = R.id.marketwatchgraph;
      LineChart marketwatchgraph = ViewBindings.findChildViewById(rootView, id);
      if (marketwatchgraph == null) {
        break missingId;
      }

      // Several ids use underscores while their fields are camel case: name_icon for nameIcon,
      // txt_buy for txtBuy, txt_sell_volume for txtSellVolume. Layout edits must use the id form.
      id = R.id.name_icon;
      TextView nameIcon = ViewBindings.findChildViewById(rootView, id);
      if (nameIcon == null) {
        break missingId;
      }

      id = R.id.row2;
      LinearLayout row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }

      id = R.id.symbolMarket;
      TextView symbolMarket = ViewBindings.findChildViewById(rootView, id);
      if (symbolMarket == null) {
        break missingId;
      }

      id = R.id.symbolName;
      TextView symbolName = ViewBindings.findChildViewById(rootView, id);
      if (symbolName == null) {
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

      // txtHigh and txtLow keep the same spelling in the id and the field, unlike the buy and sell
      // fields around them.
      id = R.id.txtHigh;
      TextView txtHigh = ViewBindings.findChildViewById(rootView, id);
      if (txtHigh == null) {
        break missingId;
      }

      id = R.id.txtLow;
      TextView txtLow = ViewBindings.findChildViewById(rootView, id);
      if (txtLow == null) {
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

      // rootView is passed twice, once as the root and once as crdlayout, matching the assignment
      // above.
      return new MarketWatchListItemBinding((CardView) rootView, columnTwo, crdlayout, indexChange,
          indexValue, mainSymbolName, marketwatchgraph, nameIcon, row2, symbolMarket, symbolName,
          txtBuy, txtBuyVol, txtHigh, txtLow, txtSell, txtSellVolume, volumeTxt);
    }
    // For example, if row2 is the first view absent, every lookup after it is skipped and the
    // message ends with the resource name package:id/row2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
