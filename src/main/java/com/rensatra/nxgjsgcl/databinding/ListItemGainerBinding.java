/*
 * Gives typed access to the views inside the list_item_gainer layout, whose root is a CardView
 * holding plain text fields, two AutoResizeTextView fields and a LineChart. Both inflate overloads
 * create the view tree and hand its root to bind, and bind can also be called directly on a tree
 * inflated elsewhere. bind looks up each required child by id and passes the views to the private
 * constructor, so every public field of a returned binding refers to a view inside the tree
 * returned by getRoot.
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

public final class ListItemGainerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView gainerNameIcon;

  @NonNull
  public final TextView gainerTextSector;

  @NonNull
  public final TextView gainerlastTradePrice;

  @NonNull
  public final AutoResizeTextView gainermainSymbolName;

  @NonNull
  public final LineChart gainersgraph;

  @NonNull
  public final AutoResizeTextView gainersindexChange;

  @NonNull
  public final TextView gainersymbolMarket;

  @NonNull
  public final TextView gainersymbolName;

  @NonNull
  public final TextView volumeTxt;

  /**
   * Arguments are positional and seven of them share the TextView type, so reordering them still
   * compiles but binds the wrong views.
   */
  private ListItemGainerBinding(@NonNull CardView rootView, @NonNull TextView gainerNameIcon,
      @NonNull TextView gainerTextSector, @NonNull TextView gainerlastTradePrice,
      @NonNull AutoResizeTextView gainermainSymbolName, @NonNull LineChart gainersgraph,
      @NonNull AutoResizeTextView gainersindexChange, @NonNull TextView gainersymbolMarket,
      @NonNull TextView gainersymbolName, @NonNull TextView volumeTxt) {
    this.rootView = rootView;
    this.gainerNameIcon = gainerNameIcon;
    this.gainerTextSector = gainerTextSector;
    this.gainerlastTradePrice = gainerlastTradePrice;
    this.gainermainSymbolName = gainermainSymbolName;
    this.gainersgraph = gainersgraph;
    this.gainersindexChange = gainersindexChange;
    this.gainersymbolMarket = gainersymbolMarket;
    this.gainersymbolName = gainersymbolName;
    this.volumeTxt = volumeTxt;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent only supplies layout params, and
    // attaching is done below so that bind receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.list_item_gainer, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGainerBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    missingId: {
      id = R.id.gainerNameIcon;
      // Each lookup breaks out on null, so the first missing view stops the search and is the only
      // one reported.
      TextView gainerNameIcon = ViewBindings.findChildViewById(rootView, id);
      if (gainerNameIcon == null) {
        break missingId;
      }

      id = R.id.gainerTextSector;
      TextView gainerTextSector = ViewBindings.findChildViewById(rootView, id);
      if (gainerTextSector == null) {
        break missingId;
      }

      id = R.id.gainerlastTradePrice;
      TextView gainerlastTradePrice = ViewBindings.findChildViewById(rootView, id);
      if (gainerlastTradePrice == null) {
        break missingId;
      }

      id = R.id.gainermainSymbolName;
      AutoResizeTextView gainermainSymbolName = ViewBindings.findChildViewById(rootView, id);
      if (gainermainSymbolName == null) {
        break missingId;
      }

      id = R.id.gainersgraph;
      LineChart gainersgraph = ViewBindings.findChildViewById(rootView, id);
      if (gainersgraph == null) {
        break missingId;
      }

      id = R.id.gainersindexChange;
      AutoResizeTextView gainersindexChange = ViewBindings.findChildViewById(rootView, id);
      if (gainersindexChange == null) {
        break missingId;
      }

      id = R.id.gainersymbolMarket;
      TextView gainersymbolMarket = ViewBindings.findChildViewById(rootView, id);
      if (gainersymbolMarket == null) {
        break missingId;
      }

      id = R.id.gainersymbolName;
      TextView gainersymbolName = ViewBindings.findChildViewById(rootView, id);
      if (gainersymbolName == null) {
        break missingId;
      }

      id = R.id.volume_txt;
      TextView volumeTxt = ViewBindings.findChildViewById(rootView, id);
      if (volumeTxt == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds. A root that is not a CardView then throws
      // ClassCastException instead of the missing-view error.
      return new ListItemGainerBinding((CardView) rootView, gainerNameIcon, gainerTextSector,
          gainerlastTradePrice, gainermainSymbolName, gainersgraph, gainersindexChange,
          gainersymbolMarket, gainersymbolName, volumeTxt);
    }
    // Example: if the gainersgraph lookup fails, id is R.id.gainersgraph and getResourceName
    // returns a name of the form package:id/gainersgraph, which ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
