/*
 * Inflates or wraps R.layout.fragment_onboardinglastslide and looks up three descendants by ID: a
 * LottieAnimationView, a Button and a TextView. They are stored in public final fields, and the
 * FrameLayout root is returned by getRoot. bind does the checked lookups and is the only caller of
 * the private constructor, and both inflate overloads end in bind.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.rensatra.nxgjsgcl.R;

public final class FragmentOnboardinglastslideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final Button next;

  @NonNull
  public final TextView textTitle;

  private FragmentOnboardinglastslideBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull Button next,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.next = next;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardinglastslideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardinglastslideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done separately, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_onboardinglastslide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardinglastslideBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      // animationView comes from the ID animation_view. The lookup result is typed by this
      // assignment, so a view of another class under that ID fails with ClassCastException rather
      // than the missing-view error.
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; the FrameLayout cast throws if the
      // root is of another type.
      return new FragmentOnboardinglastslideBinding((FrameLayout) rootView, animationView, next,
          textTitle);
    }
    // id holds the first ID that returned null, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
