/*
 * Binds the withdrawaldialog layout to typed fields for its two buttons, a confirmation TextView
 * and an inner LinearLayout. inflate creates the view tree from that resource and passes the root
 * to bind. bind resolves the four required children by id in a fixed order and throws on the first
 * one it cannot find. The resulting object gives a caller direct references for setting the text
 * and click handlers.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatra.nxgjsgcl.R;

public final class WithdrawaldialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final TextView textConfirmation;

  @NonNull
  public final Button yesBtn;

  /**
   * Private, so instances come only from bind after all four children have been found.
   */
  private WithdrawaldialogBinding(@NonNull LinearLayout rootView, @NonNull Button cancelBtn,
      @NonNull LinearLayout linearLayout1, @NonNull TextView textConfirmation,
      @NonNull Button yesBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.linearLayout1 = linearLayout1;
    this.textConfirmation = textConfirmation;
    this.yesBtn = yesBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawaldialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawaldialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which bind needs. The
    // parent, when given, is used only for layout parameters until it is attached below; attaching
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.withdrawaldialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawaldialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Each assignment to id comes before its lookup, so a break leaves id naming the view that
      // is missing. For example, a layout without yesBtn reports yesBtn's resource name.
      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.textConfirmation;
      TextView textConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (textConfirmation == null) {
        break missingId;
      }

      id = R.id.yesBtn;
      Button yesBtn = ViewBindings.findChildViewById(rootView, id);
      if (yesBtn == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root raises
      // ClassCastException here.
      return new WithdrawaldialogBinding((LinearLayout) rootView, cancelBtn, linearLayout1,
          textConfirmation, yesBtn);
    }
    // Reached only after a break. The exception names the first missing id in the order cancelBtn,
    // linearLayout1, textConfirmation, yesBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
