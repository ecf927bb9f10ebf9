/*
 * Inflates or wraps R.layout.fragment_order_price_settings_dialog, a tree with a FrameLayout root.
 * It looks up seven descendant views by ID: four Buttons, a LinearLayout, a TextView and an
 * EditText. Each is stored in a public final field, and getRoot returns the FrameLayout. Both
 * inflate overloads end in bind, which checks each ID in declaration order. bind then either
 * builds the object through the private constructor or throws with the name of the first missing
 * ID.
 */
package com.rensatra.nxgjsgcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensatra.nxgjsgcl.R;

public final class FragmentOrderPriceSettingsDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnPriceMinus;

  @NonNull
  public final Button btnPricePlus;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final TextView textVolume;

  @NonNull
  public final EditText txtPriceInput;

  /**
   * Private, so bind is the only way to create an instance, and it passes only views whose lookups
   * succeeded.
   */
  private FragmentOrderPriceSettingsDialogBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnPriceMinus, @NonNull Button btnPricePlus, @NonNull Button cancelBtn,
      @NonNull LinearLayout linearLayout, @NonNull Button okBtn, @NonNull TextView textVolume,
      @NonNull EditText txtPriceInput) {
    this.rootView = rootView;
    this.btnPriceMinus = btnPriceMinus;
    this.btnPricePlus = btnPricePlus;
    this.cancelBtn = cancelBtn;
    this.linearLayout = linearLayout;
    this.okBtn = okBtn;
    this.textVolume = textVolume;
    this.txtPriceInput = txtPriceInput;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderPriceSettingsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree; nothing is added to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderPriceSettingsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here because attachToRoot is false;
    // attaching is done below and throws on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_order_price_settings_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderPriceSettingsDialogBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out to the throw with id holding that lookup's ID; for example, a
    // missing okBtn with all earlier views present reports okBtn.
    missingId: {
      id = R.id.btnPriceMinus;
      Button btnPriceMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnPriceMinus == null) {
        break missingId;
      }

      id = R.id.btnPricePlus;
      Button btnPricePlus = ViewBindings.findChildViewById(rootView, id);
      if (btnPricePlus == null) {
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

      // Declared as EditText, so the view under txtPriceInput must be an EditText or a subclass,
      // or the assignment throws ClassCastException.
      id = R.id.txtPriceInput;
      EditText txtPriceInput = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceInput == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all seven lookups pass; a root of another type then
      // throws ClassCastException.
      return new FragmentOrderPriceSettingsDialogBinding((FrameLayout) rootView, btnPriceMinus,
          btnPricePlus, cancelBtn, linearLayout, okBtn, textVolume, txtPriceInput);
    }
    // The ID is converted to its resource name so the exception says which required view the
    // inflated layout did not contain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
