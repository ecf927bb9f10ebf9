/*
 * Inflates the activity_cancel_order layout and holds its RelativeLayout root and thirteen child
 * views in typed final fields. These are a back button, a bar, a cancel button, a TextInputLayout,
 * a TextView and eight TextInputEditText fields. Both inflate overloads end in bind, which finds
 * each child by id in a fixed order and passes them to the private constructor. The first id that
 * is missing stops the lookups and raises a NullPointerException naming that id.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatra.nxgjsgcl.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityCancelOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final RelativeLayout bar;

  /**
   * Bound from the layout id cancel_order_btn, whose underscores become camel case in the field
   * name.
   */
  @NonNull
  public final Button cancelOrderBtn;

  @NonNull
  public final TextInputLayout outlinedTextField;

  @NonNull
  public final TextView textView3;

  /**
   * First of eight TextInputEditText fields; bind finds each of them directly under the root by
   * its own id, not through outlinedTextField.
   */
  @NonNull
  public final TextInputEditText txtAccount;

  @NonNull
  public final TextInputEditText txtBuySell;

  @NonNull
  public final TextInputEditText txtMarket;

  @NonNull
  public final TextInputEditText txtOrderNo;

  @NonNull
  public final TextInputEditText txtOrderType;

  @NonNull
  public final TextInputEditText txtPrice;

  @NonNull
  public final TextInputEditText txtScrip;

  @NonNull
  public final TextInputEditText txtVolume;

  private ActivityCancelOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton backBtn, @NonNull RelativeLayout bar, @NonNull Button cancelOrderBtn,
      @NonNull TextInputLayout outlinedTextField, @NonNull TextView textView3,
      @NonNull TextInputEditText txtAccount, @NonNull TextInputEditText txtBuySell,
      @NonNull TextInputEditText txtMarket, @NonNull TextInputEditText txtOrderNo,
      @NonNull TextInputEditText txtOrderType, @NonNull TextInputEditText txtPrice,
      @NonNull TextInputEditText txtScrip, @NonNull TextInputEditText txtVolume) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bar = bar;
    this.cancelOrderBtn = cancelOrderBtn;
    this.outlinedTextField = outlinedTextField;
    this.textView3 = textView3;
    this.txtAccount = txtAccount;
    this.txtBuySell = txtBuySell;
    this.txtMarket = txtMarket;
    this.txtOrderNo = txtOrderNo;
    this.txtOrderType = txtOrderType;
    this.txtPrice = txtPrice;
    this.txtScrip = txtScrip;
    this.txtVolume = txtVolume;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancelOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller adds the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns this layout's root, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.activity_cancel_order, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelOrderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookup order runs backBtn, bar, cancel_order_btn, outlinedTextField, textView3, then the
    // eight text inputs; if txtPrice and txtScrip are both missing, only txtPrice is reported.
    missingId: {
      id = R.id.backBtn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bar;
      RelativeLayout bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      // The lookup uses the snake-case resource id, while the local and the field use the
      // camel-case name.
      id = R.id.cancel_order_btn;
      Button cancelOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrderBtn == null) {
        break missingId;
      }

      id = R.id.outlinedTextField;
      TextInputLayout outlinedTextField = ViewBindings.findChildViewById(rootView, id);
      if (outlinedTextField == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.txtAccount;
      TextInputEditText txtAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtAccount == null) {
        break missingId;
      }

      id = R.id.txtBuySell;
      TextInputEditText txtBuySell = ViewBindings.findChildViewById(rootView, id);
      if (txtBuySell == null) {
        break missingId;
      }

      id = R.id.txtMarket;
      TextInputEditText txtMarket = ViewBindings.findChildViewById(rootView, id);
      if (txtMarket == null) {
        break missingId;
      }

      id = R.id.txtOrderNo;
      TextInputEditText txtOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderNo == null) {
        break missingId;
      }

      id = R.id.txtOrderType;
      TextInputEditText txtOrderType = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderType == null) {
        break missingId;
      }

      id = R.id.txtPrice;
      TextInputEditText txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txtScrip;
      TextInputEditText txtScrip = ViewBindings.findChildViewById(rootView, id);
      if (txtScrip == null) {
        break missingId;
      }

      id = R.id.txtVolume;
      TextInputEditText txtVolume = ViewBindings.findChildViewById(rootView, id);
      if (txtVolume == null) {
        break missingId;
      }

      // Casting requires the layout root to be a RelativeLayout, or ClassCastException is thrown.
      return new ActivityCancelOrderBinding((RelativeLayout) rootView, backBtn, bar, cancelOrderBtn,
          outlinedTextField, textView3, txtAccount, txtBuySell, txtMarket, txtOrderNo, txtOrderType,
          txtPrice, txtScrip, txtVolume);
    }
    // Converts the failing numeric id into its package:id/name resource name, so the exception
    // text says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
