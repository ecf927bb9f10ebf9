/*
 * Wraps the index_watch_layout view tree and exposes its ten child views as final fields: a header
 * row, high and low text fields, two ticker views, a volume field, a direction image and a
 * spinner. Callers either inflate the layout through one of the two inflate overloads or hand an
 * existing tree to bind. Both paths end in bind, which resolves every child once, so later code
 * reads fields instead of repeating lookups. A binding exists only if every child was found.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatra.nxgjsgcl.R;
import com.robinhood.ticker.TickerView;

public final class IndexWatchLayoutBinding implements ViewBinding {
  /**
   * Root of the tree, handed back by getRoot. It is typed as LinearLayout because bind casts the
   * passed root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView highchange;

  @NonNull
  public final TextView highindex;

  /**
   * Both ticker fields come from the com.robinhood.ticker library, so bind's lookups for them are
   * typed to TickerView rather than a platform widget.
   */
  @NonNull
  public final TickerView homeMarketIndex;

  @NonNull
  public final TickerView homeMarketIndexChange;

  @NonNull
  public final TextView homeMarketVol;

  @NonNull
  public final ImageView indexDirection;

  @NonNull
  public final TextView lowchange;

  @NonNull
  public final TextView lowindex;

  @NonNull
  public final Spinner spinnerIndex;

  private IndexWatchLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout header,
      @NonNull TextView highchange, @NonNull TextView highindex,
      @NonNull TickerView homeMarketIndex, @NonNull TickerView homeMarketIndexChange,
      @NonNull TextView homeMarketVol, @NonNull ImageView indexDirection,
      @NonNull TextView lowchange, @NonNull TextView lowindex, @NonNull Spinner spinnerIndex) {
    this.rootView = rootView;
    this.header = header;
    this.highchange = highchange;
    this.highindex = highindex;
    this.homeMarketIndex = homeMarketIndex;
    this.homeMarketIndexChange = homeMarketIndexChange;
    this.homeMarketVol = homeMarketVol;
    this.indexDirection = indexDirection;
    this.lowchange = lowchange;
    this.lowindex = lowindex;
    this.spinnerIndex = spinnerIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndexWatchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container, so the caller
    // must size or attach it afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndexWatchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are generated for that container.
    // Attaching is done by the explicit addView below, so the method returns the inflated root and
    // not the parent. If attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.index_watch_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndexWatchLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: id is set before each search, and the first null breaks out. So when the code
    // after the block runs, id names the earliest missing view. Lookups go in field order, header
    // first and spinnerIndex last.
    missingId: {
      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.highchange;
      TextView highchange = ViewBindings.findChildViewById(rootView, id);
      if (highchange == null) {
        break missingId;
      }

      id = R.id.highindex;
      TextView highindex = ViewBindings.findChildViewById(rootView, id);
      if (highindex == null) {
        break missingId;
      }

      id = R.id.homeMarketIndex;
      TickerView homeMarketIndex = ViewBindings.findChildViewById(rootView, id);
      if (homeMarketIndex == null) {
        break missingId;
      }

      id = R.id.homeMarketIndexChange;
      TickerView homeMarketIndexChange = ViewBindings.findChildViewById(rootView, id);
      if (homeMarketIndexChange == null) {
        break missingId;
      }

      id = R.id.homeMarketVol;
      TextView homeMarketVol = ViewBindings.findChildViewById(rootView, id);
      if (homeMarketVol == null) {
        break missingId;
      }

      id = R.id.indexDirection;
      ImageView indexDirection = ViewBindings.findChildViewById(rootView, id);
      if (indexDirection == null) {
        break missingId;
      }

      id = R.id.lowchange;
      TextView lowchange = ViewBindings.findChildViewById(rootView, id);
      if (lowchange == null) {
        break missingId;
      }

      id = R.id.lowindex;
      TextView lowindex = ViewBindings.findChildViewById(rootView, id);
      if (lowindex == null) {
        break missingId;
      }

      id = R.id.spinnerIndex;
      Spinner spinnerIndex = ViewBindings.findChildViewById(rootView, id);
      if (spinnerIndex == null) {
        break missingId;
      }

      // Even when all ten children were found, this cast throws ClassCastException if the passed
      // root is not a LinearLayout.
      return new IndexWatchLayoutBinding((LinearLayout) rootView, header, highchange, highindex,
          homeMarketIndex, homeMarketIndexChange, homeMarketVol, indexDirection, lowchange,
          lowindex, spinnerIndex);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its resource name
    // for the message. For example, a tree lacking lowindex yields a message naming lowindex
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
