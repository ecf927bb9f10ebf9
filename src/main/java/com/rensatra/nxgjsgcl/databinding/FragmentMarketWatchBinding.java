/*
 * Inflates or wraps the R.layout.fragment_market_watch view tree, whose root must be a
 * CoordinatorLayout. It exposes five descendant views and the root itself as public final fields.
 * The inflate overloads delegate to bind, which checks each required ID in turn. It then either
 * builds the object through the private constructor or throws, naming the first missing ID. The
 * public layout field and the private rootView refer to the same object.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatra.nxgjsgcl.R;

public final class FragmentMarketWatchBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView MarketWatchList;

  @NonNull
  public final ImageButton addBtn;

  /**
   * Same object as rootView and getRoot; bind takes it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final CoordinatorLayout layout;

  @NonNull
  public final RelativeLayout rl3;

  @NonNull
  public final AutoCompleteTextView searchScrip;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Only bind calls this, and layout and rootView receive the same cast root.
   */
  private FragmentMarketWatchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView MarketWatchList, @NonNull ImageButton addBtn,
      @NonNull CoordinatorLayout layout, @NonNull RelativeLayout rl3,
      @NonNull AutoCompleteTextView searchScrip,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.MarketWatchList = MarketWatchList;
    this.addBtn = addBtn;
    this.layout = layout;
    this.rl3 = rl3;
    this.searchScrip = searchScrip;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketWatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout params because attachToRoot is false; attaching
    // happens through addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_market_watch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketWatchBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by name.
    int id;
    // Each null result breaks to the throw below with id left at the failed lookup, so the error
    // names the first missing view in this order.
    missingId: {
      id = R.id.MarketWatchList;
      RecyclerView MarketWatchList = ViewBindings.findChildViewById(rootView, id);
      if (MarketWatchList == null) {
        break missingId;
      }

      // The field addBtn is filled from the resource ID add_btn, so renaming that ID in the layout
      // without changing it here makes bind throw.
      id = R.id.add_btn;
      ImageButton addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      // A child lookup searches only below rootView and would not match the root itself, so the
      // root is cast directly and needs no null check. A root of another type throws
      // ClassCastException here, before the rl3 lookup runs.
      CoordinatorLayout layout = (CoordinatorLayout) rootView;

      id = R.id.rl3;
      RelativeLayout rl3 = ViewBindings.findChildViewById(rootView, id);
      if (rl3 == null) {
        break missingId;
      }

      id = R.id.searchScrip;
      AutoCompleteTextView searchScrip = ViewBindings.findChildViewById(rootView, id);
      if (searchScrip == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new FragmentMarketWatchBinding((CoordinatorLayout) rootView, MarketWatchList, addBtn,
          layout, rl3, searchScrip, swipeRefreshLayout);
    }
    // Reached only through a break, so id is always one of the IDs checked above and resolves to a
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
