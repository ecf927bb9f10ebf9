/*
 * Binds fragment_update_application, a FrameLayout root with two TextViews, a LinearLayout and a
 * Button, to final fields. inflate builds the tree and defers to bind. bind looks up the four ids
 * in field order and either builds the binding or throws a NullPointerException naming the absent
 * id.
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

public final class FragmentUpdateApplicationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final TextView updateContent;

  /**
   * Only bind calls this, once all four lookups have returned views.
   */
  private FragmentUpdateApplicationBinding(@NonNull FrameLayout rootView, @NonNull TextView label,
      @NonNull LinearLayout linearLayout, @NonNull Button okBtn,
      @NonNull TextView updateContent) {
    this.rootView = rootView;
    this.label = label;
    this.linearLayout = linearLayout;
    this.okBtn = okBtn;
    this.updateContent = updateContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view the new root, and a parent, if given, only shapes
    // layout params.
    View root = inflater.inflate(R.layout.fragment_update_application, parent, false);
    // A true flag requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateApplicationBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the exception below.
    int id;
    // The first null stops the remaining lookups, so only that id appears in the exception.
    missingId: {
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

      id = R.id.okBtn;
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.updateContent;
      TextView updateContent = ViewBindings.findChildViewById(rootView, id);
      if (updateContent == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException after all lookups
      // have passed.
      return new FragmentUpdateApplicationBinding((FrameLayout) rootView, label, linearLayout,
          okBtn, updateContent);
    }
    // getResourceName turns the int id into its package-qualified name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
