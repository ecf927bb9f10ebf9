/*
 * Gives typed access to the fragment_expire_password_dialog layout's button, two text views and
 * linear layout, all beneath a FrameLayout root. Callers get an instance from inflate, which
 * inflates the layout and may add it to a parent before calling bind. They can also call bind
 * directly on a tree they already have. bind checks all four children by id, in declaration order,
 * and only then builds the immutable holder.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatra.nxgjsgcl.R;

public final class FragmentExpirePasswordDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up by the id ExpOkBtn, which matches the field name exactly, capital letters included.
   */
  @NonNull
  public final Button ExpOkBtn;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView updateContent;

  private FragmentExpirePasswordDialogBinding(@NonNull FrameLayout rootView,
      @NonNull Button ExpOkBtn, @NonNull TextView label, @NonNull LinearLayout linearLayout,
      @NonNull TextView updateContent) {
    this.rootView = rootView;
    this.ExpOkBtn = ExpOkBtn;
    this.label = label;
    this.linearLayout = linearLayout;
    this.updateContent = updateContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpirePasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpirePasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When reached from the one-argument overload, parent is null, so the inflater has no
    // container from which to derive layout parameters.
    View root = inflater.inflate(R.layout.fragment_expire_password_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExpirePasswordDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // A failed lookup leaves id holding the failing value and jumps past the return to the throw
      // below.
      id = R.id.ExpOkBtn;
      Button ExpOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (ExpOkBtn == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.updateContent;
      TextView updateContent = ViewBindings.findChildViewById(rootView, id);
      if (updateContent == null) {
        break missingId;
      }

      // Each field is final from construction on, so the holder refers to the same views for its
      // whole lifetime.
      return new FragmentExpirePasswordDialogBinding((FrameLayout) rootView, ExpOkBtn, label,
          linearLayout, updateContent);
    }
    // Throwing NullPointerException instead of returning null keeps the @NonNull contract on bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
