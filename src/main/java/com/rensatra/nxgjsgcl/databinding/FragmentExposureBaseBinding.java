/*
 * Binds the fragment_exposure_base layout, whose RelativeLayout root holds a TabLayout and a
 * NonSwipeableViewPager. bind finds both by id and builds the holder, or throws a
 * NullPointerException naming the first missing one. Both inflate overloads finish by calling bind
 * on the new root.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatra.nxgjsgcl.Components.NonSwipeableViewPager;
import com.rensatra.nxgjsgcl.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentExposureBaseBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, unlike FrameLayout-rooted bindings such as FragmentETFWatchBinding,
   * so getRoot returns this type and bind casts to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabLayout exposureTabLayout;

  /**
   * Declared with the NonSwipeableViewPager type, so the view inflated for exposure_viewPager must
   * be an instance of that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NonSwipeableViewPager exposureViewPager;

  private FragmentExposureBaseBinding(@NonNull RelativeLayout rootView,
      @NonNull TabLayout exposureTabLayout, @NonNull NonSwipeableViewPager exposureViewPager) {
    this.rootView = rootView;
    this.exposureTabLayout = exposureTabLayout;
    this.exposureViewPager = exposureViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExposureBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExposureBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_exposure_base, parent, false);
    // A true attachToParent needs a non-null parent, since the root is added to it with addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExposureBaseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The tab layout is checked first, so a tree missing both views reports exposure_tab_layout.
      id = R.id.exposure_tab_layout;
      TabLayout exposureTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (exposureTabLayout == null) {
        break missingId;
      }

      id = R.id.exposure_viewPager;
      NonSwipeableViewPager exposureViewPager = ViewBindings.findChildViewById(rootView, id);
      if (exposureViewPager == null) {
        break missingId;
      }

      return new FragmentExposureBaseBinding((RelativeLayout) rootView, exposureTabLayout,
          exposureViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
