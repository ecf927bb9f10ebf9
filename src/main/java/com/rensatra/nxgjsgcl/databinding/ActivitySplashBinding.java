/*
 * Binds the activity_splash layout: a LinearLayout root and an ImageView found under the
 * CatalystLogo id. The root is exposed twice, through getRoot and through the Container field, and
 * both hold the same object. inflate creates the layout, and bind resolves the views or throws
 * naming the missing id.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatra.nxgjsgcl.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView CatalystLogo;

  /**
   * The same instance as rootView, not a separate child, so changes made through either reference
   * affect one view.
   */
  @NonNull
  public final LinearLayout Container;

  private ActivitySplashBinding(@NonNull LinearLayout rootView, @NonNull ImageView CatalystLogo,
      @NonNull LinearLayout Container) {
    this.rootView = rootView;
    this.CatalystLogo = CatalystLogo;
    this.Container = Container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; attaching happens only through addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image is the only id looked up, so it is the only id the error can ever name.
      id = R.id.CatalystLogo;
      ImageView CatalystLogo = ViewBindings.findChildViewById(rootView, id);
      if (CatalystLogo == null) {
        break missingId;
      }

      // The root layout itself serves as the container.
      LinearLayout Container = (LinearLayout) rootView;

      // Both casts of rootView require a LinearLayout root; any other root type fails with
      // ClassCastException.
      return new ActivitySplashBinding((LinearLayout) rootView, CatalystLogo, Container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
