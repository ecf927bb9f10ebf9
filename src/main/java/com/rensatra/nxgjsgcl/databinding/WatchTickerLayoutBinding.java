/*
 * Binds the watch_ticker_layout resource to three typed TextView fields under a LinearLayout root.
 * inflate creates the tree and passes its root to bind. bind finds each child by id and either
 * builds the binding or throws, naming the first id it could not find.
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

public final class WatchTickerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView watchindexName;

  @NonNull
  public final TextView watchindexVal;

  @NonNull
  public final TextView watchindexchange;

  private WatchTickerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView watchindexName, @NonNull TextView watchindexVal,
      @NonNull TextView watchindexchange) {
    this.rootView = rootView;
    this.watchindexName = watchindexName;
    this.watchindexVal = watchindexVal;
    this.watchindexchange = watchindexchange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchTickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchTickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns this layout's own root. Attaching
    // happens below, and only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.watch_ticker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatchTickerLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // id is updated before each lookup so that a break leaves it naming the missing view; if
      // watchindexVal is absent, the error names that id.
      id = R.id.watchindexName;
      TextView watchindexName = ViewBindings.findChildViewById(rootView, id);
      if (watchindexName == null) {
        break missingId;
      }

      id = R.id.watchindexVal;
      TextView watchindexVal = ViewBindings.findChildViewById(rootView, id);
      if (watchindexVal == null) {
        break missingId;
      }

      id = R.id.watchindexchange;
      TextView watchindexchange = ViewBindings.findChildViewById(rootView, id);
      if (watchindexchange == null) {
        break missingId;
      }

      // Fails with ClassCastException if the view passed to bind is not a LinearLayout.
      return new WatchTickerLayoutBinding((LinearLayout) rootView, watchindexName, watchindexVal,
          watchindexchange);
    }
    // getResourceName gives the readable package:type/name form of the id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
