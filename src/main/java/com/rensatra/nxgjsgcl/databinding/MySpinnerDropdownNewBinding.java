/*
 * Wraps the my_spinner_dropdown_new layout, whose root is one TextView. inflate builds it and
 * hands it to bind, which returns a binding whose root and text1 are that same view.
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

public final class MySpinnerDropdownNewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private MySpinnerDropdownNewBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MySpinnerDropdownNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached view that carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MySpinnerDropdownNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned object the TextView rather than the parent. Manual attaching
    // follows and throws if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.my_spinner_dropdown_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MySpinnerDropdownNewBinding bind(@NonNull View rootView) {
    // Produces a named NullPointerException before the cast can fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text1 is the root object itself, and the cast throws ClassCastException if the layout root
    // is not a TextView.
    TextView text1 = (TextView) rootView;

    return new MySpinnerDropdownNewBinding((TextView) rootView, text1);
  }
}
