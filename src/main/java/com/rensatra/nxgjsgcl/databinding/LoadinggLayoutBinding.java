/*
 * Wraps the inflated loading layout so callers reach its root and its one animation view without
 * repeated lookups. Both inflate overloads end in bind, which finds the animation child and throws
 * if it is absent. Only then does bind build an instance, so every instance holds non-null views.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.rensatra.nxgjsgcl.R;

public final class LoadinggLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView progressIV;

  /**
   * Private, so bind is the only way to build an instance, and only after the view lookup has
   * succeeded.
   */
  private LoadinggLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView progressIV) {
    this.rootView = rootView;
    this.progressIV = progressIV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadinggLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadinggLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. Attaching is done by
    // hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.loadingg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadinggLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.progress_IV;
      LottieAnimationView progressIV = ViewBindings.findChildViewById(rootView, id);
      if (progressIV == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root fails here with
      // ClassCastException, not with the missing-view message.
      return new LoadinggLayoutBinding((ConstraintLayout) rootView, progressIV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
