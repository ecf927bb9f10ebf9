/*
 * Wraps the order_window_spinner layout, whose root is a single TextView. inflate creates that
 * view, and bind stores it as both the root and text1.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensatra.nxgjsgcl.R;

public final class OrderWindowSpinnerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private OrderWindowSpinnerBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderWindowSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderWindowSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the inflated TextView rather than the parent. The parent, if any, gives layout
    // params and must be non-null when attaching below.
    View root = inflater.inflate(R.layout.order_window_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderWindowSpinnerBinding bind(@NonNull View rootView) {
    // Names the null argument before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as text1, and the cast throws ClassCastException if the layout root is not
    // a TextView.
    TextView text1 = (TextView) rootView;

    return new OrderWindowSpinnerBinding((TextView) rootView, text1);
  }
}
