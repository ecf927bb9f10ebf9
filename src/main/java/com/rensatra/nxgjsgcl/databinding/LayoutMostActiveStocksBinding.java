/*
 * Binds the layout_most_active_stocks layout, whose root is a LinearLayout holding one
 * RecyclerView. Either inflate overload inflates the layout and hands the root to bind, which
 * looks up the list by ID and wraps it. Callers then reach the list through volumeLeadersList and
 * the root through getRoot.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatra.nxgjsgcl.R;

public final class LayoutMostActiveStocksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView volumeLeadersList;

  private LayoutMostActiveStocksBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView volumeLeadersList) {
    this.rootView = rootView;
    this.volumeLeadersList = volumeLeadersList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMostActiveStocksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMostActiveStocksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent with attachment off so the root gets the parent's layout params,
    // then attaches by hand below; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_most_active_stocks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMostActiveStocksBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      RecyclerView volumeLeadersList = ViewBindings.findChildViewById(rootView, R.id.volumeLeadersList);
      if (volumeLeadersList == null) {
        id = R.id.volumeLeadersList;
        break missingId;
      }

      // The cast needs rootView itself to be a LinearLayout; any other root type fails here with a
      // ClassCastException.
      return new LayoutMostActiveStocksBinding((LinearLayout) rootView, volumeLeadersList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
