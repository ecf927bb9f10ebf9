/*
 * Binds fragment_sector_watch, whose CoordinatorLayout root holds a RecyclerView, a Spinner and a
 * SwipeRefreshLayout. bind looks up three ids below the root. It fills the layout field straight
 * from the root, so layout and getRoot return the same object.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatra.nxgjsgcl.R;

public final class FragmentSectorWatchBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView SectorWatchList;

  /**
   * The same instance as rootView; no separate view is looked up for it.
   */
  @NonNull
  public final CoordinatorLayout layout;

  @NonNull
  public final Spinner sectorSpinner;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentSectorWatchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView SectorWatchList, @NonNull CoordinatorLayout layout,
      @NonNull Spinner sectorSpinner, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.SectorWatchList = SectorWatchList;
    this.layout = layout;
    this.sectorSpinner = sectorSpinner;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSectorWatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSectorWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the new root, so the casts in bind apply to the layout's own
    // root.
    View root = inflater.inflate(R.layout.fragment_sector_watch, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSectorWatchBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the exception below.
    int id;
    missingId: {
      id = R.id.SectorWatchList;
      RecyclerView SectorWatchList = ViewBindings.findChildViewById(rootView, id);
      if (SectorWatchList == null) {
        break missingId;
      }

      // The root is taken directly without an id lookup, because findChildViewById searches only
      // beneath the view it is given. This step cannot fail, so id is not updated for it.
      CoordinatorLayout layout = (CoordinatorLayout) rootView;

      id = R.id.sectorSpinner;
      Spinner sectorSpinner = ViewBindings.findChildViewById(rootView, id);
      if (sectorSpinner == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // rootView is cast to CoordinatorLayout both here and for layout. Both casts need a
      // CoordinatorLayout root and yield the same reference.
      return new FragmentSectorWatchBinding((CoordinatorLayout) rootView, SectorWatchList, layout,
          sectorSpinner, swipeRefreshLayout);
    }
    // The message carries the resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
