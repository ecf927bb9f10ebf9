/*
 * Gives typed access to fragment_shariah_watch: a ConstraintLayout root with a RecyclerView and a
 * SwipeRefreshLayout. inflate creates the tree, and bind resolves both ids. bind throws a
 * NullPointerException with the resource name of whichever view is missing first.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatra.nxgjsgcl.R;

public final class FragmentShariahWatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView ShariahWatchList;

  /**
   * Found by id below the root like the list, so both must be descendants. The binding does not
   * depend on whether the list sits inside this refresh layout.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentShariahWatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView ShariahWatchList, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.ShariahWatchList = ShariahWatchList;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShariahWatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShariahWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the value passed to bind is the layout root and not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_shariah_watch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShariahWatchBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the exception below.
    int id;
    // ShariahWatchList is checked before swipeRefreshLayout, so if both are absent only the list's
    // id is reported.
    missingId: {
      id = R.id.ShariahWatchList;
      RecyclerView ShariahWatchList = ViewBindings.findChildViewById(rootView, id);
      if (ShariahWatchList == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Needs a ConstraintLayout root, otherwise the cast throws ClassCastException.
      return new FragmentShariahWatchBinding((ConstraintLayout) rootView, ShariahWatchList,
          swipeRefreshLayout);
    }
    // Reached only after a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
