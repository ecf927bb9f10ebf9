/*
 * Binds the listitem_gainer_by_percent layout to typed view fields. It looks up the same ids, in
 * the same order and with the same types, as ListItemGainerBinding does for list_item_gainer, so
 * the two bindings expose identical fields over different layouts. The root is a CardView. Either
 * inflate overload ends in bind, which resolves all nine children by id and hands them to the
 * private constructor. A missing child aborts with a NullPointerException naming its id.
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

public final class ListitemGainerByPercentBinding implements ViewBinding {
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

  /**
   * Bound to the id volume_txt; the field name is its camel-case form.
   */
  @NonNull
  public final TextView volumeTxt;

  /**
   * Only bind calls this, after checking that each view is non-null. The positional TextView
   * arguments can be swapped without a compile error, so keep them aligned with the field list.
   */
  private ListitemGainerByPercentBinding(@NonNull CardView rootView,
      @NonNull TextView gainerNameIcon, @NonNull TextView gainerTextSector,
      @NonNull TextView gainerlastTradePrice, @NonNull AutoResizeTextView gainermainSymbolName,
      @NonNull LineChart gainersgraph, @NonNull AutoResizeTextView gainersindexChange,
      @NonNull TextView gainersymbolMarket, @NonNull TextView gainersymbolName,
      @NonNull TextView volumeTxt) {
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
  public static ListitemGainerByPercentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemGainerByPercentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached. When parent is given it only shapes the root's layout params,
    // and addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.listitem_gainer_by_percent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemGainerByPercentBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that the code after the labeled block knows which id failed.
    int id;
    missingId: {
      id = R.id.gainerNameIcon;
      // findChildViewById returns null when the id is not found below rootView, which triggers the
      // break.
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

      // The CardView cast happens last, so a wrong root type surfaces as ClassCastException only
      // when every id is present.
      return new ListitemGainerByPercentBinding((CardView) rootView, gainerNameIcon,
          gainerTextSector, gainerlastTradePrice, gainermainSymbolName, gainersgraph,
          gainersindexChange, gainersymbolMarket, gainersymbolName, volumeTxt);
    }
    // For instance, a missing gainerTextSector view leaves id at R.id.gainerTextSector, giving a
    // message ending in package:id/gainerTextSector.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
