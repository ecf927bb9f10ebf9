/*
 * Wraps the my_spinner_dropdown layout, a single TextView root. inflate creates the view and
 * passes it to bind, which stores it both as the root and as text1.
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

public final class MySpinnerDropdownBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private MySpinnerDropdownBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MySpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the view detached from any parent and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MySpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the TextView itself, and a given parent only provides
    // layout params. Adding it to the parent below requires parent to be non-null.
    View root = inflater.inflate(R.layout.my_spinner_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MySpinnerDropdownBinding bind(@NonNull View rootView) {
    // Rejects null with a named exception before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is reused as text1, and the cast throws ClassCastException if the layout root is
    // not a TextView.
    TextView text1 = (TextView) rootView;

    return new MySpinnerDropdownBinding((TextView) rootView, text1);
  }
}
