/*
 * Binds the fragment_watches layout. inflate builds the view tree and passes its root to bind.
 * bind finds five required views by id, among them a RecyclerView, a TabLayout and a ViewPager2,
 * and keeps them together with the FrameLayout root in an unchanging instance. Callers use the
 * public final fields to reach those views, and getRoot for the view to place on screen. A missing
 * id, or a root that is not a FrameLayout, makes bind throw rather than return.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.rensatra.nxgjsgcl.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public final class FragmentWatchesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView TickerList;

  @NonNull
  public final CollapsingToolbarLayout collapseLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TabLayout watchTabLayout;

  @NonNull
  public final ViewPager2 watchViewPager;

  /**
   * Only bind calls this, so every instance holds views found under one root.
   */
  private FragmentWatchesBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView TickerList,
      @NonNull CollapsingToolbarLayout collapseLayout,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull TabLayout watchTabLayout,
      @NonNull ViewPager2 watchViewPager) {
    this.rootView = rootView;
    this.TickerList = TickerList;
    this.collapseLayout = collapseLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.watchTabLayout = watchTabLayout;
    this.watchViewPager = watchViewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWatchesBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created without a parent, so it is neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the returned binding always wraps the inflated root
    // and never the parent.
    View root = inflater.inflate(R.layout.fragment_watches, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWatchesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // TickerList is checked first, so a layout missing both it and watch_viewPager reports
    // TickerList.
    missingId: {
      id = R.id.TickerList;
      RecyclerView TickerList = ViewBindings.findChildViewById(rootView, id);
      if (TickerList == null) {
        break missingId;
      }

      // Fields take camel-case names while the id constants keep the layout spelling, for example
      // collapse_layout becomes collapseLayout.
      id = R.id.collapse_layout;
      CollapsingToolbarLayout collapseLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapseLayout == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.watch_tab_layout;
      TabLayout watchTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (watchTabLayout == null) {
        break missingId;
      }

      id = R.id.watch_viewPager;
      ViewPager2 watchViewPager = ViewBindings.findChildViewById(rootView, id);
      if (watchViewPager == null) {
        break missingId;
      }

      // A root of any type other than FrameLayout throws ClassCastException here.
      return new FragmentWatchesBinding((FrameLayout) rootView, TickerList, collapseLayout,
          coordinatorLayout, watchTabLayout, watchViewPager);
    }
    // Converts the id of the first missing view to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
