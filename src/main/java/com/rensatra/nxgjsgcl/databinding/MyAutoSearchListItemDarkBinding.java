/*
 * Wraps the my_auto_search_list_item_dark layout, whose root is a lone TextView. inflate builds
 * the view, and bind returns a binding in which getRoot and text1 refer to that same view.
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

public final class MyAutoSearchListItemDarkBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private MyAutoSearchListItemDarkBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyAutoSearchListItemDarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached view, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyAutoSearchListItemDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated TextView rather than the parent. Attaching is done by
    // hand afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.my_auto_search_list_item_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyAutoSearchListItemDarkBinding bind(@NonNull View rootView) {
    // Gives a clear NullPointerException message instead of a failed cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException unless the layout root is a TextView. text1 is just the
    // root under a second name.
    TextView text1 = (TextView) rootView;

    return new MyAutoSearchListItemDarkBinding((TextView) rootView, text1);
  }
}
