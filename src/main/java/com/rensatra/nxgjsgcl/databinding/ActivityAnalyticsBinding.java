/*
 * Inflates the activity_analytics layout and holds its LinearLayout root, two image buttons and a
 * WebView in typed final fields. Inflation goes through bind, which checks the three child ids in
 * order and throws a NullPointerException naming the first one missing.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatra.nxgjsgcl.R;

public final class ActivityAnalyticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton analyticsBack;

  @NonNull
  public final ImageButton analyticsMENU;

  @NonNull
  public final WebView capitalAnalytics;

  private ActivityAnalyticsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton analyticsBack, @NonNull ImageButton analyticsMENU,
      @NonNull WebView capitalAnalytics) {
    this.rootView = rootView;
    this.analyticsBack = analyticsBack;
    this.analyticsMENU = analyticsMENU;
    this.capitalAnalytics = capitalAnalytics;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnalyticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnalyticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the inflater returns the layout root for bind rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_analytics, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnalyticsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Checks run analyticsBack, analyticsMENU, capitalAnalytics; with the last two both absent,
    // the error names analyticsMENU.
    missingId: {
      id = R.id.analyticsBack;
      ImageButton analyticsBack = ViewBindings.findChildViewById(rootView, id);
      if (analyticsBack == null) {
        break missingId;
      }

      id = R.id.analyticsMENU;
      ImageButton analyticsMENU = ViewBindings.findChildViewById(rootView, id);
      if (analyticsMENU == null) {
        break missingId;
      }

      id = R.id.capitalAnalytics;
      WebView capitalAnalytics = ViewBindings.findChildViewById(rootView, id);
      if (capitalAnalytics == null) {
        break missingId;
      }

      // Casting requires the layout root to be a LinearLayout, or ClassCastException is thrown.
      return new ActivityAnalyticsBinding((LinearLayout) rootView, analyticsBack, analyticsMENU,
          capitalAnalytics);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
