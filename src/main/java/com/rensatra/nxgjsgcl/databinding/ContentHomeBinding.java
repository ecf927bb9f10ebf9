/*
 * Binds the content_home layout, a ConstraintLayout root holding a BottomNavigationView and a
 * FragmentContainerView. bind requires both children and checks BottomNav first, so if both are
 * missing the error names BottomNav. The inflate overloads inflate the layout and delegate to
 * bind.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatra.nxgjsgcl.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ContentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field keeps the capitalised name of its id, R.id.BottomNav.
   */
  @NonNull
  public final BottomNavigationView BottomNav;

  @NonNull
  public final FragmentContainerView navHostFragmentContentHome;

  private ContentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView BottomNav,
      @NonNull FragmentContainerView navHostFragmentContentHome) {
    this.rootView = rootView;
    this.BottomNav = BottomNav;
    this.navHostFragmentContentHome = navHostFragmentContentHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent only for layout params makes the inflater return the layout's own root.
    // Attaching is done afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.content_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup leaves the block with id pointing at the missing view, which the code below
    // reports by name.
    missingId: {
      id = R.id.BottomNav;
      BottomNavigationView BottomNav = ViewBindings.findChildViewById(rootView, id);
      if (BottomNav == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment_content_home;
      FragmentContainerView navHostFragmentContentHome = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentContentHome == null) {
        break missingId;
      }

      // Reached only when both children exist. The root must be a ConstraintLayout or this cast
      // throws.
      return new ContentHomeBinding((ConstraintLayout) rootView, BottomNav,
          navHostFragmentContentHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
