/*
 * Binds the fragment_e_t_f_watch layout: a FrameLayout root holding a RecyclerView list and a
 * SwipeRefreshLayout. The inflate overloads build the tree and pass it to bind. bind requires both
 * children and throws a NullPointerException naming whichever one is absent first.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatra.nxgjsgcl.R;

public final class FragmentETFWatchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Both child fields are non-null in any constructed instance, because bind checks each one
   * before construction.
   */
  @NonNull
  public final RecyclerView etfWatchList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentETFWatchBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView etfWatchList, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.etfWatchList = etfWatchList;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentETFWatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentETFWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_e_t_f_watch, parent, false);
    // With attachToParent true, the root is added as the last child of parent, so parent cannot be
    // null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentETFWatchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The list is checked before the refresh layout, so if both ids are missing the exception
      // names etfWatchList.
      id = R.id.etfWatchList;
      RecyclerView etfWatchList = ViewBindings.findChildViewById(rootView, id);
      if (etfWatchList == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout. The child lookups above never
      // check the root's own type.
      return new FragmentETFWatchBinding((FrameLayout) rootView, etfWatchList, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
