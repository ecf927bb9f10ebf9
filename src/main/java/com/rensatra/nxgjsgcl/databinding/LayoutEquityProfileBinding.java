/*
 * Wraps the layout_equity_profile layout, exposing only its LinearLayout root, so bind looks up no
 * children. inflate builds the tree, adds it to the parent by hand when asked, and hands it to
 * bind.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensatra.nxgjsgcl.R;

public final class LayoutEquityProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutEquityProfileBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEquityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEquityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_equity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEquityProfileBinding bind(@NonNull View rootView) {
    // A null root would pass the cast unnoticed, so this check makes the failure happen here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a LinearLayout throws ClassCastException.
    return new LayoutEquityProfileBinding((LinearLayout) rootView);
  }
}
