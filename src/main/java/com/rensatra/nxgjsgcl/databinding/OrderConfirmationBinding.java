/*
 * Binds the order confirmation layout, a LinearLayout root, to typed references for its yes and no
 * buttons, three text views, a disclaimer layout and a save checkbox. inflate builds the layout
 * and passes the root to bind. bind looks up each child by id in a fixed order and throws on the
 * first absent one, so a returned binding has every field set. toastMsgLayout is not looked up,
 * because it is the root itself.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatra.nxgjsgcl.R;

public final class OrderConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNO;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final TextView confirmationTxt;

  @NonNull
  public final LinearLayout disclaimerText;

  @NonNull
  public final CheckBox saveConfirmation;

  /**
   * This is the same object as rootView, assigned by casting the root in bind.
   */
  @NonNull
  public final LinearLayout toastMsgLayout;

  @NonNull
  public final TextView valueTxt;

  @NonNull
  public final TextView valuenumberTxt;

  /**
   * Only bind calls this, once all seven lookups have succeeded, so no argument is null.
   */
  private OrderConfirmationBinding(@NonNull LinearLayout rootView, @NonNull Button btnNO,
      @NonNull Button btnYes, @NonNull TextView confirmationTxt,
      @NonNull LinearLayout disclaimerText, @NonNull CheckBox saveConfirmation,
      @NonNull LinearLayout toastMsgLayout, @NonNull TextView valueTxt,
      @NonNull TextView valuenumberTxt) {
    this.rootView = rootView;
    this.btnNO = btnNO;
    this.btnYes = btnYes;
    this.confirmationTxt = confirmationTxt;
    this.disclaimerText = disclaimerText;
    this.saveConfirmation = saveConfirmation;
    this.toastMsgLayout = toastMsgLayout;
    this.valueTxt = valueTxt;
    this.valuenumberTxt = valuenumberTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own LinearLayout, which bind needs.
    // Attaching is done separately below.
    View root = inflater.inflate(R.layout.order_confirmation, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderConfirmationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // Lookups run in this order, so if both btn_yes and value_txt are absent, the message names
      // only btn_yes.
      id = R.id.btn_NO;
      Button btnNO = ViewBindings.findChildViewById(rootView, id);
      if (btnNO == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.confirmation_txt;
      TextView confirmationTxt = ViewBindings.findChildViewById(rootView, id);
      if (confirmationTxt == null) {
        break missingId;
      }

      id = R.id.disclaimerText;
      LinearLayout disclaimerText = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerText == null) {
        break missingId;
      }

      id = R.id.saveConfirmation;
      CheckBox saveConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (saveConfirmation == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout. It runs after five
      // lookups have succeeded, so a missing earlier view is reported first.
      LinearLayout toastMsgLayout = (LinearLayout) rootView;

      id = R.id.value_txt;
      TextView valueTxt = ViewBindings.findChildViewById(rootView, id);
      if (valueTxt == null) {
        break missingId;
      }

      id = R.id.valuenumber_txt;
      TextView valuenumberTxt = ViewBindings.findChildViewById(rootView, id);
      if (valuenumberTxt == null) {
        break missingId;
      }

      return new OrderConfirmationBinding((LinearLayout) rootView, btnNO, btnYes, confirmationTxt,
          disclaimerText, saveConfirmation, toastMsgLayout, valueTxt, valuenumberTxt);
    }
    // This is reached only through a break, and id holds the failed lookup's id, which is resolved
    // to its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Ends the call with no binding, so the layout must contain every view listed above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
