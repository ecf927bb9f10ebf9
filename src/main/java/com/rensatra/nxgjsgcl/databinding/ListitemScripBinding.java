/*
 * Binds the listitem_scrip layout, a LinearLayout root, to six TextView fields. The inflate
 * overloads build the tree and delegate to bind. bind finds each child by id in field order and
 * either returns a complete binding or throws a NullPointerException naming the first absent id.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatra.nxgjsgcl.R;

public final class ListitemScripBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView market;

  /**
   * Bound to the id market_name; sector_name and symbol_name map to sectorName and symbolName the
   * same way.
   */
  @NonNull
  public final TextView marketName;

  @NonNull
  public final TextView sector;

  @NonNull
  public final TextView sectorName;

  @NonNull
  public final TextView symbol;

  @NonNull
  public final TextView symbolName;

  /**
   * All six view arguments are TextView, so the compiler cannot catch a reordered call; the order
   * in bind must match this parameter list.
   */
  private ListitemScripBinding(@NonNull LinearLayout rootView, @NonNull TextView market,
      @NonNull TextView marketName, @NonNull TextView sector, @NonNull TextView sectorName,
      @NonNull TextView symbol, @NonNull TextView symbolName) {
    this.rootView = rootView;
    this.market = market;
    this.marketName = marketName;
    this.sector = sector;
    this.sectorName = sectorName;
    this.symbol = symbol;
    this.symbolName = symbolName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemScripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemScripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind always receives the LinearLayout root; a supplied
    // parent still provides layout params. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.listitem_scrip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemScripBinding bind(@NonNull View rootView) {
    // After a break this still holds the id whose lookup failed.
    int id;
    missingId: {
      id = R.id.market;
      TextView market = ViewBindings.findChildViewById(rootView, id);
      if (market == null) {
        break missingId;
      }

      id = R.id.market_name;
      TextView marketName = ViewBindings.findChildViewById(rootView, id);
      if (marketName == null) {
        break missingId;
      }

      id = R.id.sector;
      TextView sector = ViewBindings.findChildViewById(rootView, id);
      if (sector == null) {
        break missingId;
      }

      id = R.id.sector_name;
      TextView sectorName = ViewBindings.findChildViewById(rootView, id);
      if (sectorName == null) {
        break missingId;
      }

      id = R.id.symbol;
      TextView symbol = ViewBindings.findChildViewById(rootView, id);
      if (symbol == null) {
        break missingId;
      }

      id = R.id.symbol_name;
      TextView symbolName = ViewBindings.findChildViewById(rootView, id);
      if (symbolName == null) {
        break missingId;
      }

      // Reached only if all six lookups succeed; a root that is not a LinearLayout fails the cast
      // with ClassCastException.
      return new ListitemScripBinding((LinearLayout) rootView, market, marketName, sector,
          sectorName, symbol, symbolName);
    }
    // Example: without a sector view, id is R.id.sector and the message ends in package:id/sector.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
