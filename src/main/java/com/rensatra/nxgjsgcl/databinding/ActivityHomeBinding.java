/*
 * Binds the activity_home layout, whose root is a DrawerLayout. It exposes the included app bar
 * through its own AppBarHomeBinding, plus the NavigationView. bind first resolves and wraps the
 * app bar, then takes the root as the drawer, then finds the navigation view. It throws with the
 * id of the first child it cannot find.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatra.nxgjsgcl.R;
import com.google.android.material.navigation.NavigationView;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarHomeBinding appBarHome;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  private ActivityHomeBinding(@NonNull DrawerLayout rootView, @NonNull AppBarHomeBinding appBarHome,
      @NonNull DrawerLayout drawerLayout, @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.appBarHome = appBarHome;
    this.drawerLayout = drawerLayout;
    this.navView = navView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.app_bar_home;
      // Fetched as a plain View because it is handed on to AppBarHomeBinding.bind instead of being
      // stored directly.
      View appBarHome = ViewBindings.findChildViewById(rootView, id);
      if (appBarHome == null) {
        break missingId;
      }
      // Any exception thrown by AppBarHomeBinding.bind comes out of this call, before nav_view is
      // ever looked up.
      AppBarHomeBinding binding_appBarHome = AppBarHomeBinding.bind(appBarHome);

      // The drawer is the root itself, so it needs no lookup, and drawerLayout and getRoot() refer
      // to the same object. A root of any other type throws ClassCastException here.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // id is only reassigned here, so if navView is missing the message names nav_view and not
      // the app bar.
      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      return new ActivityHomeBinding((DrawerLayout) rootView, binding_appBarHome, drawerLayout,
          navView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
