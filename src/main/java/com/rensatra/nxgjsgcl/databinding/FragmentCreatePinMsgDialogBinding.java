/*
 * Holds typed references to the six required child views of the fragment_create_pin_msg_dialog
 * layout: four text views, a linear layout and a button, under a FrameLayout root. Both inflate
 * overloads end in bind, which finds each child by id. bind either returns a fully populated
 * instance or throws a NullPointerException naming the first absent view.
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

public final class FragmentCreatePinMsgDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires so
   * callers can reach the top of the inflated tree.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView createPinContent;

  /**
   * createPinContent0 and createPinContent are separate ids. Each is looked up on its own, and
   * both must exist.
   */
  @NonNull
  public final TextView createPinContent0;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView label1;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Read from the id ok_btn.
   */
  @NonNull
  public final Button okBtn;

  private FragmentCreatePinMsgDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TextView createPinContent, @NonNull TextView createPinContent0,
      @NonNull TextView label, @NonNull TextView label1, @NonNull LinearLayout linearLayout,
      @NonNull Button okBtn) {
    this.rootView = rootView;
    this.createPinContent = createPinContent;
    this.createPinContent0 = createPinContent0;
    this.label = label;
    this.label1 = label1;
    this.linearLayout = linearLayout;
    this.okBtn = okBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreatePinMsgDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the result is never attached to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreatePinMsgDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached. Any attaching happens in the next step through
    // addView, which keeps the returned View as the layout's own root.
    View root = inflater.inflate(R.layout.fragment_create_pin_msg_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreatePinMsgDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // This order decides which id appears in the error. If createPinContent and ok_btn were both
      // missing, only createPinContent would be reported.
      id = R.id.createPinContent;
      TextView createPinContent = ViewBindings.findChildViewById(rootView, id);
      if (createPinContent == null) {
        break missingId;
      }

      id = R.id.createPinContent0;
      TextView createPinContent0 = ViewBindings.findChildViewById(rootView, id);
      if (createPinContent0 == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.label1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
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

      // Reached only after all six lookups succeed, so every view the constructor receives is
      // non-null.
      return new FragmentCreatePinMsgDialogBinding((FrameLayout) rootView, createPinContent,
          createPinContent0, label, label1, linearLayout, okBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
