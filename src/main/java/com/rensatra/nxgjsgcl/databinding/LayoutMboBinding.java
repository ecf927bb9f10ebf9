/*
 * Wraps the layout_mbo view of four text views, avgBidBuy, avgBidSell, totalSharesBuy and
 * totalSharesSell. inflate builds the tree and passes its root to bind, which finds each view by
 * id. It returns a binding only when all four exist, else throws naming the first missing id. The
 * root is a LinearLayout, unlike the RelativeLayout roots of the other bindings here.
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

/**
 * Binds the views of layout_mbo.
 * Every field is required, so bind fails rather than returning a partial binding.
 */
public final class LayoutMboBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView avgBidBuy;

  @NonNull
  public final TextView avgBidSell;

  @NonNull
  public final TextView totalSharesBuy;

  @NonNull
  public final TextView totalSharesSell;

  /**
   * Set only from bind; each snake_case layout id maps to a camelCase field, avg_bid_buy to
   * avgBidBuy.
   */
  private LayoutMboBinding(@NonNull LinearLayout rootView, @NonNull TextView avgBidBuy,
      @NonNull TextView avgBidSell, @NonNull TextView totalSharesBuy,
      @NonNull TextView totalSharesSell) {
    this.rootView = rootView;
    this.avgBidBuy = avgBidBuy;
    this.avgBidSell = avgBidSell;
    this.totalSharesBuy = totalSharesBuy;
    this.totalSharesSell = totalSharesSell;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMboBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMboBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching is done by addView when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_mbo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMboBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Ids are tried buy before sell and averages before totals; id is updated ahead of each
      // lookup so the break leaves the missing one in it.
      id = R.id.avg_bid_buy;
      TextView avgBidBuy = ViewBindings.findChildViewById(rootView, id);
      if (avgBidBuy == null) {
        break missingId;
      }

      id = R.id.avg_bid_sell;
      TextView avgBidSell = ViewBindings.findChildViewById(rootView, id);
      if (avgBidSell == null) {
        break missingId;
      }

      id = R.id.totalShares_buy;
      TextView totalSharesBuy = ViewBindings.findChildViewById(rootView, id);
      if (totalSharesBuy == null) {
        break missingId;
      }

      id = R.id.totalShares_sell;
      TextView totalSharesSell = ViewBindings.findChildViewById(rootView, id);
      if (totalSharesSell == null) {
        break missingId;
      }

      // A layout root other than LinearLayout throws ClassCastException here.
      return new LayoutMboBinding((LinearLayout) rootView, avgBidBuy, avgBidSell, totalSharesBuy,
          totalSharesSell);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
