/*
 * Binds fragment_sec_pass_instruction_dialog, a FrameLayout root holding two TextViews, a
 * LinearLayout and one Button, to final fields. Instances are built only by bind, which either
 * finds all four ids below the root or throws. inflate creates the view tree first and then calls
 * bind.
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

public final class FragmentSecPassInstructionDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView createPinContent;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final Button okBtn;

  /**
   * Private; bind passes views it has already checked against null, so no field is ever null.
   */
  private FragmentSecPassInstructionDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TextView createPinContent, @NonNull TextView label,
      @NonNull LinearLayout linearLayout, @NonNull Button okBtn) {
    this.rootView = rootView;
    this.createPinContent = createPinContent;
    this.label = label;
    this.linearLayout = linearLayout;
    this.okBtn = okBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecPassInstructionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecPassInstructionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the dialog's own root. A parent given
    // here only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_sec_pass_instruction_dialog, parent, false);
    // Needs a non-null parent when true, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecPassInstructionDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the exception below.
    int id;
    // The button id here is ok_btn, while the update-application binding looks up okBtn. Both fill
    // a field named okBtn, so the two layouts cannot be bound by each other's class.
    missingId: {
      id = R.id.createPinContent;
      TextView createPinContent = ViewBindings.findChildViewById(rootView, id);
      if (createPinContent == null) {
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

      id = R.id.ok_btn;
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      // Casting to FrameLayout throws ClassCastException if the layout's root is any other type.
      return new FragmentSecPassInstructionDialogBinding((FrameLayout) rootView, createPinContent,
          label, linearLayout, okBtn);
    }
    // Names the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
