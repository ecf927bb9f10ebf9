/*
 * Holds direct references to the nine child views of a card: text views, two auto-resizing text
 * views and a line chart. inflate builds the tree from the looser_list_item layout and hands it to
 * bind. bind looks each child up in a fixed order and calls the private constructor only when all
 * nine are found. A missing child stops the search and raises an exception naming its id. getRoot
 * returns the card so the caller can place it in a container.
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

public final class LooserListItemBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, whose return type is narrowed to CardView so callers need no
   * cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView LooserNameicon;

  @NonNull
  public final LineChart looserGraphs;

  @NonNull
  public final TextView loosertextSector;

  @NonNull
  public final AutoResizeTextView loserindexChange;

  @NonNull
  public final TextView loserlastTradePrice;

  @NonNull
  public final AutoResizeTextView losermainSymbolName;

  @NonNull
  public final TextView losersymbolMarket;

  @NonNull
  public final TextView loserymbolName;

  @NonNull
  public final TextView volumeTxt;

  private LooserListItemBinding(@NonNull CardView rootView, @NonNull TextView LooserNameicon,
      @NonNull LineChart looserGraphs, @NonNull TextView loosertextSector,
      @NonNull AutoResizeTextView loserindexChange, @NonNull TextView loserlastTradePrice,
      @NonNull AutoResizeTextView losermainSymbolName, @NonNull TextView losersymbolMarket,
      @NonNull TextView loserymbolName, @NonNull TextView volumeTxt) {
    this.rootView = rootView;
    this.LooserNameicon = LooserNameicon;
    this.looserGraphs = looserGraphs;
    this.loosertextSector = loosertextSector;
    this.loserindexChange = loserindexChange;
    this.loserlastTradePrice = loserlastTradePrice;
    this.losermainSymbolName = losermainSymbolName;
    this.losersymbolMarket = losersymbolMarket;
    this.loserymbolName = loserymbolName;
    this.volumeTxt = volumeTxt;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LooserListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater builds the root's layout params without reference to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LooserListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always refused here and done by addView instead, so passing true with a null
    // parent fails at that call.
    View root = inflater.inflate(R.layout.looser_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LooserListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one is reported by its resource name.
    int id;
    // The label lets any failed lookup jump past the constructor to the error path. Because id is
    // set before each lookup, it still holds the id of the view that was not found when the break
    // happens.
    missingId: {
      id = R.id.LooserNameicon;
      TextView LooserNameicon = ViewBindings.findChildViewById(rootView, id);
      if (LooserNameicon == null) {
        break missingId;
      }

      // Lookups stop at the first miss: if both LooserNameicon and looserGraphs are absent, only
      // LooserNameicon is reported.
      id = R.id.looserGraphs;
      LineChart looserGraphs = ViewBindings.findChildViewById(rootView, id);
      if (looserGraphs == null) {
        break missingId;
      }

      id = R.id.loosertextSector;
      TextView loosertextSector = ViewBindings.findChildViewById(rootView, id);
      if (loosertextSector == null) {
        break missingId;
      }

      id = R.id.loserindexChange;
      AutoResizeTextView loserindexChange = ViewBindings.findChildViewById(rootView, id);
      if (loserindexChange == null) {
        break missingId;
      }

      id = R.id.loserlastTradePrice;
      TextView loserlastTradePrice = ViewBindings.findChildViewById(rootView, id);
      if (loserlastTradePrice == null) {
        break missingId;
      }

      id = R.id.losermainSymbolName;
      AutoResizeTextView losermainSymbolName = ViewBindings.findChildViewById(rootView, id);
      if (losermainSymbolName == null) {
        break missingId;
      }

      id = R.id.losersymbolMarket;
      TextView losersymbolMarket = ViewBindings.findChildViewById(rootView, id);
      if (losersymbolMarket == null) {
        break missingId;
      }

      id = R.id.loserymbolName;
      TextView loserymbolName = ViewBindings.findChildViewById(rootView, id);
      if (loserymbolName == null) {
        break missingId;
      }

      id = R.id.volume_txt;
      TextView volumeTxt = ViewBindings.findChildViewById(rootView, id);
      if (volumeTxt == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CardView; any other root type fails with
      // ClassCastException rather than the missing-view message.
      return new LooserListItemBinding((CardView) rootView, LooserNameicon, looserGraphs,
          loosertextSector, loserindexChange, loserlastTradePrice, losermainSymbolName,
          losersymbolMarket, loserymbolName, volumeTxt);
    }
    // Reached only by a break. For example, a missing volume_txt view gives a message ending in
    // its full resource name, of the form package:id/volume_txt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
