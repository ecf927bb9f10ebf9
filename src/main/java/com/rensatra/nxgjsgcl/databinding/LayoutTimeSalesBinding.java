/*
 * Inflates or wraps the layout_time_sales tree and holds only its LinearLayout root, with no child
 * views bound. bind checks the root for null and casts it. Both inflate overloads route through
 * bind, so getRoot always returns the tree that was passed in or inflated.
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

public final class LayoutTimeSalesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutTimeSalesBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimeSalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimeSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_time_sales, parent, false);
    if (attachToParent) {
      // Taken only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimeSalesBinding bind(@NonNull View rootView) {
    // No child lookups exist to fail, so this check alone rejects a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutTimeSalesBinding((LinearLayout) rootView);
  }
}
