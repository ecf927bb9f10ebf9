/*
 * Binds the most-active-stocks list item layout to typed view references. inflate builds the
 * layout from R.layout.most_active_stocks_listitem and passes its root to bind. bind looks up each
 * child by id in a fixed order and stops at the first one that is absent. A returned binding holds
 * the root CardView plus ten view fields. parentLayout is the root itself, not a child found by
 * id.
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

public final class MostActiveStocksListitemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView moverNameicon;

  @NonNull
  public final LineChart moversgraph;

  @NonNull
  public final AutoResizeTextView moversindexChange;

  @NonNull
  public final TextView moverslastTradePrice;

  @NonNull
  public final AutoResizeTextView moversmainSymbolName;

  @NonNull
  public final TextView moverssymbolMarket;

  @NonNull
  public final TextView moversymbolName;

  @NonNull
  public final TextView movertextSector;

  /**
   * This is the same CardView object as rootView, because bind fills it by casting the root.
   */
  @NonNull
  public final CardView parentLayout;

  @NonNull
  public final TextView volumeTxt;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so none of these
   * fields is ever null.
   */
  private MostActiveStocksListitemBinding(@NonNull CardView rootView, @NonNull TextView moverNameicon,
      @NonNull LineChart moversgraph, @NonNull AutoResizeTextView moversindexChange,
      @NonNull TextView moverslastTradePrice, @NonNull AutoResizeTextView moversmainSymbolName,
      @NonNull TextView moverssymbolMarket, @NonNull TextView moversymbolName,
      @NonNull TextView movertextSector, @NonNull CardView parentLayout, @NonNull TextView volumeTxt) {
    this.rootView = rootView;
    this.moverNameicon = moverNameicon;
    this.moversgraph = moversgraph;
    this.moversindexChange = moversindexChange;
    this.moverslastTradePrice = moverslastTradePrice;
    this.moversmainSymbolName = moversmainSymbolName;
    this.moverssymbolMarket = moverssymbolMarket;
    this.moversymbolName = moversymbolName;
    this.movertextSector = movertextSector;
    this.parentLayout = parentLayout;
    this.volumeTxt = volumeTxt;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the CardView that bind received, which is what callers add to a list or a parent.
    return rootView;
  }

  @NonNull
  public static MostActiveStocksListitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new view detached and with no parent layout params, like the three-argument form
    // with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MostActiveStocksListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, and
    // bind needs that root. A given parent still supplies layout params, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.most_active_stocks_listitem, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here, so callers that attach must pass a
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MostActiveStocksListitemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // Lookup order decides which id the error names. If both moverNameicon and volume_txt are
      // absent, only moverNameicon is reported.
      id = R.id.moverNameicon;
      TextView moverNameicon = ViewBindings.findChildViewById(rootView, id);
      if (moverNameicon == null) {
        break missingId;
      }

      id = R.id.moversgraph;
      LineChart moversgraph = ViewBindings.findChildViewById(rootView, id);
      if (moversgraph == null) {
        break missingId;
      }

      id = R.id.moversindexChange;
      AutoResizeTextView moversindexChange = ViewBindings.findChildViewById(rootView, id);
      if (moversindexChange == null) {
        break missingId;
      }

      id = R.id.moverslastTradePrice;
      TextView moverslastTradePrice = ViewBindings.findChildViewById(rootView, id);
      if (moverslastTradePrice == null) {
        break missingId;
      }

      id = R.id.moversmainSymbolName;
      AutoResizeTextView moversmainSymbolName = ViewBindings.findChildViewById(rootView, id);
      if (moversmainSymbolName == null) {
        break missingId;
      }

      id = R.id.moverssymbolMarket;
      TextView moverssymbolMarket = ViewBindings.findChildViewById(rootView, id);
      if (moverssymbolMarket == null) {
        break missingId;
      }

      id = R.id.moversymbolName;
      TextView moversymbolName = ViewBindings.findChildViewById(rootView, id);
      if (moversymbolName == null) {
        break missingId;
      }

      id = R.id.movertextSector;
      TextView movertextSector = ViewBindings.findChildViewById(rootView, id);
      if (movertextSector == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a CardView. It runs only
      // after the eight lookups above succeed, so a missing earlier view is reported first.
      CardView parentLayout = (CardView) rootView;

      // The resource id is volume_txt while the field is volumeTxt, so a search for one name will
      // not find the other.
      id = R.id.volume_txt;
      TextView volumeTxt = ViewBindings.findChildViewById(rootView, id);
      if (volumeTxt == null) {
        break missingId;
      }

      return new MostActiveStocksListitemBinding((CardView) rootView, moverNameicon, moversgraph,
          moversindexChange, moverslastTradePrice, moversmainSymbolName, moverssymbolMarket,
          moversymbolName, movertextSector, parentLayout, volumeTxt);
    }
    // This is reached only through a break, so id still holds the failed lookup. getResourceName
    // turns that id into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers never get a partial binding; a layout that lacks any listed view ends in this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
