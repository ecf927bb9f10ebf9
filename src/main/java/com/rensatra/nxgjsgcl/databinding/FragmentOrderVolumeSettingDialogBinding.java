/*
 * Binds the order-volume-setting dialog layout to typed fields, so callers get its four step
 * buttons, OK and cancel buttons, labels and two text inputs without their own lookups. Either
 * inflate overload builds the layout from resources and passes the root to bind. bind looks up
 * each required child by id in a fixed order. It returns a binding only when all twelve are found,
 * and otherwise throws with the name of the first id that is missing.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatra.nxgjsgcl.R;

public final class FragmentOrderVolumeSettingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnVolumeIncrementMinus;

  @NonNull
  public final Button btnVolumeIncrementPlus;

  @NonNull
  public final Button btnVolumeMinus;

  @NonNull
  public final Button btnVolumePlus;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final TextView textVolume;

  @NonNull
  public final TextView textVolumeIncrement;

  @NonNull
  public final EditText txtVolumeIncrementInput;

  @NonNull
  public final EditText txtVolumeInput;

  /**
   * Private, so an instance can only come from bind, directly or through inflate, and bind has
   * already checked every argument for null.
   */
  private FragmentOrderVolumeSettingDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnVolumeIncrementMinus, @NonNull Button btnVolumeIncrementPlus,
      @NonNull Button btnVolumeMinus, @NonNull Button btnVolumePlus, @NonNull Button cancelBtn,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2,
      @NonNull Button okBtn, @NonNull TextView textVolume, @NonNull TextView textVolumeIncrement,
      @NonNull EditText txtVolumeIncrementInput, @NonNull EditText txtVolumeInput) {
    this.rootView = rootView;
    this.btnVolumeIncrementMinus = btnVolumeIncrementMinus;
    this.btnVolumeIncrementPlus = btnVolumeIncrementPlus;
    this.btnVolumeMinus = btnVolumeMinus;
    this.btnVolumePlus = btnVolumePlus;
    this.cancelBtn = cancelBtn;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.okBtn = okBtn;
    this.textVolume = textVolume;
    this.textVolumeIncrement = textVolumeIncrement;
    this.txtVolumeIncrementInput = txtVolumeIncrementInput;
    this.txtVolumeInput = txtVolumeInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderVolumeSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderVolumeSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params for the root.
    // Attaching happens below so that root stays the inflated view; LayoutInflater would return
    // the parent instead if it attached.
    View root = inflater.inflate(R.layout.fragment_order_volume_setting_dialog, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must not be null, because this call runs before any
      // binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderVolumeSettingDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: a failed lookup breaks to the code after the block, where id still holds the
    // id being searched, so the error names the first missing view. Only the success path returns
    // from inside the block.
    missingId: {
      id = R.id.btnVolumeIncrementMinus;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when no view has the id. If the found view's class does not fit the declared type, this
      // assignment throws ClassCastException.
      Button btnVolumeIncrementMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnVolumeIncrementMinus == null) {
        break missingId;
      }

      id = R.id.btnVolumeIncrementPlus;
      Button btnVolumeIncrementPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnVolumeIncrementPlus == null) {
        break missingId;
      }

      id = R.id.btnVolumeMinus;
      Button btnVolumeMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnVolumeMinus == null) {
        break missingId;
      }

      id = R.id.btnVolumePlus;
      Button btnVolumePlus = ViewBindings.findChildViewById(rootView, id);
      if (btnVolumePlus == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.okBtn;
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.textVolume;
      TextView textVolume = ViewBindings.findChildViewById(rootView, id);
      if (textVolume == null) {
        break missingId;
      }

      id = R.id.textVolumeIncrement;
      TextView textVolumeIncrement = ViewBindings.findChildViewById(rootView, id);
      if (textVolumeIncrement == null) {
        break missingId;
      }

      id = R.id.txtVolumeIncrementInput;
      EditText txtVolumeIncrementInput = ViewBindings.findChildViewById(rootView, id);
      if (txtVolumeIncrementInput == null) {
        break missingId;
      }

      id = R.id.txtVolumeInput;
      EditText txtVolumeInput = ViewBindings.findChildViewById(rootView, id);
      if (txtVolumeInput == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout, and any other root type
      // throws ClassCastException here.
      return new FragmentOrderVolumeSettingDialogBinding((LinearLayout) rootView,
          btnVolumeIncrementMinus, btnVolumeIncrementPlus, btnVolumeMinus, btnVolumePlus,
          cancelBtn, linearLayout, linearLayout2, okBtn, textVolume, textVolumeIncrement,
          txtVolumeIncrementInput, txtVolumeInput);
    }
    // Example: if only okBtn is absent, the checks pass through linearLayout2, then break with id
    // = R.id.okBtn, and getResourceName yields a package:id/okBtn style name for the message. The
    // String reuses the label's name, which is legal because Java keeps labels and variables in
    // separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
