/*
 * Wraps the my_auto_search_list_item layout, whose root is a single TextView. inflate creates the
 * view, and bind exposes that one view both as the root and as text1.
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

public final class MyAutoSearchListItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private MyAutoSearchListItemBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyAutoSearchListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyAutoSearchListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the TextView itself, and a given parent only
    // supplies layout params. Attaching below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.my_auto_search_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyAutoSearchListItemBinding bind(@NonNull View rootView) {
    // Fails with a named NullPointerException before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text1 and the root are one object. The cast throws ClassCastException if the layout root is
    // not a TextView.
    TextView text1 = (TextView) rootView;

    return new MyAutoSearchListItemBinding((TextView) rootView, text1);
  }
}
