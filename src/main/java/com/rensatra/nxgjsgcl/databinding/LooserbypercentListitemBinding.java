/*
 * Binds the looserbypercent_listitem layout: a card root holding nine views, including a line
 * chart and two auto-resizing text views. It uses the same field names, types and ids as the
 * looser_list_item binding, so both layouts must define all nine ids with matching view types.
 * inflate creates the view tree and passes it to bind. bind checks the children one by one and
 * builds the object only when every check passes. Otherwise it throws a NullPointerException that
 * names the first absent id.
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

public final class LooserbypercentListitemBinding implements ViewBinding {
  /**
   * Kept private; getRoot hands it out typed as CardView.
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

  /**
   * Private, so every instance comes from bind, and each public field is guaranteed non-null.
   */
  private LooserbypercentListitemBinding(@NonNull CardView rootView,
      @NonNull TextView LooserNameicon, @NonNull LineChart looserGraphs,
      @NonNull TextView loosertextSector, @NonNull AutoResizeTextView loserindexChange,
      @NonNull TextView loserlastTradePrice, @NonNull AutoResizeTextView losermainSymbolName,
      @NonNull TextView losersymbolMarket, @NonNull TextView loserymbolName,
      @NonNull TextView volumeTxt) {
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
  public static LooserbypercentListitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container-specific layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LooserbypercentListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens below, and requesting it
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.looserbypercent_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LooserbypercentListitemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one is reported by its resource name.
    int id;
    // Each step stores the id before looking it up, so a break leaves id naming the view that was
    // missing.
    missingId: {
      id = R.id.LooserNameicon;
      TextView LooserNameicon = ViewBindings.findChildViewById(rootView, id);
      if (LooserNameicon == null) {
        break missingId;
      }

      // Order matters for error reporting: the earliest missing id in this sequence is the one
      // named in the exception.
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

      // The id uses an underscore form while the field is camel case, so the layout is edited
      // under volume_txt.
      id = R.id.volume_txt;
      TextView volumeTxt = ViewBindings.findChildViewById(rootView, id);
      if (volumeTxt == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new LooserbypercentListitemBinding((CardView) rootView, LooserNameicon, looserGraphs,
          loosertextSector, loserindexChange, loserlastTradePrice, losermainSymbolName,
          losersymbolMarket, loserymbolName, volumeTxt);
    }
    // Resolves the numeric id to its package:id/entry name, for example package:id/loserymbolName
    // if that view were absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
